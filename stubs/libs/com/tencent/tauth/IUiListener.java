// Stand-in for the Tencent QQ open SDK (QQ sign-in, an outside service): the members the app calls.
package com.tencent.tauth;

/**
 * Receives the answer to a QQ request.
 */
public interface IUiListener {

    /** The answer, a JSONObject. */
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
