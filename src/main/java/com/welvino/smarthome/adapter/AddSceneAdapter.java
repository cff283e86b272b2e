/*
 * Renders the rows of a scene editor list: a head title, a timing schedule, device condition rows,
 * device task rows, scene task rows and a foot row, told apart by item types 1 to 6. The
 * constructor maps each type to a layout, and convert hands each entity to bindEntity. bindEntity
 * casts the entity to the bean class for its type and fills the title, icon and right-hand text.
 * Condition and device-task rows take their right-hand text from setConditionDescription and
 * setTaskDescription, which switch on the parsed device type, and describeCondition formats
 * air-quality thresholds. onBindViewHolder registers the child click listeners after the base
 * binding has run.
 */
package com.welvino.smarthome.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.AddSceneFootBean;
import com.welvino.smarthome.bean.AddSceneHeadBean;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.glide.ImageLoader;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.util.RepeatFormatter;

import java.util.List;

public class AddSceneAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public AddSceneAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        // Types 2 to 5 share one row layout, so a single view layout serves schedule, condition,
        // device-task and scene-task rows, and bindEntity tells them apart by item type.
        addItemType(1, R.layout.item_add_scene_head);
        addItemType(2, R.layout.item_add_scene_item);
        addItemType(3, R.layout.item_add_scene_item);
        addItemType(4, R.layout.item_add_scene_item);
        addItemType(5, R.layout.item_add_scene_item);
        addItemType(6, R.layout.item_add_scene_foot_bottom_circle);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        bindEntity(helper, multiItemEntity);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The adapter position also counts header views added to the adapter, so their count is
        // subtracted to index the data list; with one header, position 3 reads data item 2.
        MultiItemEntity multiItemEntity = getItem(position - getHeaderLayoutCount());
        // Only the middle rows (types 2 to 5) get clicks on their content area and delete button;
        // the head row gets no child click at all.
        if (((multiItemEntity.getItemType() != 1) && (multiItemEntity.getItemType() != 6))) {
            holder.addOnClickListener(R.id.rl_content);
            holder.addOnClickListener(R.id.tv_delete);
        }
        // The foot row exposes only its ll_click area to the item child click listener.
        if (multiItemEntity.getItemType() == 6) {
            holder.addOnClickListener(R.id.ll_click);
        }

    }

    /**
     * Branches on item type and casts the entity to the bean for that type; any type other than 1
     * to 5 is treated as an AddSceneFootBean.
     */
    protected void bindEntity(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        // These start empty; the air-conditioner gateway branch uses title while it is still empty
        // to blank the reused title view before its asynchronous lookup.
        String title = "";
        String text = "";
        String iconPath = "";
        if (multiItemEntity.getItemType() == 1) {
            helper.setText(R.id.tv_title, ((AddSceneHeadBean) multiItemEntity).title);
        } else if (multiItemEntity.getItemType() == 2) {
            SceneListBean.SceneScheduleBean scheduleBean = (SceneListBean.SceneScheduleBean) multiItemEntity;
            helper.setText(R.id.tv_title, AppHelper.getString2(R.string.timing_task));
            // The repeat text is joined with the time; when either is empty, this branch leaves
            // tv_right untouched.
            String res = RepeatFormatter.repeatText(scheduleBean.scheRepeat, scheduleBean.scheFavWeekday);
            if (!TextUtils.isEmpty(res) && !TextUtils.isEmpty(scheduleBean.scheOpTime)){
                // scheOpTime needs at least five characters; a leading zero hour is dropped, so
                // "08:30:00" shows "8:30" and "18:30:00" shows "18:30", each followed by a space
                // and the repeat text.
                if (scheduleBean.scheOpTime.startsWith("0")){
                    helper.setText(R.id.tv_right, scheduleBean.scheOpTime.substring(1, 5) + " " + res);
                }else
                    helper.setText(R.id.tv_right, scheduleBean.scheOpTime.substring(0, 5) + " " + res);
            }
            helper.setImageResource(R.id.iv_left_icon, R.drawable.icon_timing);
        } else if (multiItemEntity.getItemType() == 3) {
            SceneListBean.SceneConditionInfosBean sceneConditionInfosBean = (SceneListBean.SceneConditionInfosBean) multiItemEntity;
            title = sceneConditionInfosBean.deviceNick;
            helper.setText(R.id.tv_title, title);
            iconPath = sceneConditionInfosBean.iconPath;
            ImageView imageView = helper.getView(R.id.iv_left_icon);
            ImageLoader.load(mContext, imageView, iconPath);
            // The right-hand text depends on the device type and the first stored condition,
            // worked out in setConditionDescription.
            setConditionDescription(sceneConditionInfosBean.deviceType, sceneConditionInfosBean, helper.getView(R.id.tv_right));
        } else if (multiItemEntity.getItemType() == 4) {
            SceneListBean.SceneTaskDeavicesBean taskBean = (SceneListBean.SceneTaskDeavicesBean) multiItemEntity;
            // The row view is tagged with the bean it now shows, so the asynchronous name lookup
            // below can tell whether the row still belongs to this task when its reply arrives.
            helper.itemView.setTag(R.id.tv_title, taskBean);
            // For an air-conditioner gateway the task's own nick is not shown: the title is
            // blanked and the device's nick is fetched by virtualHomeDeviceId.
            if (taskBean.deviceType !=null && taskBean.deviceType.equals(DeviceType.AIR_CONDITION_GATEWAY.getEn())){
                helper.setText(R.id.tv_title, title);
                // The request is run through RxSchedulers.applySchedulers, and failures go to a
                // RequestErrorHandler built with the request_failure string.
                App.getApiService().findDeviceDetail(taskBean.virtualHomeDeviceId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseObserver() {

                            @Override
                            @SuppressLint("CheckResult")
                            public void onDataReceived(Object data) {
                                bindDeviceTitle((DeviceVO) data);
                            }

                            @SuppressLint("CheckResult")
                            public void bindDeviceTitle(DeviceVO data) {
                                // The identity check on the tag drops a reply whose holder has
                                // since been rebound to another bean; a null reply leaves the
                                // title blank.
                                if (data != null && helper.itemView.getTag(R.id.tv_title) == taskBean) {
                                    helper.setText(R.id.tv_title, data.deviceNick);
                                }
                            }
                        }, new RequestErrorHandler(R.string.request_failure));
            } else {
                title = taskBean.deviceNick;
                helper.setText(R.id.tv_title, title);
            }
            // Icon and task description are set for every device task, gateway or not.
            iconPath = taskBean.iconPath;
            ImageView imageView = helper.getView(R.id.iv_left_icon);
            ImageLoader.load(mContext, imageView, iconPath);
            setTaskDescription(taskBean.deviceType, taskBean, helper.getView(R.id.tv_right));
        } else if (multiItemEntity.getItemType() == 5) {
            SceneListBean.SceneTaskSecensBean sceneTaskSecensBean = (SceneListBean.SceneTaskSecensBean) multiItemEntity;
            title = sceneTaskSecensBean.deviceNick;
            helper.setText(R.id.tv_title, title);
            iconPath = sceneTaskSecensBean.iconPath;
            ImageView imageView = helper.getView(R.id.iv_left_icon);
            ImageLoader.load(mContext, imageView, iconPath);
            // A scene task with deviceType "1" always shows the execute-scene text; any other
            // shows start when value equals the ON command and stop for every other value.
            if ("1".equals(sceneTaskSecensBean.deviceType)) {
                text = mContext.getString(R.string.execute_scene);
            } else {
                if (ControlCommand.ON.getValue().equals(sceneTaskSecensBean.value)) {
                    text = mContext.getString(R.string.start_scene);
                } else {
                    text = mContext.getString(R.string.stop_scene);
                }
            }
            helper.setText(R.id.tv_right, text);
        } else {
            // Type 6 lands here, and so does any type not handled above.
            helper.setText(R.id.tv_title, ((AddSceneFootBean) multiItemEntity).title);
        }
    }

    /**
     * 设置任务描述
     */
    private void setTaskDescription(String deviceType, SceneListBean.SceneTaskDeavicesBean taskDeavicesBean, TextView textView) {
        // Holds the text built by the device-type switch; the taskType branches before it write
        // the view directly.
        String taskText = "";

        // taskType is checked first, so delay, message, scene and automatic-scene tasks are
        // described without looking at the device type; a time-delay value is shown exactly as
        // stored.
        if ("time_delay".equals(taskDeavicesBean.taskType)) {
            textView.setText(taskDeavicesBean.value);
        } else if ("message_send".equals(taskDeavicesBean.taskType)) {
            textView.setText(mContext.getString(R.string.message_manager));
        } else if ("scene".equals(taskDeavicesBean.taskType)) {
            textView.setText(mContext.getString(R.string.execute));
        } else if ("auto_scene".equals(taskDeavicesBean.taskType)) {
            // For auto_scene only the OFF and ON values change the text; any other value leaves
            // whatever the reused view showed before.
            if (ControlCommand.OFF.getValue().equals(taskDeavicesBean.value)) {
                textView.setText(mContext.getString(R.string.disable));
            } else if (ControlCommand.ON.getValue().equals(taskDeavicesBean.value)) {
                textView.setText(mContext.getString(R.string.enable));
            }
        } else {
            // A device task needs a first endpoint that has a task list; otherwise a toast naming
            // the device type is shown and the view is not updated.
            if (taskDeavicesBean == null || taskDeavicesBean.taskEndpoints == null || taskDeavicesBean.taskEndpoints.isEmpty() || taskDeavicesBean.taskEndpoints.get(0).sceneTasks == null) {
                ToastUtils.showShort(mContext.getString(R.string.parameter_error) + deviceType);
                return;
            }

            // A device type string that parseDeviceType cannot map gives an unknown-device toast,
            // and again the view keeps its old text.
            DeviceType type = DeviceStatusHelper.parseDeviceType(deviceType);
            if (type == null) {
                ToastUtils.showShort(mContext.getString(R.string.unknown_device) + deviceType);
                return;
            }

            switch (type) {
                case NEW_WIND_PANEL: // 风扇
                    // Fan speed comes from the first task of the first endpoint; a value matching
                    // none of OFF, HIGH, MEDIUM or LOW leaves the text empty.
                    if (ControlCommand.OFF.getValue().equals(taskDeavicesBean.taskEndpoints.get(0).sceneTasks.get(0).value)) {
                        taskText = mContext.getString(R.string.off);
                    } else if (ControlCommand.HIGH.getValue().equals(taskDeavicesBean.taskEndpoints.get(0).sceneTasks.get(0).value)) {
                        taskText = mContext.getString(R.string.high);
                    } else if (ControlCommand.MEDIUM.getValue().equals(taskDeavicesBean.taskEndpoints.get(0).sceneTasks.get(0).value)) {
                        taskText = mContext.getString(R.string.medium);
                    } else if (ControlCommand.LOW.getValue().equals(taskDeavicesBean.taskEndpoints.get(0).sceneTasks.get(0).value)) {
                        taskText = mContext.getString(R.string.low);
                    }
                    break;
                case ON_OFF_SWITCH:
                case WINDOW_COVERING:
                case CURTAIN_MOTOR:
                case CURTAIN_MOTOR_V2: // 开关，窗帘
                    String oper = "";
                    // Each endpoint adds one word, read only from its first task, and the words
                    // are comma-joined; endpoints without a task list are skipped. Endpoints
                    // holding OFF, ON and STOP give the off, on and pause strings joined as
                    // "off,on,pause".
                    for (int i = 0; i < taskDeavicesBean.taskEndpoints.size(); i++) {

                        if (taskDeavicesBean.taskEndpoints.get(i).sceneTasks == null)
                            continue;

                        if (ControlCommand.OFF.getValue().equals(taskDeavicesBean.taskEndpoints.get(i).sceneTasks.get(0).value)) {
                            oper = mContext.getString(R.string.off);
                        } else if (ControlCommand.ON.getValue().equals(taskDeavicesBean.taskEndpoints.get(i).sceneTasks.get(0).value)) {
                            oper = mContext.getString(R.string.on);
                        } else if (ControlCommand.STOP.getValue().equals(taskDeavicesBean.taskEndpoints.get(i).sceneTasks.get(0).value)) {
                            oper = mContext.getString(R.string.pause);
                        } else {
                            oper = mContext.getString(R.string.no_operation);
                        }
                        if (!taskText.isEmpty()) {
                            taskText += ",";
                        }
                        taskText += oper;
                    }
                    break;
                case SMART_VALVE:
                case RGB_LAMP:
                case MAINS_POWER_OUTLET:
                case SMART_PLUG:
                case DIMMER_SWITCH:
                    // Only the ON command reads as on; any other value, empty included, is shown
                    // as off.
                    if (ControlCommand.ON.getValue().equals(taskDeavicesBean.taskEndpoints.get(0).sceneTasks.get(0).value)) {
                        taskText = mContext.getString(R.string.on);
                    } else {
                        taskText = mContext.getString(R.string.off);
                    }
                    break;
                case SIREN: // 警号
                    // The siren shows start alarm for the ON command and close alarm for any other
                    // value.
                    if (ControlCommand.ON.getValue().equals(taskDeavicesBean.taskEndpoints.get(0).sceneTasks.get(0).value)) {
                        taskText = mContext.getString(R.string.start_alarm);
                    } else {
                        taskText = mContext.getString(R.string.close_alarm);
                    }
                    break;
                case AIR_CONDITION_GATEWAY:
                    taskText = "";
                    // Scans the first endpoint's tasks and keeps the operationName of the last
                    // task whose property is the air-devices controller; when none matches, the
                    // text stays empty.
                    for (int i = 0; i < taskDeavicesBean.taskEndpoints.get(0).sceneTasks.size(); i++) {
                        if (taskDeavicesBean.taskEndpoints.get(0).sceneTasks.get(i).property.equals(DeviceProperty.AIR_DEVICES_CONTROLLER.getValue())) {
                            taskText = taskDeavicesBean.taskEndpoints.get(0).sceneTasks.get(i).operationName;
                        }
                    }
                    break;
                case INFRARED_CONTROL:
                    // Infrared controllers show the operation name stored on the first task of the
                    // first endpoint.
                    taskText = taskDeavicesBean.taskEndpoints.get(0).sceneTasks.get(0).operationName;
                    break;
                case INFRARED_CONTROL_V2:
                    taskText = taskDeavicesBean.taskEndpoints.get(0).sceneTasks.get(0).operationName;
                    break;
                case STB:
                    // Set-top box, TV and air conditioner read operationName from the task bean
                    // itself, not from its endpoints.
                    taskText = taskDeavicesBean.operationName;
                    break;
                case TV:
                    taskText = taskDeavicesBean.operationName;
                    break;
                case AIR_CONDITIONER:
                    taskText = taskDeavicesBean.operationName;
                    break;
                default:
                    break;
            }
            // Every device type that reaches here sets the view, even with empty text, which
            // clears any old text from a reused row.
            textView.setText(taskText);
        }
    }

    /**
     * 设置条件描述
     */
    private void setConditionDescription(String deviceType, SceneListBean.SceneConditionInfosBean conditionInfoBean, TextView textView) {
        // conditionText is what the view receives; condition is only built by the
        // temperature-and-humidity case.
        String conditionText = "";
        String condition = "";

        // The first endpoint must carry a conditions list, else a toast with the device type
        // appears and the view keeps its old text; every case below reads the first condition of
        // the first endpoint.
        if (conditionInfoBean == null || conditionInfoBean.conditionEndpoints == null || conditionInfoBean.conditionEndpoints.get(0).sceneConditions == null) {
            ToastUtils.showShort(mContext.getString(R.string.parameter_error) + deviceType);
            return;
        }
        DeviceType type = DeviceStatusHelper.parseDeviceType(deviceType);
        if (type == null) {
            ToastUtils.showShort(mContext.getString(R.string.unknown_device) + deviceType);
            return;
        }
        switch (type) {
            // Alarm-style sensors show the same alarm text whatever the stored value.
            case SOS: // 紧急按钮
            case SMOKE_SENSOR: // 烟雾
                conditionText = mContext.getString(R.string.an_alarm);
                break;
            case WATER_SENSOR: // 水浸
                // Only the ON command reads as water present; any other value is shown as no
                // water.
                if (ControlCommand.ON.getValue().equals(conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0).value)) {
                    conditionText = mContext.getString(R.string.have_water);
                } else {
                    conditionText = mContext.getString(R.string.no_water);
                }
                break;
            case CARBON_SENSOR: // 一氧化碳
            case GAS_SENSOR: // 煤气
                conditionText = mContext.getString(R.string.an_alarm);
                break;
            case MOTION_SENSOR: // 人体红外
                if (ControlCommand.ON.getValue().equals(conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0).value)) {
                    conditionText = mContext.getString(R.string.someone);
                } else {
                    conditionText = mContext.getString(R.string.nobody);
                }
                break;
            case MOTION_SENSOR_V2: // 人体红外
                if (ControlCommand.ON.getValue().equals(conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0).value)) {
                    conditionText = mContext.getString(R.string.someone);
                } else {
                    conditionText = mContext.getString(R.string.nobody);
                }
                break;
            case CONTACTSWITCH_SENSOR: // 门磁
                if (ControlCommand.ON.getValue().equals(conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0).value)) {
                    conditionText = mContext.getString(R.string.on);
                } else {
                    conditionText = mContext.getString(R.string.off);
                }
                break;
            case DOOR_LOCK: // 智能锁
                // The lock is compared with the STOP command: STOP shows door opened, and any
                // other value shows coercion unlocking.
                if (ControlCommand.STOP.getValue().equals(conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0).value)) {
                    conditionText = mContext.getString(R.string.open_door);
                } else {
                    conditionText = mContext.getString(R.string.coercion_unlocking);
                }
                break;
            case TEMPERATURE_AND_HUMIDITY_SENSOR: // 温湿度
                // With property "temperature", operator ">" and value "26", the text is the
                // temperature string, a full-width colon, the more_than string and "26℃"; humidity
                // ends in "%". An empty value or another property leaves the text empty, and an
                // operator other than >, = or < adds no word.
                List<SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean> sceneConditions = conditionInfoBean.conditionEndpoints.get(0).sceneConditions;
                if (TextUtils.equals("temperature", sceneConditions.get(0).property)) {
                    String operator = "";
                    if (!TextUtils.isEmpty(sceneConditions.get(0).value)) {
                        if (TextUtils.equals(">", sceneConditions.get(0).operator)) {
                            operator = mContext.getString(R.string.more_than);
                        } else if (TextUtils.equals("=", sceneConditions.get(0).operator)) {
                            operator = mContext.getString(R.string.equal);
                        } else if (TextUtils.equals("<", sceneConditions.get(0).operator)) {
                            operator = mContext.getString(R.string.less_than);
                        }
                        condition += mContext.getString(R.string.temperature) + "：" + operator + sceneConditions.get(0).value + "℃";
                    }
                } else if (TextUtils.equals("humidity", sceneConditions.get(0).property)) {
                    String operator = "";
                    if (!TextUtils.isEmpty(sceneConditions.get(0).value)) {
                        if (TextUtils.equals(">", sceneConditions.get(0).operator)) {
                            operator = mContext.getString(R.string.more_than);
                        } else if (TextUtils.equals("=", sceneConditions.get(0).operator)) {
                            operator = mContext.getString(R.string.equal);
                        } else if (TextUtils.equals("<", sceneConditions.get(0).operator)) {
                            operator = mContext.getString(R.string.less_than);
                        }
                        condition += mContext.getString(R.string.humidity) + "：" + operator + sceneConditions.get(0).value + "%";
                    }
                }
                conditionText = condition;
                break;
            case AIR_SENSOR:
                // Both air sensor types and PM25 share describeCondition, which picks name and
                // unit from the condition's property.
                conditionText = describeCondition(conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0));
                break;
            case AIR_SENSOR_V2:
                conditionText = describeCondition(conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0));
                break;
            case PM25:
                conditionText = describeCondition(conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0));
                break;
            case INFRARED_CONTROL:
                // Infrared controllers, set-top box, TV and air conditioner show the raw condition
                // value as the text.
                conditionText = conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0).value;
                break;
            case INFRARED_CONTROL_V2:
                conditionText = conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0).value;
                break;
            case STB:
                conditionText = conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0).value;
                break;
            case TV:
                conditionText = conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0).value;
                break;
            case AIR_CONDITIONER:
                conditionText = conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0).value;
                break;
            case LIGHT_SENSOR: // 光照
                String sign;
                // Any operator but ">" counts as less than; "<" with value "300" gives the
                // luminance string, the less_than string and "300Lx".
                if ((">".equals(conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0).operator))) {
                    sign = mContext.getString(R.string.more_than);
                } else {
                    sign = mContext.getString(R.string.less_than);
                }
                conditionText = mContext.getString(R.string.luminance) + sign + conditionInfoBean.conditionEndpoints.get(0).sceneConditions.get(0).value + "Lx";
                break;
            default:
                break;
        }
        // The view is set even when no case filled conditionText, which clears a reused row.
        textView.setText(conditionText);
    }

    /**
     * Joins name, comparison, value and unit for one air-quality condition. Any operator other
     * than > or < is shown as equal, and a property matching none listed falls back to
     * illumination in lux. Property PM25 with ">" and "75" gives "PM2.5", the more_than string,
     * then "75ug/m³".
     */
    private String describeCondition(SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean sceneConditionsBean) {
        String airQulity;
        String unit;
        String operator;
        String property = sceneConditionsBean.property;

        if (">".equals(sceneConditionsBean.operator)) {
            operator = mContext.getString(R.string.more_than);
        } else if ("<".equals(sceneConditionsBean.operator)) {
            operator = mContext.getString(R.string.less_than);
        } else {
            operator = mContext.getString(R.string.equal);
        }
        if (property.equals(DeviceProperty.PM25.getValue())) {
            airQulity = "PM2.5";
            unit = "ug/m³";
        } else if (property.equals(DeviceProperty.FORMALDEHYDE.getValue())) {
            airQulity = mContext.getString(R.string.formaldehyde);
            unit = "mg/m³";
        } else if (property.equals(DeviceProperty.CO2.getValue())) {
            airQulity = "CO₂";
            unit = "ppm";
        } else if (property.equals(DeviceProperty.VOC.getValue())) {
            airQulity = "VOC";
            unit = "mg/m³";
        } else if (property.equals(DeviceProperty.TEMPERATURE.getValue())) {
            airQulity = mContext.getString(R.string.temperature);
            unit = "°C";
        } else if (property.equals(DeviceProperty.HUMIDITY.getValue())) {
            airQulity = mContext.getString(R.string.humidity);
            unit = "%";
        } else {
            airQulity = mContext.getString(R.string.illumination_intensity);
            unit = "lux";
        }

        // The parts are joined with no separators, so spacing depends on the localized operator
        // strings.
        return airQulity + operator + sceneConditionsBean.value + unit;

    }

}
