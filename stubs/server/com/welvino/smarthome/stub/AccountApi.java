/*
 * Part of the backend stand-in (BackendStub): the account and session endpoints of SmartHomeService
 * (sign-in, register, validation codes, tokens, profile, the family list loaded at sign-in) and the
 * two calls the app makes to the WeChat sign-in service.
 */
package com.welvino.smarthome.stub;

import com.welvino.smarthome.stub.BackendStub.ApiError;
import com.welvino.smarthome.stub.BackendStub.Home;
import com.welvino.smarthome.stub.BackendStub.User;
import com.welvino.smarthome.stub.BackendStub.WxUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welvino.smarthome.stub.BackendStub.FAIL;

/** Account routes; see SmartHomeService for the paths and parameter names. */
final class AccountApi {

    private static final String USER = "/user/user-server/api";
    /** LoginUserData.code of a third-party account that has no phone yet. */
    static final int NEEDS_PHONE = 100001;
    /** Home role of the family's creator (FamilyData.getRoleId). */
    static final int OWNER = 100001;

    /** The User bean's JSON body of thirdPartyLogin. */
    static class ThirdPartyUser {
        String accountType, accessToken, oepenId, imgPath, userName, mobile, validateCode;
    }

    private AccountApi() {
    }

    static void register(BackendStub s) {
        s.open("POST", USER + "/security/login", r -> {
            User u = s.user(r.need("mobile"));
            if (u == null) throw new ApiError(FAIL, "Account not registered");
            if (u.password == null || !u.password.equals(r.get("password")))
                throw new ApiError(FAIL, "Wrong password");
            return s.ok(loginData(s, u));
        });

        s.open("POST", USER + "/security/register", r -> {
            String mobile = r.need("mobile");
            if (s.user(mobile) != null) throw new ApiError(FAIL, "Mobile already registered");
            String password = checkPassword(r.get("password"));
            s.useCode(mobile, "01", r.need("validateCode"));
            User u = newUser(s, mobile, r.get("accountType"));
            u.password = password;
            return s.ok(String.valueOf(u.userId));
        });

        s.open("GET", USER + "/security/sendValidateCode", r -> {
            String mobile = r.need("mobile");
            String action = r.need("action");
            if (!mobile.matches("\\d{11}")) throw new ApiError(FAIL, "Invalid mobile number");
            if (!action.equals("01") && !action.equals("02")) throw new ApiError(FAIL, "Unknown action");
            if (action.equals("02") && s.user(mobile) == null) throw new ApiError(FAIL, "Account not registered");
            s.sendCode(mobile, action);
            return s.ok(null);
        });

        s.open("POST", USER + "/security/forgot", r -> {
            User u = s.user(r.need("mobile"));
            if (u == null) throw new ApiError(FAIL, "Account not registered");
            String password = checkPassword(r.get("password"));
            s.useCode(u.mobile, "02", r.need("validateCode"));
            u.password = password;
            return s.ok(null);
        });

        s.open("POST", USER + "/Thirdparty/Login", r -> {
            ThirdPartyUser t = r.json(ThirdPartyUser.class);
            if (t == null || empty(t.accountType) || empty(t.oepenId))
                throw new ApiError(FAIL, "Missing third-party account");
            if (t.accountType.equals("wechat")) {
                WxUser w = s.wxTokens.get(t.accessToken);
                if (w == null || !w.openid.equals(t.oepenId)) throw new ApiError(FAIL, "Invalid WeChat credential");
            }
            if (t.accountType.equals("qq")) {
                BackendStub.QqUser q = s.qqTokens.get(t.accessToken);
                if (q == null || !q.openid.equals(t.oepenId)) throw new ApiError(FAIL, "Invalid QQ credential");
            }
            String binding = t.accountType + ":" + t.oepenId;
            for (User u : s.users.values()) {
                if (u.bindings.contains(binding)) return s.ok(loginData(s, u));
            }
            if (empty(t.mobile)) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("code", NEEDS_PHONE);
                return s.ok(data);
            }
            // Binding a phone: the code sent with action "01" proves it; a new phone makes a new user.
            s.useCode(t.mobile, "01", t.validateCode);
            User u = s.user(t.mobile);
            if (u == null) {
                u = newUser(s, t.mobile, t.accountType);
                u.userName = t.userName;
                u.imgPath = t.imgPath;
            }
            u.bindings.add(binding);
            return s.ok(loginData(s, u));
        });

        s.open("POST", USER + "/oauth/token/refresh", r -> {
            Map<String, Object> tokens = s.refresh(r.get("refresh_token"));
            if (tokens == null) throw new ApiError(491, 491, "Login expired, please log in again");
            return s.ok(tokens);
        });

        s.route("GET", USER + "/user/findCurrentLoginUserInfo", r -> s.ok(userView(r.user)));

