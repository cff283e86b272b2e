/*
 * Shows a bottom action sheet with a title, two choice buttons and a cancel button. The caller
 * supplies all the texts, and all clicks go to one listener. The constructor stores the texts,
 * builds and binds the view, then stretches the window to full width at the bottom, with outside
 * touches closing it.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.smarthome.R;

public class SatisfyConditionDialog extends Dialog {

    private Context context;
    private String titleText, satisfyAllText, satisfyOrText;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_satisfy_all)
    Button btnSatisfyAll;

    @BindView(R.id.btn_satisfy_or)
    Button btnSatisfyOr;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * The three strings must be assigned before createContentView, which reads them while filling
     * the views. The dialog never dismisses itself on a click, so the listener decides what each
     * button does.
     */
    public SatisfyConditionDialog(String titleText, String satisfyAllText, String satisfyOrText, @NonNull Context context, View.OnClickListener onClickListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.titleText = titleText;
        this.satisfyAllText = satisfyAllText;
        this.satisfyOrText = satisfyOrText;

        View contentView = createContentView(onClickListener);
        setContentView(contentView);
        //调整dialog背景大小
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    private View createContentView(View.OnClickListener onClickListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_satisfy_condition, null);
        ButterKnife.bind(this, contentView);
        // Texts are set as given, and a null string leaves its view empty.
        tvTitle.setText(titleText);
        btnSatisfyAll.setText(satisfyAllText);
        btnSatisfyOr.setText(satisfyOrText);
        // All three buttons share one listener, so it must tell them apart by the clicked view.
        btnSatisfyAll.setOnClickListener(onClickListener);
        btnSatisfyOr.setOnClickListener(onClickListener);
        btnCancel.setOnClickListener(onClickListener);
        return contentView;
    }

}
