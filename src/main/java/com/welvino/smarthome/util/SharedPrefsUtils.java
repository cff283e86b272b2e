/*
 * Stores and reads single values in the private "share_date" preferences file, choosing the typed
 * SharedPreferences call from the simple class name of the value or default. String, Integer,
 * Boolean, Float and Long are handled; for other types, put applies an empty edit and get returns
 * null.
 */
package com.welvino.smarthome.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {

    public static void put(Context context,String key,Object object){
        // The value must be non-null, because its class is read to pick the type.
        String type = object.getClass().getSimpleName();
        SharedPreferences preferences = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        if("String".equals(type)){
            editor.putString(key,(String)object);
        }
        else if("Integer".equals(type)){
            editor.putInt(key,(int)object);
        }
        else if("Boolean".equals(type)){
            editor.putBoolean(key,(boolean)object);
        }
        else if("Float".equals(type)){
            editor.putFloat(key,(float)object);
        }
        else if("Long".equals(type)){
            editor.putLong(key,(long)object);
        }
        // apply writes asynchronously, so the value is visible in memory at once but may not yet
        // be on disk.
        editor.apply();

    }


    public static Object get(Context context,String key,Object defaultObject){
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences preferences = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);

        // defValue为为默认值，如果当前获取不到数据就返回它
        if("String".equals(type)){
            // The default's type also fixes the return type: passing 0 returns an Integer and
            // passing 0L returns a Long.
            return preferences.getString(key, (String) defaultObject);
        } else if("Integer".equals(type)){
            return preferences.getInt(key,(Integer)defaultObject);
        }
        else if("Boolean".equals(type)){
            return preferences.getBoolean(key,(Boolean)defaultObject);
        }
        else if("Float".equals(type)){
            return preferences.getFloat(key,(Float)defaultObject);
        }
        else if("Long".equals(type)){
            return preferences.getLong(key,(Long)defaultObject);
        }

        return null;
    }
}
