/*
 * Controls an infrared air conditioner through a hub. It loads the hub's device record, picks the
 * matching remote-control entry, and keeps that entry's code library JSON and version. Each button
 * press changes local state (mode, speed, temperature, swing) and the icons, then rebuilds a key
 * from that state. The key is looked up in the library to get a source code, which is posted to
 * the hub's first endpoint. No state is read back from the device, so the screen shows only local
 * state. Any key lookup fails until loadDevice has set rcCommand, because rcCommand starts null.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g6;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.AppLogger;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.AirConditionStudyAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.InfraredExclusiveDialog;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.util.AppHelper;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.List;

public class AirConditionG6Activity extends BaseActivity
{
    @BindView(R.id.tv_air_number)
    TextView tvAirNumber;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.iv_wind)
    ImageView ivWind;
    @BindView(R.id.iv_volume)
    ImageView ivVolume;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.rl_less)
    RelativeLayout rlLess;
    @BindView(R.id.rl_air_volume)
    RelativeLayout rlAirVolume;
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.rl_wind_direction)
    RelativeLayout rlWindDirection;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rl_hide)
    RelativeLayout rlHide;
    @BindView(R.id.rl_page1)
    RelativeLayout rlPage1;
    @BindView(R.id.rl_page2)
    RelativeLayout rlPage2;
    /**
     * Parsed form of rcCommand. It is built on the first successful lookup and never reset in this
     * code, so later changes to rcCommand are not seen by parseSourceCode.
     */
    private JsonObject cachedJson;

    private AirConditionStudyAdapter studyAdapter;
    private List<DeviceVO.ControlDeviceBean.StudyKeyBean> studyKeys;
    private GridLayoutManager layoutManager;
    //从前后台获取
    private String rcCommand;
    //rc版本号
    private int remoteVersion;
    //rc命令内容
    private String rcCommandContent;
    //发送rc码
    private String commandText;

    //设备
    private DeviceVO device;
    /**
     * Created on the first tap of the edit text and reused for every later tap.
     */
    private InfraredExclusiveDialog exclusiveDialog;
    /**
     * Given by the caller or set by loadDevice. It selects which control-device entry supplies
     * rcCommand and remoteVersion, and it is the id that deleteDevice removes.
     */
    private String controlDeviceId;

    /**
     * Indexed by modeIndex: 0 auto, 1 refrigeration, 2 dehumidification, 3 air supply, 4 heating.
     * The rl_mode branch pairs these indexes with the key letters a, r, d, w and h.
     */
    private String[] modeLabels = new String[]{
            App.getInstance().getString(R.string.auto),
            App.getInstance().getString(R.string.refrigeration),
            App.getInstance().getString(R.string.dehumidification),
            App.getInstance().getString(R.string.air_supply),
            App.getInstance().getString(R.string.heating)
    };
    /**
     * Indexed by speedIndex 0 to 3, the same number that goes into the key as s0 to s3.
     */
    private String[] speedLabels = new String[]{
            App.getInstance().getString(R.string.auto),
            App.getInstance().getString(R.string.low),
            App.getInstance().getString(R.string.medium),
            App.getInstance().getString(R.string.high),
    };
    /**
     * Shown only for version 1 libraries, indexed by swingIndex 0 or 1.
     */
    private String[] swingLabels = new String[]{
            App.getInstance().getString(R.string.auto),
            App.getInstance().getString(R.string.manual),
    };
    /**
     * Shown for version 3 libraries. The '*' branch indexes it by directionIndex 1 or 2, and the
     * other branch by swingIndex 0 to 2.
     */
    private String[] directionLabels = new String[]{
            App.getInstance().getString(R.string.auto),
            App.getInstance().getString(R.string.manual_up),
            App.getInstance().getString(R.string.manual_left),
    };
    /**
     * Fifteen steps from 16 to 30. The plus and minus buttons find the displayed text in this list
     * and move one slot, so displayed text that is not in the list makes both buttons do nothing.
     */
    private String temperatures[] = {"16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};
    private int selectedIndex = 0;


    //开机标志位
    private boolean powerOn = false;
    //当前模式在数组中的索引，默认自动
    private int modeIndex = 0;
    //自动摇摆
    private int swingIndex = 0;
    //手动方向
    private int directionIndex = 1;
    //风速，默认自动
    private int speedIndex = 0;
    //默认温度16度
    private int defaultTemperature = 16;
    //传递温度
    private String temperature = "26";
    private int reservedCode = 0;
    //判断是否为网络电视
    private int isNetTvBox = 1;
    //判断是否从创建页面进的
    private int isFromCreate = 0;
    //左右摇摆
    private String leftDirection = "0";
    //上下摇摆
    private String upDirection = "0";
    //模式值
    private String modeCodeValue = "r";
    //参数
    private String sendTemplateValue = "{\"action\":\"S\",\"infraredCodes\":[{\"id\":\"1\",\"content\":\"%s\"}]}";

    /**
     * Reads the launch extras. The control-device id may be absent, but device_vo must be present
     * because setupList reads its homeDeviceId. An isFromCreate value of 1 makes loadDevice take
     * the last control device as this one.
     */
    @Override
    protected void readArguments(Bundle extras)
    {
        super.readArguments(extras);
        controlDeviceId = extras.getString("control_device_id");
        device = (DeviceVO) extras.getSerializable("device_vo");
        isNetTvBox = extras.getInt("infro_con_v2_is_net_tv_box");
        isFromCreate = extras.getInt("infro_con_v2_is_from_if_create");
    }

    /**
     * Sets the right-hand text to edit. While it reads edit, a tap opens the shared exclusive
     * dialog; otherwise the tap restores the edit text and takes the study adapter out of edit
     * mode. The method ends with setupList, so the device load starts once the toolbar is built.
     */
    @Override
    public void initToolbar()
    {
        super.initToolbar();
        topBar.setTitle(R.string.air_condition);
        topBar.setRightText(context.getString(R.string.edit));
        topBar.setRightTextOnclick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (topBar.getRightText().equals(context.getString(R.string.edit)))
                {
                    if (exclusiveDialog == null)
                    {
                        exclusiveDialog = new InfraredExclusiveDialog(context, new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Study and change-library only show the empty-key message, and
                                // delete removes this control device. Every choice closes the
                                // dialog afterwards.
                                switch (v.getId())
                                {
                                    case R.id.btn_study:
                                        ToastUtils.showShort(R.string.infran_g6_device_control_empty_key);
                                        break;
                                    case R.id.btn_delete:
                                        deleteDevice();
                                        break;
                                    case R.id.btn_change_library:
                                        ToastUtils.showShort(R.string.infran_g6_device_control_empty_key);
                                        break;
                                }
                                exclusiveDialog.dismiss();
                            }
                        }, true);
                    }
                    exclusiveDialog.show();
                }
                else
                {
                    topBar.setRightText(context.getString(R.string.edit));
                    studyAdapter.setEditMode(false);
                    studyAdapter.setNewData(studyKeys);
                }
            }
        });
        setupList();
    }

    /**
     * With a known controlDeviceId, it sets up a three-column grid for the learned keys before
     * loading. Without one, it shows a loading dialog, which loadDevice dismisses when it reaches
     * the hub record. Both paths start from the passed device's homeDeviceId.
     */
    private void setupList()
    {
        //之前设备
        if (!TextUtils.isEmpty(controlDeviceId))
        {
            layoutManager = new GridLayoutManager(context, 3);
            studyAdapter = new AirConditionStudyAdapter(studyKeys);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(studyAdapter);
            loadDevice(device.homeDeviceId);
        }
        else
        {
            //新增设备
            LoadingDialogHelper.show(this);
            loadDevice(device.homeDeviceId);
        }
    }

    /**
     * Fetches the device detail and resolves which remote-control entry to use. A record that is
     * not an infrared V2 hub is followed through its first controlDeviceList entry, which gives
     * controlDeviceId and the homeDeviceId to load next, so a second request lands on the hub. On
     * the hub record, the entry whose id matches supplies rc_command and the version. If no entry
     * matches, both keep their previous values.
     */
    @SuppressLint("CheckResult")
    protected void loadDevice(Long deviceId)
    {
        App.getApiService().findDeviceDetail(deviceId).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver()
            {
                @Override
                public void onDataReceived(Object o)
                {
                    handleDevice((DeviceVO) o);
                }

                public void handleDevice(DeviceVO deviceVO)
                {
                    if (deviceVO != null)
                    {
                        if (isFromCreate != 1)
                        {
                            if (!deviceVO.deviceType.equals(DeviceType.INFRARED_CONTROL_V2.getEn()))
                            {
                                // Index 0 must exist here: a record of another type with an empty
                                // controlDeviceList makes get(0) throw.
                                controlDeviceId = deviceVO.controlDeviceList.get(0).controlDeviceId;
                                loadDevice(deviceVO.controlDeviceList.get(0).homeDeviceId);
                            }
                            else
                            {
                                LoadingDialogHelper.dismiss();
                                device = deviceVO;
                                // The loop does not stop at the first match, so if several entries
                                // share the id, the last one wins.
                                for (int i = 0; i < deviceVO.controlDeviceList.size(); i++)
                                {
                                    if (controlDeviceId.equals(deviceVO.controlDeviceList.get(i).controlDeviceId))
                                    {
                                        rcCommand = device.controlDeviceList.get(i).remoteControl.getRc_command();
                                        remoteVersion = device.controlDeviceList.get(i).remoteControl.getV();
                                    }
                                }
                            }
                        }
                        else
                        {
                            LoadingDialogHelper.dismiss();
                            device = deviceVO;
                            // In the create flow, the newest entry is taken to be the last in the
                            // list, and its id replaces whatever was passed in. The list must not
                            // be empty, because a size of 0 gives index -1.
                            int mSize = deviceVO.controlDeviceList.size();
                            controlDeviceId = device.controlDeviceList.get(mSize - 1).controlDeviceId;
                            for (int i = 0; i < deviceVO.controlDeviceList.size(); i++)
                            {
                                if (controlDeviceId.equals(deviceVO.controlDeviceList.get(i).controlDeviceId))
                                {
                                    rcCommand = device.controlDeviceList.get(i).remoteControl.getRc_command();
                                    remoteVersion = device.controlDeviceList.get(i).remoteControl.getV();
                                }
                            }
                        }
                    }
                }
            },
                new RequestErrorHandler(R.string.request_failure));
    }

    //在码库JSON中按键名查找，返回其中的src码
    private String parseSourceCode(String mode)
    {
        // An empty key returns null at once, and every caller treats null as a missing key.
        if (TextUtils.isEmpty(mode))
        {
            return null;
        }

        // The library JSON is parsed only once. Until loadDevice has set rcCommand, every lookup
        // returns null and nothing is cached.
        if (cachedJson == null)
        {
            if (rcCommand == null)
            {
                return null;
            }
            cachedJson = new JsonParser().parse(rcCommand).getAsJsonObject();
        }

        // The built key string is used as a top-level member name. A present entry must be an
        // object with a src member, whose string is returned; an absent key yields null.
        JsonElement result = cachedJson.get(mode);

        String src = null;
        JsonObject temp = null;
        if (result != null)
        {
            temp = result.getAsJsonObject();
        }

        if (temp != null)
        {
            src = temp.get("src").getAsString();
            AppLogger.log("srcCode", src);
        }
        return src;
    }

    /**
     * Each handled press first updates local state and icons. Every button except power then
     * rebuilds and sends the whole state through sendRemoteCommand. Presses caught by
     * AppHelper.isFastClick are dropped entirely, state included.
     */
    @OnClick({R.id.rl_switch, R.id.rl_add, R.id.rl_less, R.id.rl_air_volume, R.id.rl_mode, R.id.rl_wind_direction, R.id.rl_more, R.id.rl_hide})
    public void onViewClicked(View view)
    {
        if (AppHelper.isFastClick())
            return;
        switch (view.getId())
        {
            case R.id.rl_switch:
                if (!powerOn)
                {
                    // The flag flips even when sendPowerCommand finds no key and returns early, so
                    // the next press asks for the other key.
                    sendPowerCommand("on");
                    powerOn = !powerOn;
                }
                else
                {
                    sendPowerCommand("off");
                    powerOn = !powerOn;
                }
                break;
            case R.id.rl_add:
                // Key letter a is auto mode, where the temperature buttons only show a tip and
                // change nothing.
                if (TextUtils.equals("a", modeCodeValue))
                {
                    ToastUtils.showLong(context.getString(R.string.infran_g6_device_control_air_con_command_v3_tip));
                }
                else
                {
                    for (int i = 0; i < temperatures.length; i++)
                    {
                        // The last slot is excluded, so 30 stays at 30. For example, a displayed
                        // 26 sits at index 10 and becomes 27 from index 11, and then the break
                        // stops the loop.
                        if (tvAirNumber.getText().toString().trim().equals(temperatures[i]) && i != temperatures.length - 1)
                        {
                            temperature = temperatures[i + 1];
                            tvAirNumber.setText(temperature);
                            sendRemoteCommand();
                            break;
                        }
                    }
                }
                break;
            case R.id.rl_less:
                if (TextUtils.equals("a", modeCodeValue))
                {
                    ToastUtils.showLong(context.getString(R.string.infran_g6_device_control_air_con_command_v3_tip));
                }
                else
                {
                    for (int i = 0; i < temperatures.length; i++)
                    {
                        // Index 0 is excluded, so 16 stays at 16. There is no break, but once 26
                        // (index 10) becomes 25, the text matches only index 9, which is already
                        // passed, so exactly one step is taken.
                        if (tvAirNumber.getText().toString().trim().equals(temperatures[i]) && i != 0)
                        {
                            temperature = temperatures[i - 1];
                            tvAirNumber.setText(temperature);
                            sendRemoteCommand();
                        }
                    }
                }
                break;

            case R.id.rl_air_volume:
                //显示模式文字
                tvMode.setVisibility(View.VISIBLE);
                // Cycles 0 auto, 1 low, 2 medium, 3 high, then back to 0, and the icon follows the
                // new index.
                if (speedIndex == 0)
                {
                    speedIndex = 1;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_low));
                }
                else if (speedIndex == 1)
                {
                    speedIndex = 2;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_mid));
                }
                else if (speedIndex == 2)
                {
                    speedIndex = 3;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_high));
                }
                else if (speedIndex == 3)
                {
                    speedIndex = 0;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_auto));
                }
                tvMode.setText(context.getString(R.string.speed_is) + speedLabels[speedIndex]);
                hideModeLabelLater();
                sendRemoteCommand();
                break;

            case R.id.rl_mode:
                //显示模式文字
                tvMode.setVisibility(View.VISIBLE);
                // Cycles the index 0 to 4 and sets the matching key letter. The starting pair is
                // index 0 with letter r, so the first press moves to index 1 while the letter
                // stays r.
                if (modeIndex == 0)
                {
                    //制冷
                    modeIndex = 1;
                    modeCodeValue = "r";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_wind_cold));
                    tvMode.setText(context.getString(R.string.mode_is) + modeLabels[modeIndex]);
                }
                else if (modeIndex == 1)
                {
                    //除湿
                    modeIndex = 2;
                    modeCodeValue = "d";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_deh));
                    tvMode.setText(context.getString(R.string.mode_is) + modeLabels[modeIndex]);
                }
                else if (modeIndex == 2)
                {
                    //送风
                    modeIndex = 3;
                    modeCodeValue = "w";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_wind));
                    tvMode.setText(context.getString(R.string.mode_is) + modeLabels[modeIndex]);
                }
                else if (modeIndex == 3)
                {
                    //制热
                    modeIndex = 4;
                    modeCodeValue = "h";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_hot));
                    tvMode.setText(context.getString(R.string.mode_is) + modeLabels[modeIndex]);

                }
                else if (modeIndex == 4)
                {
                    //自动
                    modeIndex = 0;
                    modeCodeValue = "a";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_auto));
                    tvMode.setText(context.getString(R.string.mode_is) + modeLabels[modeIndex]);
                }
                hideModeLabelLater();
                sendRemoteCommand();
                break;
            case R.id.rl_wind_direction:
                tvMode.setVisibility(View.VISIBLE);
                // Only libraries of version 3 or 1 change wind state here. For any other version,
                // nothing changes, and sendRemoteCommand has no branch for it either.
                if (remoteVersion == 3)
                {
                    // A '*' in the library selects the special templates, which take no direction
                    // values. directionIndex therefore only drives the icon and the label.
                    if (rcCommand.contains("*"))
                    {
                        if (directionIndex == 1)
                        {
                            directionIndex = 2;
                            commandText = "*_*_*_u1_*_*";
                            ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_ud));
                        }
                        else if (directionIndex == 2)
                        {
                            directionIndex = 1;
                            commandText = "*_*_*_*_l1_*";
                            ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_lr));
                        }
                        tvMode.setText(context.getString(R.string.wind_direction_is) + directionLabels[directionIndex]);
                    }
                    else
                    {
                        //依次切换：手动上下风、手动左右风、自动
                        if (swingIndex == 0)
                        {
                            // Each step sets upDirection and leftDirection, which become the u and
                            // l parts of the key: step 1 gives u1 l0, step 2 gives u0 l1, and step
                            // 0 gives u0 l0.
                            swingIndex = 1;
                            leftDirection = "0";
                            upDirection = "1";
                            ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_ud));
                        }
                        else if (swingIndex == 1)
                        {
                            swingIndex = 2;
                            leftDirection = "1";
                            upDirection = "0";
                            ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_lr));
                        }
                        else if (swingIndex == 2)
                        {
                            swingIndex = 0;
                            leftDirection = "0";
                            upDirection = "0";
                            ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_manual));
                        }
                        tvMode.setText(context.getString(R.string.wind_direction_is) + directionLabels[swingIndex]);
                    }
                }
                else if (remoteVersion == 1)
                {
                    // Version 1 keys carry no swing part, so swingIndex only toggles the icon and
                    // the swing label. The direction strings are logged unchanged.
                    if (swingIndex == 0)
                    {
                        swingIndex = 1;
                        ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_lr));
                    }
                    else if (swingIndex == 1)
                    {
                        swingIndex = 0;
                        ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_manual));
                    }
                    AppLogger.log("leftDir", leftDirection);
                    AppLogger.log("upDir", upDirection);
                    tvMode.setText(context.getString(R.string.wind_direction_is) + swingLabels[swingIndex]);
                }
                hideModeLabelLater();
                sendRemoteCommand();
                break;
        }
    }

    /**
     * Hides the status text two seconds after a press. Each press posts its own callback and none
     * are cancelled, so the earliest pending one hides the text first.
     */
    private void hideModeLabelLater()
    {
        //隐藏模式文字
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                tvMode.setVisibility(View.GONE);
            }
        }, 2000);

    }

    /**
     * Deletes the entry named by controlDeviceId and closes the screen once the request returns
     * data. On error, finish is not called and the screen stays open.
     */
    @SuppressLint("CheckResult")
    private void deleteDevice()
    {
        App.getApiService().deleteControlDevice(controlDeviceId).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver()
            {
                @Override
                public void onDataReceived(Object o)
                {
                    finish();
                }
            },
                new RequestErrorHandler());
    }

    /**
     * Turns the current state into a library key, then sends that key's src. Version 3 special
     * libraries ('*') use two short templates, and normal version 3 libraries use templates with u
     * and l direction parts. Version 1 uses the mode plus the temperature. A key missing from the
     * library shows the empty-key message and nothing is sent; any other version sends nothing.
     */
    @SuppressLint({"StringFormatInvalid", "CheckResult"})
    private void sendRemoteCommand()
    {
        if (remoteVersion == 3)
        {
            if (rcCommand.contains("*"))
            {
                Log.e("HF_IOT", "==特殊码库==" + rcCommand);
                // Auto uses the shorter special template, with no temperature.
                if (TextUtils.equals(modeCodeValue, "a"))
                {
                    commandText = context.getResources().getString(R.string.infran_g6_device_control_air_con_command_v3_meidi_two);
                    rcCommandContent = String.format(commandText, modeCodeValue, "s" + speedIndex, "p0");
                    Log.e("HF_IOT", "--rcCommandContent---" + rcCommandContent);
                }
                else if (TextUtils.equals(modeCodeValue, "d"))
                {
                    commandText = context.getResources().getString(R.string.infran_g6_device_control_air_con_command_v3_meidi_two);
                    // Dehumidify always sends speed s1 and no temperature, whatever speedIndex
                    // holds.
                    rcCommandContent = String.format(commandText, modeCodeValue, "s1", "p0");
                }
                else if (TextUtils.equals(modeCodeValue, "w"))
                {
                    // Fan mode never sends s0. A speedIndex of 0 is raised to 1 and stays raised
                    // for later presses, while the speed icon is not updated.
                    if (speedIndex == 0)
                    {
                        speedIndex = 1;
                    }
                    commandText = context.getResources().getString(R.string.infran_g6_device_control_air_con_command_v3_meidi_one);
                    rcCommandContent = String.format(commandText, modeCodeValue, "s" + speedIndex, temperature, "p0");
                    Log.e("HF_IOT", "==rcCommandContent*****" + rcCommandContent);
                }
                else
                {
                    commandText = context.getResources().getString(R.string.infran_g6_device_control_air_con_command_v3_meidi_one);
                    rcCommandContent = String.format(commandText, modeCodeValue, "s" + speedIndex, temperature, "p0");
                    Log.e("HF_IOT", "==rcCommandContent==" + rcCommandContent);
                }

            }
            else if (!TextUtils.equals(modeCodeValue, "a"))
            {
                // Arguments go in the order mode, speed, temperature, up, left, p0. For example,
                // mode r, speedIndex 2, temperature 26 and swingIndex 1 give r, s2, 26, u1, l0,
                // p0.
                commandText = context.getResources().getString(R.string.infran_g6_device_control_air_con_command_v3);
                //正常码库
                rcCommandContent = String.format(commandText, modeCodeValue, "s" + speedIndex, temperature,
                        "u" + upDirection,
                        "l" + leftDirection,
                        "p0");
            }
            else
            {
                // Auto leaves out the temperature but keeps the direction parts.
                commandText = context.getResources().getString(R.string.infran_g6_device_control_air_con_command_v3_1);
                //正常码库
                rcCommandContent = String.format(commandText, modeCodeValue, "s" + speedIndex,
                        "u" + upDirection,
                        "l" + leftDirection,
                        "p0");
            }
            // The formatted string is only a lookup key; the value sent is the src found under it.
            commandText = parseSourceCode(rcCommandContent);
            if (TextUtils.isEmpty(commandText))
            {
                ToastUtils.showShort(R.string.infran_g6_device_control_empty_key);
                return;
            }
            Log.e("HF_IOT", commandText);
            // Only the hub's first endpoint is used, so deviceEndpoints must not be empty. The src
            // is placed into sendTemplateValue as the content of code id 1.
            App.getApiService().controlHomeDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, "send", String.format(sendTemplateValue, commandText)).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver()
                {
                    @Override
                    public void onDataReceived(Object o)
                    {
                        Log.e("HF_IOT", "onSuccess == " + o.toString());
                    }

                    @Override
                    public void onRequestError(int code, String message)
                    {
                        super.onRequestError(code, message);
                        Log.e("HF_IOT", "onFailed == " + message);
                    }
                },
                    new RequestErrorHandler());

        }
        else if (remoteVersion == 1)
        {
            // The temperature goes into the key only for r and h. Other modes fill that slot with
            // an empty string; for example, fan mode at 26 formats with w and an empty second
            // argument.
            commandText = context.getResources().getString(R.string.infran_g6_device_control_air_con_command_v1);
            rcCommandContent = String.format(commandText, modeCodeValue,
                    TextUtils.equals(modeCodeValue, "r") || TextUtils.equals(modeCodeValue, "h") ? temperature : ""
            );
            commandText = parseSourceCode(rcCommandContent);
            if (TextUtils.isEmpty(commandText))
            {
                ToastUtils.showShort(R.string.infran_g6_device_control_empty_key);
                return;
            }
            AppLogger.log("temp", commandText);
            App.getApiService()
                    .controlHomeDevice(device.homeDeviceId,
                            device.deviceEndpoints.get(0).endpoint, "send", String.format(sendTemplateValue, commandText)
                    ).compose(RxSchedulers.applySchedulers()).subscribe(
                    new ResponseObserver()
                    {
                        @Override
                        public void onDataReceived(Object o)
                        {
                        }
                    },
                    new RequestErrorHandler());
        }
    }

    /**
     * Looks up the literal key on or off, with no mode or temperature, and sends its src to the
     * first endpoint the same way sendRemoteCommand does.
     */
    @SuppressLint("StringFormatInvalid")
    private void sendPowerCommand(String mode)
    {
        String temp = parseSourceCode(mode);
        AppLogger.log("temp", temp);
        if (TextUtils.isEmpty(temp))
        {
            ToastUtils.showShort(R.string.infran_g6_device_control_empty_key);
            return;
        }

        App.getApiService()
                .controlHomeDevice(device.homeDeviceId,
                        device.deviceEndpoints.get(0).endpoint, "send", String.format(sendTemplateValue, temp)
                ).compose(RxSchedulers.applySchedulers()).subscribe(
                new ResponseObserver()
                {
                    @Override
                    public void onDataReceived(Object o)
                    {
                    }
                },
                new RequestErrorHandler());
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Supplies the layout, which must contain every view id bound and clicked above.
     */
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_air_conditon;
    }

    @Override
    public boolean isToolbarEnabled()
    {
        return true;
    }
}
