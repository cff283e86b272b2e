package com.welvino.smarthome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.c.a.b.b_2;
import com.tencent.c.a.f.c_2;
import com.tencent.c.a.f.d_2;
import com.tencent.c.a.f.f;

/**
 * Both callbacks are empty, so responses here are dropped and this class never calls finish.
 */
public class WXPayEntryActivity extends Activity implements d_2 {

    private c_2 wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = f.a(this, "YOUR_WECHAT_APP_ID");
        wxApi.a(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current for the reused activity.
        setIntent(intent);
        wxApi.a(intent, this);
    }

    @Override
    public void a(com.tencent.c.a.b.a_2 baseReq) { }

    @Override
    public void a(b_2 baseResp) { }
}
