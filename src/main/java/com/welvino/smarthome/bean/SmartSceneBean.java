package com.welvino.smarthome.bean;

import java.io.Serializable;

/**
 * A scene row inside a SmartSceneListMode group.
 */
public class SmartSceneBean implements Serializable {
}
