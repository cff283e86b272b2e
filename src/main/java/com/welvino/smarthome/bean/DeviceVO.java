/*
 * Serializable device record that also extends BaseBean and is a list row with item type 3. It
 * nests product info, endpoints with their product functions, control devices with their keys, and
 * air device entries. Several strings start as "" so they read as empty text until assigned. Ids
 * are boxed Longs and stay null when absent. Every nested class declared here is Serializable as
 * well, which Java serialization of the whole object graph needs.
 */
package com.welvino.smarthome.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welvino.smarthome.selection.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DeviceVO extends BaseBean implements MultiItemEntity, Serializable {

    /**
     * Boxed Long, so a missing id stays null, and unboxing it into a primitive long throws
     * NullPointerException.
     */
    public Long deviceId;
    /**
     * Starts as "" rather than null, so string operations on a fresh instance do not fail.
     */
    public String deviceNick = "";
    public Long homeDeviceId;
    public String iconPath = "";
    public String deviceStatus = "";
    public String sn;
    public String sdkVersion;
    public String newSdkVersion;
    public Long roomId;
    public Long homeId;
    public Long ownerId;
    public String deviceType;
    public Integer reversalStatus;
    public Integer nodeType;
    public Long parentId;
    public String controlDeviceId;
    public ProductInfoBean productInfo;
    public boolean isCheckk = false;
    public List<ControlDeviceBean> controlDeviceList;
    public List<AirDeviceListBean> airDeviceList;
    public List<DeviceEndpointsBean> deviceEndpoints;
    /**
     * Paging of the list this device's records came in.
     */
    public ResponseData.PageData page;

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public ResponseData.PageData getPage() {
        return page;
    }

    public static class ProductInfoBean implements Serializable {
        public String pid;
    }

    public static class DeviceEndpointsBean implements Serializable {
        public String deviceEndpointId;
        public String endpointName;
        public String endpoint;
        public String iconPath;
        public List<ProductFunctionsBean> productFunctions;

        @Override
        public String toString() {
            return "DeviceEndpointsBean{" +
                    "endpointName='" + endpointName + '\'' +
                    ", deviceEndpointId='" + deviceEndpointId + '\'' +
                    ", endpoint='" + endpoint + '\'' +
                    ", productFunctions=" + productFunctions +
                    '}';
        }

        public static class ProductFunctionsBean implements Serializable {
            public String productFunctionId;
            public String functionName;
            public String identifier;
            public String value;
            public String timestamp;
            /**
             * Starts as "", unlike the other strings in this class, which start as null.
             */
            public String noticeTime = "";
            public Long dataType;
            public ProductFunctionsBean.Data data;

            public static class Data implements Serializable {
                /**
                 * Boxed Integers, so a bound that is never set reads as null rather than 0.
                 */
                public Integer dataMax;
                public Integer dataMin;
                public String dataUnit;
                public String dataSpace;
                public List<String> boolList;
                public List<String> enumList;
            }


        }

    }

    public static class ControlDeviceBean implements Serializable {
        public Long createBy;
        public Long updateBy;
        public String controlDeviceId;
        /**
         * Held as a String here, while ControlDevice stores its controlDeviceType as an int.
         */
        public String controlDeviceType;
        public String controlDeviceName;
        public String controlDeviceBrand;
        public String controlDeviceModel;
        public String deviceId;
        public Long homeDeviceId;
        public String version;
        public String status;
        public RemoteControl remoteControl;
        public List<StudyKeyBean> studyKeys;

        public static class StudyKeyBean implements Serializable {
            public String controlDeviceId;
            public String studyKeyId;
            public String studyKeyCode;
            public String studyKeyName;
        }
    }

    public static class AirDeviceListBean implements Serializable {
        /**
         * Plain longs, so values never set read as 0, unlike the boxed Long ids in
         * ControlDeviceBean.
         */
        public long createBy;
        public long createTime;
        public long updateBy;
        public long updateTime;
        public String airId;
        public String deviceName;
        public String status;
        public String deviceId;
        public String homeDeviceId;
        public String airName;

        public String getAirName() {
            return airName;
        }

        public void setAirName(String airName) {
            this.airName = airName;
        }
    }


    @Override
    public int getItemType() {
        return 3;
    }
}
