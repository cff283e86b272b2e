/*
 * Shows a full-width action sheet at the bottom of the screen with change-library, study, delete
 * and cancel buttons that all report to one caller listener. The constructor stores whether the
 * change-library button should appear, then inflates and binds the layout. setupButtons sets the
 * labels and hides that button if needed, and the window is anchored to the bottom last.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;

public class InfraredExclusiveDialog extends Dialog {
    @BindView(R.id.btn_change_library)
    Button btnChangeLibrary;
    @BindView(R.id.btn_study)
    Button btnStudy;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    private Context context;

    /**
     * Read by setupButtons during createContentView, so the constructor assigns it before calling
     * setContentView.
     */
    private boolean showChangeLibrary;

    public InfraredExclusiveDialog(Context context, View.OnClickListener listener, boolean showChangeLibrary) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.showChangeLibrary = showChangeLibrary;
        setContentView(createContentView(listener));
        Window dialogWindow = getWindow();
        // Bottom gravity together with MATCH_PARENT width makes the sheet span the screen along
        // its bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    private View createContentView(View.OnClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_infrared_exclusive, null);
        ButterKnife.bind(this, contentView);
        // Runs after bind because it writes to the bound buttons.
        setupButtons();

        // The listener is also set on a hidden change-library button. A GONE view receives no
        // taps, so the caller then gets clicks only from the other three, told apart by view id.
        btnChangeLibrary.setOnClickListener(listener);
        btnStudy.setOnClickListener(listener);
        btnDelete.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);

        return contentView;
    }

    private void setupButtons() {
        btnChangeLibrary.setText(App.getInstance().getString(R.string.change_library));
        btnStudy.setText(App.getInstance().getString(R.string.infrared_study));

        btnDelete.setText(App.getInstance().getString(R.string.delete_remote));
        // Delete text is forced to black, overriding whatever color the layout gives it.
        btnDelete.setTextColor(App.getInstance().getResources().getColor(R.color.black));
        // GONE takes the button out of layout, so the others close up without a gap.
        if(!showChangeLibrary){
            btnChangeLibrary.setVisibility(View.GONE);
        }
    }
}
