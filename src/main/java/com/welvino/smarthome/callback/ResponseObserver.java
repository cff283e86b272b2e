/*
 * Consumes a ResponseData envelope and dispatches on its code: 0 or 200 is success, 401 logs out
 * and any other code goes to onRequestError. Success data goes to onDataReceived, or to
 * onListReceived when only a list is present. The envelope is kept in a field for subclasses to
 * read.
 */
package com.welvino.smarthome.callback;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sdk.core.util.StringUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.ResponseData;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 请求接口返回结果
 */
public abstract class ResponseObserver<E> implements Consumer<ResponseData<E>> {

    /*请求返回的原始数据*/
    protected ResponseData<E> response;

    @Override
    public void accept(ResponseData<E> response) {
        // Stored before dispatch, even when null, so subclass callbacks can read the full
        // envelope.
        this.response = response;
        if (response != null) {
            int code = response.getCode();
            String msg = response.getMsg();
            if (code != 0 && code != 200 ) {
                LogUtils.e("code : " + code + ", Error : " + msg);
                LoadingDialogHelper.dismiss();
            }

            // Code 1 shows its message here and then also reaches onRequestError.
            if(code==1){
                ToastUtils.showShort(msg);
            }

            // Data takes precedence over list; when both are null onDataReceived still runs with
            // null, so implementations must accept null.
            if (code == 0 || code == 200 ) {
                //表明返回成功
                if (response.getData() != null) {
                    onDataReceived(response.getData());

                } else if (response.getList() != null) {
                    onListReceived(response.getList());
                } else {
                    onDataReceived(response.getData());
                }
            } else if (code == 401) {
                App.logout(App.getInstance());
                LoadingDialogHelper.dismiss();
            } else {
                onRequestError(code, msg);
            }
        } else {
            // A null envelope shows request_failure text and calls no callback.
            ToastUtils.showShort(App.getInstance().getResources().getString(R.string.request_failure));
            LoadingDialogHelper.dismiss();
        }
    }

    /**
     * 返回的数据有问题
     */
    public void onRequestError(int code, String msg) {
        LoadingDialogHelper.dismiss();
        showErrorToast(msg);
    }

    /**
     * 显示提示语
     */
    public static void showErrorToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Only text that StringUtils.isValid accepts is shown.
        if (StringUtils.isValid(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * 数据请求成功
     */
    public abstract void onDataReceived(E element);

    /**
     * 返回列表数据
     */
    public void onListReceived(List<E> list) {
    }
}
