/*
 * Groups the outcome of a house check: the house record, the overall status text, two device
 * counts and a list with one result per device, all read through getters. checkStatus and each
 * entry's failureReason are the only values with setters, so they are the only ones screens can
 * change.
 */
package com.welvino.smarthome.bean.check;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a house check: the house, its status ("1" to "4"), the counts of devices online and
 * controllable, and one result per device.
 */
public class CheckingResult implements Serializable {

    private CheckHomeBean excelTemplate;
    private String checkStatus;
    /**
     * These counts are primitives, so they read 0 when not set.
     */
    private int onlineCount;
    private int controlCount;
    /**
     * This list is null until set, and getDeviceCheckResults returns the stored list itself rather
     * than a copy.
     */
    private List<DeviceCheckResultsBean> deviceCheckResults;

    public CheckHomeBean getExcelTemplate() {
        return excelTemplate;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public int getControlCount() {
        return controlCount;
    }

    public List<DeviceCheckResultsBean> getDeviceCheckResults() {
        return deviceCheckResults;
    }

    /**
     * The class is static and nested, so an entry can exist and be serialized apart from its
     * enclosing result.
     */
    public static class DeviceCheckResultsBean implements Serializable {

        private String deviceId;
        private String deviceNick;
        private String deviceStatus;
        private String controlStatus;
        private String failureReason;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceNick() {
            return deviceNick;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public String getControlStatus() {
            return controlStatus;
        }

        public String getFailureReason() {
            return failureReason;
        }

        public void setFailureReason(String failureReason) {
            this.failureReason = failureReason;
        }
    }
}
