/*
 * Applies the app language to a context's resources. initLanguage reads a stored choice (0
 * English, 1 Chinese, 100 meaning unset), falls back to the system language when it is unset,
 * applies the result with setLocale and stores it.
 */
package com.welvino.smarthome.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

public class LocaleUtils {


    public static void setLocale(Locale locale
        ,Context context) {

        Resources resources = context.getResources();

        Configuration config = resources.getConfiguration(); //获得设置对象

        DisplayMetrics dm = resources.getDisplayMetrics(); //获得屏幕参数：主要是分辨率，像素等。

        // The Configuration is edited in place and only takes effect once it is passed to
        // updateConfiguration below.
        config.locale=locale; //语言

        resources.updateConfiguration(config, dm);




    }

    public static void initLanguage(Context context){

        SPUtils spUtils = SPUtils.getInstance();

        int language = spUtils.getInt("language",100);

        if(language==100){
            // An English default, with any country, picks English. Every other locale falls
            // back to Chinese.
            if(Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage()))
                language = 0;
            else language = 1;
        }

        switch (language){
            case 0:
                setLocale(Locale.ENGLISH,context);
                break;
            case 1:
                setLocale(Locale.CHINA,context);
                break;
        }

        // Writing the value back turns the first-run guess into a stored choice, so later system
        // language changes are not picked up. A value other than 0 or 1 applies no locale but is
        // still stored unchanged.
        spUtils.put("language",language);
    }

}
