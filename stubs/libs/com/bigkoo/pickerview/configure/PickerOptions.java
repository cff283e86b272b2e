// Stand-in for Android-PickerView 4.1 (com.contrarywind:Android-PickerView) over android.widget.NumberPicker: the members the app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * The settings a builder collects for its picker.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public int titleBgColor = Color.rgb(0xf5, 0xf5, 0xf5);
    public int bgColor = Color.WHITE;
    public int textColorCenter = Color.rgb(0x2a, 0x2a, 0x2a);
    public int textColorOut = Color.rgb(0xa8, 0xa8, 0xa8);
    public int dividerColor = Color.rgb(0xd5, 0xd5, 0xd5);
    public int cancelColor = Color.rgb(0x05, 0x7d, 0xff);
    public int submitColor = Color.rgb(0x05, 0x7d, 0xff);
    public int contentTextSize = 18;
    public int titleSize = 18;
    public int itemsVisibleCount = 9;
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isDialog;
    public boolean cancelable = true;
}
