/*
 * Single-method callback that BasePresenter.notifyCallback fires through onDone.
 */
package com.syvadex.yzsbaseactivitylib.callback;

public interface OnActionListener {
    void onDone();
}
