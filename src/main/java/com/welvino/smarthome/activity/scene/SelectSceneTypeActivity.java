/*
 * Runs the screen that creates or edits one smart-home scene. It holds a single SceneListBean and
 * shows its schedule, conditions and tasks as one flat RecyclerView list. Tapping a row opens a
 * sub-screen through startForResult, and the bean that comes back replaces the held one. In create
 * mode the list is rebuilt locally and saveScene sends the whole bean; in edit mode the handlers
 * here call the server directly and then reload the scene with loadSceneDetail. refreshList must
 * run after every bean change, because it also recomputes the offsets that turn list positions
 * back into indexes of the bean's lists.
 */
package com.welvino.smarthome.activity.scene;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.scene.g2.AirConditionChooseConditionG2Activity;
import com.welvino.smarthome.activity.scene.g2.TvBoxChooseConditionG2Activity;
import com.welvino.smarthome.activity.scene.g2.TvRemoteChoosConditionG2Activity;
import com.welvino.smarthome.adapter.AddSceneAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.AddSceneFootBean;
import com.welvino.smarthome.bean.AddSceneHeadBean;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.ImageBean;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.callback.SmartHomeService;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.welvino.smarthome.dialog.HintDialog;
import com.welvino.smarthome.dialog.LoadingHintDialog;
import com.welvino.smarthome.dialog.SatisfyConditionDialog;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.views.ItemView;
import com.welvino.smarthome.views.swipe.SwipeMenuLayout;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Scene type "1" shows only a task section. Type "2" adds an "if" section with schedule and
 * conditions, a rule for combining conditions and an effective period. Request codes are 100 for
 * the icon, 101 for schedule and conditions, 102 for tasks and 103 for the effective period.
 */
public class SelectSceneTypeActivity extends BaseActivity {

