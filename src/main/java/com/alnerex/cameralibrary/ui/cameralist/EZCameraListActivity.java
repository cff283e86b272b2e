/*
 * Lists the cameras of the camera-cloud account whose token is held and opens the player for a
 * tapped one. onCreate first checks TokenManager: without a token it sends the user to sign-in and
 * closes. Otherwise it builds the list, shows a loading dialog and fetches one page of devices off
 * the main thread. onPostExecute then fills the devices list and the adapter's serial strings in
 * the same order, and the click handler relies on that order to map a row back to its device.
 */
package com.alnerex.cameralibrary.ui.cameralist;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alnerex.cameralibrary.R;
import com.alnerex.cameralibrary.RootActivity;
import com.alnerex.cameralibrary.ui.helper.TokenManager;
import com.alnerex.cameralibrary.ui.helper.WebLoginHelper;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.welvino.smarthome.activity.device.camera.CameraPlayActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cameras of the camera-cloud account whose token is held; a tap plays one.
 */
public class EZCameraListActivity extends RootActivity {

    /**
     * Kept in step with the adapter's rows: index i here is the device whose serial is shown in
     * row i, so a click position picks the right device.
     */
    private final List<EZDeviceInfo> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a token the device request cannot succeed, so the screen hands over to sign-in,
        // which also clears the token. The return stops the rest of onCreate from running on a
        // finishing activity.
        if (!TokenManager.getInstance().isLogin()) {
            WebLoginHelper.goToLogin(this);
            finish();
            return;
        }
        setContentView(R.layout.camera_list_page);
        ListView listView = findViewById(R.id.camera_listview);
        listView.setEmptyView(findViewById(R.id.camera_list_empty));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(EZCameraListActivity.this, CameraPlayActivity.class)
                        .putExtra("camera_bean", devices.get(position)));
            }
        });
        showLoading(R.string.camera_list_loading);
        new AsyncTask<Void, Void, List<EZDeviceInfo>>() {
            private int errorCode;

            @Override
            protected List<EZDeviceInfo> doInBackground(Void... params) {
                try {
                    // Asks for page 0 with up to 20 devices, so an account with more than 20 shows
                    // only the first 20.
                    return TokenManager.getOpenSDK().getDeviceList(0, 20);
                } catch (BaseException e) {
                    // Kept in a field because doInBackground can only return the list;
                    // onPostExecute reads it to show why the call failed.
                    errorCode = e.getErrorCode();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<EZDeviceInfo> result) {
                dismissLoading();
                // Null means the request threw, so the rows from any earlier load are left as they
                // were.
                if (result == null) {
                    showToastWithCode(R.string.camera_list_fail, errorCode);
                    return;
                }
                devices.clear();
                devices.addAll(result);
                adapter.clear();
                for (EZDeviceInfo device : result) {
                    adapter.add(device.getDeviceSerial());
                }
            }
        }.execute();
    }
}
