/*
 * Shows a centered list of seven failure-reason rows that all report clicks to one caller-supplied
 * listener, and colors blue the row whose text equals the given title. The constructor stores the
 * title, inflates and binds the layout, and sizes the window to its content. getFailText later
 * maps a position from 0 to 6 back to that row's text, so a caller can turn a stored index into
 * the reason string.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.smarthome.R;

public class FailListDialog extends Dialog {
    @BindView(R.id.tv_gateway_no_network)
    TextView tvGatewayNoNetwork;
    @BindView(R.id.tv_gateway_no_electricity)
    TextView tvGatewayNoElectricity;
    @BindView(R.id.tv_zigbee_no_electricity)
    TextView tvZigbeeNoElectricity;
    @BindView(R.id.tv_zigbee_offline)
    TextView tvZigbeeOffline;
    @BindView(R.id.tv_poor_contact)
    TextView tvPoorContact;
    @BindView(R.id.tv_sensor_no_electricity)
    TextView tvSensorNoElectricity;
    @BindView(R.id.tv_device_not_installed)
    TextView tvDeviceNotInstalled;

    private Context context;

    /**
     * Title passed to the constructor, compared against each row's displayed text to pick the row
     * to highlight.
     */
    private String highlightText;
    /**
     * Last text returned by getFailText, kept between calls, so an index with no matching case
     * returns the previous result, or null before any match.
     */
    private String selectedText;

    public FailListDialog(@NonNull Context context, View.OnClickListener listener, String title) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        // Must be assigned before createContentView runs on the next line, because the highlight
        // check there reads it.
        this.highlightText = title;
        setContentView(createContentView(listener));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Wrap content in both directions so the dialog is only as large as its list, centered by
        // the gravity set above.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    private View createContentView(View.OnClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_fail_list, null);
        // Binding fills all seven TextView fields, and every step below depends on them being set.
        ButterKnife.bind(this, contentView);
        // One listener serves all seven rows, so the caller has to tell them apart by view id.
        tvGatewayNoNetwork.setOnClickListener(listener);
        tvGatewayNoElectricity.setOnClickListener(listener);
        tvZigbeeNoElectricity.setOnClickListener(listener);
        tvZigbeeOffline.setOnClickListener(listener);
        tvPoorContact.setOnClickListener(listener);
        tvSensorNoElectricity.setOnClickListener(listener);
        tvDeviceNotInstalled.setOnClickListener(listener);

        // Matching is exact and case-sensitive against the text the layout gives each row. The
        // chain stops at the first match, so at most one row turns blue, and a title that matches
        // no row leaves every row at its layout color.
        if (highlightText != null && highlightText != "") {
            if (highlightText.equals(tvGatewayNoNetwork.getText().toString())) {
                tvGatewayNoNetwork.setTextColor(Color.parseColor("#0387EC"));
            } else if (highlightText.equals(tvGatewayNoElectricity.getText().toString())) {
                tvGatewayNoElectricity.setTextColor(Color.parseColor("#0387EC"));
            } else if (highlightText.equals(tvZigbeeNoElectricity.getText().toString())) {
                tvZigbeeNoElectricity.setTextColor(Color.parseColor("#0387EC"));
            } else if (highlightText.equals(tvZigbeeOffline.getText().toString())) {
                tvZigbeeOffline.setTextColor(Color.parseColor("#0387EC"));
            } else if (highlightText.equals(tvPoorContact.getText().toString())) {
                tvPoorContact.setTextColor(Color.parseColor("#0387EC"));
            } else if (highlightText.equals(tvSensorNoElectricity.getText().toString())) {
                tvSensorNoElectricity.setTextColor(Color.parseColor("#0387EC"));
            } else if (highlightText.equals(tvDeviceNotInstalled.getText().toString())) {
                tvDeviceNotInstalled.setTextColor(Color.parseColor("#0387EC"));
            }
        }

        return contentView;
    }

    /**
     * Positions follow the order of the fields: 0 is tvGatewayNoNetwork and 6 is
     * tvDeviceNotInstalled, so for example getFailText(4) returns tvPoorContact's text. Any other
     * index hits no case and returns selectedText unchanged.
     */
    public String getFailText(int index) {
        switch (index) {
            case 0:
                selectedText = tvGatewayNoNetwork.getText().toString();
                break;
            case 1:
                selectedText = tvGatewayNoElectricity.getText().toString();
                break;
            case 2:
                selectedText = tvZigbeeNoElectricity.getText().toString();
                break;
            case 3:
                selectedText = tvZigbeeOffline.getText().toString();
                break;
            case 4:
                selectedText = tvPoorContact.getText().toString();
                break;
            case 5:
                selectedText = tvSensorNoElectricity.getText().toString();
                break;
            case 6:
                selectedText = tvDeviceNotInstalled.getText().toString();
                break;
        }
        return selectedText;
    }
}
