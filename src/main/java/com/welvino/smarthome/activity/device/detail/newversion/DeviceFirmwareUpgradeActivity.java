/*
 * Firmware upgrade screen. It takes the device from the launching extras, titles the toolbar, and
 * registers itself as the seek bar's listener, whose three callbacks do nothing. The bound views
 * get no content from this class.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.os.Bundle;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;

//固件升级
public class DeviceFirmwareUpgradeActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;

    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;

    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @BindView(R.id.btn_upgrade)
    Button btnUpgrade;

    @BindView(R.id.seekbar)
    SeekBar seekbar;

    private DeviceVO device;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Expects a DeviceVO under "device_vo", the same key the detection settings screen reads.
        device = (DeviceVO) bundle.get("device_vo");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.firmware_version);
        // Needs the seekbar field already bound, or this dereferences null.
        seekbar.setOnSeekBarChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_firmware_upgrade;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
