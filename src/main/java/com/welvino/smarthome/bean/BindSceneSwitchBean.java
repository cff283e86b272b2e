/*
 * Serializable record linking a scene open id and endpoint with a property string and a nested
 * SceneListBean task.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;

public class BindSceneSwitchBean implements Serializable {

    public String sceneOpenId;
    public String sceneOpenEndpoint;
    public String property;
    public SceneListBean.SceneTaskDeavicesBean  sceneTaskInfo;
}
