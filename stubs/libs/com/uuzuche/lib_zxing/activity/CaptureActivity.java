// Stand-in for lib_zxing (cn.yipianfengye.android:zxing-library, package com.uuzuche.lib_zxing) over zxing core 3.3.3: the members the app calls.
// Scanning takes a picture with the device's camera app and decodes it; the camera is the device's.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Scans a code with the camera. Its result carries CodeUtils.RESULT_TYPE and, on success,
 * CodeUtils.RESULT_STRING; it is cancelled when no picture is taken.
 */
public class CaptureActivity extends Activity {
    private static final int REQUEST_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap picture = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (picture == null) {
            setResult(RESULT_CANCELED);
        } else {
            String text = CodeUtils.decode(picture);
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, text != null ? CodeUtils.RESULT_SUCCESS : CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, text != null ? text : "");
            setResult(RESULT_OK, new Intent().putExtras(bundle));
        }
        finish();
    }
}
