/*
 * Shows a multi-channel switch device as a grid of endpoint tiles and sends switch commands to
 * single endpoints or to the whole device. The base class calls showDevice with a DeviceVO; it
 * sizes the grid, creates the adapter once, enables the all-on and all-off buttons only when the
 * device is online, and then attaches the tile listeners. Tapping a tile sends the opposite of its
 * first function's state and, on success, writes the new value into the endpoints list and
 * refreshes that tile. A long press opens a rename dialog whose confirm button calls the endpoint
 * rename API.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.SwitchDetailAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;

import java.util.List;

public class SwitchDetailActivity extends BaseDeviceActivity implements View.OnClickListener {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Created on the first showDevice call and reused afterwards, so the status handed to its
     * constructor comes from that first device object.
     */
    private SwitchDetailAdapter adapter;
    @BindView(R.id.tv_all_on)
    TextView tvAllOn;
    @BindView(R.id.tv_all_off)
    TextView tvAllOff;
    private GridLayoutManager layoutManager;
    /**
     * Same list object as the shown device's deviceEndpoints; the success callbacks below edit
     * beans in it by adapter position.
     */
    private List<DeviceVO.DeviceEndpointsBean> endpoints;
    private int endpointCount;
    /**
     * Held in a field so the dialog's own click listener can read the typed name and dismiss it;
     * set back to null after either button.
     */
    private AddFamilyDialog addFamilyDialog;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    public void initToolbar() {
        super.initToolbar();

    }

    @Override
    protected void showDevice(DeviceVO device) {
        ll.setVisibility(View.GONE);
        Log.i(logTag, "setDetail: " + device.toString());
        endpoints = device.deviceEndpoints;
        endpointCount = endpoints.size();
        // Up to three endpoints sit in one row, one column each; more wrap into two columns, so 4
        // endpoints give a 2x2 grid and 3 give one row of 3. The list must not be empty, because
        // GridLayoutManager rejects a span count below 1.
        if (endpointCount > 3) {
            layoutManager = new GridLayoutManager(context, 2);
        } else {
            layoutManager = new GridLayoutManager(context, endpointCount);
        }

        // With one endpoint the group buttons are hidden; INVISIBLE keeps their space in the
        // layout, unlike GONE.
        if (endpointCount == 1) {
            llBottom.setVisibility(View.INVISIBLE);
        }
        recycle.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new SwitchDetailAdapter(R.layout.item_switch_detail_button, device.deviceStatus);
            recycle.setAdapter(adapter);
        }
        adapter.setNewData(device.deviceEndpoints);
        // Both branches set the enabled state, so a later showDevice call with a different online
        // status updates the buttons either way.
        if (!DeviceStatusHelper.isOnline(device)) {
            tvAllOn.setEnabled(false);
            tvAllOff.setEnabled(false);
        } else {
            tvAllOn.setEnabled(true);
            tvAllOff.setEnabled(true);
        }

        // Setting listeners on every showDevice call replaces the earlier ones rather than
        // stacking them.
        tvAllOn.setOnClickListener(this);
        tvAllOff.setOnClickListener(this);
        bindItemListeners();
    }

    private void bindItemListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                final DeviceVO.DeviceEndpointsBean bean = (DeviceVO.DeviceEndpointsBean) adapter.getData().get(position);
                // Only the first product function is read here and updated on success, so the
                // state this toggle uses lives at index 0.
                DeviceVO.DeviceEndpointsBean.ProductFunctionsBean function = bean.productFunctions.get(0);
                boolean on = DeviceStatusHelper.isOnFunction(function);
                // Sends the opposite of the current state: an endpoint reading on gets OFF,
                // otherwise ON.
                final String value = (on ? ControlCommand.OFF : ControlCommand.ON).getValue();
                DeviceOperations.bindDeviceWithHandlers(device.homeDeviceId, SwitchDetailActivity.this.device.deviceEndpoints.get(position).endpoint, DeviceProperty.SWITCH_STATUS.getValue(), value,
                        new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object data) {
                                // The local value changes only after the server accepts the
                                // command, so a failed request leaves the tile as it was and
                                // reports operate_failure instead.
                                endpoints.get(position).productFunctions.get(0).value = value;
                                adapter.notifyItemChanged(position);
                            }
                        }, new RequestErrorHandler(R.string.operate_failure));
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                final DeviceVO.DeviceEndpointsBean bean = (DeviceVO.DeviceEndpointsBean) adapter.getData().get(position);
                addFamilyDialog = new AddFamilyDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_cancle:
                                break;
                            case R.id.tv_confirm:
                                renameEndpoint(addFamilyDialog.getFamilyName(), bean.deviceEndpointId, position);
                                break;
                        }
                        // Every button id ends by dismissing the dialog and dropping the
                        // reference, so each long press builds a fresh dialog.
                        addFamilyDialog.dismiss();
                        addFamilyDialog = null;
                    }
                }, bean.endpointName, context.getString(R.string.update_device_name));
                addFamilyDialog.showWithName(bean.endpointName);
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    /**
     * Renames one endpoint on the server; position indexes the local endpoints list so the new
     * name shows without reloading the device.
     */
    private void renameEndpoint(final String endpointName, String endpointId, final int position) {
        App.getApiService().updateHomeDeviceEndpoint(endpointId, endpointName).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            public void onDataReceived(Object data) {
                endpoints.get(position).endpointName = endpointName;
                // Handing the adapter the whole list again redraws every tile, not only the
                // renamed one.
                adapter.setNewData(endpoints);
                ToastUtils.showShort(getResources().getString(R.string.modify_success));
            }
        }, new RequestErrorHandler(R.string.modify_failure));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_on:
                // Literal status strings, 01 for all on and 00 for all off, are passed straight
                // into the device command.
                setAllStatus("01");
                break;

            case R.id.tv_all_off:
                setAllStatus("00");
                break;
        }
    }

    private void setAllStatus(String status) {
        String property = DeviceProperty.SWITCH_STATUS.getValue();
        // An empty endpoint string is sent instead of one endpoint id, and with no success
        // observer the tiles are not updated by this call; only failures are reported.
        DeviceOperations.bindDeviceWithHandlers(device.homeDeviceId, "", property, status, null, new RequestErrorHandler(R.string.operate_failure));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_detail;
    }

}
