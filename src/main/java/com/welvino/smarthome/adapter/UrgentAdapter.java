/*
 * Shows one alarm card per device. Each bind sizes the card's popup area to a share of the screen
 * width, sets the device name, and starts the ripple animation. It fills the date and time from
 * the ALARM_ON function of the device's first endpoint. The family name arrives later from a
 * findHome request; a tag on the name view makes sure a late reply is written only if the view
 * still shows the same device. Clicks on the detail text and the close icon go to the adapter's
 * child click listener.
 */
package com.welvino.smarthome.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.util.UiUtils;
import com.welvino.smarthome.views.RippleBackgroundView;

import java.util.List;

public class UrgentAdapter extends BaseQuickAdapter {
    /**
     * Holds the same list reference that the constructor passes to the base adapter.
     */
    private List<DeviceVO> devices;
    private Context context;

    public UrgentAdapter(Context context, @Nullable List<DeviceVO> data) {
        super(R.layout.item_urgent2, data);
        this.context = context;
        this.devices = data;

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Returns this adapter's ViewHolder so that the cast in convert succeeds and the
        // ButterKnife fields are bound.
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    protected void bindUrgent(ViewHolder holder, DeviceVO device) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llUrgentPop.getLayoutParams();
        // The width scales 227 out of 375 screen units: on a 1080 px wide screen it becomes 1080 *
        // 227 / 375 = 653.76, truncated to 653 px.
        layoutParams.width = (int) (UiUtils.getScreenWidth() * 227.0 / 375.0);
        holder.llUrgentPop.setLayoutParams(layoutParams);
        holder.tvDeviceName.setText(device.deviceNick);
        // The family name is fetched by homeId on every bind and written later into the holder
        // captured here, if it still shows this device.
        holder.tvFamilyName.setText("");
        // setFamilyName compares the tag by reference, so only this same DeviceVO object counts as
        // a match, not an equal copy.
        holder.tvFamilyName.setTag(device);
        App.getApiService()
                .findHome(device.homeId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                        // The response data is cast to FamilyData, so findHome must deliver one.
                        setFamilyName((FamilyData) o);
                    }

                    public void setFamilyName(FamilyData familyData) {
                        // A recycled holder now tagged with a different device fails this check,
                        // and the late name is dropped.
                        if (holder.tvFamilyName.getTag() == device) {
                            holder.tvFamilyName.setText(familyData.getHomeName());
                        }
                    }

                    // On error only the base handling runs, and the family name text is left
                    // empty.
                    @Override
                    public void onRequestError(int code, String msg) {
                        super.onRequestError(code, msg);
                    }
                }, new RequestErrorHandler());
        // The ripple animation is started on every bind of the row.
        holder.rippleView.start();


        // Both fields are cleared first so that a recycled row shows nothing when no ALARM_ON
        // function with a spaced timestamp is found.
        holder.tvDate.setText("");
        holder.tvTime.setText("");
        // Only the first endpoint is searched. If several ALARM_ON functions match, the last one
        // with a spaced timestamp sets the text.
        for (int i = 0; i < device.deviceEndpoints.get(0).productFunctions.size(); i++) {
            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean bean = device.deviceEndpoints.get(0).productFunctions.get(i);
            // identifier must not be null, because equals is called on it.
            if (bean.identifier.equals(DeviceProperty.ALARM_ON.getValue())) {
                // A timestamp without a space leaves the date and time views empty. Otherwise the
                // part before the first space is the date and the part after
                // it is the time.
                if (bean.timestamp.contains(" ")) {
                    // split breaks at every space, so "a b c" gives the date "a" and the time "b"
                    // only.
                    String[] split = bean.timestamp.split(" ");
                    holder.tvDate.setText(split[0]);
                    holder.tvTime.setText(split[1]);
                }
            }
        }

        // Clicks on the detail text and on the close icon go to the adapter's item child click
        // listener along with the row position.
        holder.addOnClickListener(R.id.tv_device_detail);
        holder.addOnClickListener(R.id.iv_close);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void convert(BaseViewHolder holder, Object item) {
        // Every list item must be a DeviceVO, or the cast throws ClassCastException.
        bindUrgent((ViewHolder) holder, (DeviceVO) item);

    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_family_name)
        TextView tvFamilyName;
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_urgent)
        ImageView ivUrgent;
        @BindView(R.id.rippleView)
        RippleBackgroundView rippleView;
        @BindView(R.id.tv_device_detail)
        TextView tvDeviceDetail;
        @BindView(R.id.ll_urgent_pop)
        LinearLayout llUrgentPop;
        @BindView(R.id.iv_close)
        ImageView ivClose;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // UrgentAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

}
