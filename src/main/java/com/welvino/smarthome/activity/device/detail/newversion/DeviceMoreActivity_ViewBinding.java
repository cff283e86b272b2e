/*
 * Binds DeviceMoreActivity's view fields to the views inside the given root, and sends clicks on
 * six of those views to onViewClicked. The constructor looks up each required view by id and
 * assigns the typed field. It also keeps its own reference to every clickable view so unbind can
 * detach the listener later. The SN and PID rows are bound as fields only and get no listener
 * here. unbind clears the activity's fields and those listeners, and works once: a second call
 * throws IllegalStateException.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class DeviceMoreActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null target is how a repeated unbind call is detected.
     */
    private DeviceMoreActivity target;

    private View viewItemDeviceName;
    private View viewItemDeviceFeedback;
    private View viewBtnRemoveDevice;
    private View viewItemGatewayUpgrade;
    private View viewItemDeviceUpgrade;
    private View viewItemDeviceArea;

    /**
     * Utils.findRequiredView throws if an id is absent from source. Its description string names
     * the field or method that needed the view.
     */
    @UiThread
    public DeviceMoreActivity_ViewBinding(final DeviceMoreActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.item_device_name, "field 'itemDeviceName' and method 'onViewClicked'");
        target.itemDeviceName = Utils.castView(view, R.id.item_device_name, "field 'itemDeviceName'", ItemView.class);
        viewItemDeviceName = view;
        // A DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_device_area, "field 'itemDeviceArea' and method 'onViewClicked'");
        target.itemDeviceArea = Utils.castView(view, R.id.item_device_area, "field 'itemDeviceArea'", ItemView.class);
        viewItemDeviceArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_remove_device, "field 'btnRemoveDevice' and method 'onViewClicked'");
        target.btnRemoveDevice = Utils.castView(view, R.id.btn_remove_device, "field 'btnRemoveDevice'", Button.class);
        viewBtnRemoveDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields only: the activity attaches its own long-press listeners to these rows.
        target.itemSn = Utils.findRequiredViewAsType(source, R.id.item_device_sn, "field 'itemSn'", ItemView.class);
        target.itemPid = Utils.findRequiredViewAsType(source, R.id.item_device_pid, "field 'itemPid'", ItemView.class);
        view = Utils.findRequiredView(source, R.id.item_gateway_upgrade, "field 'itemGatewayUpgrade' and method 'onViewClicked'");
        target.itemGatewayUpgrade = Utils.castView(view, R.id.item_gateway_upgrade, "field 'itemGatewayUpgrade'", ItemView.class);
        viewItemGatewayUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_device_upgrade, "field 'itemDeviceUpgrade' and method 'onViewClicked'");
        target.itemDeviceUpgrade = Utils.castView(view, R.id.item_device_upgrade, "field 'itemDeviceUpgrade'", ItemView.class);
        viewItemDeviceUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The feedback row is looked up only to attach its listener, because the activity has no
        // field for it.
        view = Utils.findRequiredView(source, R.id.item_device_feedback, "method 'onViewClicked'");
        viewItemDeviceFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DeviceMoreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail straight away.
        this.target = null;

        target.itemDeviceName = null;
        target.itemDeviceArea = null;
        target.btnRemoveDevice = null;
        target.itemSn = null;
        target.itemPid = null;
        target.itemGatewayUpgrade = null;
        target.itemDeviceUpgrade = null;

        // Removing the listeners drops their reference to the activity along with the saved views.
        viewItemDeviceName.setOnClickListener(null);
        viewItemDeviceName = null;
        viewItemDeviceArea.setOnClickListener(null);
        viewItemDeviceArea = null;
        viewBtnRemoveDevice.setOnClickListener(null);
        viewBtnRemoveDevice = null;
        viewItemGatewayUpgrade.setOnClickListener(null);
        viewItemGatewayUpgrade = null;
        viewItemDeviceUpgrade.setOnClickListener(null);
        viewItemDeviceUpgrade = null;
        viewItemDeviceFeedback.setOnClickListener(null);
        viewItemDeviceFeedback = null;
    }
}
