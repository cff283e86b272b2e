/*
 * Builds a bottom-anchored, full-width selection sheet for a device. It shows the device name and,
 * unless type is "mode", an air-volume choice of either five or three levels. The constructor
 * inflates and binds the layout, fills the labels through updateContent, sets the content view and
 * then sizes the window. All five option rows and the cancel row report to one listener supplied
 * by the caller. A "mode" type skips all relabelling, so those rows then keep whatever text and
 * visibility the layout gives them.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.smarthome.R;

public class AirConGatewayDialog extends Dialog {
    private final Context context;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_which)
    TextView tvWhich;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.rl_five)
    RelativeLayout rlFive;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;

    /**
     * type selects the content ("mode" or anything else), and name becomes the heading.
     * controllerNum chooses five levels for "ZH0001" and three otherwise; it must be non-null
     * whenever type is not "mode".
     */
    public AirConGatewayDialog(Context context, String type, String controllerNum, String name, View.OnClickListener onClickListener) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        View view = createContentView(type, controllerNum, name, onClickListener);
        setContentView(view);
        // Window attributes are applied after setContentView. Bottom gravity with MATCH_PARENT
        // width makes the sheet span the full window width at the bottom edge.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        // Unlike the centred dialogs, this one closes on a touch outside.
        setCanceledOnTouchOutside(true);
    }

    private View createContentView(String type, String controllerNum, String name, View.OnClickListener onClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_air_con_gateway, null);
        // Binding must precede updateContent and the listener calls, which both use the bound
        // fields.
        ButterKnife.bind(this, view);
        updateContent(type, controllerNum, name);
        // The listener receives rows, not labels, so it must tell options apart by row id. For
        // example, rl_three means medium in the five-level list but high in the three-level one.
        rlOne.setOnClickListener(onClickListener);
        rlTwo.setOnClickListener(onClickListener);
        rlThree.setOnClickListener(onClickListener);
        rlFour.setOnClickListener(onClickListener);
        rlFive.setOnClickListener(onClickListener);
        rlCancel.setOnClickListener(onClickListener);
        return view;
    }

    private void updateContent(String type, String controllerNum, String name) {
        tvName.setText(name);
        // The constant comes first, so a null type counts as not "mode" instead of throwing.
        if (!"mode".equals(type)) {
            // Only the exact string "ZH0001" gets five levels. Any other controller number,
            // including one that differs only in case, gets three.
            if (controllerNum.equals("ZH0001")) {
                // Both extra rows are shown explicitly, so the five-level case does not depend on
                // the layout's default visibility.
                rlFour.setVisibility(View.VISIBLE);
                rlFive.setVisibility(View.VISIBLE);
                tvWhich.setText(context.getString(R.string.air_volume));
                Drawable leftDrawable = context.getDrawable(R.drawable.wind_icon_low);
                // setCompoundDrawables draws a drawable at its current bounds, so each icon is
                // first given its intrinsic size. Without this the bounds would be empty and the
                // icon would not appear.
                leftDrawable.setBounds(0, 0,
                        leftDrawable.getIntrinsicWidth(),
                        leftDrawable.getIntrinsicHeight());
                Drawable twoDrawable = context.getDrawable(R.drawable.wind_icon_mid_low);
                twoDrawable.setBounds(0, 0,
                        twoDrawable.getIntrinsicWidth(),
                        twoDrawable.getIntrinsicHeight());
                Drawable midDrawable = context.getDrawable(R.drawable.wind_icon_mid);
                midDrawable.setBounds(0, 0,
                        midDrawable.getIntrinsicWidth(),
                        midDrawable.getIntrinsicHeight());
                Drawable fourDrawable = context.getDrawable(R.drawable.wind_icon_mid_high);
                fourDrawable.setBounds(0, 0,
                        fourDrawable.getIntrinsicWidth(),
                        fourDrawable.getIntrinsicHeight());
                Drawable highDrawable = context.getDrawable(R.drawable.wind_icon_high);
                highDrawable.setBounds(0, 0,
                        highDrawable.getIntrinsicWidth(),
                        highDrawable.getIntrinsicHeight());
                // Rows one to five map to low, mid-low, medium, mid-high and high, and each label
                // gets its own wind icon on the left.
                tvOne.setText(context.getString(R.string.low));
                tvOne.setCompoundDrawables(leftDrawable, null, null, null);
                tvTwo.setText(context.getString(R.string.mid_low));
                tvTwo.setCompoundDrawables(twoDrawable, null, null, null);
                tvThree.setText(context.getString(R.string.medium));
                tvThree.setCompoundDrawables(midDrawable, null, null, null);
                tvFour.setText(context.getString(R.string.mid_high));
                tvFour.setCompoundDrawables(fourDrawable, null, null, null);
                tvFive.setText(context.getString(R.string.high));
                tvFive.setCompoundDrawables(highDrawable, null, null, null);
            } else {
                // Rows four and five are removed from the layout, not just made invisible, so the
                // sheet shrinks to three options.
                rlFour.setVisibility(View.GONE);
                rlFive.setVisibility(View.GONE);
                tvWhich.setText(context.getString(R.string.air_volume));
                Drawable leftDrawable = context.getDrawable(R.drawable.wind_icon_low);
                leftDrawable.setBounds(0, 0,
                        leftDrawable.getIntrinsicWidth(),
                        leftDrawable.getIntrinsicHeight());
                Drawable midDrawable = context.getDrawable(R.drawable.wind_icon_mid);
                midDrawable.setBounds(0, 0,
                        midDrawable.getIntrinsicWidth(),
                        midDrawable.getIntrinsicHeight());
                Drawable highDrawable = context.getDrawable(R.drawable.wind_icon_high);
                highDrawable.setBounds(0, 0,
                        highDrawable.getIntrinsicWidth(),
                        highDrawable.getIntrinsicHeight());
                // With three levels, row two reads medium and row three reads high, reusing the
                // low, mid and high icons.
                tvOne.setText(context.getString(R.string.low));
                tvOne.setCompoundDrawables(leftDrawable, null, null, null);
                tvTwo.setText(context.getString(R.string.medium));
                tvTwo.setCompoundDrawables(midDrawable, null, null, null);
                tvThree.setText(context.getString(R.string.high));
                tvThree.setCompoundDrawables(highDrawable, null, null, null);
            }
        }
    }
}
