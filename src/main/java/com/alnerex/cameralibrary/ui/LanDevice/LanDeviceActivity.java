package com.alnerex.cameralibrary.ui.LanDevice;

import android.os.Bundle;
import android.widget.TextView;

import com.alnerex.cameralibrary.R;
import com.alnerex.cameralibrary.RootActivity;

/**
 * Cameras on the local network. Finding them is the camera SDK's own LAN search, which its
 * stand-in does not have: the screen says none was found.
 */
public class LanDeviceActivity extends RootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.lan_device_none);
        setContentView(text);
    }
}
