/*
 * Keeps one process-wide holder of a static stack of activities. getInstance creates both the
 * holder and the stack under a class lock with double-checked tests, and push adds to that stack.
 */
package com.welvino.smarthome.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

    private static ActivityStack instance;
    private static Stack<Activity> activities;

    private ActivityStack() {

    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }

        // This runs on every call, not only the first, so the stack exists even when the instance
        // was built earlier.
        if(activities==null){
            synchronized (ActivityStack.class){
                if(activities==null){
                    activities = new Stack<>();
                }
            }

        }

        return instance;
    }







    public void push(Activity activity){
        if(activities==null){
            activities = new Stack<>();
        }else{
            activities.add(activity);
        }

    }


}
