/*
 * Part of the backend stand-in (BackendStub): the QQ sign-in service's profile call, which the QQ SDK
 * stand-in (com.tencent.connect.UserInfo) makes at the app's setting qq_api_url.
 */
package com.welvino.smarthome.stub;

import com.welvino.smarthome.stub.BackendStub.QqUser;

import java.util.LinkedHashMap;
import java.util.Map;

/** QQ routes: raw JSON with "ret" (0 on success) and "msg", no envelope. */
final class QqApi {

    private QqApi() {
    }

    static void register(BackendStub s) {
        s.open("GET", "/user/get_user_info", r -> {
            QqUser q = s.qqTokens.get(r.get("access_token"));
            Map<String, Object> m = new LinkedHashMap<>();
            if (q == null || !q.openid.equals(r.get("openid")) || r.get("oauth_consumer_key") == null) {
                m.put("ret", 100016);
                m.put("msg", "access token check failed");
                return s.raw(m);
            }
            m.put("ret", 0);
            m.put("msg", "");
            m.put("nickname", q.nickname);
            m.put("figureurl", q.figureurl);
            return s.raw(m);
        });
    }
}
