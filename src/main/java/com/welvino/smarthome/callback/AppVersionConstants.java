/*
 * A key made from the running app's version name plus "first".
 */
package com.welvino.smarthome.callback;

import com.blankj.utilcode.util.AppUtils;

/**
 * 版本改动  保存数据
 */

public interface AppVersionConstants {

    String versionFirstKey = AppUtils.getAppVersionName()+"first";
}
