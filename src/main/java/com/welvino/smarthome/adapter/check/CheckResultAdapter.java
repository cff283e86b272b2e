/*
 * Lists device check results and lets the user pick a failure reason for each device whose control
 * failed. Each row shows the nickname, an online or offline label, and either a success marker or
 * a tappable reason. Tapping opens a FailListDialog, and its choice is written to the row, to the
 * item, and to the matching entry of the check result held by the application instance. The base
 * adapter builds rows through createBaseViewHolder and binds them through convert, which casts
 * each item and calls bindResult.
 */
package com.welvino.smarthome.adapter.check;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.check.CheckingResult;
import com.welvino.smarthome.dialog.FailListDialog;

import java.util.List;

public class CheckResultAdapter extends BaseItemDraggableAdapter{
    private Context context;
    List<CheckingResult.DeviceCheckResultsBean> deviceResults;
    /**
     * Last reason picked in any row's dialog; it is shared across rows and kept after the dialog
     * closes.
     */
    private String failReason;
    /**
     * Dialog most recently opened from a row; it is replaced on each tap and read back by its own
     * click listener.
     */
    private FailListDialog failDialog;
    /**
     * The object the application instance held when the adapter was built; chosen reasons are
     * written into it and it is stored back after each choice.
     */
    CheckingResult checkingResult;

    public CheckResultAdapter(Context context, @Nullable List<CheckingResult.DeviceCheckResultsBean> deviceResults) {
        super(R.layout.item_check_result, deviceResults);
        this.context = context;
        this.deviceResults = deviceResults;
        this.checkingResult = App.getInstance().getCheckingResult();
        // toString is called on the stored result, so a check result must already be set before
        // this adapter is built.
        Log.e("CheckResultAdapter", App.getInstance().getCheckingResult().toString());

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindResult((ViewHolder) helper ,(CheckingResult.DeviceCheckResultsBean) item);
    }

    protected void bindResult(ViewHolder holder, CheckingResult.DeviceCheckResultsBean result) {
        holder.tvDeviceName.setText(result.getDeviceNick());

        holder.tvDeviceState.setText("online".equals(result.getDeviceStatus()) ? R.string.on_line : R.string.off_line);

        if ("0".equals(result.getControlStatus())){
            holder.tvControlSuccess.setVisibility(View.GONE);
            holder.tvFailReason.setVisibility(View.VISIBLE);
            holder.tvFailReason.setTextColor(Color.parseColor("#9397A1"));
            // Shows this row's own reason, or the layout's initial text when none is chosen yet.
            if (holder.tvFailReason.getTag() == null) {
                // The tag is filled only on a view's first failed-row bind, so it keeps the layout
                // text and never a reason set later.
                holder.tvFailReason.setTag(holder.tvFailReason.getText());
            }
            holder.tvFailReason.setText(result.getFailureReason() != null
                    ? result.getFailureReason() : (CharSequence) holder.tvFailReason.getTag());
        } else {
            holder.tvControlSuccess.setVisibility(View.VISIBLE);
            holder.tvFailReason.setVisibility(View.GONE);
        }

        // The listener is set on successful rows too, but their reason view is GONE and so
        // receives no taps.
        holder.tvFailReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failDialog = new FailListDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each option view id maps to an index passed to getFailText. An id not
                        // listed leaves failReason as it was after any earlier choice.
                        switch (view.getId()){
                            case R.id.tv_gateway_no_network:
                                failReason = failDialog.getFailText(0);
                                break;
                            case R.id.tv_gateway_no_electricity:
                                failReason = failDialog.getFailText(1);
                                break;
                            case R.id.tv_zigbee_no_electricity:
                                failReason = failDialog.getFailText(2);
                                break;
                            case R.id.tv_zigbee_offline:
                                failReason = failDialog.getFailText(3);
                                break;
                            case R.id.tv_poor_contact:
                                failReason = failDialog.getFailText(4);
                                break;
                            case R.id.tv_sensor_no_electricity:
                                failReason = failDialog.getFailText(5);
                                break;
                            case R.id.tv_device_not_installed:
                                failReason = failDialog.getFailText(6);
                                break;
                            default:
                                break;
                        }
                        holder.tvFailReason.setText(failReason);
                        // The reason is also stored on the list item, so a later rebind of this
                        // row shows it instead of the saved layout text.
                        result.setFailureReason(failReason);

                        //将失败原因存到checkingResult里面
                        Log.e("checkingResult", App.getInstance().getCheckingResult().toString());
                        Log.e("checkingResult", checkingResult.toString());
                        // Matches by device id and updates every entry with that id, because the
                        // loop does not stop at the first match.
                        for (int i = 0; i < checkingResult.getDeviceCheckResults().size(); i++) {

                            if (result.getDeviceId().equals(checkingResult.getDeviceCheckResults().get(i).getDeviceId())){
                                checkingResult.getDeviceCheckResults().get(i).setFailureReason(failReason);
                                Log.e("failureReason", i+checkingResult.getDeviceCheckResults().get(i).getDeviceNick()+ checkingResult.getDeviceCheckResults().get(i).getFailureReason());
                            }
                        }
                        // Stores the object back, so later reads of the application's check result
                        // see the chosen reasons.
                        App.getInstance().setCheckingResult(checkingResult);

                        failDialog.dismiss();
                    }
                }, holder.tvFailReason.getText().toString());
                failDialog.show();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, so a row's id changes if items move.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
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
