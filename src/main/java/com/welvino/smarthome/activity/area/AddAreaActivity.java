/*
 * Adds a new room to a family or manages an existing one, depending on whether a room came in the
 * arguments. initToolbar relies on the fields readArguments sets: it uses the room to choose the
 * title, fill the name field, show the delete button and load the room's devices into a list.
 * Tapping delete on a device asks for confirmation, moves the device to room id 0 and reloads the
 * list. Save creates or renames the room, and the bottom button removes it; both post an event and
 * close the activity on success.
 */
package com.welvino.smarthome.activity.area;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.RoomDeviceAdapter;
import com.welvino.smarthome.base.ActivityNavigator;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.bean.FamilyRoomBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.callback.SmartHomeService;
import com.welvino.smarthome.dialog.HintDialog;
import com.welvino.smarthome.fragment.room.RoomDeviceFragment;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.util.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑房间
 */
public class AddAreaActivity extends BaseActivity {

  @BindView(R.id.iv_clear_text)
  ImageView ivClearText;

  @BindView(R.id.et_area_name)
  EditText etAreaName;
  @BindView(R.id.tv_area_name_hint)
  TextView tvAreaNameHint;
  @BindView(R.id.rcl_devices)
  RecyclerView rclDevices;
  @BindView(R.id.btn_bottom)
  TextView btnBottom;
  @BindView(R.id.view_bottom)
  View viewBottom;
  @BindView(R.id.layout_bottom)
  LinearLayout layoutBottom;
  @BindView(R.id.tv_add_device)
  TextView tvAddDevice;

  List<DeviceVO> devices;
  RoomDeviceAdapter deviceAdapter;
  HintDialog hintDialog;
  FamilyData familyData;
  FamilyRoomBean familyRoom;
  // 待删除设备在列表中的位置
  int deletePosition;


  @Override
  protected void readArguments(Bundle bundle) {
    super.readArguments(bundle);

    // Either key may be missing; a null room means a new room is being added, and familyData is
    // then still needed to create it.
    familyData = (FamilyData) bundle.get("family_data");
    familyRoom = (FamilyRoomBean) bundle.get("family_room");

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_add_area;
  }

  @Override
  public boolean isToolbarEnabled() {
    return true;
  }

  @Override
  public void initToolbar() {
    super.initToolbar();
    if (familyRoom == null) {
      topBar.setTitle(R.string.add_room);
    } else {
      topBar.setTitle(R.string.room_management);

      layoutBottom.setVisibility(View.VISIBLE);
      viewBottom.setVisibility(View.VISIBLE);
      btnBottom.setText(R.string.delete_room);
      etAreaName.setText(familyRoom.roomName);

      // Puts the cursor after the last character, for example after the 7th one for a 7-character
      // name.
      etAreaName.setSelection(familyRoom.roomName.length());
      ivClearText.setVisibility(View.VISIBLE);//有内容
      tvAreaNameHint.setVisibility(View.GONE);

    }
    topBar.setRightText(R.string.save);

    LinearLayoutManager manager = new LinearLayoutManager(context);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    rclDevices.setLayoutManager(manager);
    AppHelper.addDivider(rclDevices);
    // The adapter holds this same list, so showDevices refills it in place.
    devices = new ArrayList<>();
    deviceAdapter = new RoomDeviceAdapter(devices);
    rclDevices.setAdapter(deviceAdapter);


    loadDevices();

    bindListeners();
  }


