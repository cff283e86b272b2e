/*
 * Shows a centered, wrap-sized modal that pairs an optional title and hint text with either a
 * spinning progress bar or a static icon. The constructor inflates the layout, binds the four
 * views through ButterKnife and sizes the window. showHintWithIcon then sets each view's
 * visibility from its arguments. It shows the dialog only if it is hidden, so repeated calls
 * update the content in place.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.smarthome.R;

public class LoadingHintDialog extends Dialog {

    private Context context;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.img_hint)
    ImageView imgHint;

    /**
     * The window attributes are changed after setContentView, so the wrap-content size applies to
     * the window that already holds the inflated view. Outside touches do not close it, which
     * leaves dismissal to the caller.
     */
    public LoadingHintDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        View view = createContentView();
        setContentView(view);
        //调整dialog背景大小
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    /**
     * An empty or null title or content hides its TextView rather than leaving a blank line. An
     * iconRes of zero or below means "no icon" and shows the progress bar. For example, showHint
     * passes 0 and gets the spinner, while a positive drawable id hides the spinner and shows the
     * image.
     */
    public void showHintWithIcon(String title, String content, int iconRes) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(content)) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setText(content);
            tvHint.setVisibility(View.VISIBLE);
        }
        if (iconRes <= 0) {
            imgHint.setVisibility(View.GONE);
            pbLoading.setVisibility(View.VISIBLE);
        } else {
            imgHint.setImageResource(iconRes);
            imgHint.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.GONE);
        }
        // Guarding with isShowing lets a caller update a visible dialog, such as switching from
        // the spinner to a result icon, without showing it again.
        if (!isShowing()) {
            super.show();
        }
    }

    public void showHint(String title, String content) {
        showHintWithIcon(title, content, 0);
    }

    /**
     * Binding must happen here, before the constructor or showHintWithIcon touch any bound field.
     * The view is inflated with a null parent, so its size comes from the window settings made
     * afterwards.
     */
    private View createContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

}
