/*
 * Eagerly built singleton that forwards ResultHolder messages to the default EventBus.
 */
package com.syvadex.yzsbaseactivitylib.util;

import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

public class EventBusHelper {

    /** 单例EventBusHelper */
    private static EventBusHelper instance = new EventBusHelper();

    private EventBusHelper() {
    }

    public static EventBusHelper getInstance() {
        if (instance == null) {
            return new EventBusHelper();
        }
        return instance;
    }


    /**
     * 发送消息
     */
    public <T extends ResultHolder> void post(T message) {
        // The default bus hands the message to subscribers registered on its type, so posting a
        // subclass reaches subscribers for that subclass.
        org.greenrobot.eventbus.EventBus.getDefault().post(message);
    }


}
