/*
 * Lists the family's rooms in a right-aligned dialog and offers a row that opens room management.
 * The caller's item click listener goes straight to the list adapter, so choosing a room is
 * handled outside this class. The management row starts AreaManagerActivity with the current
 * family and then dismisses. Outside touches close the dialog.
 */
package com.welvino.smarthome.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.area.AreaManagerActivity;
import com.welvino.smarthome.adapter.DrawDownAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.FamilyRoomBean;

import java.util.List;

public class RoomeDeviceCountDialog extends Dialog {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.rl_room_manager)
    RelativeLayout rlRoomManager;
    private Activity activity;
    private List<FamilyRoomBean> roomList;

    /**
     * roomList is stored before initDefaultView because the adapter is built from it there.
     */
    public RoomeDeviceCountDialog(Activity activity, List<FamilyRoomBean> roomList, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(activity, R.style.AlertDialogStyle);
        this.activity = activity;
        this.roomList = roomList;
        initDefaultView(onItemClickListener);
    }

    private void initDefaultView(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        // Right gravity pins the dialog to the screen's right edge. Width and height are not
        // changed here, so size comes from the style and layout.
        getWindow().setGravity(Gravity.RIGHT);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_room_device_count, null);
        // Binding works on the inflated view tree, so it can come before setContentView.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        rlRoomManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no current family nothing happens and the dialog stays open. Otherwise the
                // family goes into the bundle under "family_data", and the dialog closes after the
                // activity is started.
                if (App.getInstance().getFamily() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("family_data", App.getInstance().getFamily());
                    ActivityNavigator.startActivity(activity, AreaManagerActivity.class, bundle);
                    dismiss();
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycle.setLayoutManager(linearLayoutManager);
        // The adapter holds the list passed to the constructor, and clicks on its items go to the
        // caller's listener.
        DrawDownAdapter repairAdapter = new DrawDownAdapter(roomList);
        recycle.setAdapter(repairAdapter);
        repairAdapter.setOnItemClickListener(onItemClickListener);
    }
}