        s.route("POST", USER + "/user/modifyUserInfo", r -> {
            String userName = r.get("userName");
            String imgPath = r.get("imgPath");
            if (userName != null) {
                if (userName.trim().isEmpty()) throw new ApiError(FAIL, "Nickname must not be empty");
                r.user.userName = userName;
            }
            if (imgPath != null) r.user.imgPath = imgPath;
            return s.ok(null);
        });

        s.route("POST", USER + "/user/modifyPassword", r -> {
            if (r.user.password == null || !r.user.password.equals(r.get("password")))
                throw new ApiError(FAIL, "Old password is wrong");
            r.user.password = checkPassword(r.get("newPassword"));
            return s.ok(null);
        });

        s.route("POST", USER + "/user/logout", r -> {
            s.revoke(r.accessToken);
            return s.ok(null);
        });

        // The family list loaded at sign-in; a new user has none (the app shows "no family").
        s.route("GET", "/app/api/Home/find/{curPage}/{pageSize}", r -> {
            List<Object> list = new ArrayList<>();
            for (Home h : s.homes.values()) {
                Integer role = h.members.get(r.user.userId);
                if (role != null) list.add(homeView(h, role));
            }
            return s.okPage(list, r.getLong("curPage").intValue(), r.getLong("pageSize").intValue());
        });

        s.route("POST", "/app/api/Home/create", r -> {
            Home h = new Home();
            h.homeId = s.newId();
            h.homeName = r.need("homeName");
            h.provinceCode = r.get("provinceCode");
            h.cityCode = r.get("cityCode");
            h.countyCode = r.get("countyCode");
            h.adCode = r.get("adCode");
            h.members.put(r.user.userId, OWNER);
            s.homes.put(h.homeId, h);
            return s.ok(null);
        });

        // WeChat sign-in service: raw JSON, no envelope (WXEnterBean, WXUserInfo).
        s.open("GET", "/sns/oauth2/access_token", r -> {
            String code = r.get("code");
            if (!"authorization_code".equals(r.get("grant_type"))) return wxError(s, 40002, "invalid grant_type");
            if (empty(code) || empty(r.get("appid"))) return wxError(s, 40029, "invalid code");
            // Any non-empty code is accepted, and a repeated code maps to the same openid.
            // WeChat's service takes each code only once, checks it against the appid and also
            // needs the app secret, which this handler never reads.
            WxUser w = s.wxCodes.get(code);
            if (w == null) {
                w = new WxUser();
                w.openid = "o" + s.randomHex(12);
                w.nickname = "WeChat user";
                s.wxCodes.put(code, w);
            }
            String token = s.randomHex(16);
            s.wxTokens.put(token, w);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("access_token", token);
            // The expiry is only reported; these routes never expire the token, unlike WeChat,
            // where it lapses after that time.
            m.put("expires_in", 7200);
            m.put("refresh_token", s.randomHex(16));
            m.put("openid", w.openid);
            m.put("scope", "snsapi_userinfo");
            return s.raw(m);
        });

        s.open("GET", "/sns/userinfo", r -> {
            WxUser w = s.wxTokens.get(r.get("access_token"));
            if (w == null || !w.openid.equals(r.get("openid"))) return wxError(s, 40001, "invalid credential");
            return s.raw(w);
        });
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    private static String checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 16)
            throw new ApiError(FAIL, "Password must have 6 to 16 characters");
        return password;
    }

    private static User newUser(BackendStub s, String mobile, String accountType) {
        User u = new User();
        u.userId = s.newId();
        u.mobile = mobile;
        u.accountType = accountType;
        s.users.put(u.userId, u);
        return u;
    }

    /** User bean fields (userId also as id, which the app reads through getId). */
    static Map<String, Object> userView(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("id", u.userId);
        m.put("mobile", u.mobile);
        m.put("userName", u.userName);
        m.put("imgPath", u.imgPath);
        m.put("accountType", u.accountType);
        return m;
    }

    /** LoginUserData: {code, user{..., access_token, refresh_token}} with fresh tokens. */
    private static Map<String, Object> loginData(BackendStub s, User u) {
        Map<String, Object> user = userView(u);
        user.putAll(s.issueTokens(u.userId));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("user", user);
        return m;
    }

    /** FamilyData fields as the user sees the family (homeId also as id, read through getId). */
    static Map<String, Object> homeView(Home h, int roleId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("homeId", h.homeId);
        m.put("id", h.homeId);
        m.put("homeName", h.homeName);
        m.put("roleId", roleId);
        m.put("provinceCode", h.provinceCode);
        m.put("cityCode", h.cityCode);
        m.put("countyCode", h.countyCode);
        m.put("adCode", h.adCode);
        return m;
    }

    private static BackendStub.Reply wxError(BackendStub s, int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", code);
        m.put("errmsg", msg);
        return s.raw(m);
    }
}
