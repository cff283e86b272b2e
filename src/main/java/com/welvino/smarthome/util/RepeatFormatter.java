/*
 * Turns stored repeat settings into display text. repeatText maps a loop type to a fixed label or,
 * for type 4, to a list of weekday names built by weekdaysText. isEveryDay checks a day list for
 * all seven day numbers, which run from "1" for Sunday to "7" for Saturday.
 */
package com.welvino.smarthome.util;

import android.text.TextUtils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;

import java.util.Arrays;
import java.util.List;

public class RepeatFormatter {

    public static String weekdaysText(String customRepeat) {

        // Null or empty input skips straight to the null return at the end.
        if (!TextUtils.isEmpty(customRepeat)) {
            List<String> customRepeatList = Arrays.asList(customRepeat.split(","));
            if (customRepeatList != null && customRepeatList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < customRepeatList.size(); i++) {
                    String customRepeatItem = customRepeatList.get(i);
                    // Matching is exact, so " 2" with a space, or any value other than "1" to "7",
                    // appends no name.
                    switch (customRepeatItem) {
                        case "1":
                            sb.append(App.getInstance().getString(R.string.sunday));
                            break;

                        case "2":
                            sb.append(App.getInstance().getString(R.string.monday));
                            break;
                        case "3":
                            sb.append(App.getInstance().getString(R.string.tuesday));
                            break;
                        case "4":
                            sb.append(App.getInstance().getString(R.string.wednesday));
                            break;
                        case "5":
                            sb.append(App.getInstance().getString(R.string.thursday));
                            break;
                        case "6":
                            sb.append(App.getInstance().getString(R.string.friday));
                            break;
                        case "7":
                            sb.append(App.getInstance().getString(R.string.saturday));
                            break;

                    }
                    // The separator follows every item but the last, whether or not that item
                    // matched. For example, "2,4" gives the Monday and Wednesday strings joined by
                    // "、", while "2,9" gives the Monday string followed by a lone "、".
                    if (i != customRepeatList.size() - 1) {
                        sb.append("、");
                    }
                }

                return sb.toString();
            }
        }
        return null;
    }


    /**
     * @param loopType 重复的类型
     */
    public static String repeatText(int loopType, String loopList) {
        String repeatText = null;
        // Type 1 is once, 2 every day, 3 the weekdays label and 4 a custom list; any other value
        // returns null.
        switch (loopType) {
            case 1:
                repeatText = App.getInstance().getResources().getString(R.string.only_once);
                break;
            case 2:
                repeatText = App.getInstance().getResources().getString(R.string.everyday);
                break;
            case 3:
                repeatText = App.getInstance().getResources().getString(R.string.weekdays);
                break;
            case 4:
                repeatText = weekdaysText(loopList);
                break;
        }

        return repeatText;
    }


    public static boolean isEveryDay(String loopList) {

        // Each test is a substring check on the whole string, so "1,2,3,4,5,6,7" passes and a
        // string missing any digit fails; order and separators do not matter.
        return loopList.contains("1") && loopList.contains("2") && loopList.contains("3")
                && loopList.contains("4") && loopList.contains("5") && loopList.contains("6") && loopList.contains("7");

    }
}
