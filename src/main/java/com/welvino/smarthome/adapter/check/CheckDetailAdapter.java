/*
 * Shows one row per device check result, with the device's nickname, an online or offline label,
 * and either a control-success marker or a failure reason. The base adapter calls
 * createBaseViewHolder to wrap each inflated row in the local ViewHolder, whose fields ButterKnife
 * fills. It then calls convert, which casts the item and hands it to bindDeviceResult. The row
 * count comes from the list passed to the constructor.
 */
package com.welvino.smarthome.adapter.check;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.check.CheckingResult;

import java.util.List;

public class CheckDetailAdapter extends BaseItemDraggableAdapter {
    private Context context;
    List<CheckingResult.DeviceCheckResultsBean> deviceResults;
    CheckingResult checkingResult = App.getInstance().getCheckingResult();

    public CheckDetailAdapter(Context context, @Nullable List<CheckingResult.DeviceCheckResultsBean> deviceResults) {
        super(R.layout.item_check_result, deviceResults);
        this.context = context;
        this.deviceResults = deviceResults;

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDeviceResult((ViewHolder) helper ,(CheckingResult.DeviceCheckResultsBean) item);
    }

    protected void bindDeviceResult(ViewHolder holder, CheckingResult.DeviceCheckResultsBean deviceResult) {
        holder.tvDeviceName.setText(deviceResult.getDeviceNick());

        // Any status other than the exact string "online", null included, shows the offline label.
        holder.tvDeviceState.setText("online".equals(deviceResult.getDeviceStatus()) ? R.string.on_line : R.string.off_line);

        // A control status of "0" shows the failure-reason view. Any other value, null included,
        // shows the success view instead.
        if ("0".equals(deviceResult.getControlStatus())){
            holder.tvControlSuccess.setVisibility(View.GONE);
            holder.tvFailReason.setVisibility(View.VISIBLE);
        } else {
            holder.tvControlSuccess.setVisibility(View.VISIBLE);
            holder.tvFailReason.setVisibility(View.GONE);
        }
        // The reason text is set on every bind, so a recycled row never keeps the previous
        // device's reason.
        if (deviceResult.getFailureReason() != null){
            holder.tvFailReason.setText(deviceResult.getFailureReason());
        } else {
            holder.tvFailReason.setText("");
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, so a row's id changes whenever items move.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than failing.
        return deviceResults == null ? 0 : deviceResults.size();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.tv_online)
        TextView tvDeviceState;
        @BindView(R.id.tv_control_success)
        TextView tvControlSuccess;
        @BindView(R.id.tv_fail_reason)
        TextView tvFailReason;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

    }
}
