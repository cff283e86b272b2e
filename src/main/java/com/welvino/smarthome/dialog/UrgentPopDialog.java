/*
 * Full-screen alarm popup that lists devices raising an emergency in a horizontal RecyclerView and
 * loops an alarm sound from the app assets while it is open. The constructor starts with one
 * device, and addDevice appends more and restarts the sound. Each item's buttons either open the
 * detail screen for that device, which clears the whole list, or remove that one entry. The
 * overridden dismiss() always stops and releases the MediaPlayer. The devices list is handed to
 * the adapter again after every change.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.device.detail.newversion.SOSAlarmNewActivity;
import com.welvino.smarthome.adapter.UrgentAdapter;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.util.UiUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 紧急报警弹窗
 */

public class UrgentPopDialog extends Dialog {
    @BindView(R.id.rv_urgent)
    RecyclerView rvUrgent;
    private Context context;
    private UrgentAdapter adapter;
    AssetManager assetManager;
    /**
     * Created lazily in startAlarm; stopAlarm releases it and sets it to null, so a later
     * startAlarm builds a fresh one.
     */
    MediaPlayer player = null;
    /**
     * Read by the prepared listener to choose between start and stop; startAlarm sets it to true
     * and stopAlarm sets it to false.
     */
    boolean shouldPlay = true;
    /**
     * The same list object goes to UrgentAdapter and to setNewData after every edit.
     */
    private List<DeviceVO> devices = new ArrayList<>();

    public UrgentPopDialog(Context context, DeviceVO deviceVO) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        devices.add(deviceVO);
        initView(devices);
    }

    private void initView(List<DeviceVO> devices) {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Removing the decor padding and using MATCH_PARENT for width and height makes the dialog
        // fill the screen. The transparent background set below leaves only the inflated layout
        // visible.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_urgent_pop, null);
        // Binding fills rvUrgent, which must happen before the RecyclerView is configured below.
        ButterKnife.bind(this, view);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        setContentView(view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        rvUrgent.setLayoutManager(linearLayoutManager);
        rvUrgent.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutManager manager = parent.getLayoutManager();
                int currentPosition = parent.getChildAdapterPosition(view);
                // The item count comes from the adapter set further down; decorations only run at
                // layout time, after the adapter exists.
                int totalCount = parent.getAdapter().getItemCount();
                if (manager != null) {
                    applyItemOffset(outRect, currentPosition, totalCount);
                }
            }
        });
        adapter = new UrgentAdapter(context, devices);
        rvUrgent.setAdapter(adapter);
        setClickListeners();
        startAlarm();
    }

    /**
     * Spacing scales with the screen's shortest side. With sw 1000, the first item gets 197 px on
     * the left and 48 px on the right, middle items get 48 px on the right, and the last item gets
     * 197 px on the right. A single item matches position 0 first, so it gets the first-item
     * offsets.
     */
    private void applyItemOffset(Rect outRect, int currentPosition, int totalCount) {
        int sw = UiUtils.getShortestSide();
        if (currentPosition == 0) {
            outRect.set((int) (sw * 0.19733333333333333), 0, (int) (sw * 0.048), 0);
        } else if (currentPosition == totalCount - 1) {
            outRect.set(0, 0, (int) (sw * 0.19733333333333333), 0);
        } else {
            outRect.set(0, 0, (int) (sw * 0.048), 0);
        }
    }

    public void addDevice(DeviceVO device) {
        devices.add(device);
        adapter.setNewData(devices);
        // startAlarm resets and re-prepares the existing player, or builds one if there is none,
        // so the sound restarts from the beginning for each new device.
        startAlarm();
    }

    private void setClickListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_device_detail:
                        Intent intent = new Intent();
                        // The tapped device is passed to SOSAlarmNewActivity under the key
                        // device_vo.
                        intent.putExtra("device_vo", ((List<DeviceVO>) adapter.getData()).get(position));
                        intent.setClass(context, SOSAlarmNewActivity.class);
                        context.startActivity(intent);
                        // Opening one device's detail clears every pending alarm, not just the
                        // tapped one, so the size check below is always true and the dialog
                        // closes.
                        devices.clear();
                        UrgentPopDialog.this.adapter.setNewData(devices);
                        if (devices.size() == 0) {
                            dismiss();
                            // dismiss() has already run stopAlarm. This call finds player null and
                            // only sets shouldPlay to false.
                            stopAlarm();
                        }
                        break;
                    case R.id.iv_close:
                        // Removes only the tapped entry. The remaining alarms keep the sound going
                        // until the list is empty and dismiss stops it.
                        devices.remove(position);
                        UrgentPopDialog.this.adapter.setNewData(devices);
                        if (devices.size() == 0) {
                            dismiss();
                        }
                        break;
                }
            }
        });
    }

    private void startAlarm() {
        shouldPlay = true;
        if (player == null) {
            player = new MediaPlayer();
        } else {
            // 复用播放器前先重置，否则无法再次设置数据源
            player.reset();
        }

        if (assetManager == null) {
            assetManager = context.getResources().getAssets();
        }

        try {
            AssetFileDescriptor fileDescriptor = assetManager.openFd("urgentAlarmSound.mp3");
            // The start offset and length are needed because openFd points into the packed asset
            // file. openFd needs the asset stored uncompressed; otherwise it throws and the
            // IOException path runs.
            player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            // prepare() is synchronous, so playback starts right here, and looping keeps the sound
            // going until stopAlarm.
            player.prepare();
            player.setLooping(true);
            player.start();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (shouldPlay) {
                        player.start();
                    } else {
                        player.stop();
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call a completion listener.
                    return true;
                }
            });
        } catch (IOException e) {
            // A missing or unreadable asset is only logged, and the dialog still shows without
            // sound.
            e.printStackTrace();
        }
    }

    private void stopAlarm() {
        shouldPlay = false;
        if (player != null) {
            // setLooping(false) and stop() run only while the player is playing. release() runs in
            // every case so the native player is freed.
            if (player.isPlaying()) {
                player.setLooping(false);
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    @Override
    public void dismiss() {
        // Every dismissal, from the item buttons or from elsewhere, also silences and releases the
        // player.
        super.dismiss();
        stopAlarm();
    }
}
