package com.welvino.smarthome.bean.check;

import java.io.Serializable;

/**
 * One past check of a gateway: when, its tag and its status ("1" to "4").
 */
public class CheckHistoryBean implements Serializable {

    private String sn;
    private String checkTag;
    private String checkStatus;
    /**
     * Milliseconds since the epoch.
     */
    private Long checkTime;

    public String getSn() {
        return sn;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public Long getCheckTime() {
        return checkTime;
    }
}
