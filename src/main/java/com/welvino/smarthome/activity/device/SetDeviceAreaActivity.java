/*
 * Lets the user rename a device passed in as a DeviceVO and pick its room, then saves both to the
 * server. initToolbar sets up a three-column grid. It then calls showDeviceInfo, which fills the
 * name, creates the room adapter and starts loading rooms, and only after that setupListeners,
 * which attaches to that adapter. The room list holds the family's rooms plus a trailing blank
 * entry that acts as the add-room button. Creating a room through the dialog reloads the list. The
 * bottom button is enabled only when the name is non-empty and a room is chosen; tapping it saves
 * the device and closes the screen once the server succeeds.
 */
package com.welvino.smarthome.activity.device;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.c.a.c.ValueUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.AreaTextAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.bean.FamilyRoomBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.welvino.smarthome.glide.ImageLoader;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.selection.ListSelector;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.syvadex.yzsbaseactivitylib.util.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

public class SetDeviceAreaActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.img_device)
    ImageView imgDevice;
    @BindView(R.id.tv_device_name_hint)
    TextView tvDeviceNameHint;
    @BindView(R.id.et_device_name)
    EditText etDeviceName;
    @BindView(R.id.iv_clear_text)
    ImageView ivClearText;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    /**
     * Replaced as a whole by handleRooms after each load. Its last element is always the add-room
     * placeholder.
     */
    AreaTextAdapter areaAdapter;
    List<FamilyRoomBean> roomList;
    DeviceVO device;
    /**
     * Stays null until a room is tapped. The text watcher checks it to decide whether the bottom
     * button may be enabled.
     */
    private FamilyRoomBean selectedRoom;
    /**
     * Read from the "type" extra. A value of 1 only changes the title.
     */
    private int type;

    @Override
    protected void readArguments(Bundle data) {
        super.readArguments(data);
        device = (DeviceVO) data.getSerializable("device_vo");
        type = data.getInt("type");
        // Without a device there is nothing to show or save, so the activity finishes.
        if (device == null) {
            finish();
            return;
        }

    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(mLayoutManager);
        topBar.setTitle(R.string.set_device);

        // The order matters: showDeviceInfo creates areaAdapter, which setupListeners needs. It
        // also sets the device nick before the text watcher exists, so that first setText does not
        // toggle the button.
        showDeviceInfo();
        setupListeners();

        // Overrides the title set a few lines above.
        if (type == 1) {
            topBar.setTitle(R.string.select_area);

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_device_area;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }


    private void setupListeners() {
        etDeviceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the name is emptied, the clear icon is hidden, the hint is shown and saving
                // is disabled, whether or not a room is chosen.
                if (TextUtils.isEmpty(s)) {
                    ivClearText.setVisibility(View.GONE);
                    tvDeviceNameHint.setVisibility(View.VISIBLE);
                    layoutBottom.setEnabled(false);
                    layoutBottom.setBackgroundColor(getResources().getColor(R.color.login_btn_unclick));


                } else {

                    ivClearText.setVisibility(View.VISIBLE);
                    tvDeviceNameHint.setVisibility(View.GONE);
                    // A non-empty name enables saving only together with a chosen room. Example:
                    // typing "Lamp" before any room is tapped keeps the button grey.
                    if (selectedRoom == null) {
                        layoutBottom.setEnabled(false);
                        layoutBottom.setBackgroundColor(getResources().getColor(R.color.login_btn_unclick));
                    } else {
                        layoutBottom.setEnabled(true);
                        layoutBottom.setBackgroundColor(getResources().getColor(R.color.login_btn_n));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is the placeholder that handleRooms appends. Example: three
                // rooms plus the placeholder give a size of 4, so tapping position 3 opens the
                // add-room dialog.
                if (adapter.getData().size() == position + 1) {
                    //增加房间按钮
                    if (addFamilyDialog == null) {
                        addFamilyDialog = new AddFamilyDialog(SetDeviceAreaActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.tv_cancle:

                                        break;
                                    case R.id.tv_confirm:
                                        // An empty name shows a toast and returns before dismiss,
                                        // so the dialog stays open. Cancel just dismisses it.
                                        if (TextUtils.isEmpty(addFamilyDialog.getFamilyName())) {
                                            ToastUtils.showShort(getResources().getString(R.string.create_family_hint));
                                            return;
                                        }
                                        addFamily(addFamilyDialog.getFamilyName());
                                        break;
                                }
                                addFamilyDialog.dismiss();
                            }
                        });
                    }
                    addFamilyDialog.setFamilyNameHint(AppHelper.getString2(R.string.add_room_hint));
                    addFamilyDialog.show();
                } else {
                    //房间按钮

                    if (TextUtils.isEmpty(etDeviceName.getText().toString().trim())) {
                        layoutBottom.setEnabled(false);
                        layoutBottom.setBackgroundColor(getResources().getColor(R.color.login_btn_unclick));
                    } else {
                        layoutBottom.setEnabled(true);
                        layoutBottom.setBackgroundColor(getResources().getColor(R.color.login_btn_n));
                    }
                    // The tapped room is remembered so it can be saved and re-checked after a
                    // reload. The list is then marked through ListSelector and pushed back to the
                    // adapter to redraw the checks.
                    selectedRoom = (FamilyRoomBean) adapter.getItem(position);
                    roomList.get(position).setCheck(true);
                    ListSelector.setSingleChecked(roomList, position);
                    adapter.setNewData(roomList);


                }


            }
        });
    }

    /**
     * The empty list and its adapter are attached before the request runs, so the grid exists
     * while rooms load. Saving starts disabled because no room is chosen yet. The cursor is placed
     * at the length of the trimmed nick.
     */
    private void showDeviceInfo() {
        ImageLoader.load(this, imgDevice, device.iconPath);
        btnBottom.setText(R.string.accomplish);
        etDeviceName.setText(device.deviceNick);
        etDeviceName.setSelection(etDeviceName.getText().toString().trim().length());
        ivClearText.setVisibility(View.VISIBLE);
        tvDeviceNameHint.setVisibility(View.GONE);
        layoutBottom.setEnabled(false);
        layoutBottom.setBackgroundColor(getResources().getColor(R.color.login_btn_unclick));

        ImageLoader.load(this, imgDevice, device.iconPath);
        roomList = new ArrayList<FamilyRoomBean>();
        areaAdapter = new AreaTextAdapter(roomList);
        recyclerview.setAdapter(areaAdapter);
        loadRooms();
    }

    private AddFamilyDialog addFamilyDialog;

    /**
     * Creates the room in the current family. On success it posts event 10005 and reloads the
     * rooms so the new one appears. Failures use RequestErrorHandler with the add_failure message.
     */
    private void addFamily(String familyName) {
        App.getApiService().createRoom(
                App.getInstance().getFamilyId(), familyName).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new ResponseObserver() {
                              @Override
                              public void onDataReceived(Object obj) {
                                  EventBusUtils.postEvent(10005);
                                  loadRooms();

                              }
                          }, new RequestErrorHandler(R.string.add_failure)
                );
    }


    /**
     * Does nothing when no family is set, which leaves the list empty with no add-room entry.
     * Otherwise it asks for page 1 with a page size of 10000.
     */
    private void loadRooms() {
        FamilyData family = App.getInstance().getFamily();
        if (family == null) {
            return;
        }
        App.getApiService().findHomeRooms(family.getId(), 1, 10000).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new ResponseObserver() {
                      @Override
                      public void onDataReceived(Object obj) {
                          List<FamilyRoomBean> list = (List<FamilyRoomBean>) obj;

                          handleRooms(list);


                      }

                      public void handleRooms(List<FamilyRoomBean> roomList) {
                          // An empty or null result is replaced by an empty list, so the add-room
                          // entry appears even when no room exists yet.
                          if (ValueUtils.isEmptyList(roomList)) {

                              roomList = new ArrayList<FamilyRoomBean>();
                          }
                          // The parameter shadows the field, so the field is named with the outer
                          // class to replace the activity's list.
                          SetDeviceAreaActivity.this.roomList = roomList;

                          // The blank entry must stay last, because the click handler treats the
                          // last position as the add-room button.
                          SetDeviceAreaActivity.this.roomList.add(new FamilyRoomBean());
                          // After a reload, the previously chosen room is re-checked by
                          // homeRoomId, so the selection survives adding a new room. selectedRoom
                          // itself keeps pointing at the old object.
                          if (selectedRoom != null) {
                              for (int i = 0; i < SetDeviceAreaActivity.this.roomList.size(); i++) {
                                  if (selectedRoom.homeRoomId.equals(SetDeviceAreaActivity.this.roomList.get(i).homeRoomId)) {
                                      SetDeviceAreaActivity.this.roomList.get(i).setCheck(true);
                                      break;
                                  }
                              }

                          }

                          areaAdapter.setNewData(roomList);
                      }
                  },
                        new RequestErrorHandler());
    }

    @OnClick({ R.id.iv_clear_text, R.id.layout_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_text:
                // Clearing the text fires the text watcher, which disables saving.
                etDeviceName.setText("");
                break;
            case R.id.layout_bottom:
                bindDevice();
                break;
        }
    }


    /**
     * Sends the device id, the chosen room id and the trimmed name. It depends on selectedRoom
     * being set, which the button's enable logic requires before this can be tapped.
     */
    private void bindDevice() {
        App.getApiService().updateHomeDeviceNick(device.homeDeviceId, selectedRoom.homeRoomId, etDeviceName.getText().toString().trim()).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new ResponseObserver() {
                          @Override
                          public void onDataReceived(Object obj) {
                              ToastUtils.showShort(getResources().getString(R.string.bind_success));
                              // On success it posts a ResultHolder with code 10101 before closing
                              // the screen.
                              EventBusHelper.getInstance().post(new ResultHolder(10101));
                              finish();
                          }
                      }, new RequestErrorHandler(R.string.bind_failure)
                );
    }
}
