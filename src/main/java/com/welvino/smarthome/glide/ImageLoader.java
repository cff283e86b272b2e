/*
 * Loads an image path into an ImageView cropped to a circle. The Glide request manager is chosen
 * from the object passed in, which can be an Activity, a support Fragment or a Context.
 */
package com.welvino.smarthome.glide;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvino.smarthome.R;

public class ImageLoader {

    public static void load(Object obj, ImageView iv, String path, int defaultImageResId) {
        // An empty or null path returns without touching the view, so the view keeps whatever
        // image it showed before.
        if (TextUtils.isEmpty(path)) return;

        // Paths that are not web addresses are loaded as local files
        if (!String.valueOf(path).startsWith("http")) {
            path = "file://" + path;
        }

        getRequestManager(obj).load(path)
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageResId)
                .into(iv);
    }

    /**
     * Works like the four-argument load, but fits the image inside the view and shows
     * icon_no_image while loading.
     */
    public static void load(Object obj, ImageView iv, String path) {
        if (TextUtils.isEmpty(path)) return;

        if (!String.valueOf(path).startsWith("http")) {
            path = "file://" + path;
        }

        getRequestManager(obj).load(path)
                .fitCenter()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_no_image)
                .into(iv);
    }

    public static void loadWithLoading(Object obj, ImageView iv, String path) {
        load(obj, iv, path, R.drawable.icon_loading);
    }

    public static void loadHead(Object obj, ImageView iv, String path) {
        load(obj, iv, path, R.drawable.ic_head);
    }

    private static GlideRequests getRequestManager(Object obj) {
        // Activity is checked before Context because an Activity is also a Context. Any other
        // object gives null, and the load call on it then throws NullPointerException.
        if (obj instanceof Activity) {
            return com.welvino.smarthome.glide.GlideApp.with((Activity) obj);
        } else if (obj instanceof Fragment) {
            return com.welvino.smarthome.glide.GlideApp.with((Fragment) obj);
        } else if (obj instanceof Context) {
            return com.welvino.smarthome.glide.GlideApp.with((Context) obj);
        } else {
            return null;
        }
    }
}
