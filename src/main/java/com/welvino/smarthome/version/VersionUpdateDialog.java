/*
 * Shows an update prompt and drives the download. Tapping update hides the buttons and starts an
 * ApkDownloader writing smartHome.apk to external storage. Its progress appears in a percentage
 * bar until the dialog closes on finish or failure. When the update is forced, the user cannot
 * close the dialog by touching outside or pressing back, and the cancel button is hidden.
 * ButterKnife binds the views inside inflateContent, so they are usable only once the constructor
 * has set the content.
 */
package com.welvino.smarthome.version;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.util.UiUtils;

import java.io.File;

public class VersionUpdateDialog extends Dialog {
    @BindView(R.id.tv_update_info)
    TextView tvUpdateInfo;
    @BindView(R.id.tv_upadte)
    TextView tvUpadte;
    @BindView(R.id.pb_circle)
    ProgressBar pbCircle;
    @BindView(R.id.tv_tip_wait)
    TextView tvTipWait;
    @BindView(R.id.rl_pre_progress)
    RelativeLayout rlPreProgress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.progressview)
    TextView progressview;
    @BindView(R.id.rl_downloading_progress)
    RelativeLayout rlDownloadingProgress;
    @BindView(R.id.fl_updating)
    FrameLayout flUpdating;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.view)
    View view1;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private String title;
    private String apkUrl;
    private boolean forceUpdate;
    private Activity activity;

    /**
     * Takes an Activity because inflation, resource strings and the forced-cancel exit all use it.
     */
    public VersionUpdateDialog(final Activity activity, String title, String apkUrl, final boolean forceUpdate) {
        super(activity, R.style.AlertDialogStyle);
        this.activity = activity;
        this.title = title;
        this.apkUrl = apkUrl;
        this.forceUpdate = forceUpdate;
        //inflate the dialog
        setContentView(inflateContent());
        Window mWin = getWindow();
        mWin.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = mWin.getAttributes();
        /**
         * setting :
         x - Position x of the window within its gravity.
         y - Position y of the window within its gravity.
         */
        params.x = 0;
        params.y = 0;
        //    设置Dialog的宽度为 getShortestSide() 的3/4
        params.width = UiUtils.getShortestSide() / 4 * 3;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWin.setAttributes(params);
        //outside can't cancel dialog
        setCanceledOnTouchOutside(false);//点击Dialog外部不消失
        // 设置是否可以通过点击Back键取消,强制时不能返回取消
        setCancelable(!forceUpdate);
        //强制更新时屏蔽Back键
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Returning true consumes the back key for a forced update; every other key, and
                // back on an optional update, falls through to default handling.
                if (forceUpdate && keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * inflate the layout of dialog
     */
    private View inflateContent() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_version_download, null);
        // Binding fills the @BindView fields, so it has to come before the progressBar and
        // tvCancle calls below. The bar's 0–100 range matches ApkDownloader's percentage.
        ButterKnife.bind(this, view);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        if (forceUpdate) {
            tvCancle.setVisibility(View.GONE);
        } else {
            tvCancle.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @OnClick({R.id.tv_upadte, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upadte:
                // Swaps the button row for the progress area. The downloader starts at
                // construction, so its listener is attached immediately afterwards.
                llBottom.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                flUpdating.setVisibility(View.VISIBLE);
                File SDPath = Environment.getExternalStorageDirectory();
                String filePath = SDPath.toString() + "/smartHome.apk";
                // The same path VersionChecker deletes before each check.
                ApkDownloader apkDownloader = new ApkDownloader(activity, apkUrl, filePath);
                apkDownloader.setListener(new ApkDownloader.DownloadListener() {
                    @Override
                    public void onStart(int totalBytes) {
                        // Replaces the waiting area with the percentage bar once the connection is
                        // open and the total is known.
                        rlPreProgress.setVisibility(View.INVISIBLE);
                        rlDownloadingProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(int progress, int downloadedBytes) {
                        progressBar.setProgress(progress);
                        // Shows, for example, "46%" for progress 46.
                        progressview.setText(progress + "%");
                    }

                    @Override
                    public void onFinished() {
                        // Only closes the dialog; ApkDownloader starts the installer itself right
                        // after this callback returns.
                        dismiss();
                    }

                    @Override
                    public void onFailed() {
                        ToastUtils.showShort(activity.getResources().getString(R.string.download_failure));
                        dismiss();

                    }
                });
                break;
            case R.id.tv_cancle:
                dismiss();
                // For a forced update, declining ends the process: the Activity is finished and
                // System.exit(0) stops the app.
                if (forceUpdate) {
                    activity.finish();
                    System.exit(0);
                }
                break;
        }
    }
}
