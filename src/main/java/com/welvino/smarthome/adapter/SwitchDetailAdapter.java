/*
 * Draws one row per switch endpoint in one of three looks: online and on, online and off, or
 * offline. The online test uses the adapter's product key, so it applies to every row alike.
 * bindEndpoint stores the row's switch area, state text and background view in fields shared with
 * showOffline, so showOffline must only run after bindEndpoint has set them. Only online rows
 * register click and long-click on the switch area.
 */
package com.welvino.smarthome.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceStatusHelper;

/**
 * Shows the on/off and online state of each switch endpoint.
 */
public class SwitchDetailAdapter extends BaseQuickAdapter {

    /**
     * Fixed at construction; the online state of every row is derived from it, not from each
     * endpoint.
     */
    private String productKey;

    /**
     * Views of the row currently being bound, reassigned on every bind; afterwards they point at
     * whichever row was bound last.
     */
    private RelativeLayout switchLayout;
    private TextView onlineText;
    private View backgroundView;

    public SwitchDetailAdapter(int layoutResId, String productKey) {
        super(layoutResId);
        this.productKey = productKey;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindEndpoint(helper, (DeviceVO.DeviceEndpointsBean) item);
    }

    protected void bindEndpoint(BaseViewHolder helper, DeviceVO.DeviceEndpointsBean bean) {
        switchLayout = helper.getView(R.id.rl_switch);
        onlineText = helper.getView(R.id.tv_online);
        backgroundView = helper.getView(R.id.view);

        helper.setText(R.id.tv_name, bean.endpointName);

        if (DeviceStatusHelper.isOnlineStatus(productKey)) {//device online
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
            // Only the first product function decides the on/off look; an endpoint with an empty
            // function list makes get(0) throw.
            if (DeviceStatusHelper.isOnFunction(bean.productFunctions.get(0))) {
                switchLayout.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.login_btn_n)));
                onlineText.setTextColor(mContext.getResources().getColor(R.color.login_text_color));
                onlineText.setText(mContext.getResources().getString(R.string.open));

                backgroundView.setBackground(mContext.getResources().getDrawable(R.drawable.white_view));


            } else {
                switchLayout.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.login_btn_unclick)));
                onlineText.setTextColor(mContext.getResources().getColor(R.color.mine_right_text_color));
                onlineText.setText(mContext.getResources().getString(R.string.on_line));

                backgroundView.setBackground(mContext.getResources().getDrawable(R.drawable.blue_view));

            }
            // Registered only on the online path; offline binding adds no listeners of its own.
            helper.addOnClickListener(R.id.rl_switch);
            helper.addOnLongClickListener(R.id.rl_switch);
        } else {//device offline
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.login_btn_unclick));
            showOffline();
        }
    }

    /**
     * Uses the fields set by the current bindEndpoint call, so the offline look lands on that same
     * row.
     */
    private void showOffline() {
        switchLayout.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.black)));
        onlineText.setTextColor(mContext.getResources().getColor(R.color.temp_text_gray));
        onlineText.setText(mContext.getResources().getString(R.string.off_line));

        backgroundView.setBackground(mContext.getResources().getDrawable(R.drawable.gray_view));

    }
}
