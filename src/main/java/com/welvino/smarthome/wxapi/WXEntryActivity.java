package com.welvino.smarthome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.c.a.b.b_2;
import com.tencent.c.a.f.c_2;
import com.tencent.c.a.f.d_2;
import com.tencent.c.a.f.f;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

public class WXEntryActivity extends Activity implements d_2 {

    private c_2 wxApi;
    private static boolean isRegistered = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.e("onCreate");
        super.onCreate(savedInstanceState);
        wxApi = f.a(this, "YOUR_WECHAT_APP_ID", true);
        boolean isSuccess = wxApi.a(getIntent(), this);
        LogUtils.d("onCreate: " + isSuccess);
        // When this call returns false the activity finishes at once. Otherwise it stays open
        // until a(b_2) runs, which always finishes it.
        if (!isSuccess) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when a reused activity gets a new intent.
        setIntent(intent);
        wxApi.a(intent, this);
    }

    @Override
    public void a(com.tencent.c.a.b.a_2 baseReq) {
        switch (baseReq.a()) {
            default:
                break;
        }
    }

    @Override
    public void a(b_2 resp) {
        // The loading dialog is dismissed for every response, whatever its result.
        LoadingDialogHelper.dismiss();
        // Only status 0 is acted on. Other values go straight to finish.
        switch (resp.a) {
            case 0:
                if (resp instanceof com.tencent.c.a.d.c_2.b_2) {
                    final com.tencent.c.a.d.c_2.b_2 swxResp = (com.tencent.c.a.d.c_2.b_2) resp;
                    // A null or empty e skips the login request without notice.
                    if (!TextUtils.isEmpty(swxResp.e)) {
                        String code = swxResp.e;
                        new WeChatLoginHelper(this).requestAccessToken(code);
                    }
                } else {
                    resp.a();
                }
                break;
            default:
                break;
        }
        // Every path reaches finish, so the activity never outlives one response.
        finish();
    }

    @Override
    protected void onDestroy() {
        LogUtils.e("onDestroy");
        super.onDestroy();
    }

}
