/*
 * Asks the server for the latest app version and shows a VersionUpdateDialog when it is newer than
 * the installed one. The result goes to VersionCheckListener with code 1 (dialog shown), 2 (no
 * dialog) or 3 (no version data). The request runs on the IO scheduler and its result is handled
 * on the main thread. updateDialog is kept so that a call made while a dialog is showing does
 * nothing.
 */
package com.welvino.smarthome.version;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.VersionBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.io.File;

public class VersionChecker {
    private Dialog updateDialog;
    private Activity activity;

    public void setListener(VersionCheckListener listener) {
        this.listener = listener;

    }

    public VersionCheckListener listener;

    public VersionChecker(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("CheckResult")
    public void checkVersion(boolean isShowDialog, final boolean onlyForceUpdate) {
        // Returns before any file is touched or any request is sent.
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        // Deletes an APK left at the path VersionUpdateDialog downloads to, so a new download
        // starts with no file there.
        File SDPath = Environment.getExternalStorageDirectory();
        final File file = new File(SDPath.toString() + "/smartHome.apk");
        if (file.exists()) {
            file.delete();
        }

        if (isShowDialog) {
            LoadingDialogHelper.show(activity);
        }
        App.getApiService()
                .checkForUpdates()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                        handleVersion((VersionBean) o);
                    }


                    public void handleVersion(VersionBean versionBean) {
                        // Runs even when isShowDialog was false and no loading dialog was shown.
                        LoadingDialogHelper.dismiss();
                        if (versionBean != null) {
                            // Only a strictly greater server code counts as an update; an equal
                            // code gives result 2.
                            if (versionBean.apkVersionsCode > AppUtils.getAppVersionCode()) {
                                // upgradeWay "2" marks a forced update; any other value makes it
                                // optional.
                                boolean requireForceUpdate = versionBean.upgradeWay.equals(
                                        "2");/*monitor whether need to update compulsively*/

                                // With onlyForceUpdate, optional updates are skipped silently.
                                // Example: server code 12, installed 11, upgradeWay "1" gives
                                // (false, 2) here, but a cancelable dialog and (true, 1) when
                                // onlyForceUpdate is false.
                                if (onlyForceUpdate) {
                                    /*判断是否需要强制更新*/
                                    if (requireForceUpdate) {
                                        updateDialog = new VersionUpdateDialog(activity, "",
                                                versionBean.apkUrl, requireForceUpdate);
                                        updateDialog.show();
                                        if (listener != null) {
                                            listener.onCheckResult(true, 1);
                                        }

                                    } else {
                                        if (listener != null) {
                                            listener.onCheckResult(false, 2);
                                        }
                                    }
                                } else {
                                    // The dialog is built as optional even when upgradeWay is "2",
                                    // so the user can cancel it.
                                    updateDialog = new VersionUpdateDialog(activity, "",
                                            versionBean.apkUrl, false);
                                    updateDialog.show();
                                    if (listener != null) {
                                        listener.onCheckResult(true, 1);
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    listener.onCheckResult(false, 2);
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onCheckResult(false, 3);
                            }
                        }

                    }

                }, new RequestErrorHandler(R.string.get_version_failure));

    }

    /**
     * The boolean is true exactly when code is 1, meaning a dialog was shown, whether or not the
     * update is forced.
     */
    public interface VersionCheckListener {
        //code是检查结果码:1是 已弹出更新框，2是不弹出更新框，3是返回的版本信息为空
        public void onCheckResult(boolean isRequireForceUpdate, int code);

    }

}
