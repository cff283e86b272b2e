package com.welvino.smarthome.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.infrared.sdk.remote.RemoteCodeRepository;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.bean.User;
import com.welvino.smarthome.bean.check.CheckHomeBean;
import com.welvino.smarthome.bean.check.CheckingResult;
import com.welvino.smarthome.callback.SmartHomeService;
import com.welvino.smarthome.network.ApiClient;
import com.welvino.smarthome.network2.MqttManager;
import com.welvino.smarthome.util.LocaleUtils;

import java.util.List;

/**
 * The application: sets up the network client and holds the session (user and current family).
 */
public class App extends Application {

    private static App instance;
    private static long mainThreadId;
    private static Handler mainHandler;
    private static SmartHomeService apiService;
    private static String apiBaseUrl;

    private User user;
    private FamilyData family;
    private List<FamilyData> familyList;
    /** The house being checked and the last check result (house check). */
    private CheckHomeBean checkHome;
    private CheckingResult checkingResult;
    /** The radar's sensitivity last shown on the sensitivity screen, its fallback when the device reports none. */
    private String sensitivityValue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainThreadId = Process.myTid();
        mainHandler = new Handler(Looper.getMainLooper());
        Utils.init(this);
        LocaleUtils.initLanguage(this);
        ApiClient.init(this, getString(R.string.api_app_id));
        Gson gson = new Gson();
        user = gson.fromJson(SPUtils.getInstance().getString("user"), User.class);
        family = gson.fromJson(SPUtils.getInstance().getString("family"), FamilyData.class);
    }

    public static App getInstance() {
        return instance;
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * The backend at the test-server address saved on the login screen (SP "test_ip"), else at the
     * address shipped in the settings (R.string.api_base_url).
     */
    public static synchronized SmartHomeService getApiService() {
        String url = SPUtils.getInstance().getString("test_ip");
        if (TextUtils.isEmpty(url)) {
            url = instance.getString(R.string.api_base_url);
        }
        if (apiService == null || !url.equals(apiBaseUrl)) {
            ApiClient.setBaseUrl(url);
            apiService = ApiClient.createService(SmartHomeService.class);
            apiBaseUrl = url;
        }
        return apiService;
    }

    /**
     * Ends the session (tokens, login flag, user), disconnects MQTT and opens the login screen.
     */
    public static void logout(App app) {
        SPUtils.getInstance().remove("access_token");
        SPUtils.getInstance().remove("refresh_token");
        SPUtils.getInstance().put("is_enter", false);
        app.clearLoginInfo();
        MqttManager.getInstance().disconnect();
        ActivityNavigator.startLoginActivity(app);
    }

    /**
     * The logged-in user. (Not getUser(): the framework's Context already declares a getUser().)
     */
    public User getLoginUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        SPUtils.getInstance().put("user", new Gson().toJson(user));
    }

    public void clearLoginInfo() {
        user = null;
        family = null;
        familyList = null;
        SPUtils.getInstance().remove("user");
        SPUtils.getInstance().remove("family");
    }

    public FamilyData getFamily() {
        return family;
    }

    public void setFamily(FamilyData family) {
        this.family = family;
        SPUtils.getInstance().put("family", new Gson().toJson(family));
    }

    /**
     * Whether the user administers the current family (role 100001).
     */
    public boolean isAdministrator() {
        return family != null && family.getRoleId() == 100001;
    }

    /** The current family's id, or 0 while there is none (callers read it as a plain number). */
    public long getFamilyId() {
        return family == null ? 0 : family.getId();
    }

    public List<FamilyData> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<FamilyData> familyList) {
        this.familyList = familyList;
    }

    public CheckHomeBean getCheckHome() {
        return checkHome;
    }

    public void setCheckHome(CheckHomeBean checkHome) {
        this.checkHome = checkHome;
    }

    public CheckingResult getCheckingResult() {
        return checkingResult;
    }

    public void setCheckingResult(CheckingResult checkingResult) {
        this.checkingResult = checkingResult;
    }

    /**
     * The values kept between screens for this run (the sensitivity screen's last value).
     */
    public static App getAppCache() {
        return instance;
    }

    public String getSensitivityValue() {
        return sensitivityValue;
    }

    public void setSensitivityValue(String sensitivityValue) {
        this.sensitivityValue = sensitivityValue;
    }

    /**
     * Names this device to the push service by the logged-in user's id, so that user's alarms and
     * notices are pushed here.
     */
    public void initPushAlias() {
        if (user != null && user.userId != null) {
            JPushInterface.setAlias(this, 1, String.valueOf(user.userId));
        }
    }

    /**
     * The infrared code library of the gateway with the given serial number.
     */
    public static RemoteCodeRepository getImageLoader(String sn) {
        return new RemoteCodeRepository(sn);
    }
}
