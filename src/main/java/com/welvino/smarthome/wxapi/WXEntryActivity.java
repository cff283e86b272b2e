/*
 * Entry activity the WeChat OpenSDK launches with login results. onCreate and onNewIntent pass the
 * incoming intent to handleIntent, which calls back onReq or onResp. onResp closes the loading
 * dialog, hands a successful authorization code to WeChatLoginHelper, then finishes the activity.
 */
package com.welvino.smarthome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    private static boolean isRegistered = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.e("onCreate");
        super.onCreate(savedInstanceState);
        // The third argument, true, asks the SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        boolean isSuccess = wxApi.handleIntent(getIntent(), this);
        LogUtils.d("onCreate: " + isSuccess);
        // When this call returns false the activity finishes at once. Otherwise it stays open
        // until onResp runs, which always finishes it.
        if (!isSuccess) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent when the running activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq baseReq) {
        switch (baseReq.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Dismissed before checking the result, so the loading dialog closes on success, cancel or
        // error alike.
        LoadingDialogHelper.dismiss();
        switch (resp.errCode) {
            // 0 is the SDK's ERR_OK; every other code falls through to finish without further
            // work.
            case 0:
                if (resp instanceof com.tencent.mm.opensdk.modelmsg.SendAuth.Resp) {
                    final com.tencent.mm.opensdk.modelmsg.SendAuth.Resp swxResp = (com.tencent.mm.opensdk.modelmsg.SendAuth.Resp) resp;
                    // A null or empty code skips the login request without notice.
                    if (!TextUtils.isEmpty(swxResp.code)) {
                        String code = swxResp.code;
                        // The helper's requests run after this activity has finished, so they
                        // depend on the activity reference only to read resources and log in.
                        new WeChatLoginHelper(this).requestAccessToken(code);
                    }
                } else {
                    resp.getType();
                }
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        LogUtils.e("onDestroy");
        super.onDestroy();
    }

}
