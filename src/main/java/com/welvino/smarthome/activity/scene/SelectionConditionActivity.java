/*
 * Lets the user pick a condition that triggers a scene, then opens the matching settings screen.
 * When the toolbar is set up, the list is wired up and the family's devices are requested. The
 * response is filtered to supported device types and put, together with an optional timing entry,
 * into the shared items list. The adapter shows that list as header, timing and device rows.
 * Tapping a row starts a settings screen for result, passing the scene bean and edit flag that
 * readArguments stored, and an OK result with data is handed back to this screen's caller.
 */
package com.welvino.smarthome.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.device.detail.infrared.InfraredControlActivity;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectionConditionActivity extends BaseActivity {


    /**
     * Created in initToolbar. refreshItems and loadDevices use it, so they depend on that setup
     * having run.
     */
    private SceneConditionAdapter adapter;
    /**
     * The list that backs the adapter. Each device response rebuilds it in place, so the adapter
     * keeps the same instance.
     */
    List<MultiItemEntity> items = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Read from App on the first load and reused afterwards. It stays null if App has none, so a
     * later load tries again.
     */
    FamilyData family;
    /**
     * Passed unchanged to every settings screen this activity opens.
     */
    private boolean editMode;
    SceneListBean sceneListBean;
    //0 没有定时任务, 1 已经有定时任务了
    private int repeatSchedule;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selection_condition;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.select_condition);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SceneConditionAdapter();
        recyclerView.setAdapter(adapter);
        AppHelper.addDivider(recyclerView);
        // Shows the current, initially empty, items at once. The list is refilled when the device
        // response arrives.
        refreshItems();
        placeholder();
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void readArguments(Bundle extras) {
        super.readArguments(extras);
        // sceneListBean is null when no scene is passed, and repeatSchedule then keeps its default
        // of 0, so the timing entry still appears.
        sceneListBean = (SceneListBean) extras.getSerializable("scene_list_bean");
        editMode = extras.getBoolean("extra_scene_isedit", false);
        if (sceneListBean!=null){
            // For example, scheRepeat 3 gives 1 and the timing entry is left out. A missing
            // schedule or scheRepeat 0 gives 0.
            if (sceneListBean.sceneSchedule!=null&& sceneListBean.sceneSchedule.scheRepeat!=0){
                repeatSchedule = 1;
            }else{
                repeatSchedule = 0;
            }
        }
    }


    private void refreshItems() {
        adapter.setNewData(items);
        loadDevices();
    }

    private void loadDevices() {

        if (family == null) {
            family = App.getInstance().getFamily();
            if (family == null) {
                // With no family, the list is cleared and no request is sent.
                adapter.setNewData(null);
                return;
            }
        }
        // Errors go to RequestErrorHandler, and the items shown before stay as they are.
        App.getApiService().findHomeDevicesByStatus(1, 10000, null, "-2", family.getId(), null, null).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<DeviceVO>>() {
                    @Override
                    public void onDataReceived(List<DeviceVO> devices) {
                        // The list is cleared before it is refilled, so repeated loads do not pile
                        // up duplicate rows.
                        items.clear();
                        if (repeatSchedule==0){
                            ConditionBean timingBean = new ConditionBean(getString(R.string.timing_task));
                            items.add(timingBean);
                        }
                        // The filter changes the received list in place, so the size check below
                        // counts only supported devices. For example, a response with a TV and an
                        // unparseable type keeps only the TV and adds a header plus one device
                        // row. If every device is removed, the header is left out as well.
                        filterSupportedDevices(devices);
                        if (devices != null && devices.size() > 0) {
                            AddSceneHeadBean addSceneHeadBean = new AddSceneHeadBean(getString(R.string.smart_device));
                            items.add(addSceneHeadBean);
                            items.addAll(devices);
                        }
                        // When repeatSchedule is 1 and no supported device remains, this sets an
                        // empty list.
                        adapter.setNewData(items);
                    }
                }, new RequestErrorHandler());
    }


    /**
     * Removes every device whose type fails to parse or is not one of the listed cases. It removes
     * through the iterator so the list can be changed while it is being walked.
     */
    private void filterSupportedDevices(List<DeviceVO> deviceList) {
        if (deviceList != null && deviceList.size() > 0) {

            Iterator<DeviceVO> iterator = deviceList.iterator();

            while (iterator.hasNext()) {
                DeviceVO currentDevice = iterator.next();
                DeviceType deviceType = DeviceStatusHelper.parseDeviceType(currentDevice.deviceType);

                if (deviceType != null) {
                    switch (deviceType) {
                        case INFRARED_CONTROL:
                        case CONTACTSWITCH_SENSOR:
                        case MOTION_SENSOR:
                        case MOTION_SENSOR_V2:
                        case CARBON_SENSOR:
                        case SMOKE_SENSOR:
                        case WATER_SENSOR:
                        case GAS_SENSOR:
                        case PM25:
                        case TEMPERATURE_AND_HUMIDITY_SENSOR:
                        case AIR_SENSOR:
                        case AIR_SENSOR_V2:
                        case AIR_CONDITIONER:
                        case DOOR_LOCK:
                        case TV:
                        case LIGHT_SENSOR:
                        case SOS:
                        case STB:
                            // Supported.
                            break;
                        default:
                            iterator.remove();
                            break;
                    }
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Looks up the type again from the whole object. If the result is null, a toast shows the raw
     * type string and nothing is opened.
     */
    private void openDeviceSetting(DeviceVO vo) {
        String deviceType = vo.deviceType;
        DeviceType deviceType1 = DeviceStatusHelper.getDeviceType(vo);
        if (deviceType1 == null) {
            ToastUtils.showShort(getString(R.string.unknown_device) + deviceType);
            return;
        }
        // Every screen gets the same three extras and request code 100, so onActivityResult treats
        // all of their results alike.
        Bundle args = new Bundle();
        args.putSerializable("scene_list_bean", sceneListBean);
        args.putBoolean("extra_scene_isedit", editMode);
        args.putSerializable("device_vo", vo);
        switch (deviceType1) {
            // SOS, carbon, smoke, gas and door lock share AnAlarmActivity. Contact, water and both
            // motion sensors share ContactSwitchActivity. Light and PM25 share PM25Activity.
            case SOS:
                ActivityNavigator.startForResult(this, AnAlarmActivity.class, args, 100);
                break;
            case CARBON_SENSOR:
                ActivityNavigator.startForResult(this, AnAlarmActivity.class, args, 100);
                break;
            case SMOKE_SENSOR:
                ActivityNavigator.startForResult(this, AnAlarmActivity.class, args, 100);
                break;
            case GAS_SENSOR:
                ActivityNavigator.startForResult(this, AnAlarmActivity.class, args, 100);
                break;
            case DOOR_LOCK:
                ActivityNavigator.startForResult(this, AnAlarmActivity.class, args, 100);
                break;
            case CONTACTSWITCH_SENSOR:
                ActivityNavigator.startForResult(this, ContactSwitchActivity.class, args, 100);
                break;
            case WATER_SENSOR:
                ActivityNavigator.startForResult(this, ContactSwitchActivity.class, args, 100);
                break;
            case MOTION_SENSOR:
                ActivityNavigator.startForResult(this, ContactSwitchActivity.class, args, 100);
                break;
            case MOTION_SENSOR_V2:
                ActivityNavigator.startForResult(this, ContactSwitchActivity.class, args, 100);
                break;
            case TEMPERATURE_AND_HUMIDITY_SENSOR:
                ActivityNavigator.startForResult(this, HumitureIndoorNewActivity.class, args, 100);
                break;
            case LIGHT_SENSOR:
                ActivityNavigator.startForResult(this, PM25Activity.class, args, 100);
                break;
            case PM25:
                ActivityNavigator.startForResult(this, PM25Activity.class, args, 100);
                break;
            case AIR_SENSOR:
                ActivityNavigator.startForResult(this, AirBoxV2Activity.class, args, 100);
                break;
            case AIR_SENSOR_V2:
                ActivityNavigator.startForResult(this, AirBoxV2Activity.class, args, 100);
                break;
            case INFRARED_CONTROL:
                ActivityNavigator.startForResult(this, InfraredControlActivity.class, args, 100);
                break;
            // Any type not listed here, such as TV, STB or AIR_CONDITIONER, ends here with a toast
            // showing the raw type string.
            default:
                ToastUtils.showShort(getString(R.string.no_support_device_type) + deviceType);
                break;
        }
    }

    /**
     * Matches on the localized display name. Only the timing entry opens TimingSceneActivity, and
     * any other name does nothing.
     */
    private void openTimingSetting(ConditionBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("scene_list_bean", sceneListBean);
        args.putBoolean("extra_scene_isedit", editMode);
        if (bean.getName().equals(getString(R.string.timing_task))) {
            ActivityNavigator.startForResult(this, TimingSceneActivity.class, args, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data leaves this screen open. An OK result is passed
        // up unchanged and this screen finishes, so the chosen condition goes back to the screen
        // that started this one.
        if (resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }


    /**
     * Maps view type 1 to a header (AddSceneHeadBean), 2 to the timing entry (ConditionBean) and 3
     * to a device (DeviceVO). Types 2 and 3 share one layout, and each row's type comes from its
     * entity's getItemType.
     */
    private class SceneConditionAdapter extends BaseMultiItemQuickAdapter {

        public SceneConditionAdapter() {
            // Starts with no data, and refreshItems supplies the list.
            super(null);
            addItemType(1, R.layout.item_condition_title);
            addItemType(2, R.layout.item_condition);
            addItemType(3, R.layout.item_condition);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            bindItem(holder, (MultiItemEntity) item);
        }

        protected void bindItem(final BaseViewHolder holder, final MultiItemEntity item) {

            // Rows whose layout has no ll_click view get no click handling. The listener is set
            // again on every bind, replacing the one left from the row's earlier item.
            if (holder.getView(R.id.ll_click) != null) {
                holder.getView(R.id.ll_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type is read at click time to decide how to cast the item. A header
                        // (type 1) does nothing when tapped.
                        int type = holder.getItemViewType();
                        switch (type) {
                            case 2:
                                ConditionBean vo1 = (ConditionBean) item;
                                openTimingSetting(vo1);
                                break;
                            case 3:
                                DeviceVO vo2 = (DeviceVO) item;
                                openDeviceSetting(vo2);
                                break;
                        }
                    }
                });
            }

            switch (holder.getItemViewType()) {
                case 1:
                    AddSceneHeadBean itemHead = (AddSceneHeadBean) item;
                    // When a schedule already exists, no timing row comes before the header, so
                    // the header's view element is hidden.
                    if (repeatSchedule!=0){
                        holder.getView(R.id.view).setVisibility(View.GONE);
                    }
                    holder.setText(R.id.tv_title, itemHead.title);
                    break;
                case 2:
                    ConditionBean condition = (ConditionBean) item;
                    holder.setText(R.id.tv_item_name, condition.getName());
                    holder.setImageResource(R.id.iv_device_icon, R.drawable.icon_timing);
                    break;
                case 3:
                    DeviceVO vo = (DeviceVO) item;
                    holder.setText(R.id.tv_item_name, vo.deviceNick);
                    // Device rows load their icon from iconPath, while the timing row uses a fixed
                    // drawable.
                    ImageLoader.load(SelectionConditionActivity.this, (ImageView) holder.getView(R.id.iv_device_icon), vo.iconPath);
                    break;
            }

        }
    }

    /**
     * Called at the end of initToolbar. It has no body, so the call has no effect.
     */
    private void placeholder() {
    }
}
