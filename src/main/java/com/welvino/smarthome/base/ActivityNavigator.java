/*
 * Static helpers that start screens from any Context. The main and login screens open in a fresh
 * task that replaces the current back stack. Fragment screens are hosted by
 * CommonFragmentActivity, which gets the fragment class and an optional argument Bundle as intent
 * extras.
 */
package com.welvino.smarthome.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welvino.smarthome.activity.launcher.MainActivity;
import com.welvino.smarthome.activity.user.LoginActivity;

import me.yokeyword.fragmentation.SupportFragment;

public class ActivityNavigator {
    public static final void startMainActivity(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-Activity Context start this screen, and CLEAR_TASK finishes every
        // activity already in that task, so Back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static final void startLoginActivity(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static final void startFragment(@NonNull Context context, @NonNull Class<? extends SupportFragment> fragmentClass){
        startFragment(context, fragmentClass, null);
    }

    public static final void startFragment(@NonNull Context context, @NonNull Class<? extends SupportFragment> fragmentClass,Bundle extras){
        Intent intent = new Intent(context, CommonFragmentActivity.class);
        // A Class object is Serializable, so it can travel as an extra; the "fragment_class" key
        // is what links this call to the host activity.
        intent.putExtra("fragment_class",fragmentClass);
        // Only NEW_TASK is set here, so existing activities stay and the fragment screen opens on
        // top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null Bundle adds no "fragment_arguments" extra at all, so the host finds the key
        // absent rather than an empty Bundle.
        if(extras != null){
            intent.putExtra("fragment_arguments", extras);
        }
        context.startActivity(intent);
    }
}
