package com.welvino.smarthome.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.launcher.MainActivity;
import com.welvino.smarthome.activity.user.BindPhoneActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat log-in; a WeChat account without a phone binds one first. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest extends BackendTest {
    private static final String PHONE = "13800138000";

    /** The stand-in also serves the WeChat sign-in service, at the address the settings give it. */
    @Override
    protected int startPort() {
        // As for QQ, the port is read from the parsed wechat_api_url string, and a URL with no
        // explicit port gives -1.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.wechat_api_url)).getPort();
    }

    /** The intent the WeChat app sends back after the user approved the sign-in. */
    private static Intent authorised(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        String sender = "com.tencent.mm";
        // Besides the response, the token, content, SDK version, sender package and checksum
        // extras are set, so the intent looks like one the WeChat app sends. The checksum comes
        // from the SDK's own routine over the same content, version and sender.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, sender)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, sender));
    }

    @Test
    public void aNewWeChatAccountBindsAPhoneThenEntersHome() throws Exception {
        String openid = backend.wechatUser("wx-code-1", "Ann", null);
        WXEntryActivity entry = open(WXEntryActivity.class, authorised("wx-code-1"));
        // The entry activity finishes once it has passed the answer on. The bind screen is
        // therefore taken from the next started intent, not from this activity.
        assertTrue(entry.isFinishing());

        Intent bind = nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        BindPhoneActivity screen = open(BindPhoneActivity.class, bind);
        type(screen, R.id.forget_password_et_phone_user, PHONE);
        assertEquals(screen.getString(R.string.get_code_success), clickForToast(screen, R.id.forget_password_send_code));
        type(screen, R.id.forget_password_et_code, backend.lastCode(PHONE));
        pause();
        click(screen, R.id.forget_password_tv_confirm);

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        BackendStub.User user = backend.user(PHONE);
        assertEquals("Ann", user.userName);
        assertTrue(user.bindings.contains("wechat:" + openid));
        assertEquals(PHONE, App.getInstance().getLoginUser().getMobile());
        assertTrue(SPUtils.getInstance().getBoolean("is_enter"));
    }
}
