/*
 * Shows a centered two-button prompt with an optional title and hint, each hidden when empty.
 * Given a caller listener, both buttons report straight to it. Without one, the dialog handles
 * clicks itself, passes the value stored by setData to the ButtonClickListener and dismisses. E is
 * the type of that stored value.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.smarthome.R;

public class HintDialog<E> extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private Context context;
    /**
     * Used only when the dialog is its own click listener. A listener passed to the constructor
     * bypasses it completely.
     */
    private ButtonClickListener<E> buttonListener;
    /**
     * May be null, and is forwarded unchanged to onConfirm or onCancel.
     */
    private E data;

    public void setData(E data) {
        this.data = data;
    }

    public HintDialog(Context context, View.OnClickListener listener, String title, String hint) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        setContentView(createContentView(listener, title, hint));
        initWindow();
    }

    public HintDialog(Context context, String title, String hint) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        setContentView(createContentView(null, title, hint));
        initWindow();
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        // Outside touches never dismiss it, so a button tap or back has to close it.
        setCanceledOnTouchOutside(false);
    }

    private View createContentView(View.OnClickListener listener, String title, String hint) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hint_tow_button, null);
        ButterKnife.bind(this, contentView);
        setTitleText(title);
        setHintText(hint);

        // A null listener makes this dialog handle clicks in onClick. Any other listener takes
        // over both buttons, and then neither buttonListener nor the automatic dismiss runs.
        tvCancle.setOnClickListener(listener == null ? this : listener);
        tvConfirm.setOnClickListener(listener == null ? this : listener);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss. With no buttonListener set, a tap only dismisses.
        switch (v.getId()) {
            case R.id.tv_cancle:
                if (buttonListener != null) {
                    buttonListener.onCancel(data);
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (buttonListener != null) {
                    buttonListener.onConfirm(data);
                }
                dismiss();
                break;
        }
    }

    /**
     * TextUtils.isEmpty treats null and zero-length alike and hides the view, so a null title
     * leaves only the hint and buttons.
     */
    public void setTitleText(String title) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same rule as the title: a null or zero-length hint hides its view, and any other text shows
     * it again.
     */
    public void setHintText(String hint) {
        if (TextUtils.isEmpty(hint)) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setText(hint);
            tvHint.setVisibility(View.VISIBLE);
        }
    }

    public void setOnButtonClickListener(ButtonClickListener<E> listener) {
        this.buttonListener = listener;
    }

    /**
     * T matches the dialog's E, and both methods receive the value set by setData.
     */
    public interface ButtonClickListener<T> {
        void onConfirm(T data);

        void onCancel(T data);
    }
}