    @BindView(R.id.img_scene_icon)
    ImageView imgSceneIcon;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.rl_scene_icon)
    RelativeLayout rlSceneIcon;
    @BindView(R.id.rcl)
    RecyclerView recyclerView;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;
    @BindView(R.id.rl_show_in_main)
    RelativeLayout rlShowMain;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.item_effective_period)
    ItemView itemEffectivePeriod;
    @BindView(R.id.tv_choose)
    TextView chooseTv;
    @BindView(R.id.ll_choose_sm)
    LinearLayout smChooseLayout;
    @BindView(R.id.sb_switch_show)
    SwitchButton showButton;

    /**
     * Read from "extra_scene_management_from" and defaults to 0. For device-bound scenes,
     * saveScene uses 1 to take deviceVO.parentId and 0 to take deviceVO.deviceId; any other value
     * leaves deviceId unset.
     */
    private int managementFrom;
    /**
     * Holds "1" or "2" for the layout built by refreshList. readArguments overwrites it, again
     * defaulting to "1". saveScene may change the bean's sceneType to "3" but never this field, so
     * the list layout stays as chosen here.
     */
    String sceneType = "1";
    /**
     * Last icon URL, taken from the default image or from the picker result; it is always copied
     * into sceneListBean.iconPath, which is what gets saved.
     */
    String iconUrl;
    /**
     * Null until readArguments supplies one. loadSceneData then creates an empty bean for create
     * mode; sub-screen results and server reloads replace it with a new instance.
     */
    SceneListBean sceneListBean; //场景集合实体类
    List<MultiItemEntity> itemList; //RV列表数据集合
    AddSceneAdapter adapter; //RV适配器
    /**
     * Device passed in "device_vo". saveScene reads it for device-bound scenes, and
     * openConditionEditor reads its product id for air conditioners.
     */
    DeviceVO deviceVO;
    /**
     * Read from "extra_scene_device_scene", default "3". The values "1" and "2" make saveScene
     * bind the scene to deviceVO. "3" together with scene type "1" shows the show-on-main switch
     * and saves its state.
     */
    private String deviceScene; //设备场景
    /**
     * Set to true only in loadSceneData, when an existing bean was passed in, and never reset. It
     * decides whether edits are sent to the server at once or kept in the local bean until save.
     */
    private boolean isEdit; //是否编辑模式
    /**
     * Created on first use and reused. The same applies to hintDialog, conditionDialog and
     * addFamilyDialog, so their listeners must only read fields and never capture per-click
     * values.
     */
    private HintDialog deleteDialog;
    private HintDialog hintDialog;
    private SatisfyConditionDialog conditionDialog;
    /**
     * Rebuilt on every auto-scene tap, unlike the other dialogs, because its listener captures the
     * tapped task and its position.
     */
    private SatisfyConditionDialog autoSceneDialog;
    private LoadingHintDialog loadingDialog;
    /**
     * 1 when the schedule row is in the list and 0 otherwise. It is recomputed at the end of
     * refreshList with the same scheRepeat test that decides whether the row is added, so position
     * arithmetic matches the list.
     */
    private int scheduleOffset; //定时条数
    /**
     * Sizes of the bean's condition, scene-task and device-task lists as of the last refreshList.
     * They are valid only until the bean is next replaced without a refresh.
     */
    private int conditionCount; //条件条数
    private int sceneTaskCount; //场景条数
    private int deviceTaskCount; //设备条数
    // 0表示满足所有条件时，触发以下任务  1 表示满足任一条件时触发以下任务
    private int conditionChoose = 0;

    //默认时间数据
    private String defaultStartTime = "00:00";
    /**
     * Used with defaultStartTime and defaultWeekdays when refreshList finds no sceneConditionTime
     * for a type "2" scene. The pair 00:00 to 23:59 is exactly what updateEffectivePeriodText
     * shows as all day.
     */
    private String defaultEndTime = "23:59";
    /**
     * Seven comma-separated weekday numbers, written into favWeekday as the default for every day.
     */
    private String defaultWeekdays = "1,2,3,4,5,6,7";

    //让虚拟设备
    private String virtualDeviceTaskType = "virtual_device";

    //控制设备版本
    private String virtualDeviceVersion;

    //添加红外虚拟设备时的ID
    private Long virtualDeviceId;
    private Long virtualDeviceIdForCreate;

    /**
     * Rename dialog, reused across clicks. Its confirm handler writes the name into both the label
     * and the bean.
     */
    AddFamilyDialog addFamilyDialog;

    /**
     * The order matters: the layout manager must be attached before loadSceneData sets the
     * adapter, and the title is chosen only after loadSceneData has set isEdit.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        // Registers for ResultHolder events handled in onMessageEvent; onDestroy unregisters.
        EventBusUtils.register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        loadSceneData();
        // isEdit is still false before loadSceneData runs, so this line must stay after it or an
        // edited scene would show the create title.
        topBar.setTitle(isEdit ? R.string.modify_scene : R.string.create_scene);
        // Only create mode gets a save button. In edit mode each change is sent as it is made, so
        // there is nothing to save at the end.
        if (!isEdit) {
            topBar.setRightText(R.string.save);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_scene_type;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        sceneListBean = (SceneListBean) bundle.getSerializable("scene_list_bean");
        sceneType = bundle.getString("extra_scene_type", "1");
        deviceScene = bundle.getString("extra_scene_device_scene", "3");
        deviceVO = (DeviceVO) bundle.getSerializable("device_vo");
        managementFrom = bundle.getInt("extra_scene_management_from", 0);
    }

    /**
     * 加载场景详情，并初始化界面
     */
    private void loadSceneData() {
        // No bean passed means a new scene: the bean is built for the current family with status
        // "01", and isEdit stays false.
        if (sceneListBean == null) {
            sceneListBean = new SceneListBean();
            sceneListBean.sceneType = sceneType;
            sceneListBean.sceneStatus = "01";
            sceneListBean.homeId = App.getInstance().getFamilyId();
            // Hides the bottom area that holds the delete button, since an unsaved scene has
            // nothing to delete.
            layoutBottom.setVisibility(View.GONE);
            // Asynchronous; until it answers, iconPath is empty and save is refused with the
            // choose-image toast.
            loadDefaultIcon();
        } else {
            if (!TextUtils.isEmpty(sceneListBean.sceneName)) {
                tvSceneName.setText(sceneListBean.sceneName);
            }
            // A SimpleTarget lets Glide place the image as the layout's background rather than
            // into an ImageView.
            SimpleTarget<Drawable> myTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    rlSceneIcon.setBackground(drawable);
                }
            };
            Glide.with(context).load(sceneListBean.iconPath).into(myTarget);
            // The show-on-main switch matters only for type "1"; displayStatus "1" means checked,
            // any other value unchecked.
            if (sceneType.equals("1")) {
                showButton.setChecked(sceneListBean.displayStatus.equals("1"));
            }
            // Edit mode restyles the bottom button as delete scene; onViewClicked routes
            // btn_bottom to the delete dialog.
            isEdit = true;
            btnBottom.setBackgroundColor(AppHelper.getColor2(R.color.login_btn_unclick));
            btnBottom.setText(R.string.delete_scene);
        }
        // The adapter wraps this same list object, and refreshList clears and refills it before
        // calling setNewData.
        itemList = new ArrayList<>();
        adapter = new AddSceneAdapter(itemList);
        recyclerView.setAdapter(adapter);
        updateVisibility();
        // Edit mode fetches the full scene first, and its callbacks call refreshList on success
        // and on failure. Create mode renders the local bean at once.
        if (isEdit) {
            loadSceneDetail();
        } else {
            refreshList();
        }
        // Listeners are attached last, so the setChecked call above does not fire the switch
        // listener and send a needless updateSceneInfo.
        setListeners();
    }

    /**
     * For a scene type other than "1" or "2", the condition-rule row and effective-period row keep
     * whatever visibility the layout gives them.
     */
    private void updateVisibility() {
        if (sceneType.equals("1") && deviceScene.equals("3")) {
            rlShowMain.setVisibility(View.VISIBLE);
        } else {
            rlShowMain.setVisibility(View.GONE);
        }
        if ("1".equals(sceneType)) {
            smChooseLayout.setVisibility(View.GONE);
            itemEffectivePeriod.setVisibility(View.GONE);
        } else if ("2".equals(sceneType)) {
            smChooseLayout.setVisibility(View.VISIBLE);
            itemEffectivePeriod.setVisibility(View.VISIBLE);
        }
    }

    private void setListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_click:
                        // The last row is always the add-task footer that refreshList appends. Any
                        // other row with ll_click is treated as the add-condition footer.
                        if (position + 1 == adapter.getItemCount()) {
                            // 添加任务
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("scene_list_bean", sceneListBean);
                            bundle.putString("extra_scene_type", sceneType);
                            bundle.putBoolean("extra_scene_isedit", isEdit);
                            bundle.putBoolean("extra_scene_device_visibility", true);
                            // Request 102; the result is handled in the last branch of
                            // onActivityResult.
                            ActivityNavigator.startForResult(SelectSceneTypeActivity.this, SelectionTaskActivity.class, bundle, 102);
                        } else {
                            // 添加条件
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("scene_list_bean", sceneListBean);
                            bundle.putBoolean("extra_scene_isedit", isEdit);
                            // Passes the footer's list position unchanged, not a bean index.
                            bundle.putInt("extra_scene_position", position);
                            ActivityNavigator.startForResult(SelectSceneTypeActivity.this, SelectionConditionActivity.class, bundle, 101);
                        }
                        return;
                    case R.id.tv_delete:
                        // Edit mode deletes on the server and reloads. Create mode removes the
                        // entry from the bean, turning the list position into a bean index with
                        // the current offsets.
                        if (isEdit) {
                            deleteItem(item);
                        } else {
                            ((SwipeMenuLayout) view.getParent()).closeMenu();
                            if (item.getItemType() == 2) { //删除定时
                                sceneListBean.sceneSchedule = null;
                            } else if (item.getItemType() == 3) { //删除条件
                                // Row 0 is the "if" header, then the optional schedule. With a
                                // schedule present, position 3 maps to condition index 3-1-1 = 1.
                                sceneListBean.sceneConditionInfos.remove(position - 1 - scheduleOffset);
                            } else if (item.getItemType() == 5) { //删除场景
                                if (sceneType.equals("1")) {
                                    // Type "1" has no headers and lists scene tasks first, so the
                                    // position is the index. Example: position 2 removes
                                    // sceneTaskSecens[2].
                                    sceneListBean.sceneTaskSecens.remove(position);
                                } else {
                                    // Type "2" skips the "if" header, schedule, conditions,
                                    // add-condition footer and "to do" header. With a schedule and
                                    // 2 conditions, the first scene task sits at position 6, and
                                    // 6-3-1-2 = 0.
                                    sceneListBean.sceneTaskSecens.remove(position - 3 - scheduleOffset - conditionCount);
                                }
                            } else if (item.getItemType() == 4) { //删除设备
                                if (sceneType.equals("1")) {
                                    // Device tasks follow the scene tasks. With 2 scene tasks,
                                    // position 3 removes device index 1.
                                    sceneListBean.sceneTaskDeavices.remove(position - sceneTaskCount);
                                } else {
                                    // Same layout as scene tasks plus the scene-task rows. With a
                                    // schedule, 2 conditions and 1 scene task, position 7 gives
                                    // 7-3-1-2-1 = 0.
                                    sceneListBean.sceneTaskDeavices.remove(position - 3 - scheduleOffset - conditionCount - sceneTaskCount);
                                }
                            }
                            // Rebuilds the rows and recomputes the offsets, so the next delete
                            // sees shifted positions correctly.
                            refreshList();
                        }
                        return;
                    case R.id.rl_content:
                        onItemAction(item, position);
                        break;
                }
            }
        });
        showButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only a scene already stored on the server has a sceneId. For a new scene the
                // switch state is read later, in saveScene.
                if (sceneListBean.sceneId != null) {
                    updateSceneInfo();
                }
            }
        });
    }

    //查看设备的定时，条件，或任务
    private void onItemAction(MultiItemEntity item, int position) {
        // Uses the same position-to-index arithmetic as the delete branch in setListeners. The
        // indexes passed on must match the bean lists exactly, because the sub-screens index the
        // bean with them.
        Bundle bundle;
        switch (item.getItemType()) {
            default:
                break;
            case 2: // 定时
                bundle = new Bundle();
                bundle.putSerializable("scene_list_bean", sceneListBean);
                bundle.putBoolean("extra_scene_isedit", isEdit);
                // Request 101, the same code as conditions, so onActivityResult treats schedule
                // and condition results alike.
                ActivityNavigator.startForResult((SelectSceneTypeActivity) context, TimingSceneActivity.class, bundle, 101);
                break;

            case 3:// 查看条件
                SceneListBean.SceneConditionInfosBean sceneCondition = (SceneListBean.SceneConditionInfosBean) item;
                // Example: no schedule, position 1 is the first condition and gives index 0.
                openConditionEditor(sceneCondition, position - scheduleOffset - 1);
                break;
            case 4:// 场景和让设备
                SceneListBean.SceneTaskDeavicesBean sceneTaskDevice = (SceneListBean.SceneTaskDeavicesBean) item;
                if ("2".equals(sceneType)) {
                    // Type "2" device tasks start after 3 fixed rows, the schedule, the conditions
                    // and the scene tasks. Type "1" only subtracts the scene-task rows.
                    openTaskEditor(sceneTaskDevice, position - scheduleOffset - conditionCount - sceneTaskCount - 3);
                } else {
                    openTaskEditor(sceneTaskDevice, position - sceneTaskCount);
                }
                break;
            case 5:// 情景联动
                SceneListBean.SceneTaskSecensBean sceneTaskConnect = (SceneListBean.SceneTaskSecensBean) item;
                if ("2".equals(sceneType)) {
                    // Scene tasks in type "2" come right after the "to do" header. With no
                    // schedule and 1 condition, position 4 gives 4-0-1-3 = 0.
                    openSmSwitch(sceneTaskConnect, position - scheduleOffset - conditionCount - 3);
                } else {
                    openSmSwitch(sceneTaskConnect, position);
                }
                break;
        }
    }

    /**
     * 打开条件编辑器
     */
    private void openConditionEditor(SceneListBean.SceneConditionInfosBean condition, int position) {
        // A condition without endpoints cannot be edited, so only a toast is shown.
        if (condition.conditionEndpoints == null) {
            ToastUtils.showShort(getResources().getString(R.string.parameter_error));
            return;
        }
        String type = condition.deviceType;
        // Turns the condition's deviceType string into a DeviceType; the switch below picks the
        // editor screen from it.
        DeviceType deviceType = DeviceStatusHelper.parseDeviceType(type);
        Class<?> clazz = null;
        // The bundle carries the whole bean and the condition index; the chosen screen edits that
        // entry and returns the bean under "scene_list_bean".
        Bundle bundle = new Bundle();
        bundle.putSerializable("scene_list_bean", sceneListBean);
        bundle.putBoolean("extra_scene_isedit", isEdit);
        bundle.putInt("extra_scene_position", position);
        // Several sensor types share one screen: alarm-style sensors, contact-style sensors, and
        // PM2.5 with the light sensor.
        switch (deviceType) {
            case DOOR_LOCK:
            case SOS:
            case CARBON_SENSOR:
            case SMOKE_SENSOR:
            case GAS_SENSOR:
                clazz = AnAlarmActivity.class;
                break;

            case CONTACTSWITCH_SENSOR:
            case WATER_SENSOR:
            case MOTION_SENSOR:
            case MOTION_SENSOR_V2:
                clazz = ContactSwitchActivity.class;
                break;

            case TEMPERATURE_AND_HUMIDITY_SENSOR:
                clazz = HumiturerNewChooseCon2Activity.class;
                break;

            case PM25:
            case LIGHT_SENSOR:
                clazz = PM25Activity.class;
                break;

            case AIR_SENSOR:
            case AIR_SENSOR_V2:
                clazz = AirBoxV2ChooseConditionActivity.class;
                break;

            case AIR_CONDITIONER:
                // Compares the passed device's product id with one fixed id. A match opens
                // AcChooseConditionActivity; anything else opens the g6 air-conditioner screen.
                if (deviceVO.productInfo.pid.equals("fo4v8yth")) {
                    clazz = AcChooseConditionActivity.class;
                } else {
                    clazz = com.welvino.smarthome.activity.scene.g6.AirConditionChooseConditionActivity.class;
                }
                break;
            case TV:
                clazz = com.welvino.smarthome.activity.scene.g6.TvRemoteChoosConditionActivity.class;
                break;
            case STB:
                clazz = com.welvino.smarthome.activity.scene.g6.TvBoxChooseConditionActivity.class;
                break;

            default:
                // The toast appends the raw type string, so the user sees which type was refused;
                // no screen opens because clazz stays null.
                ToastUtils.showShort(getString(R.string.no_support_device_type) + type);
                break;
        }
        if (clazz != null) {
            ActivityNavigator.startForResult((SelectSceneTypeActivity) context, clazz, bundle, 101);
        }
    }

    /**
     * 打开任务编辑器
     */
    private void openTaskEditor(SceneListBean.SceneTaskDeavicesBean sceneTaskDevice, final int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("scene_list_bean", sceneListBean);
        bundle.putInt("extra_scene_position", position);
        bundle.putBoolean("extra_scene_isedit", isEdit);
        // The title is read from the bean by position, so position must be a valid index into
        // sceneTaskDeavices.
        bundle.putString("extra_scene_title", sceneListBean.sceneTaskDeavices.get(position).deviceNick);
        // Special task types are checked before device types: delay and message tasks open their
        // own screens, and "scene" tasks open nothing.
        if ("time_delay".equals(sceneTaskDevice.taskType)) { // 延时
            bundle.putBoolean("scene_time_delay_style_create", false);
            ActivityNavigator.startForResult(this, SceneTimeDelayActivity.class, bundle, 102);
            return;
        } else if ("message_send".equals(sceneTaskDevice.taskType)) { // 信息发送
            bundle.putBoolean("scene_time_delay_style_create", false);
            ActivityNavigator.startForResult(this, SceneSendHintActivity.class, bundle, 102);
            return;
        } else if ("scene".equals(sceneTaskDevice.taskType)) { // 情景联动：不打开编辑页
        } else if ("auto_scene".equals(sceneTaskDevice.taskType)) { // 自动化场景
            // 每次按当前任务创建，使监听器作用于被点击的任务
            autoSceneDialog = new SatisfyConditionDialog(
                    "",
                    context.getString(R.string.enable),
                    context.getString(R.string.disable),
                    context,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.btn_cancel:
                                    break;
                                case R.id.btn_satisfy_all:
                                    if (isEdit) {
                                        // Edit mode sends "01" for enable or "00" for disable and
                                        // reloads on success. Create mode only changes the task's
                                        // value in the local bean.
                                        modifyTaskValue("01", sceneTaskDevice.taskId);
                                    } else {
                                        sceneListBean.sceneTaskDeavices.get(position).value = "01";
                                        refreshList();
                                    }
                                    break;
                                case R.id.btn_satisfy_or:
                                    if (isEdit) {
                                        modifyTaskValue("00", sceneTaskDevice.taskId);
                                    } else {
                                        sceneListBean.sceneTaskDeavices.get(position).value = "00";
                                        refreshList();
                                    }
                                    break;
                            }
                            // Runs for every button, cancel included, so the dialog always closes.
                            autoSceneDialog.dismiss();
                        }
                    });
            autoSceneDialog.show();
        } else {
            // Device tasks need at least one endpoint; later branches read taskEndpoints.get(0).
            if (sceneTaskDevice.taskEndpoints == null || sceneTaskDevice.taskEndpoints.size() == 0) {
                ToastUtils.showShort(getResources().getString(R.string.parameter_error));
                return;
            }
            String type = sceneTaskDevice.deviceType;
            DeviceType deviceType = DeviceStatusHelper.parseDeviceType(type);
            // Checks for null here because a switch on a null enum would throw.
            if (deviceType == null) {
                ToastUtils.showShort(getString(R.string.unknown_device) + type);
                return;
            }
            Class<?> clazz = null;
            switch (deviceType) {
                case ON_OFF_SWITCH:
                case WINDOW_COVERING:
                case CURTAIN_MOTOR_V2:
                case CURTAIN_MOTOR:
                    // A switch-like device with one endpoint uses the single-state screen; several
                    // endpoints use the multi-switch screen.
                    if (sceneTaskDevice.taskEndpoints.size() == 1) {
                        clazz = SwitchStateActivity.class;
                    } else {
                        clazz = SwitchActivity.class;
                    }
                    break;
                case SIREN:
                case SMART_PLUG:
                case DIMMER_SWITCH:
                case SMART_VALVE:
                case RGB_LAMP:
                case MAINS_POWER_OUTLET:
                    clazz = SwitchStateActivity.class;
                    break;
                case NEW_WIND_PANEL:
                    clazz = XfmbSwitchActivity.class;
                    break;
                case THERMOSTAT:
                    clazz = TemperatureControllerActivity.class;
                    break;
                case AIR_CONDITION_GATEWAY:
                    // Passes the task's virtual device id and the task itself, so the gateway
                    // screen can edit just the entries of that virtual device.
                    virtualDeviceId = sceneTaskDevice.virtualHomeDeviceId;
                    bundle.putLong("virtualHomeDeviceId", virtualDeviceId);
                    bundle.putSerializable("scene_list_bean1", sceneTaskDevice);
                    clazz = AcChooseConditionActivity.class;
                    break;
                case AIR_CONDITIONER:
                case TV:
                case STB:
                    // openDeviceTask looks the device up asynchronously and starts the screen
                    // itself, so clazz stays null and nothing opens below.
                    openDeviceTask(sceneTaskDevice, position);
                    break;
                case INFRARED_CONTROL_V2:
                    // The id comes from the first task of the first endpoint. It is stored in the
                    // field before the asynchronous lookup, and openG6VirtualDeviceEditor reads
                    // the field when the lookup ends, so it must not change in between.
                    virtualDeviceId = sceneTaskDevice.taskEndpoints.get(0).sceneTasks.get(0).virtualHomeDeviceId;
                    loadVirtualDeviceG6(virtualDeviceId, sceneTaskDevice.deviceNick, position);
                    break;
                case INFRARED_CONTROL:
                    virtualDeviceId = sceneTaskDevice.taskEndpoints.get(0).sceneTasks.get(0).virtualHomeDeviceId;
                    loadVirtualDeviceG2(virtualDeviceId, sceneTaskDevice.deviceNick, position);
                    break;
                default:
                    break;
            }
            if (clazz != null) {
                ActivityNavigator.startForResult(this, clazz, bundle, 102);
            }
        }
    }

    /**
     * Runs after loadVirtualDeviceG6. typeName is the looked-up device's own type, while
     * controlDeviceType and version describe its control device and are passed through in the
     * bundle.
     */
    private void openG6VirtualDeviceEditor(String typeName, String title, final int position, String controlDeviceType,
            String version) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("scene_list_bean", sceneListBean);
        bundle.putSerializable("virtualHomeDeviceType", controlDeviceType); //控制设备类型
        bundle.putSerializable("virtualHomeDeviceVersion", version);  //控制设备版本
        bundle.putLong("virtualHomeDeviceId", virtualDeviceId); //控制设备ID
        bundle.putBoolean("extra_scene_isedit", isEdit);
        bundle.putString("extra_scene_title", title);
        bundle.putInt("extra_scene_position", position);
        DeviceType type = DeviceStatusHelper.parseDeviceType(typeName);
        Class<?> clazz = null;
        // Only air conditioner, TV and set-top box have g6 editors; any other type gets a toast.
        switch (type) {
            case AIR_CONDITIONER:
                clazz = com.welvino.smarthome.activity.scene.g6.AirConditionChooseConditionActivity.class;
                break;

            case TV:
                clazz = com.welvino.smarthome.activity.scene.g6.TvRemoteChoosConditionActivity.class;
                break;

            case STB:
                clazz = com.welvino.smarthome.activity.scene.g6.TvBoxChooseConditionActivity.class;
                break;

            default:
                ToastUtils.showShort(getString(R.string.no_support_device_type) + type);
                break;
        }
        if (clazz != null) {
            ActivityNavigator.startForResult(this, clazz, bundle, 102);
        }
    }

    /**
     * The g2 counterpart of openG6VirtualDeviceEditor: same bundle, but the g2 editor screens.
     */
    private void openG2VirtualDeviceEditor(String typeName, String title, final int position, String controlDeviceType,
            String version) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("scene_list_bean", sceneListBean);
        bundle.putSerializable("virtualHomeDeviceType", controlDeviceType); //控制设备类型
        bundle.putSerializable("virtualHomeDeviceVersion", version);  //控制设备版本
        bundle.putLong("virtualHomeDeviceId", virtualDeviceId); //控制设备ID
        bundle.putBoolean("extra_scene_isedit", isEdit);
        bundle.putString("extra_scene_title", title);
        bundle.putInt("extra_scene_position", position);
        DeviceType type = DeviceStatusHelper.parseDeviceType(typeName);
        Class<?> clazz = null;
        switch (type) {
            case AIR_CONDITIONER:
                clazz = AirConditionChooseConditionG2Activity.class;
                break;

            case TV:
                clazz = TvRemoteChoosConditionG2Activity.class;
                break;

            case STB:
                clazz = TvBoxChooseConditionG2Activity.class;
                break;

            default:
                ToastUtils.showShort(getString(R.string.no_support_device_type) + type);
                break;
        }
        if (clazz != null) {
            ActivityNavigator.startForResult(this, clazz, bundle, 102);
        }
    }

    @SuppressLint("CheckResult")
    protected void loadVirtualDeviceG2(Long virtualHomeDeviceId, final String title, final int position) {
        // One-element arrays act as mutable holders, since the anonymous observer may only capture
        // effectively final locals.
        final String[] type = {null};
        final String[] type2 = new String[1];
        final String[] version = new String[1];
        App.getApiService()
                .findDeviceDetail(virtualHomeDeviceId) //查询控制设备详情
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {

                    @Override
                    @SuppressLint("CheckResult")
                    public void onDataReceived(Object o) {
                        handleDevice((DeviceVO) o);
                    }

                    @SuppressLint("CheckResult")
                    public void handleDevice(DeviceVO deviceVO) {
                        if (deviceVO != null) {
                            type[0] = deviceVO.deviceType;
                            // Each pass overwrites the holders, so the last control device's type
                            // and version win; an empty list leaves them null.
                            for (int i = 0; i < deviceVO.controlDeviceList.size(); i++) {
                                type2[0] = deviceVO.controlDeviceList.get(i).controlDeviceType;
                                version[0] = deviceVO.controlDeviceList.get(i).version;
                            }
                        }
                        // Called even when the response is null, in which case every argument
                        // taken from the device is null.
                        openG2VirtualDeviceEditor(type[0], title, position, type2[0], version[0]);
                    }
                }, new RequestErrorHandler(R.string.request_failure) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    protected void loadVirtualDeviceG6(Long virtualHomeDeviceId, final String title, final int position) {
        // Same lookup as loadVirtualDeviceG2; only the final call differs, choosing the g6
        // screens.
        final String[] type = {null};
        final String[] type2 = new String[1];
        final String[] version = new String[1];
        App.getApiService()
                .findDeviceDetail(virtualHomeDeviceId) //查询控制设备详情
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {

                    @Override
                    @SuppressLint("CheckResult")
                    public void onDataReceived(Object o) {
                        handleDevice((DeviceVO) o);
                    }

                    @SuppressLint("CheckResult")
                    public void handleDevice(DeviceVO deviceVO) {
                        if (deviceVO != null) {
                            type[0] = deviceVO.deviceType;
                            for (int i = 0; i < deviceVO.controlDeviceList.size(); i++) {
                                type2[0] = deviceVO.controlDeviceList.get(i).controlDeviceType;
                                version[0] = deviceVO.controlDeviceList.get(i).version;
                            }

                        }
                        // As in the g2 variant, the last control device decides the type and
                        // version passed on.
                        openG6VirtualDeviceEditor(type[0], title, position, type2[0], version[0]);
                    }
                }, new RequestErrorHandler(R.string.request_failure) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                    }
                });
    }

    /**
     * 查询虚拟设备详情后，按产品和控制设备版本打开对应的任务页面
     */
    @SuppressLint("CheckResult")
    protected void openDeviceTask(SceneListBean.SceneTaskDeavicesBean sceneTaskDevice, int position) {
        // The array lets the observer assign the target class from inside its callback.
        final Class[] targets = {null};
        final Bundle bundle = new Bundle();
        bundle.putSerializable("scene_list_bean", sceneListBean);
        bundle.putInt("extra_scene_position", position);
        bundle.putBoolean("extra_scene_isedit", isEdit);
        bundle.putString("extra_scene_title", sceneListBean.sceneTaskDeavices.get(position).deviceNick);
        // The same first-task id is put in the bundle and sent to findDeviceDetail, so the screen
        // gets the device that was looked up.
        bundle.putLong("virtualHomeDeviceId", sceneTaskDevice.taskEndpoints.get(0).sceneTasks.get(0).virtualHomeDeviceId);
        bundle.putSerializable("scene_list_bean1", sceneTaskDevice);
        // The loading dialog is dismissed both when data arrives and in the error handler.
        LoadingDialogHelper.show(this);
        App.getApiService()
                .findDeviceDetail(sceneTaskDevice.taskEndpoints.get(0).sceneTasks.get(0).virtualHomeDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {

                    @Override
                    @SuppressLint("CheckResult")
                    public void onDataReceived(Object o) {
                        handleDevice((DeviceVO) o);
                    }

                    @SuppressLint("CheckResult")
                    public void handleDevice(DeviceVO device) {
                        LoadingDialogHelper.dismiss();
                        // A null device only closes the loading dialog; no screen is opened.
                        if (device != null) {
                            // Devices whose product id is not the fixed one are routed by
                            // control-device version. The fixed id always goes to
                            // AcChooseConditionActivity.
                            if (!device.productInfo.pid.equals("fo4v8yth")) {
                                DeviceType deviceType = DeviceStatusHelper.parseDeviceType(device.deviceType);
                                virtualDeviceVersion = device.controlDeviceList.get(0).version;
                                // The match is exact and case-sensitive: only "G6" picks the g6
                                // screens, and every other version, null included, picks g2. Only
                                // the first control device is read.
                                if (TextUtils.equals("G6", virtualDeviceVersion)) {
                                    if (DeviceType.AIR_CONDITIONER.equals(deviceType)) {
                                        targets[0] = com.welvino.smarthome.activity.scene.g6.AirConditionChooseConditionActivity.class;
                                    } else if (DeviceType.TV.equals(deviceType)) {
                                        targets[0] = com.welvino.smarthome.activity.scene.g6.TvRemoteChoosConditionActivity.class;
                                    } else if (DeviceType.STB.equals(deviceType)) {
                                        targets[0] = com.welvino.smarthome.activity.scene.g6.TvBoxChooseConditionActivity.class;
                                    }
                                    ActivityNavigator.startForResult(SelectSceneTypeActivity.this, targets[0], bundle, 102);
                                } else {
                                    if (DeviceType.AIR_CONDITIONER.equals(deviceType)) {
                                        targets[0] = AirConditionChooseConditionG2Activity.class;
                                    } else if (DeviceType.TV.equals(deviceType)) {
                                        targets[0] = TvRemoteChoosConditionG2Activity.class;
                                    } else if (DeviceType.STB.equals(deviceType)) {
                                        targets[0] = TvBoxChooseConditionG2Activity.class;
                                    }
                                    ActivityNavigator.startForResult(SelectSceneTypeActivity.this, targets[0], bundle, 102);
                                }
                            } else {
                                Log.e("getDeviceDetail", "2");
                                targets[0] = AcChooseConditionActivity.class;
                                ActivityNavigator.startForResult(SelectSceneTypeActivity.this, targets[0], bundle, 102);
                            }
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure) {
                    @Override
                    public void accept(Throwable e) {
                        LoadingDialogHelper.dismiss();
                        super.accept(e);
                    }
                });
    }

    /**
     * 修改自动化场景任务的启用状态
     */
    private void modifyTaskValue(String value, Long taskId) {
        // Changes only the task's value; the null argument is passed as is. A successful change
        // reloads the scene so the list shows the new state.
        App.getApiService()
                .updateSceneTask(taskId, null, value)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                        ToastUtils.showShort(getResources().getString(R.string.modify_success));
                        loadSceneDetail();
                    }
                }, new RequestErrorHandler(R.string.modify_failure) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                    }
                });
    }

    /**
     * 打开情景列表
     */
    private void openSmSwitch(SceneListBean.SceneTaskSecensBean sceneTaskSecensBean, int position) {
        // Position must already be an index into sceneTaskSecens; onItemAction computes it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("scene_list_bean", sceneListBean);
        bundle.putInt("extra_scene_position", position);
        bundle.putBoolean("extra_scene_isedit", isEdit);
        ActivityNavigator.startForResult(this, SmSwitchActivity.class, bundle, 102);
    }

    /**
     * 刷新items
     */
    private void refreshList() {
        // For type "2" the rows are: "if" header, schedule, conditions, add-condition footer, "to
        // do" header, scene tasks, device tasks, add-task footer. Type "1" keeps only the tasks
        // and the final footer.
        if (sceneListBean == null) {
            sceneListBean = new SceneListBean();
        }
        itemList.clear();
        if (!"1".equals(sceneType)) {
            itemList.add(new AddSceneHeadBean(getString(R.string.if_else)));
            // A schedule whose scheRepeat is 0 is left out of the list, and scheduleOffset below
            // then becomes 0 to match.
            if (sceneListBean.sceneSchedule != null && sceneListBean.sceneSchedule.scheRepeat != 0) {
                itemList.add(sceneListBean.sceneSchedule);
            }
            if (sceneListBean.sceneConditionInfos != null && sceneListBean.sceneConditionInfos.size() > 0) {
                itemList.addAll(sceneListBean.sceneConditionInfos);
            }
            itemList.add(new AddSceneFootBean(getString(R.string.add_condition)));
        }
        if (!"1".equals(sceneType)) {
            itemList.add(new AddSceneHeadBean(getString(R.string.to_do)));
        }
        if (sceneListBean.sceneTaskSecens != null && sceneListBean.sceneTaskSecens.size() > 0) {
            itemList.addAll(sceneListBean.sceneTaskSecens);
        }
        if (sceneListBean.sceneTaskDeavices != null && sceneListBean.sceneTaskDeavices.size() > 0) {
            itemList.addAll(sceneListBean.sceneTaskDeavices);
        }
        // For type "2" this fills in a missing condition-combining rule and effective period, so
        // the bean always has them when it is saved or passed on.
        if ("2".equals(sceneType)) {
            if (sceneListBean != null) {
                if (sceneListBean.sceneConditionType == null) {
                    sceneListBean.sceneConditionType = new SceneListBean.SceneConditionTypeBean();
                    sceneListBean.sceneConditionType.choose = conditionChoose;
                }
                // 0 means all conditions must hold and 1 means any one is enough; any other value
                // leaves the label as it was.
                if (sceneListBean.sceneConditionType.choose == 0) {
                    chooseTv.setText(context.getString(R.string.satisfy_all_rule));
                } else if (1 == sceneListBean.sceneConditionType.choose) {
                    chooseTv.setText(context.getString(R.string.satisfy_or_rule));
                }
                if (sceneListBean.sceneConditionTime != null) {
                    updateEffectivePeriodText();
                } else {
                    SceneListBean.SceneConditionTimeBean sceneConditionTimeBean = new SceneListBean.SceneConditionTimeBean();
                    sceneListBean.sceneConditionTime = sceneConditionTimeBean;
                    sceneConditionTimeBean.startTime = defaultStartTime;
                    sceneConditionTimeBean.endTime = defaultEndTime;
                    sceneConditionTimeBean.favWeekday = defaultWeekdays;
                    updateEffectivePeriodText();
                }
            }
        }
        // Always appended last; setListeners treats the last position as add task.
        itemList.add(new AddSceneFootBean(getString(R.string.add_task)));
        adapter.setNewData(itemList);
        // Computed after the list is built, from the same bean and tests, so the position
        // arithmetic elsewhere matches what is on screen.
        scheduleOffset = sceneListBean.sceneSchedule == null || sceneListBean.sceneSchedule.scheRepeat == 0 ? 0 : 1;
        conditionCount = sceneListBean.sceneConditionInfos == null ? 0 : sceneListBean.sceneConditionInfos.size();
        deviceTaskCount = sceneListBean.sceneTaskDeavices == null ? 0 : sceneListBean.sceneTaskDeavices.size();
        sceneTaskCount = sceneListBean.sceneTaskSecens == null ? 0 : sceneListBean.sceneTaskSecens.size();
    }

    private void updateEffectivePeriodText() {
        // Only exactly 00:00 to 23:59 shows as all day. Otherwise the range is joined with a dash,
        // for example "08:00-18:00".
        if ("00:00".equals(sceneListBean.sceneConditionTime.startTime)
                && "23:59".equals(sceneListBean.sceneConditionTime.endTime)) {
            itemEffectivePeriod.setRightTitle(context.getString(R.string.all_day));
        } else {
            itemEffectivePeriod.setRightTitle(
                    new StringBuilder()
                            .append(sceneListBean.sceneConditionTime.startTime)
                            .append("-")
                            .append(sceneListBean.sceneConditionTime.endTime)
                            .toString());
        }
    }

    /**
     * 是否拦截返回事件
     * @return true表示消费该事件
     */
    @Override
    protected boolean interceptBackPress() {
        // Edit mode lets back close the screen at once. Create mode shows a confirmation first,
        // because the unsaved scene is lost on exit.
        if (isEdit) {
            return false;
        } else {
            // Built once; confirm closes the dialog and finishes the activity, cancel only closes
            // it.
            if (hintDialog == null) {
                hintDialog = new HintDialog<>(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_cancle:
                                hintDialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                hintDialog.dismiss();
                                SelectSceneTypeActivity.this.finish();
                                break;
                        }
                    }
                }, "", getResources().getString(R.string.no_save_scene_hint));
            }
            hintDialog.show();
            return true;
        }
    }


    @OnClick({R.id.btn_bottom, R.id.tv_scene_name, R.id.img_scene_icon, R.id.tv_toolbar_right, R.id.item_effective_period, R.id.ll_choose_sm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.ll_choose_sm://条件筛选
                // The condition-rule row is visible only for type "2", where refreshList has
                // already created sceneConditionType, so the dereference below has a value.
                if (conditionDialog == null) {
                    conditionDialog = new SatisfyConditionDialog(context.getString(R.string.select_condition),
                            context.getString(R.string.satisfy_all_rule),
                            context.getString(R.string.satisfy_or_rule), context, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.btn_cancel:
                                    break;
                                case R.id.btn_satisfy_all:
                                    if (!isEdit) {
                                        conditionChoose = 0;
                                        // Create mode keeps the choice in conditionChoose as well,
                                        // because saveScene rebuilds sceneConditionType from that
                                        // field.
                                        sceneListBean.sceneConditionType.choose = conditionChoose;
                                        chooseTv.setText(context.getString(R.string.satisfy_all_rule));
                                    } else {
                                        // Edit mode sends the change, and updateConditionType
                                        // relabels only after the server accepts it.
                                        updateConditionType(0);
                                    }
                                    break;
                                case R.id.btn_satisfy_or:
                                    if (!isEdit) {
                                        conditionChoose = 1;
                                        sceneListBean.sceneConditionType.choose = conditionChoose;
                                        chooseTv.setText(context.getString(R.string.satisfy_or_rule));
                                    } else {
                                        updateConditionType(1);
                                    }
                                    break;
                            }
                            conditionDialog.dismiss();
                        }
                    });
                }
                conditionDialog.show();
                break;
            case R.id.item_effective_period://生效时间范围
                Bundle bundle = new Bundle();
                bundle.putSerializable("scene_list_bean", sceneListBean);
                bundle.putBoolean("extra_scene_isedit", isEdit);
                bundle.putString("extra_scene_title", context.getString(R.string.effective_period));
                // Request 103; the returned bean replaces the current one in onActivityResult.
                ActivityNavigator.startForResult(this, SceneEffectiveTimeActivity.class, bundle, 103);
                break;
            case R.id.img_scene_icon://选择场景图标
                Bundle bundle1 = new Bundle();
                bundle1.putInt("img_act_type", 1);
                // Request 100; onActivityResult reads the chosen URL from "image_url".
                ActivityNavigator.startForResult(this, SceneImageSettingActivity.class, bundle1, 100);
                break;
            case R.id.btn_bottom://删除场景
                if (deleteDialog == null) {
                    deleteDialog = new HintDialog<>(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.tv_cancle:
                                    break;
                                case R.id.tv_confirm:
                                    deleteScene();
                                    break;
                            }
                            // Closes the dialog for either button, after starting the delete if
                            // confirm was pressed.
                            deleteDialog.dismiss();
                        }
                    }, "", context.getString(R.string.delete_scene_hint));
                }
                deleteDialog.show();
                break;

            case R.id.tv_toolbar_right:
                // Checks run in this order and only the first failure is shown: name, icon, a
                // condition or schedule for type "2", then at least one task of either kind.
                if (TextUtils.isEmpty(sceneListBean.sceneName)) {
                    ToastUtils.showShort(getResources().getString(R.string.scene_name_hint));
                } else if (TextUtils.isEmpty(sceneListBean.iconPath)) {
                    ToastUtils.showShort(getResources().getString(R.string.choose_scene_img));
                } else if ("2".equals(sceneType) && (sceneListBean.sceneConditionInfos == null
                        || sceneListBean.sceneConditionInfos.size() == 0) && sceneListBean.sceneSchedule == null
                        ) {
                    ToastUtils.showShort(getResources().getString(R.string.choose_trigger_condition));
                } else if ((sceneListBean.sceneTaskDeavices == null || sceneListBean.sceneTaskDeavices.size() == 0) &&
                        (sceneListBean.sceneTaskSecens == null || sceneListBean.sceneTaskSecens.size() == 0)) {
                    ToastUtils.showShort(getResources().getString(R.string.choose_perform_task));
                } else {
                    saveScene();
                }
                break;
            case R.id.tv_scene_name://场景更名
                // Built once, with the current name as its initial text; later openings refresh it
                // through showWithName.
                if (addFamilyDialog == null) {
                    addFamilyDialog = new AddFamilyDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.tv_cancle:
                                    break;
                                case R.id.tv_confirm:
                                    if (TextUtils.isEmpty(addFamilyDialog.getFamilyName())) {
                                        ToastUtils.showShort(getResources().getString(R.string.scene_name_hint));
                                    } else {
                                        tvSceneName.setText(addFamilyDialog.getFamilyName());
                                        sceneListBean.sceneName = addFamilyDialog.getFamilyName();
                                        if (isEdit) {
                                            // Edit mode sends the new name at once; create mode
                                            // keeps it in the bean for saveScene.
                                            updateSceneInfo();
                                        }
                                    }
                                    break;
                            }
                            addFamilyDialog.dismiss();
                        }
                    }, tvSceneName.getText().toString(), getString(R.string.scene_name_hint));
                }
                addFamilyDialog.showWithName(tvSceneName.getText().toString());
                break;
        }
    }

    private void updateConditionType(final int choose) {
        // Uses the ids stored in the bean's sceneConditionType, so it needs a bean loaded from the
        // server.
        App.getApiService()
                .updateSceneConditionType(sceneListBean.sceneConditionType.sceneConditionTypeId, sceneListBean.sceneConditionType.sceneId, choose)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                        if (choose == 0) {
                            chooseTv.setText(context.getString(R.string.satisfy_all_rule));
                        } else if (1 == choose) {
                            chooseTv.setText(context.getString(R.string.satisfy_or_rule));
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                    }
                });
    }

    /**
     * 删除条目
     */
    private void deleteItem(MultiItemEntity item) {
        // Used in edit mode only: the row type picks the matching server delete. A successful
        // delete shows a toast and reloads the scene.
        Observable observable = null;
        SmartHomeService apiService = App.getApiService();
        switch (item.getItemType()) {
            case 2: // 删除定时
                observable = apiService.deleteSceneSchedule(
                        ((SceneListBean.SceneScheduleBean) item).scheduleId);
                break;
            case 3: // 删除条件
                // A condition is deleted by the id of the first condition in its first endpoint.
                observable = apiService.deleteSceneCondition(
                        ((SceneListBean.SceneConditionInfosBean) item).conditionEndpoints.get(0).sceneConditions
                                .get(0).sceneConditionId);
                break;

            case 4://删除设备
                SceneListBean.SceneTaskDeavicesBean sceneTaskDeavices = (SceneListBean.SceneTaskDeavicesBean) item;
                if ("time_delay".equals(sceneTaskDeavices.taskType)
                        || "message_send".equals(sceneTaskDeavices.taskType)) {
                    observable = apiService.deleteSceneTask(sceneTaskDeavices.taskId + "");
                } else {
                    // deleteDeviceTask subscribes on its own, so observable stays null and the
                    // shared subscription below is skipped for these tasks.
                    deleteDeviceTask(sceneTaskDeavices, apiService);
                }
                break;
            case 5://删除情景
                SceneListBean.SceneTaskSecensBean sceneTaskSecens = (SceneListBean.SceneTaskSecensBean) item;
                observable = apiService.deleteSceneTaskTarget(
                        sceneListBean.sceneId,
                        sceneTaskSecens.taskTargeId);
                break;
        }
        // Stays null for unknown row types and for device tasks handed to deleteDeviceTask, in
        // which case nothing more happens here.
        if (observable != null) {
            observable
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResponseObserver() {
                        @Override
                        public void onDataReceived(Object o) {
                            ToastUtils.showShort(R.string.delete_success);
                            loadSceneDetail();
                        }
                    }, new RequestErrorHandler(R.string.delete_failure) {
                        @Override
                        public void accept(Throwable e) {
                            super.accept(e);
                        }
                    });
        }
    }

    /**
     * Virtual-device tasks are deleted by task id; other device tasks are removed as a scene
     * target by sceneId and taskTargeId. Success reloads the scene without a toast.
     */
    private void deleteDeviceTask(SceneListBean.SceneTaskDeavicesBean device, SmartHomeService apiService) {
        Observable observable;
        if (TextUtils.equals(device.taskType, virtualDeviceTaskType)) {
            // Non-gateway virtual devices delete only the first task of the first endpoint.
            if (!TextUtils.equals(device.deviceType, DeviceType.AIR_CONDITION_GATEWAY.getEn())) {
                observable = apiService.deleteSceneTaskById(device.taskEndpoints.get(0).sceneTasks.get(0).taskId + "");
            } else {
                List<Long> taskIds = new ArrayList<>();
                for (int i = 0; i < device.taskEndpoints.get(0).sceneTasks.size(); i++) {
                    // For a gateway, collects every task of the first endpoint that belongs to
                    // this row's virtual device and deletes them in one call.
                    if (device.taskEndpoints.get(0).sceneTasks.get(i).virtualHomeDeviceId.equals(device.virtualHomeDeviceId)) {
                        taskIds.add(device.taskEndpoints.get(0).sceneTasks.get(i).taskId);
                    }
                }
                observable = apiService.deleteSceneTasks(taskIds);
            }
        } else {
            observable = apiService.deleteSceneTaskTarget(
                    sceneListBean.sceneId,
                    device.taskTargeId);
        }
        if (observable != null) {
            observable
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResponseObserver() {
                        @Override
                        public void onDataReceived(Object o) {
                            loadSceneDetail();
                        }
                    }, new RequestErrorHandler(R.string.delete_failure) {
                        @Override
                        public void accept(Throwable e) {
                            super.accept(e);
                        }
                    });
        }
    }

    /**
     * 更新场景信息
     */
    private void updateSceneInfo() {
        // Sends the current name, icon and switch state together, so renaming, a new icon and
        // toggling all use this one call.
        App.getApiService()
                .updateScene(
                        sceneListBean.sceneId,
                        sceneListBean.sceneName,
                        sceneListBean.iconPath,
                        null,
                        showButton.isChecked() ? "1" : "0")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                        ToastUtils.showShort(getResources().getString(R.string.modify_success));
                        // Posts code 10112 on success; deleteScene and saveScene post the same
                        // code.
                        EventBusUtils.postEvent(10112);
                    }
                }, new RequestErrorHandler(R.string.modify_failure) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                    }
                });
    }

    /**
     * 删除场景
     */
    private void deleteScene() {
        // Needs a stored sceneId. On success it posts 10112 and closes the screen.
        App.getApiService()
                .deleteScene(sceneListBean.sceneId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                        ToastUtils.showShort(SelectSceneTypeActivity.this.getResources().getString(R.string.delete_success));
                        EventBusUtils.postEvent(10112);
                        SelectSceneTypeActivity.this.finish();
                    }
                }, new RequestErrorHandler(R.string.delete_failure) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                    }
                });
    }

    /**
     * 保存场景信息
     */
    private void saveScene() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingHintDialog(context);
        }
        // The dialog is created once and closed in every outcome of the request below.
        loadingDialog.showHint(context.getString(R.string.please_wait), "");
        // Device scene "1" or "2" ties the scene to deviceVO. Its bean sceneType becomes "3",
        // while the field sceneType keeps its value for the layout.
        if (deviceScene.equals("1") || deviceScene.equals("2")) {
            if (managementFrom == 1) {
                sceneListBean.deviceId = deviceVO.parentId;
            } else if (managementFrom == 0) {
                sceneListBean.deviceId = deviceVO.deviceId;
            }
            sceneListBean.sceneType = "3";
        }
        if (deviceScene.equals("3") && sceneType.equals("1")) {
            // The switch state is saved only where the switch is shown: type "1" with device scene
            // "3".
            sceneListBean.displayStatus = showButton.isChecked() ? "1" : "0";
        }
        if ("2".equals(sceneType)) {
            // Replaces any existing sceneConditionType with a new object that holds only
            // conditionChoose.
            sceneListBean.sceneConditionType = new SceneListBean.SceneConditionTypeBean();
            sceneListBean.sceneConditionType.choose = conditionChoose;
        }
        SmartHomeService apiService = App.getApiService();
        Observable observable = isEdit ? apiService.createScene(sceneListBean) : apiService.createScene(sceneListBean);
        observable
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                        // The success, request-error and throwable paths all close the loading
                        // dialog before anything else.
                        loadingDialog.dismiss();
                        ToastUtils.showShort(isEdit ? R.string.modify_success : R.string.add_success);
                        EventBusUtils.postEvent(10112);
                        SelectSceneTypeActivity.this.finish();
                    }

                    @Override
                    public void onRequestError(int code, String msg) {
                        loadingDialog.dismiss();
                        super.onRequestError(code, msg);
                    }
                }, new RequestErrorHandler(isEdit ? R.string.modify_failure : R.string.add_failure) {
                    @Override
                    public void accept(Throwable e) {
                        loadingDialog.dismiss();
                        super.accept(e);
                    }
                });
    }

    /**
     * 加载情景详情
     */
    private void loadSceneDetail() {
        // Needs a sceneId. Every outcome ends in refreshList, so the list and offsets always match
        // the held bean, even when the request fails.
        App.getApiService()
                .findScene(sceneListBean.sceneId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                        handleSceneList((SceneListBean) o);
                    }

                    public void handleSceneList(SceneListBean sceneList) {
                        // A null response keeps the current bean instead of clearing it.
                        if (sceneList != null) {
                            sceneListBean = sceneList;
                        }
                        refreshList();
                    }

                    @Override
                    public void onRequestError(int code, String msg) {
                        super.onRequestError(code, msg);
                        refreshList();
                    }
                }, new RequestErrorHandler(R.string.get_data_failure) {
                    @Override
                    public void accept(Throwable e) {
                        refreshList();
                        super.accept(e);
                    }
                });
    }

    /**
     * 加载默认图标
     */
    private void loadDefaultIcon() {
        // The arguments are passed through as is, along with the app's version name.
        App.getApiService()
                .findImagesByInfo(1, 1, 10000, AppUtils.getAppVersionName())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<ImageBean>>() {
                    @Override
                    public void onDataReceived(List<ImageBean> images) {
                        if (images != null && !images.isEmpty()) {
                            // The first image becomes the default icon, so a new scene can pass
                            // the icon check in save without the user picking one.
                            iconUrl = images.get(0).imgUrl;
                            sceneListBean.iconPath = iconUrl;
                            SimpleTarget<Drawable> myTarget = new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                    rlSceneIcon.setBackground(drawable);
                                }
                            };
                            Glide.with(context).load(sceneListBean.iconPath).into(myTarget);
                        }
                    }
                }, new RequestErrorHandler(R.string.get_data_failure) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and the held bean stays as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (data != null) {
                    iconUrl = data.getStringExtra("image_url");
                    SimpleTarget<Drawable> myTarget = new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            rlSceneIcon.setBackground(drawable);
                        }
                    };
                    Glide.with(context).load(iconUrl).into(myTarget);
                    // The new URL is stored in the bean; edit mode also sends it at once through
                    // updateSceneInfo.
                    sceneListBean.iconPath = iconUrl;
                    if (isEdit) {
                        updateSceneInfo();
                    }
                }
            } else if (requestCode == 101) {
                // Schedule and condition screens return the whole bean; edit mode reloads from the
                // server, while create mode renders the returned bean.
                if (data.getSerializableExtra("scene_list_bean") != null) {
                    sceneListBean = (SceneListBean) data.getSerializableExtra("scene_list_bean");
                    if (isEdit) {
                        loadSceneDetail();
                    } else {
                        refreshList();
                    }
                }
            } else if (requestCode == 103) {
                if (data.getSerializableExtra("scene_list_bean") != null) {
                    sceneListBean = (SceneListBean) data.getSerializableExtra("scene_list_bean");
                    if (isEdit) {
                        loadSceneDetail();
                    } else {
                        refreshList();
                    }
                }
            } else {
                // Covers request 102 from the task screens and any other code. It also keeps the
                // returned "virtualHomeDeviceIdForCreate", which defaults to 0 when absent.
                if (data.getSerializableExtra("scene_list_bean") != null) {
                    virtualDeviceIdForCreate = data.getLongExtra("virtualHomeDeviceIdForCreate", 0);
                    sceneListBean = (SceneListBean) data.getSerializableExtra("scene_list_bean");
                    if (isEdit) {
                        loadSceneDetail();
                    } else {
                        refreshList();
                    }
                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. Only code 10107 triggers a reload of the scene
     * detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder holder) {
        if (holder != null) {
            if (holder.getCode() == 10107) {
                loadSceneDetail();
            }
        }
    }

}
