/*
 * Lists the device tasks of a scene, each row with the device icon, its nickname and a short text
 * on what the scene does to that device. describeScene turns the device type and the task endpoint
 * values into that text, using string resources such as on, off, high, medium or low. It shows a
 * toast instead when the data or the device type cannot be read.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.glide.ImageLoader;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceType;

import java.util.List;

public class MainSceneHintAdapter extends BaseQuickAdapter<SceneListBean.SceneTaskDeavicesBean, BaseViewHolder> {
    public MainSceneHintAdapter(@Nullable List<SceneListBean.SceneTaskDeavicesBean> data) {
        super(R.layout.item_dialog_main_scene, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneListBean.SceneTaskDeavicesBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder, SceneListBean.SceneTaskDeavicesBean data) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv);
        ImageLoader.loadWithLoading(mContext,imageView,data.iconPath);
        holder.setText(R.id.tv_name,data.deviceNick);

        describeScene(data.deviceType,data,(TextView) holder.getView(R.id.tv_body));
    }




    private void describeScene(String deviceType,SceneListBean.SceneTaskDeavicesBean data,TextView tv) {


        // Only the first endpoint's sceneTasks is checked here, and the switch below still reads
        // sceneTasks.get(0), so each list it reads must be non-empty. On any of these failures tv
        // is left as it was.
        if (data == null || data.taskEndpoints == null || data.taskEndpoints.isEmpty() || data.taskEndpoints.get(0).sceneTasks == null) {
            ToastUtils.showShort(mContext.getString(R.string.parameter_error) + deviceType);
            return;
        }
        // A type the helper cannot parse gets a toast with the raw type appended, and tv is not
        // touched.
        DeviceType type = DeviceStatusHelper.parseDeviceType(deviceType);
        if (type == null) {
            ToastUtils.showShort(mContext.getString(R.string.unknown_device) + deviceType);
            return;
        }
        String text = "";
        switch (type) {
            case ON_OFF_SWITCH:
            case WINDOW_COVERING:
            case CURTAIN_MOTOR:
                text = "";
                // Builds one word per endpoint from the first task's value: the off, on or
                // no_operation string, separated by commas. Endpoints with null sceneTasks add
                // nothing.
                for (int i = 0;i<data.taskEndpoints.size();i++) {
                    if (data.taskEndpoints.get(i).sceneTasks == null) {
                        continue;
                    }
                    text = text + (ControlCommand.OFF.getValue().equals(data.taskEndpoints.get(i).sceneTasks.get(0).value)?mContext.getString(R.string.off):(ControlCommand.ON.getValue().equals(data.taskEndpoints.get(i).sceneTasks.get(0).value)?mContext.getString(R.string.on):mContext.getString(R.string.no_operation)));
                    if (i!=data.taskEndpoints.size()-1){
                        text = text + ",";
                    }
                }
                // Example: three endpoints with OFF, ON and null tasks add off and a comma, on and
                // a comma, then nothing, leaving a trailing comma that this removes to give
                // off,on.
                if (text.endsWith(",")) {
                    text = text.substring(0, text.length() - 1);
                }
                break;
            case RGB_LAMP:
            case SMART_PLUG:
            case MAINS_POWER_OUTLET:
            case DIMMER_SWITCH:
                // These types look only at the first endpoint: ON gives on, and any other value,
                // including null, gives off.
                text = ControlCommand.ON.getValue().equals(data.taskEndpoints.get(0).sceneTasks.get(0).value)?mContext.getString(R.string.on):mContext.getString(R.string.off);
                break;
            case SIREN:
                text = ControlCommand.ON.getValue().equals(data.taskEndpoints.get(0).sceneTasks.get(0).value)?mContext.getString(R.string.start_alarm):mContext.getString(R.string.close_alarm);
                break;
            case NEW_WIND_PANEL:
                // Values other than OFF, HIGH, MEDIUM and LOW leave text empty, as do types not
                // listed in this switch, which clears tv.
                if (ControlCommand.OFF.getValue().equals(data.taskEndpoints.get(0).sceneTasks.get(0).value)) {
                    text =  mContext.getString(R.string.off);
                }else if (ControlCommand.HIGH.getValue().equals(data.taskEndpoints.get(0).sceneTasks.get(0).value)) {
                    text =  mContext.getString(R.string.high);
                }else if (ControlCommand.MEDIUM.getValue().equals(data.taskEndpoints.get(0).sceneTasks.get(0).value)) {
                    text =  mContext.getString(R.string.medium);
                }else if (ControlCommand.LOW.getValue().equals(data.taskEndpoints.get(0).sceneTasks.get(0).value)) {
                    text =  mContext.getString(R.string.low);
                }
                break;
            default:
                break;
        }
        tv.setText(text);
    }


}
