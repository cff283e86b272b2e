/*
 * Lazily created, app-wide singleton that tracks open activities in a static stack. push adds an
 * activity to the top. removeActivity takes it out and finishes it.
 */
package com.syvadex.yzsbaseactivitylib.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private static volatile ActivityStack instance;

    private ActivityStack() {
    }

    private static Stack<Activity> activities;

    public static ActivityStack getInstance() {
        // Double-checked locking: the volatile field lets callers skip the lock once the instance
        // exists, and the stack is created in the same guarded block.
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                    activities = new Stack<>();
                }
            }
        }
        return instance;
    }


    /**
     * Creates the stack if it is still null, so pushing works even before getInstance has run.
     */
    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            // Stack.remove drops only the first match, so an activity pushed twice stays listed
            // once.
            activities.remove(activity);
            activity.finish();
        } else {
            activities.remove(activity);
        }
    }

}
