/*
 * Shows a centred, content-sized dialog with a title, a text field for a family name, and cancel
 * and confirm labels. Both labels report to one listener supplied by the caller, which tells them
 * apart by view id. Each constructor inflates the layout and binds its views through ButterKnife
 * before any field is touched. showWithName preloads the field and raises the keyboard, and
 * dismiss lowers it again.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.smarthome.R;
import com.welvino.smarthome.util.UiUtils;

public class AddFamilyDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_family_name)
    EditText etFamilyName;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private Context context;
    /**
     * Set only by the constructor that takes a family id; the other constructors leave it at 0.
     */
    private long familyId;

    public AddFamilyDialog(Context context, long familyId, View.OnClickListener onClickListener) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.familyId = familyId;
        initDefaultView(onClickListener);
    }

    public AddFamilyDialog(Context context, View.OnClickListener onClickListener) {
        this(context, onClickListener, "", "");
    }

    /**
     * A non-empty title is written into the name field as its text, and a non-empty etHint becomes
     * the title label. Empty strings leave the layout's own text in place.
     */
    public AddFamilyDialog(Context context, View.OnClickListener onClickListener, String title, String etHint) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        setupView(onClickListener, title, etHint);
    }

    private void initDefaultView(View.OnClickListener onClickListener) {
        setupView(onClickListener, "", "");
    }

    private void setupView(View.OnClickListener onClickListener, String title, String etHint) {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_family, null);
        // Binding must come before the lines below, because they dereference the bound fields.
        ButterKnife.bind(this, view);
        if (!TextUtils.isEmpty(title)) {
            setFamilyName(title);
        }
        if (!TextUtils.isEmpty(etHint)) {
            tvTitle.setText(etHint);
        }
        tvCancle.setOnClickListener(onClickListener);
        tvConfirm.setOnClickListener(onClickListener);
        // A touch outside does not close this dialog, so it closes through the labels' listener,
        // the back key or dismiss().
        setCanceledOnTouchOutside(false);
        setContentView(view);
    }

    public String getFamilyName() {
        return etFamilyName.getText().toString();
    }

    public void setFamilyName(String familyName) {
        etFamilyName.setText(familyName);
        // Puts the cursor after the last character: for "Home" it lands at index 4. A null name
        // throws here.
        etFamilyName.setSelection(familyName.length());
    }

    public void setFamilyNameHint(String familyNameHint) {
        etFamilyName.setHint(familyNameHint);
    }

    /**
     * A null name keeps whatever the field already holds. The keyboard is requested for the field
     * before the dialog window is shown.
     */
    public void showWithName(String familyName) {
        if (familyName != null) {
            setFamilyName(familyName);
        }
        UiUtils.showKeyboard(context, etFamilyName);
        super.show();
    }

    @Override
    public void dismiss() {
        // Hides the keyboard from the field before the window goes away.
        UiUtils.hideKeyboard(context, etFamilyName);
        super.dismiss();
    }
}
