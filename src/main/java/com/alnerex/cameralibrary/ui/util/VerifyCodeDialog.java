/*
 * Builds, but does not show, a dialog with one text field. The confirm button passes the typed
 * text to the listener, and the cancel button only closes the dialog.
 */
package com.alnerex.cameralibrary.ui.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.alnerex.cameralibrary.R;

/**
 * Asks for a camera's verify code.
 */
public class VerifyCodeDialog {

    public interface OnVerifyCodeListener {
        void onVerifyCode(String validateCode);
    }

    public static AlertDialog create(Context context, final OnVerifyCodeListener listener) {
        final EditText input = new EditText(context);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.camera_verify_code_title)
                .setView(input)
                .setPositiveButton(R.string.certain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is passed exactly as typed, possibly empty, so any checking of
                        // the code is left to the listener.
                        listener.onVerifyCode(input.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
