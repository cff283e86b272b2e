/*
 * Starts activities from a caller that may be a support Fragment, an Activity or any other
 * Context. Every public method ends in startActivity(Object, Class, Bundle) or
 * startForResult(Object, Class, Bundle, int), and the other names are aliases for these two. Both
 * build the intent with intent(), which copies a non-null bundle into the extras. A Fragment is
 * tested first, so that the start goes through the fragment itself. Any other object is cast, so
 * an argument that is neither a Fragment nor the required Context type throws ClassCastException.
 */
package com.welvino.comomlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Static activity starts. The first argument is an Activity, a support Fragment or any other
 * Context; a fragment starts the activity itself, so its result comes back to the fragment.
 */
public class ActivityNavigator {

    public static void start(Object from, Class<?> cls) {
        startActivity(from, cls, null);
    }

    public static void start(Object from, Class<?> cls, Bundle bundle) {
        startActivity(from, cls, bundle);
    }

    public static void navigate(Object from, Class<?> cls, Bundle bundle) {
        startActivity(from, cls, bundle);
    }

    public static void startWithBundle(Object from, Class<?> cls, Bundle bundle) {
        startActivity(from, cls, bundle);
    }

    public static void startActivity(Object from, Class<?> cls) {
        startActivity(from, cls, null);
    }

    public static void startActivity(Object from, Class<?> cls, Bundle bundle) {
        if (from instanceof Fragment) {
            Fragment fragment = (Fragment) from;
            // The host activity only supplies the intent's context, so the fragment must be
            // attached when this is called.
            fragment.startActivity(intent(fragment.getActivity(), cls, bundle));
            return;
        }
        Context context = (Context) from;
        Intent intent = intent(context, cls, bundle);
        // Outside an activity (application or service context) a new task is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForResult(Object from, Class<?> cls, int requestCode) {
        startForResult(from, cls, null, requestCode);
    }

    public static void startForResult(Object from, Class<?> cls, Bundle bundle, int requestCode) {
        if (from instanceof Fragment) {
            Fragment fragment = (Fragment) from;
            fragment.startActivityForResult(intent(fragment.getActivity(), cls, bundle), requestCode);
        } else {
            // A result needs an Activity, so a plain Context such as the application fails this
            // cast with ClassCastException.
            Activity activity = (Activity) from;
            activity.startActivityForResult(intent(activity, cls, bundle), requestCode);
        }
    }

    public static void startActivityForResult(Object from, Class<?> cls, int requestCode) {
        startForResult(from, cls, null, requestCode);
    }

    public static void startActivityForResult(Object from, Class<?> cls, Bundle bundle, int requestCode) {
        startForResult(from, cls, bundle, requestCode);
    }

    private static Intent intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle adds no extras, which is what the overloads without a bundle pass.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
