/*
 * Shows a pick list of tasks that can be added to a scene and opens the screen that configures the
 * chosen one. Launch arguments set the scene, mode and visibility flags. initToolbar builds the
 * list, and loadDevices fills it from the home's device list after filterDevicesByType drops
 * unsupported types. A tap on a list row goes through openConditionSelect or openDeviceSettings,
 * and the four fixed ItemViews go through onViewClicked. Every child screen is started with
 * request code 100, and any OK result it returns with data is passed straight back to this
 * screen's caller, which then closes.
 */
package com.welvino.smarthome.activity.scene;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.device.detail.newversion.TempHumidityActivity;
import com.welvino.smarthome.activity.scene.g2.AirConditionChooseConditionG2Activity;
import com.welvino.smarthome.activity.scene.g2.TvBoxChooseConditionG2Activity;
import com.welvino.smarthome.activity.scene.g2.TvRemoteChoosConditionG2Activity;
import com.welvino.smarthome.activity.scene.g6.AirConditionChooseConditionActivity;
import com.welvino.smarthome.activity.scene.g6.TvBoxChooseConditionActivity;
import com.welvino.smarthome.activity.scene.g6.TvRemoteChoosConditionActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.AddSceneHeadBean;
import com.welvino.smarthome.bean.ConditionBean;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.glide.ImageLoader;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.views.ItemView;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectionTaskActivity extends BaseActivity  {

    /**
     * Created in initToolbar. Each view type it renders must match the item type reported by the
     * beans placed in items.
     */
    private ConditionAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * 0 shows the fixed scene rows and keeps the wider set of device types; any other value hides
     * those rows and narrows the device filter. The value 1 also hides the divider view in header
     * rows.
     */
    public int selectionType = 0;
    @BindView(R.id.item_execute_hm)
    ItemView hmItemView;
    @BindView(R.id.item_execute_sm)
    ItemView smItemView;
    @BindView(R.id.item_execute_delay)
    ItemView delayItemView;
    @BindView(R.id.item_execute_send_hint)
    ItemView sendHintItemView;
    /**
     * 场景是修改还是创建标志
     */
    boolean sceneEdit;
    /**
     * When true, loadDevices leaves out the fixed scene rows whatever selectionType is.
     */
    private boolean deviceVisibility;
    SceneListBean sceneListBean;
    /**
     * The one list shared with the adapter: refreshList hands it over empty, and onDataReceived
     * clears and refills it before handing it over again.
     */
    List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Taken from App on the first load if not already set; null there means no devices can be
     * requested.
     */
    FamilyData family;
    /**
     * "1" hides the send-hint row, leaves out the manual_scenario row and blocks the
     * item_execute_sm row.
     */
    String sceneType = "1";
    /**
     * Never reassigned in this class, so openDeviceSettings always passes 0.
     */
    private int createDevicesReturn = 0;
    /**
     * Version string of the fetched device's first control device; "G6" selects the g6 condition
     * screens, any other value the g2 ones.
     */
    private String controlVersion;
    /**
     * Set to this at the end of initToolbar; onViewClicked reads its string resources through it.
     */
    private Context context;
    private int scenePosition;

    @Override
    public void initToolbar() {
        super.initToolbar();

        topBar.setTitle(R.string.add_task);
        delayItemView.setVisibility(View.VISIBLE);
        if (!sceneType.equals("1")) {
            sendHintItemView.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ConditionAdapter();
        recyclerView.setAdapter(adapter);

        AppHelper.addDivider(recyclerView);
        // Binds the still-empty items list, then starts the asynchronous device request that fills
        // it.
        refreshList();
        initData();
        context = this;
    }

    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        // Defaults when a key is absent: scene type "1", type 0, edit and device-visibility false,
        // position 0; a missing scene_list_bean leaves sceneListBean null.
        sceneListBean = (SceneListBean) args.getSerializable("scene_list_bean");
        sceneType = args.getString("extra_scene_type", "1");
        selectionType = args.getInt("type", 0);
        sceneEdit = args.getBoolean("extra_scene_isedit", false);
        scenePosition = args.getInt("extra_scene_position");
        deviceVisibility = args.getBoolean("extra_scene_device_visibility", false);
    }


    private void refreshList() {
        adapter.setNewData(items);
        loadDevices();
    }

    private void loadDevices() {
        // Falls back to the app-wide family once; with none available the list is emptied and no
        // request is sent.
        if (family == null) {
            family = App.getInstance().getFamily();
            if (family == null) {
                adapter.setNewData(null);
                return;
            }
        }


        App.getApiService().findHomeDevicesByStatus(1, 10000,
                null, "-3",
                family.getId(), null,
                null).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<DeviceVO>>() {
                    @Override
                    public void onDataReceived(List<DeviceVO> deviceVOList) {
                        // Rebuilds items from scratch on each response, so repeated loads do not
                        // duplicate rows. Rows come in this order: fixed rows, then a header, then
                        // devices. Example: sceneType "2", selectionType 0, visibility flag false
                        // and three devices, one with an unparseable type, give the manual row,
                        // the open row, the header and two devices, five rows in all.
                        items.clear();
                        if (!deviceVisibility && selectionType == 0) {
                            if (!"1".equals(sceneType)) {
                                items.add(new ConditionBean(getString(R.string.manual_scenario)));
                            }
                            items.add(new ConditionBean(getString(R.string.open_context)));
                        }
                        // Filters in place before the size check, so a response whose devices are
                        // all unsupported adds no header either.
                        filterDevicesByType(deviceVOList);
                        if (deviceVOList != null && deviceVOList.size() > 0) {
                            items.add(new AddSceneHeadBean(getString(R.string.smart_device)));
                            items.addAll(deviceVOList);
                        }
                        adapter.setNewData(items);
                    }


                }, new RequestErrorHandler());


    }

    /**
     * 按选择类型移除不支持的设备
     */
    private void filterDevicesByType(List<DeviceVO> deviceVOList) {
        // Removes through the iterator so the list can be changed while it is walked. A type that
        // DeviceStatusHelper cannot parse is dropped in both modes.
        if (deviceVOList != null && deviceVOList.size() > 0) {
            Iterator<DeviceVO> iterator = deviceVOList.iterator();
            while (iterator.hasNext()) {
                DeviceVO deviceVO = iterator.next();
                DeviceType deviceType = DeviceStatusHelper.parseDeviceType(deviceVO.deviceType);
                // Mode 0 keeps eighteen types. The other branch keeps fifteen, the same set minus
                // NEW_WIND_PANEL, DIMMER_SWITCH and THERMOSTAT.
                if (selectionType == 0) {
                    if (deviceType == null || (deviceType != DeviceType.RGB_LAMP
                            && deviceType != DeviceType.SMART_PLUG
                            && deviceType != DeviceType.ON_OFF_SWITCH
                            && deviceType != DeviceType.WINDOW_COVERING
                            && deviceType != DeviceType.CURTAIN_MOTOR
                            && deviceType != DeviceType.CURTAIN_MOTOR_V2
                            && deviceType != DeviceType.SIREN
                            && deviceType != DeviceType.NEW_WIND_PANEL
                            && deviceType != DeviceType.MAINS_POWER_OUTLET
                            && deviceType != DeviceType.DIMMER_SWITCH
                            && deviceType != DeviceType.TEMPERATURE_AND_HUMIDITY_SENSOR
                            && deviceType != DeviceType.INFRARED_CONTROL
                            && deviceType != DeviceType.INFRARED_CONTROL_V2
                            && deviceType != DeviceType.STB
                            && deviceType != DeviceType.AIR_CONDITIONER
                            && deviceType != DeviceType.TV
                            && deviceType != DeviceType.THERMOSTAT
                            && deviceType != DeviceType.SMART_VALVE)) {
                        iterator.remove();
                    }
                } else {
                    if (deviceType == null || (deviceType != DeviceType.RGB_LAMP
                            && deviceType != DeviceType.SMART_PLUG
                            && deviceType != DeviceType.ON_OFF_SWITCH
                            && deviceType != DeviceType.WINDOW_COVERING
                            && deviceType != DeviceType.CURTAIN_MOTOR
                            && deviceType != DeviceType.CURTAIN_MOTOR_V2
                            && deviceType != DeviceType.SIREN
                            && deviceType != DeviceType.MAINS_POWER_OUTLET
                            && deviceType != DeviceType.STB
                            && deviceType != DeviceType.AIR_CONDITIONER
                            && deviceType != DeviceType.TV
                            && deviceType != DeviceType.INFRARED_CONTROL
                            && deviceType != DeviceType.INFRARED_CONTROL_V2
                            && deviceType != DeviceType.TEMPERATURE_AND_HUMIDITY_SENSOR
                            && deviceType != DeviceType.SMART_VALVE)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * 项目条目
     */
    private class ConditionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        public ConditionAdapter() {
            // Starts with no data; rows arrive through setNewData from refreshList and
            // loadDevices.
            super(null);
            addItemType(1, R.layout.item_condition_title);
            addItemType(2, R.layout.item_condition);
            addItemType(3, R.layout.item_condition);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            bindItem(helper, item);
        }

        protected void bindItem(final BaseViewHolder holder, final MultiItemEntity item) {
            // Only layouts that contain ll_click get a tap handler. The view type is read at click
            // time, and the captured item is cast to the matching bean.
            if (holder.getView(R.id.ll_click) != null) {
                holder.getView(R.id.ll_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        switch (holder.getItemViewType()) {
                            case 2:
                                openConditionSelect((ConditionBean) item);

                                break;
                            case 3:
                                openDeviceSettings((DeviceVO) item);

                                break;
                        }
                    }
                });
            }
            switch (holder.getItemViewType()) {
                case 1: {
                    // In mode 1 the header's divider view is hidden; no branch here makes it
                    // visible again.
                    if (selectionType == 1) {
                        holder.getView(R.id.view).setVisibility(View.GONE);
                    }
                    AddSceneHeadBean bean = (AddSceneHeadBean) item;
                    holder.setText(R.id.tv_title, bean.title);
                }
                break;

                case 2: {
                    ConditionBean bean = (ConditionBean) item;
                    holder.setText(R.id.tv_item_name, bean.getName());

                    // The icon is picked by comparing the row's text with the manual_scenario
                    // string, so the text doubles as the row's identity; openConditionSelect
                    // relies on the same comparison.
                    if (getString(R.string.manual_scenario).equals(bean.getName())) {
                        holder.setImageResource(R.id.iv_device_icon, R.drawable.icon_hm);
                    } else {
                        holder.setImageResource(R.id.iv_device_icon, R.drawable.icon_sm);
                    }
                }
                break;
                case 3: {
                    DeviceVO deviceVO = (DeviceVO) item;
                    holder.setText(R.id.tv_item_name, deviceVO.deviceNick);
                    // Device icons load from iconPath through ImageLoader, with this activity as
                    // the load context.
                    ImageLoader.load(SelectionTaskActivity.this,
                            (ImageView) holder.getView(R.id.iv_device_icon),
                            deviceVO.iconPath);
                }
                break;
                default:
                    break;
            }


        }
    }


    /**
     * 创建联动的设置条件
     */
    private void openDeviceCondition(DeviceVO deviceVO) {
        //选择设备条件联动的设置
        DeviceType deviceType = DeviceStatusHelper.parseDeviceType(deviceVO.deviceType);
        // A one-element array, so the anonymous observer below can set the chosen screen class.
        Class<?>[] targetActivity = {null};
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtra("device_vo", deviceVO);
        bundle.putSerializable("scene_list_bean", sceneListBean);
        bundle.putSerializable("device_vo", deviceVO);
        bundle.putBoolean("extra_scene_isedit", sceneEdit);
        bundle.putString("extra_scene_title", deviceVO.deviceNick);
        // The detail request runs asynchronously. The dialog is shown first and closed when a
        // non-null detail arrives.
        LoadingDialogHelper.show(this);
        App.getApiService().findDeviceDetail(deviceVO.homeDeviceId).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            @SuppressLint("CheckResult")
            public void onDataReceived(Object data) {
                onDeviceLoaded((DeviceVO) data);

            }

            @SuppressLint("CheckResult")
            public void onDeviceLoaded(DeviceVO data) {
                if (data != null) {
                    LoadingDialogHelper.dismiss();
                    // The version comes from the freshly fetched detail, while the screen choice
                    // below uses the type and nodeType of the list item passed in.
                    controlVersion = data.controlDeviceList.get(0).version;
                    // Both branches give a screen to the same three types, and only when nodeType
                    // is 4. The branches differ only in which package's screens they use.
                    if (TextUtils.equals("G6", controlVersion)) {
                        switch (deviceType) {
                            case AIR_CONDITIONER:
                                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                                    targetActivity[0] = AirConditionChooseConditionActivity.class;
                                }
                                break;
                            case TV:
                                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                                    targetActivity[0] = TvRemoteChoosConditionActivity.class;
                                }
                                break;
                            case STB:
                                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                                    targetActivity[0] = TvBoxChooseConditionActivity.class;
                                }
                                break;
                        }
                        ActivityNavigator.startForResult(SelectionTaskActivity.this, targetActivity[0],
                                bundle, 100);
                    } else {
                        switch (deviceType) {
                            case AIR_CONDITIONER:
                                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                                    targetActivity[0] = AirConditionChooseConditionG2Activity.class;
                                }
                                break;
                            case TV:
                                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                                    targetActivity[0] = TvRemoteChoosConditionG2Activity.class;
                                }
                                break;
                            case STB:
                                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                                    targetActivity[0] = TvBoxChooseConditionG2Activity.class;
                                }
                                break;
                        }
                        ActivityNavigator.startForResult(SelectionTaskActivity.this, targetActivity[0],
                                bundle, 100);

                    }
                }
            }

        }, new RequestErrorHandler(R.string.request_failure));
    }


    private void openDeviceSettings(DeviceVO device) {
        String deviceType = device.deviceType;
        Class<?> targetActivity = null;
        // Unparseable types stop here with a toast that shows the raw type string.
        DeviceType type = DeviceStatusHelper.getDeviceType(device);
        if (type == null) {
            ToastUtils.showShort(getString(R.string.unknown_device) + deviceType);
            return;
        }
        // Every target receives the same bundle: the scene, the create-return value, the device,
        // the edit flag and the device nick as title.
        Bundle bundle = new Bundle();
        bundle.putSerializable("scene_list_bean", sceneListBean);
        bundle.putInt("extra_scene_create_infro_devices_return", createDevicesReturn);
        bundle.putSerializable("device_vo", device);
        bundle.putBoolean("extra_scene_isedit", sceneEdit);
        bundle.putString("extra_scene_title", device.deviceNick);
        // A branch that leaves targetActivity null launches nothing below. That happens either
        // after a toast or because openDeviceCondition starts its screen asynchronously.
        switch (type) {
            case MAINS_POWER_OUTLET:
            case SIREN:
            case SMART_PLUG:
            case DIMMER_SWITCH:
            case CURTAIN_MOTOR:
            case CURTAIN_MOTOR_V2:
            case SMART_VALVE:
            case RGB_LAMP:
                targetActivity = SwitchStateActivity.class;
                break;
            case ON_OFF_SWITCH: {
                // The endpoint count decides: one endpoint uses the single-state screen, more than
                // one uses the multi-switch screen, and none shows a parameter error without
                // launching anything.
                if (device.deviceEndpoints.size() == 1) {
                    targetActivity = SwitchStateActivity.class;
                } else if (device.deviceEndpoints.size() > 1) {
                    targetActivity = SwitchActivity.class;
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.parameter_error));
                }
            }
            break;
            case WINDOW_COVERING: {
                if (device.deviceEndpoints.size() == 1) {
                    targetActivity = SwitchStateActivity.class;
                } else if (device.deviceEndpoints.size() > 1) {
                    targetActivity = SwitchActivity.class;
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.parameter_error));
                }

            }
            break;
            case AIR_CONDITIONER: {
                // Only the one product id listed here gets AcChooseConditionActivity directly;
                // every other air conditioner goes through the detail lookup.
                if (device.productInfo.pid.equals("fo4v8yth")) {
                    targetActivity = AcChooseConditionActivity.class;
                } else {
                    openDeviceCondition(device);
                }
            }
            break;
            case TV: {
                openDeviceCondition(device);
            }
            break;
            case STB: {
                openDeviceCondition(device);
            }
            break;
            case NEW_WIND_PANEL: {
                targetActivity = XfmbSwitchActivity.class;
            }
            break;
            case TEMPERATURE_AND_HUMIDITY_SENSOR: {
                targetActivity = TempHumidityActivity.class;
            }
            break;
            case THERMOSTAT: {
                targetActivity = TemperatureControllerActivity.class;
            }
            break;
            default:
                ToastUtils.showShort(getString(R.string.no_support_device_type) + deviceType);
                break;

        }
        // Null here means a toast was shown or openDeviceCondition took over.
        if (targetActivity != null) {
            ActivityNavigator.startForResult(this, targetActivity, bundle, 100);
        }
    }

    /**
     * 设置条件联动
     */
    private void openConditionSelect(ConditionBean conditionBean) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_scene_isedit", sceneEdit);
        bundle.putSerializable("scene_list_bean", sceneListBean);
        // Matching is by display text: manual_scenario sends scene type 1 and open_context sends
        // type 2, both to SelectSceneActivity; any other name opens nothing. The type is put as an
        // int here, while onViewClicked puts it as a String under the same key.
        if (conditionBean.getName().equals(getString(R.string.manual_scenario))) {
            bundle.putInt("extra_scene_type", 1);
            ActivityNavigator.startForResult(this, SelectSceneActivity.class, bundle, 100);
        } else if (conditionBean.getName().equals(getString(R.string.open_context))) {
            bundle.putInt("extra_scene_type", 2);
            ActivityNavigator.startForResult(this, SelectSceneActivity.class, bundle, 100);
        }
    }

    @OnClick({R.id.item_execute_hm, R.id.item_execute_delay, R.id.item_execute_sm,
            R.id.item_execute_send_hint
    })
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("scene_list_bean", sceneListBean);
        bundle.putBoolean("extra_scene_isedit", sceneEdit);
        switch (view.getId()) {
            //延迟效果
            case R.id.item_execute_delay:
                bundle.putString("extra_scene_title", context.getString(R.string.delay));
                bundle.putBoolean("scene_time_delay_style_create", true);
                ActivityNavigator.startForResult(this, SceneTimeDelayActivity.class, bundle, 100);
                break;

            // The hm row opens SceneEnableActivity with type "2" and the sm_scene title; the sm
            // row below uses type "1" and the hm_scene title.
            case R.id.item_execute_hm:
                bundle.putString("extra_scene_type", "2");
                bundle.putString("extra_scene_title", context.getString(R.string.sm_scene));
                ActivityNavigator.startForResult(this, SceneEnableActivity.class, bundle, 100);
                break;
            case R.id.item_execute_sm:
                // When the current scene type is "1", this row only shows a toast and nothing is
                // launched.
                if ("1".equals(sceneType)) {
                    ToastUtils.showShort(context.getString(R.string.hm_scene_no_allow_transfer_hm));
                } else {
                    bundle.putString("extra_scene_type", "1");
                    bundle.putString("extra_scene_title", context.getString(R.string.hm_scene));
                    ActivityNavigator.startForResult(this, SceneEnableActivity.class, bundle, 100);
                }
                break;
            case R.id.item_execute_send_hint:
                bundle.putString("extra_scene_title", context.getString(R.string.choose_hint_style));
                // Sends the same create flag key as the delay row, here to the send-hint screen.
                bundle.putBoolean("scene_time_delay_style_create", true);
                ActivityNavigator.startForResult(this, SceneSendHintActivity.class, bundle, 100);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, since every child uses 100. An OK result with data is
        // forwarded unchanged and this screen closes; a cancel, or a result without data, keeps
        // the list open for another pick.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }


    private void initData() {

    }

    @Override
    public int getLayoutId() {
        // The layout must hold recycler_view and the four item_execute rows, which the binding
        // class looks up by id.
        return R.layout.activity_selection_condition;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }


}