  /**
   * 加载该房间下的设备
   */
  private void loadDevices() {
    // 新建房间时还没有房间id,也没有设备
    if (familyRoom == null) {
      return;
    }
    // Asks for the devices of this family and room; success replaces the shown list, and failures
    // go to RequestErrorHandler.
    App.getApiService().findHomeDevicesByStatus(1, 10000, null, null, familyData.getId(), familyRoom.homeRoomId, null)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ResponseObserver<List<DeviceVO>>() {
          @Override
          public void onDataReceived(List<DeviceVO> deviceVOS) {
            showDevices(deviceVOS);
          }
        }, new RequestErrorHandler());
  }

  public void showDevices(List<DeviceVO> deviceVOS) {
    // Clearing first means a reload after a delete neither keeps the removed device nor duplicates
    // the rest.
    devices.clear();
    devices.addAll(deviceVOS);
    deviceAdapter.setNewData(devices);
  }

  private void bindListeners() {

    etAreaName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (TextUtils.isEmpty(charSequence)) {
          ivClearText.setVisibility(View.GONE);

          tvAreaNameHint.setVisibility(View.VISIBLE);
        } else {
          ivClearText.setVisibility(View.VISIBLE);
          tvAreaNameHint.setVisibility(View.GONE);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    deviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.tv_delete:
            // Kept in a field because the dialog is built once and reused, so its confirm handler
            // reads the position of the latest tap.
            deletePosition = position;

            // Created on the first delete tap only and shown again on later taps.
            if (hintDialog == null) {
              hintDialog = new HintDialog<>(context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  switch (v.getId()) {
                    case R.id.tv_cancle:
                      hintDialog.dismiss();
                      break;
                    case R.id.tv_confirm:
                      deleteDevice(devices.get(deletePosition));
                      hintDialog.dismiss();
                      break;
                  }
                }
              }, "", App.getInstance().getResources().getString(R.string.delete_device_to_room));
            }

            hintDialog.show();
            break;
        }
      }
    });
  }

  /**
   * 删除设备
   * 设备默认房间id是0
   */
  private void deleteDevice(DeviceVO deviceVO) {
    // Success reloads the whole list from the server instead of removing the row locally; failure
    // shows the delete_failure message.
    App.getApiService().updateHomeDeviceRoom(deviceVO.homeDeviceId, "0")
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ResponseObserver() {
          @Override
          public void onDataReceived(Object o) {
            ToastUtils.showShort(getResources().getString(R.string.delete_success));
            loadDevices();//刷新列表
          }
        }, new RequestErrorHandler(R.string.delete_failure));
  }


  private void saveRoom() {
    // The name is trimmed before sending, and this is only reached after onViewClicked has
    // rejected an empty trimmed name.
    SmartHomeService service = App.getApiService();
    // 没有房间时新增,否则修改
    (familyRoom == null
        ? service.createRoom(familyData.getId(), etAreaName.getText().toString().trim())
        : service.renameHomeRoom(etAreaName.getText().toString().trim(), familyRoom.homeRoomId))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ResponseObserver() {
          @Override
          public void onDataReceived(Object o) {
            ToastUtils.showShort(familyRoom != null ? R.string.modify_success : R.string.add_success);
            // Posted before finish, after a room is created or renamed.
            EventBusUtils.postEvent(10005);
            finish();
          }
        }, new RequestErrorHandler(familyRoom != null ? R.string.modify_failure : R.string.add_failure));
  }

  private void deleteRoom() {
    // On success posts event 10006 and closes; unlike deleting a device, no confirmation is asked.
    App.getApiService().removeHomeRoom(familyRoom.homeRoomId)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ResponseObserver() {
          @Override
          public void onDataReceived(Object o) {
            ToastUtils.showShort(getResources().getString(R.string.delete_success));
            EventBusUtils.postEvent(10006);

            //返回上一页
            finish();
          }
        }, new RequestErrorHandler(R.string.delete_failure));
  }

  @OnClick({R.id.iv_clear_text, R.id.btn_bottom, R.id.tv_add_device, R.id.tv_toolbar_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_clear_text:
        etAreaName.setText("");
        break;
      case R.id.btn_bottom://删除房间  add room 隐藏
        deleteRoom();
        break;
      case R.id.tv_add_device:

        //跳转到添加设备

        Bundle bundle = new Bundle();
        // familyRoom is null when adding a room, so the device screen then receives a null room.
        bundle.putSerializable("family_room", familyRoom);

        ActivityNavigator.startFragment(this, RoomDeviceFragment.class, bundle);

        break;
      case R.id.tv_toolbar_right:
        // A name made only of spaces trims to empty and gets a hint instead of being saved.
        if (TextUtils.isEmpty(etAreaName.getText().toString().trim())) {
          ToastUtils.showShort(getResources().getString(R.string.add_room_hint));
          return;
        }
        saveRoom();//保存

        break;
    }
  }
}
