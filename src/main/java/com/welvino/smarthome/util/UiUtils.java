/*
 * Screen size helpers cached in static fields, plus fragment adding, soft keyboard show and hide,
 * tap debouncing and unit conversions using the app's display density.
 */
package com.welvino.smarthome.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welvino.smarthome.base.App;

import java.util.Timer;
import java.util.TimerTask;

public class UiUtils {
    private static int screenWidthCache;
    public static int screenHeight;
    public static int shortestSide;//最短边

    public static int getScreenWidth() {
        // Zero marks the width as not yet read; once set it is never refreshed, so it keeps the
        // value from the orientation at the first call.
        if (screenWidthCache == 0) {
            screenWidthCache = App.getInstance().getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidthCache;
    }

    public static int getShortestSide() {
        if (shortestSide == 0) {
            DisplayMetrics displayMetrics = App.getInstance().getResources().getDisplayMetrics();
            // Takes the smaller of height and width, so the result is the same in portrait and
            // landscape.
            shortestSide = displayMetrics.heightPixels > displayMetrics.widthPixels ? displayMetrics.widthPixels : displayMetrics.heightPixels;
        }
        return shortestSide;
    }

    public static void addFragment(FragmentActivity activity,int containerId, Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment);
        // Unlike commit, this does not throw if the activity has already saved its state, but the
        // addition can then be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }





    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context, View v) {
        if (context == null || v == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    public static void showKeyboard(final Context context, final View v) {
        // The request is made 200 ms later on the Timer's own thread, and cancel ends that thread
        // after its single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, 0);
                timer.cancel();
            }
        }, 200);
    }

    private static long lastClickTime;
    /**
     * @return true 重复点击
     */
    public static boolean isRepeatedClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A gap of zero or less, such as two calls in the same millisecond, counts as a new click
        // and resets lastClickTime; the first call measures its gap from zero and passes.
        if (0 < timeD && timeD < 700) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    /**
     * px换dp
     */
    public static int pxToDp(float pxValue) {
        final float scale = App.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results to the nearest whole number: 100 px at density 1.5 is
        // 66.67, which becomes 67.
        return (int) (pxValue / scale + 0.5f);
    }
    /**
     * dp换px
     */
    public static int dpToPx( float dpValue) {
        final float scale = App.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }




    /**
     * Pads hex text of up to three digits to four by appending zeros, with one leading zero for a
     * single digit: 10 becomes "0a00", 31 becomes "1f00" and 2748 becomes "abc0". Values with four
     * or more digits, including all negatives, are returned unchanged.
     */
    public static String toPaddedHex(int value) {
        String tmp = Integer.toHexString(value);
        if (tmp.length() == 1) {
            tmp = "0" + tmp + "00";
        } else if (tmp.length() == 2) {
            tmp = tmp + "00";
        } else if (tmp.length() == 3) {
            tmp = tmp + "0";
        }

        return tmp;
    }
}
