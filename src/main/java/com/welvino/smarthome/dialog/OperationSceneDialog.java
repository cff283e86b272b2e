/*
 * Shows a bottom action sheet with two action buttons and a cancel button, all reporting to one
 * listener supplied by the caller. operationType picks the wording. Values 2 to 4 relabel both
 * action buttons and turn the second one's text black; 1 and any other value keep the layout's own
 * text. The caller tells the buttons apart by the clicked view, and no click here closes the
 * dialog by itself.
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

public class OperationSceneDialog extends Dialog {

    @BindView(R.id.btn_edit_scene)
    Button btnEditScene;
    @BindView(R.id.btn_delete_scene)
    Button btnDeleteScene;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    private int operationType;

    private Context context;

    /**
     * operationType is stored before createContentView so that setButtonText can read it. The
     * window is full width, aligned to the bottom, and closes on outside touches.
     */
    public OperationSceneDialog(final Context context, View.OnClickListener listener,int operationType) {

        super(context, R.style.ActionSheetDialogStyle);
        this.operationType=operationType;
        this.context = context;
        View contentView = createContentView(listener);
        setContentView(contentView);
        //调整dialog背景大小
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;//设置x坐标
        lp.y = 0;//设置y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Binding runs before setButtonText and the listener calls, since both write to the bound
     * buttons. The same listener is set on all three buttons.
     */
    private View createContentView(View.OnClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_operation_scene, null);
        ButterKnife.bind(this, contentView);
        setButtonText();
        btnEditScene.setOnClickListener(listener);
        btnDeleteScene.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);
        return contentView;
    }

    /**
     * Labels come from the application instance, not the dialog's context. Case 1 breaks without
     * changes and there is no default branch, so a value such as 5 also leaves the layout text.
     */
    private void setButtonText(){
        switch (operationType){
            case 1:
                break;
            case 2:
                // For example, type 2 turns the first button into take photo and the second into
                // select from gallery.
                btnEditScene.setText(App.getInstance().getString(R.string.jmui_take_photo));
                btnDeleteScene.setText(App.getInstance().getString(R.string.select_from_gallery));
                btnDeleteScene.setTextColor(App.getInstance().getResources().getColor(R.color.black));
                break;
            case 3:
                btnEditScene.setText(App.getInstance().getString(R.string.select_from_gallery));
                btnDeleteScene.setText(App.getInstance().getString(R.string.scan_code));
                btnDeleteScene.setTextColor(App.getInstance().getResources().getColor(R.color.black));
                break;
            case 4:
                btnEditScene.setText(App.getInstance().getString(R.string.infrared_study));
                btnDeleteScene.setText(App.getInstance().getString(R.string.delete_remote));
                btnDeleteScene.setTextColor(App.getInstance().getResources().getColor(R.color.black));
                break;
        }
    }
}
