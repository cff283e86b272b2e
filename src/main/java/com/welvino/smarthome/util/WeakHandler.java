/*
 * Handler that holds its callback only weakly, so pending messages do not keep the callback alive;
 * once the callback is collected, messages are dropped. The no-argument super constructor binds
 * the handler to the creating thread's looper.
 */
package com.welvino.smarthome.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler{

    private WeakReference<Callback> callbackRef;

    public WeakHandler(Callback callback){
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        Callback callback = callbackRef.get();
        if(callback!=null){
            callback.onMessage(msg);
        }
    }


    public interface Callback {


        void onMessage(Message msg);
    }
}
