/*
 * Flat record of one scene device with audit fields, identifiers, endpoints and status, all public
 * and mostly strings, serializable as a single object.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;

public class NewSceneSwitchDeviceBean implements Serializable {

    public String appId;
    public String createTime;
    /**
     * createBy and updateBy are boxed Long, so they stay null when unset rather than 0.
     */
    public Long createBy;
    public String updateTime;
    public Long updateBy;
    public String remark;
    public String sceneDeviceId;
    public String name;
    public String type;
    public String iconPath;
    public String status;
    public String homeDeviceId;
    public String endpoint;
    public String scope;
    public String commandStatus;
    public String sceneOpenId;
    public String sceneEndpoint;
}
