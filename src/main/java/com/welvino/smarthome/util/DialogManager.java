/*
 * Shows confirmation dialogs for device actions from a lazily created singleton. On confirm, the
 * delete dialog calls unbindDevice and the rename dialog calls renameDevice with the typed name.
 * Each dialog is kept in a field that its own click listener reads, dismisses and clears after any
 * button.
 */
package com.welvino.smarthome.util;

import android.app.Activity;
import android.view.View;

import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.welvino.smarthome.dialog.HintDialog;

public class DialogManager {



    private static DialogManager instance;
    HintDialog hintDialog;
    AddFamilyDialog addFamilyDialog;

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    public void showDeleteDialog(final Activity activity, final DeviceVO device){
        hintDialog = new HintDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any click, whether cancel, confirm or another id, reaches the dismissal below;
                // only confirm acts on the device.
                switch (v.getId()){
                    case R.id.tv_cancle:
                        break;
                    case R.id.tv_confirm:
                        DeviceOperations.unbindDevice(activity,device);
                        break;
                }
                hintDialog.dismiss();
                hintDialog = null;

            }
        },"",activity.getString(R.string.delete_device_hint));
        hintDialog.show();
    }




    public void showUpdateNameDialog(final Activity activity, final DeviceVO device){
        addFamilyDialog = new AddFamilyDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.tv_cancle:
                        break;
                    case R.id.tv_confirm:
                        // The name is read from the dialog before it is dismissed and the field is
                        // set to null just below.
                        DeviceOperations.renameDevice(device,addFamilyDialog.getFamilyName());
                        break;
                }
                addFamilyDialog.dismiss();
                addFamilyDialog=null;
            }
        },device.deviceNick, App.getInstance().getString(R.string.update_device_name));

        addFamilyDialog.showWithName(device.deviceNick);
    }





}
