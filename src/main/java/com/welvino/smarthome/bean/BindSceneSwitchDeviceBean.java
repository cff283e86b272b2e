/*
 * Plain string fields for a scene, its open id and endpoint, and a home device's id, endpoint,
 * icon path and property.
 */
package com.welvino.smarthome.bean;

public class BindSceneSwitchDeviceBean {
    public String sceneId;
    public String sceneOpenId;
    public String sceneOpenEndpoint;

    public String homeDeviceId;
    public String endpoint;
    public String iconPath;
    public String property;
}
