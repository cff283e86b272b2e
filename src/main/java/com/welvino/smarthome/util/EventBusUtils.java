/*
 * Wraps the default EventBus. Registration is guarded by isRegistered, so repeated or unmatched
 * calls do nothing, and events are posted as a ResultHolder carrying an int code and optional
 * data.
 */
package com.welvino.smarthome.util;

import android.os.Handler;

import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtils {

    static Handler handler = new Handler();

    public static void register(Object object){
        // EventBus throws if the same subscriber is registered twice, so this check lets callers
        // register more than once.
        if(!EventBus.getDefault().isRegistered(object))
            EventBus.getDefault().register(object);
    }

    public static void unregister(Object object){
        if (EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }


    public static void postEvent(int code){
        EventBus.getDefault().post(
                new ResultHolder(code));
    }

    public static <T>void postEvent(int code,T data) {
        EventBus.getDefault()
                .post(new ResultHolder(code, data));
    }

}
