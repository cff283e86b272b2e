/*
 * A TextureView that rescales its content so that a video of a given size fills the view without
 * distortion, with the overflow cropped around the centre.
 */
package com.welvino.smarthome.views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

public class MyTextureView extends TextureView {

    private static final String TAG = "MyTextureView";
    Matrix transformMatrix;

    public MyTextureView(Context context) {

        super(context);
    }

    public MyTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void transformVideo(int videoWidth, int videoHeight) {

        // Before layout the view is 0 wide or high, so the call logs and returns; it has to be
        // called again once the view has a size.
        if (getHeight() == 0 || getWidth() == 0) {
            Log.d(TAG, "transformVideo, getHeight=" + getHeight() + ",getWidth=" + getWidth());
            return;
        }

        float viewWidth = getWidth();
        float viewHeight = getHeight();

        float sx = viewWidth / videoWidth;
        float sy = viewHeight / videoHeight;

        Log.d(TAG, "transformVideo, sx=" + sx);
        Log.d(TAG, "transformVideo, sy=" + sy);

        float maxScale = Math.max(sx, sy);

        // The matrix is reused across calls and reset, so scales from earlier calls do not stack.
        if (transformMatrix == null) {
            transformMatrix = new Matrix();

        } else {
            transformMatrix.reset();
        }

        // The stretched frame is scaled up along one axis only, pivoting on the centre. A
        // 1080x1920 view with a 1920x1080 video gives sx 0.5625 and sy 1.778, so x scales by 3.16
        // and the picture becomes 3413x1920, the video's 16:9, cropped at the sides.
        if (sx > sy) {
            transformMatrix.setScale(1 * 1.0f, (sx * 1.0f / sy), getWidth() / 2,
                    getHeight() / 2);
        } else {
            transformMatrix.setScale((sy * 1.0f / sx), 1 * 1.0f, getWidth() / 2,
                    getHeight() / 2);
        }

        Log.d(TAG, "transformVideo, maxScale=" + maxScale);

        setTransform(transformMatrix);
        postInvalidate();

        Log.d(TAG, "transformVideo, videoWidth=" + videoWidth + ",videoHeight=" + videoHeight);
    }
}
