/*
 * Callback that receives only the new integer value, not the previous one.
 */
package com.welvino.smarthome.views.widget.listener;

public interface OnValueChangedListener {
    void onValueChanged(int newVal);
}
