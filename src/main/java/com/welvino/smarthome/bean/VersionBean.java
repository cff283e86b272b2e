/*
 * Release record: upgradeWay, an int apkVersionsCode, apkName and apkUrl, with timestamps.
 */
package com.welvino.smarthome.bean;

public class VersionBean {

    public String upgradeWay;
    public int apkVersionsCode;
    public String apkName;
    public String apkUrl;
    public String createTime;
    public String updateTime;
}
