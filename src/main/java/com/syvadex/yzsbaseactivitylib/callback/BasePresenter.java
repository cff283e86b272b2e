/*
 * Base for presenters that keep a context and a listener and report completion through it.
 */
package com.syvadex.yzsbaseactivitylib.callback;

import android.content.Context;

public abstract class BasePresenter <T extends Object,E extends OnActionListener> {

    public Context context;
    public E callback;

    public void notifyCallback() {
        // callback must be assigned before this call, or it throws a NullPointerException.
        callback.onDone();
    }
}
