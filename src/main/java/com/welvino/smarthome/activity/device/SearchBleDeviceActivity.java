/*
 * Lists nearby BLE devices that pass a name filter and returns the one the user taps as this
 * activity's result. initToolbar finds the views, wires the refresh row and builds the list. If
 * Bluetooth is already on, it fires a refresh click, so the first scan starts without a tap. Each
 * refresh click sets the scan rule and then starts a scan. The scan callbacks clear the list on a
 * successful start, append each found device and stop the spinner when the scan finishes. A static
 * helper also pulls one string field out of raw advertising bytes.
 */
package com.welvino.smarthome.activity.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.data.BleDevice;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.SearchBleAdapter;
import com.welvino.smarthome.base.BaseActivity;

import java.util.List;

public class SearchBleDeviceActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = SearchBleDeviceActivity.class.getSimpleName();


	private SearchBleAdapter deviceAdapter;
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		}
	};
	private View refreshLayout;
	private RotateAnimation refreshAnimation;
	private ImageView refreshIcon;
	private TextView refreshText;
	private RecyclerView recyclerView;

	@Override
	public void initToolbar() {
		super.initToolbar();
		topBar.setTitle(context.getString(R.string.scan_ble_device));
		findViews();
		setListeners();
		setupRecyclerView();


	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_search_ble;
	}

	@Override
	public boolean isToolbarEnabled() {
		return true;
	}



	public void findViews() {
		refreshLayout = findViewById(R.id.layout_refresh);
		refreshText = findViewById(R.id.tv_refresh);
		refreshIcon = findViewById(R.id.iv_refresh);
		recyclerView = findViewById(R.id.recycle);
	}

	public void setListeners() {
		refreshLayout.setOnClickListener(this);
	}

	/**
	 * Must run after findViews because it uses recyclerView and refreshLayout. The spinner turns
	 * once every 2000 ms around the icon's centre, at constant speed, and repeats until
	 * showRefreshDone clears it.
	 */
	public void setupRecyclerView(){
		refreshAnimation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		refreshAnimation.setDuration(2000);
		refreshAnimation.setRepeatCount(Animation.INFINITE);
		refreshAnimation.setInterpolator(new LinearInterpolator());
		deviceAdapter = new SearchBleAdapter(R.layout.list_device_item);
		LinearLayoutManager manager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(deviceAdapter);
		deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The tapped device goes back under "extra_device" with RESULT_OK, and the
				// activity closes right away.
				BleDevice bleDevice = (BleDevice) adapter.getItem(position);
				Intent intent=new Intent();
				intent.putExtra("extra_device",bleDevice);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		// If Bluetooth is off, this asks the user to enable it (request code 1). The click below
		// runs only once the adapter is on.
		boolean enabled = checkBluetoothEnabled();

		if (enabled) {
			refreshLayout.performClick();
		}

	}

	/**
	 * Only sets the scan rule: a device-name filter and a 5000 ms timeout. The scan itself starts
	 * in registerScanCallback, which onClick calls right after this.
	 */
	private void startScan() {
		BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
				.setDeviceName(true, "Sleepace Z3")
				.setScanTimeOut(5000L)      // 扫描超时时间
				.build();
		BleManager.getInstance().initScanRule(scanRuleConfig);
	}

	private void showRefreshDone() {
		refreshText.setText(R.string.refresh_deviceid_list);
		refreshIcon.clearAnimation();
	}

	private void showRefreshing() {
		refreshText.setText(R.string.refreshing);
		refreshIcon.startAnimation(refreshAnimation);
	}

	@Override
	public void onClick(View v) {
		if (v == refreshLayout) {
			// Bluetooth is checked again on every tap because it may have been turned off since
			// start-up. When it is off, the user is prompted and no scan starts.
			if (checkBluetoothEnabled()) {
				startScan();
				registerScanCallback();
			}
		}
	}

	private void registerScanCallback() {
		BleManager.getInstance().scan(new BleScanCallback() {
			@Override
			public void onScanFinished(List<BleDevice> scanResultList) {

				Log.d(TAG, "ble onScanFinished: ");

				showRefreshDone();
			}

			@Override
			public void onScanStarted(boolean success) {
				// The old results are cleared only when the scan really starts. A failed start
				// leaves the previous list shown and the spinner idle.
				if (success) {
					showRefreshing();
					deviceAdapter.clearDevices();
				}
				Log.d(TAG, "onScanStarted: " + success);

				Log.d(TAG, "ble scan onScanStarted: ");
			}

			@Override
			public void onScanning(BleDevice scanResult) {
				Log.d(TAG, "ble onScanning: ");
				deviceAdapter.addData(scanResult);

			}
		});
	}

	/**
	 * Returns true when the default adapter is on. Otherwise it launches the system enable request
	 * with request code 1 and returns false, so callers skip scanning for now.
	 */
	private boolean checkBluetoothEnabled() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (!adapter.isEnabled()) {
			Intent enableBtIntentTrue = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntentTrue, 1);
			return false;
		}
		return true;

	}


	/**
	 * Returns the payload of the first advertising record with the given AD type as a string,
	 * or null if there is none.
	 */
	public static String extractAdvertisedString(int type, byte[] bytes) {
		int hdrCurIdx = 0;
		byte[] adStrBytes = null;

		// Walks length-prefixed records. Each starts with a length byte L that counts the type
		// byte plus the payload. The next record begins L + 1 bytes later.
		while (hdrCurIdx < bytes.length) {
			//header length and AD type
			int recordLen = bytes[hdrCurIdx] & 0xFF;
			//reach the tail or past the record, break
			if ((recordLen == 0) || (hdrCurIdx + recordLen + 1) > (31 + 31)
					|| (hdrCurIdx + recordLen + 1) > bytes.length) {
				break;
			}
			int recordType = bytes[hdrCurIdx + 1] & 0xFF;

			if (type == recordType) {
				// The payload is L - 1 bytes because L includes the type byte. Example: {3, 7,
				// 'A', 'B', 0} with type 7 gives L = 3, a record end of 4 ≤ 5, a matching type,
				// and a copy of bytes 2..3, so it returns "AB". If L is 1, the result is an empty
				// string.
				adStrBytes = new byte[recordLen - 1];
				for (int i = 0; i < adStrBytes.length; i++) {
					adStrBytes[i] = bytes[hdrCurIdx + 2 + i];
				}
				break;
			}
			hdrCurIdx += recordLen + 1;
		}
		// The bytes are decoded with the platform default charset.
		if (adStrBytes != null) return new String(adStrBytes);
		return null;
	}

}
