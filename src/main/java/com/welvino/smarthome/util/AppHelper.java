/*
 * Static shortcuts to the application context, its resources and the main-thread handler held by
 * App, plus a list divider helper and a tap debounce. runOnUiThread compares the calling thread id
 * with the main thread id to decide whether to run the task inline or post it.
 */
package com.welvino.smarthome.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class AppHelper {

    private static long lastClickTime;
    /**
     * get ApplicationContext
     */
    public static Context getContext() {
        return App.getInstance();
    }

    /**
     * get Resources
     */
    public static Resources getResources2() {
        return getContext().getResources();
    }

    /**
     * get String
     */
    public static String getString2(int resId) {
        return getResources2().getString(resId);
    }

    /**
     * get Color
     */
    public static int getColor2(int resId) {
        return getResources2().getColor(resId);
    }

    /**
     * 获取主线程ID
     */
    public static long getAppStartTime() {
        // Returns the main thread id, which runOnUiThread compares with the calling thread's id.
        return App.getMainThreadId();
    }

    /**
     * 获取一个主线程的handler
     */
    public static Handler getMainHandler() {
        return App.getMainHandler();
    }

    /**
     * 添加任务
     */
    public static void runOnUiThread(Runnable runnable) {
        // 在主线程运行
        if (android.os.Process.myTid() == getAppStartTime()) {
            // The caller is already on the main thread, so the task runs synchronously before this
            // method returns; otherwise it is queued and runs later.
            runnable.run();
        } else {
            // 获取handler
            getMainHandler().post(runnable);
        }
    }

    /**
     * 延时执行runnable
     */
    public static void postDelayed2(Runnable runnable, long delayMillis) {
        getMainHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * 移除任务
     */
    public static void removeCallbacks() {
        // A null token clears every pending callback and message on the shared main handler,
        // including ones posted by other callers.
        getMainHandler().removeCallbacksAndMessages(null);
    }


    public static void addDivider(@NonNull RecyclerView rv) {
        if (rv == null) return;
        //初始化自定义的分割线
       rv.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(rv.getContext())
                        .color(getColor2(R.color.app_bg_color))
                        .sizeResId(R.dimen.x1)
                        .build());

    }


    /**
     * @return true 重复点击
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // lastClickTime only moves on accepted clicks, so a steady stream of taps under 750 ms
        // apart keeps being rejected; the first call measures its gap from zero and passes.
        long timeD = time - lastClickTime;
        if ( timeD < 750) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
