// Stand-in for Android-PickerView 4.1 (com.contrarywind:Android-PickerView) over android.widget.NumberPicker: the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told of the positions chosen in the three columns when the user confirms.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
