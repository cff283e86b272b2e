/*
 * Lets the user tick any set of weekdays and returns them as a comma-separated list of day
 * numbers, together with repetition mode 4. readArguments receives the previous list, and
 * initToolbar restores the ticks from it before installing the save handler. Row clicks toggle the
 * check icon on one day. The check icons are the only selection state, and the save handler reads
 * them back. Days are numbered 1 for Sunday through 7 for Saturday, both when restoring and when
 * saving.
 */
package com.welvino.smarthome.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.views.ItemView;

import java.util.Arrays;
import java.util.List;

public class RepetitiveUserDefinedActivity extends BaseActivity {

    @BindView(R.id.repetitive_sunday)
    ItemView repetitiveSunday;
    @BindView(R.id.repetitive_monday)
    ItemView repetitiveMonday;
    @BindView(R.id.repetitive_tuesday)
    ItemView repetitiveTuesday;
    @BindView(R.id.repetitive_wednesday)
    ItemView repetitiveWednesday;
    @BindView(R.id.repetitive_thursday)
    ItemView repetitiveThursday;
    @BindView(R.id.repetitive_friday)
    ItemView repetitiveFriday;
    @BindView(R.id.repetitive_saturday)
    ItemView repetitiveSaturday;
     /**
      * Prior selection such as "2,4,1". It defaults to an empty string when absent, so split never
      * receives null.
      */
     String sceneOperation;

    @Override
    protected void readArguments(Bundle extras) {
        super.readArguments(extras);
        sceneOperation = extras.getString("extra_scene_operation", "");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(getResources().getString(R.string.repetition));
        topBar.setRightText(getString(R.string.save));
        restoreSelectedDays();
        setupSaveListener();
    }

    /**
     * Each listed number toggles its day, so the method relies on every row starting unchecked,
     * and a number repeated in the list toggles that day back off. For example, "" splits to one
     * empty token that matches no case and leaves all days unchecked, while "2,7" checks Monday
     * and Saturday.
     */
    private void restoreSelectedDays() {
        List<String> weeks = Arrays.asList(sceneOperation.split(","));
        if(null!=weeks && weeks.size()>0) {
           for (int i=0;i< weeks.size();i++) {
               // Tokens other than "1" through "7", including ones with surrounding spaces, are
               // ignored.
               switch (weeks.get(i)) {
                   case "1":
                       toggleItem(repetitiveSunday);
                       break;
                   case "2":
                       toggleItem(repetitiveMonday);
                       break;
                   case "3":
                       toggleItem(repetitiveTuesday);
                       break;
                   case "4":
                       toggleItem(repetitiveWednesday);
                       break;
                   case "5":
                       toggleItem(repetitiveThursday);
                       break;
                   case "6":
                       toggleItem(repetitiveFriday);
                       break;
                   case "7":
                       toggleItem(repetitiveSaturday);
                       break;
               }
           }
        }
    }

    /**
     * 保存
     */
    private void setupSaveListener() {
        topBar.mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String week="";
                StringBuilder stringBuilder = new StringBuilder();
                // Refuses to save with no day checked. This also keeps the built string non-empty
                // for the trailing-comma trim below.
                if(!repetitiveSunday.getRightIconShowing()&&
                        !repetitiveMonday.getRightIconShowing()&&
                        !repetitiveTuesday.getRightIconShowing()
                        &&!repetitiveWednesday.getRightIconShowing()&&
                        !repetitiveThursday.getRightIconShowing()&&
                        !repetitiveFriday.getRightIconShowing()
                        &&!repetitiveSaturday.getRightIconShowing()){
                    ToastUtils.showShort(getResources().getString(R.string.at_least_one_day));
                    return;
                }
                // Monday through Saturday are appended first and Sunday last, so Sunday plus
                // Wednesday gives "4,1," whatever the click order.
                if(repetitiveMonday.getRightIconShowing()){stringBuilder.append("2,");}
                if(repetitiveTuesday.getRightIconShowing()){stringBuilder.append("3,");}
                if(repetitiveWednesday.getRightIconShowing()){stringBuilder.append("4,");}
                if(repetitiveThursday.getRightIconShowing()){stringBuilder.append("5,");}
                if(repetitiveFriday.getRightIconShowing()){stringBuilder.append("6,");}
                if(repetitiveSaturday.getRightIconShowing()){stringBuilder.append("7,");}
                if(repetitiveSunday.getRightIconShowing()){stringBuilder.append("1,");}
                Intent intent=new Intent();
                week=stringBuilder.toString();
                // Drops the final comma, so "4,1," becomes "4,1".
                week=week.substring(0,week.length()-1);
                intent.putExtra("extra_scene_week",week);
                // Always reports mode 4, the user-defined code that RepetitiveModeActivity
                // forwards unchanged to its own caller.
                intent.putExtra("extra_scene_repetition",4);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_repetitive_user_defind;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }


    @OnClick({R.id.repetitive_sunday, R.id.repetitive_monday, R.id.repetitive_tuesday,
            R.id.repetitive_wednesday, R.id.repetitive_thursday, R.id.repetitive_friday,
            R.id.repetitive_saturday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.repetitive_sunday:
                toggleItem(repetitiveSunday);
                break;
            case R.id.repetitive_monday:
                toggleItem(repetitiveMonday);
                break;
            case R.id.repetitive_tuesday:
                toggleItem(repetitiveTuesday);
                break;
            case R.id.repetitive_wednesday:
                toggleItem(repetitiveWednesday);
                break;
            case R.id.repetitive_thursday:
                toggleItem(repetitiveThursday);
                break;
            case R.id.repetitive_friday:
                toggleItem(repetitiveFriday);
                break;
            case R.id.repetitive_saturday:
                toggleItem(repetitiveSaturday);
                break;
        }
    }

    /**
     * Flips one day by switching between no icon (0) and the checked drawable, which is the state
     * the save handler reads later.
     */
    private void toggleItem(ItemView view) {
        if (view.getRightIconShowing()) {
            view.setRightIcon(0);
        } else {
            view.setRightIcon(R.drawable.icon_checked_true);
        }
    }
}
