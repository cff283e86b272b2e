/*
 * Handles request failures as an RxJava error consumer: it dismisses the loading dialog, logs the
 * error and picks one message to show. For HTTP errors, a JSON error body comes first, then status
 * 491 calls onSessionExpired, then the exception's own message, then the optional string resource.
 * Other errors show the resource or, without one, the throwable's message. Messages go through
 * ResponseObserver.showErrorToast, which skips empty text.
 */
package com.welvino.smarthome.callback;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.JsonUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.ResponseData;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import io.reactivex.functions.Consumer;
import retrofit2.HttpException;

public class RequestErrorHandler implements Consumer<Throwable> {

    /**
     * 0 means no fallback text; the no-arg constructor leaves it at 0.
     */
    private int failureResId;

    public RequestErrorHandler() {
    }

    /**
     * @param failureResId 请求失败时显示的提示文字
     */
    public RequestErrorHandler(@StringRes int failureResId) {
        this.failureResId = failureResId;
    }

    @Override
    public void accept(Throwable throwable) {
        LoadingDialogHelper.dismiss();

        // 请求发生错误
        LogUtils.e("error : " + throwable);
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            String errorBody;
            try {
                errorBody = exception.response().errorBody().string();
            } catch (java.io.IOException e) {
                // A failed read leaves the body null, so the status-code path runs instead.
                errorBody = null;
            }

            boolean isHandled = false;
            // Any body starting with "{" counts as handled even if parsing yields null; then
            // nothing is shown and the status code is not checked.
            if (!TextUtils.isEmpty(errorBody) && errorBody.startsWith("{")) {
                isHandled = true;
                ResponseData response = JsonUtils.fromJson(errorBody, ResponseData.class);
                if (response != null) {
                    showMessage(response.getMsg());
                }
            }

            if (!isHandled) {
                int code = exception.code();
                if (code == 491) {//登录过期
                    onSessionExpired();
                } else {
                    String message = extractErrorMessage(exception);
                    if (!TextUtils.isEmpty(message)) {
                        showMessage(message);
                    } else if (failureResId != 0) {
                        ToastUtils.showShort(App.getInstance().getText(failureResId));
                    }
                }
            }
        } else {
            // Without a resource, any message containing "connect" becomes network_error text;
            // other messages are shown as they are, and empty ones show nothing.
            if (failureResId <= 0) {
                String message = throwable.getMessage();
                if (!TextUtils.isEmpty(message) && message.contains("connect")) {
                    message = App.getInstance().getString(R.string.network_error);
                }
                showMessage(message);
            } else {
                ToastUtils.showShort(App.getInstance().getText(failureResId));
            }
        }
    }

    private void showMessage(String msg) {
        ResponseObserver.showErrorToast(msg);
    }

    /**
     * Session过期
     */
    protected void onSessionExpired() {
        // Logs out and shows the expired notice only when the is_enter preference is true;
        // subclasses can override this.
        if (SPUtils.getInstance().getBoolean("is_enter")) {
            App.logout(App.getInstance());
            showMessage(App.getInstance().getString(R.string.login_expired));
        }
    }

    /**
     * 提取异常信息
     */
    private String extractErrorMessage(HttpException exception) {
        // Prefers the HTTP status message, then the exception message; text containing "time out"
        // is replaced with network_time_out text.
        String message = exception.message();

        if (TextUtils.isEmpty(message)) {
            message = exception.getMessage();
        }

        if (message != null && message.contains("time out")) {
            message = App.getInstance().getString(R.string.network_time_out);
        }
        return message;
    }

}
