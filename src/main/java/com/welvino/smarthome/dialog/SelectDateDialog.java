/*
 * Shows a small dialog pinned near the lower-left corner with four ItemView rows, and sends every
 * row's click to the one listener the caller passes in. The constructor builds and binds the
 * content first and only then moves the window. Because all rows share one listener, the caller
 * must tell them apart by view id.
 */
package com.welvino.smarthome.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class SelectDateDialog extends Dialog {
    public Activity activity;
    @BindView(R.id.item_today)
    ItemView itemToday;
    @BindView(R.id.item_this_week)
    ItemView itemThisWeek;
    @BindView(R.id.item_this_month)
    ItemView itemThisMonth;
    @BindView(R.id.item_all_record)
    ItemView itemAllRecord;

    /**
     * The activity is stored before createContentView runs, because the inflater is taken from it.
     */
    public SelectDateDialog(Activity activity, View.OnClickListener listener) {
        super(activity, R.style.AlertDialogStyle);
        this.activity = activity;
        setContentView(createContentView(listener));
        Window window = this.getWindow();
        // With LEFT|BOTTOM gravity, x and y count from the left and bottom edges. So y = dp2px(50)
        // lifts the dialog 50dp above the bottom; at a density of 3.0 that is 150px.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = SizeUtils.dp2px(50);
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private View createContentView(View.OnClickListener listener) {
        // Inflating with a null parent drops the root's layout params, so the WRAP_CONTENT window
        // size set in the constructor decides the size.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_date, null);
        // The four ItemView fields stay null until this bind runs, so the listener and colour
        // calls must come after it.
        ButterKnife.bind(this, view);
        itemToday.setOnClickListener(listener);
        itemThisWeek.setOnClickListener(listener);
        itemThisMonth.setOnClickListener(listener);
        itemAllRecord.setOnClickListener(listener);
        // tv_title is reached directly on each ItemView and forced to black text.
        itemToday.tv_title.setTextColor(Color.BLACK);
        itemThisWeek.tv_title.setTextColor(Color.BLACK);
        itemThisMonth.tv_title.setTextColor(Color.BLACK);
        itemAllRecord.tv_title.setTextColor(Color.BLACK);
        return view;
    }
}
