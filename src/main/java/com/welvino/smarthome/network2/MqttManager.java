/*
 * Holds one app-wide MQTT connection to the broker that pushes device-change notices for the
 * logged-in user. connect() builds a fresh client and options. connectClient() then connects
 * asynchronously and, on success, subscribeNotice() subscribes to that user's notice topic. Each
 * arriving message is parsed into ChangeDevices and posted on the event bus. One retryCount caps
 * retries of connecting and subscribing together and is reset to 3 after any success or received
 * message, while disconnect() tears the client down and nulls it so connectClient returns early
 * afterwards.
 */
package com.welvino.smarthome.network2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.welvino.comomlib.util.AppLogger;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.ChangeDevices;
import com.welvino.smarthome.bean.User;
import com.welvino.smarthome.util.EventBusUtils;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttManager {
    private static final String TAG = "a";
    /**
     * Created eagerly, so getInstance never returns null and every caller shares the same client.
     */
    private static MqttManager instance = new MqttManager();
    private MqttManager() {
    }
    public static MqttManager getInstance() {
        return instance;
    }

    private MqttAndroidClient client;
    private MqttConnectOptions connectOptions;

    private User user;
    /**
     * Shared by connect, connection-lost and subscribe failures. Starting at 3, each of the first
     * three failures in a row triggers a retry and the fourth gives up, unless a success or
     * message resets the count in between.
     */
    private int retryCount = 3;
    public void connect(Context context) {
        Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serial = Build.SERIAL;
        user = App.getInstance().getLoginUser();
        // Without a user id and mobile number no client ID or topic can be built, so the call only
        // logs and returns.
        if (user == null || user.userId == 0 || TextUtils.isEmpty(user.mobile)) {
            AppLogger.log(TAG, "用户名等基本信息不能为空" + user);
            return;
        }
        if (client != null) {
            // The old client is disconnected and unregistered first, so only one connection and
            // callback stay active.
            disconnect();
        }
        //clientId为 前缀_手机号_当前时间
        retryCount = 3;
        // The broker URL comes from the "test_mqtt" preference if set, otherwise from the mqtt_url
        // string resource. The client ID ends with the mobile number and the current millis, so
        // each connect gets a new ID.
        client = new MqttAndroidClient(context, SPUtils.getInstance().getString("test_mqtt", context.getString(R.string.mqtt_url)), "A_YOUR_MQTT_USERNAME_" + user.mobile + "_" + System.currentTimeMillis());
        AppLogger.log(TAG, "client：" + client);
        //mqtt配置信息
        connectOptions = new MqttConnectOptions();
        // With a clean session the broker keeps no subscriptions, so connectComplete must
        // subscribe again after an automatic reconnect.
        connectOptions.setCleanSession(true);
        connectOptions.setAutomaticReconnect(true);
        // Keep-alive is 60 seconds and the connection timeout is 30 seconds.
        connectOptions.setKeepAliveInterval(60);
        //userName please enter your username which you apply
        connectOptions.setUserName("YOUR_MQTT_USERNAME");
        //password please enter your password which you apply
        connectOptions.setPassword("YOUR_MQTT_PASSWORD".toCharArray());
        connectOptions.setConnectionTimeout(30);
        // The callback is set before connecting so no message or connection-lost event is missed.
        client.setCallback(callback);
        connectClient();
    }


    MqttCallbackExtended callback = new MqttCallbackExtended() {
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // First connections subscribe in connectClient's onSuccess, and only automatic
            // reconnects take this path, so both routes end subscribed.
            if (reconnect) {
                subscribeNotice();
            }
        }

        @Override
        public void connectionLost(Throwable throwable) {
            AppLogger.log(TAG, "连接异常！");
            if (retryCount > 0) {
                connectClient();
                retryCount--;
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            retryCount = 3;
            AppLogger.debug(TAG, "收到通知时间：" + System.currentTimeMillis());
            // The payload is parsed as JSON into ChangeDevices and posted with event code 10105;
            // malformed JSON makes Gson throw here.
            EventBusUtils.postEvent(10105, new Gson().fromJson(message.toString(), ChangeDevices.class));
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
        }
    };

    private void connectClient() {
        // after a chosen disconnect (log-out) there is no client to reconnect
        if (client == null) {
            return;
        }
        try {
            //try to connect
            client.connect(connectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    AppLogger.log(TAG, "连接成功！");
                    retryCount = 3;
                    //订阅
                    subscribeNotice();

                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    AppLogger.log(TAG, "连接失败！");
                    if (retryCount > 0) {
                        connectClient();
                        retryCount--;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.log(TAG, "连接失败！");
        }
    }

    private void subscribeNotice() {
        try {
            // The topic is /notice/ followed by the user id, at QoS 0, so a message is delivered
            // at most once and never redelivered.
            client.subscribe("/notice/" + user.userId, 0, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    AppLogger.log(TAG, "订阅成功！");
                    retryCount = 3;
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    AppLogger.log(TAG, "订阅失败！" + throwable);
                    if (retryCount > 0) {
                        subscribeNotice();
                        retryCount--;
                    }
                }
            });
        } catch (MqttException mqttException) {
            mqttException.printStackTrace();
            AppLogger.log(TAG, "订阅失败！");
        }
    }


    public void disconnect() {
        try {
            if (client != null) {
                client.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs even when disconnect throws, so resources are unregistered
            // and both fields cleared in every case.
            if (client != null) {
                client.unregisterResources();
            }
            client = null;
            connectOptions = null;
        }
    }

}
