/*
 * Wheel adapter for a contiguous run of integers from minValue to maxValue inclusive. Position
 * maps to value by an offset.
 */
package com.welvino.smarthome.views.widget.adapter;

public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter() {
        // Range 0 to 9, which gives 10 items.
        this(0, 9);
    }

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // With minValue 5, index 3 returns 8.
            return minValue + index;
        }
        return 0;
    }

    public int getItemsCount() {
        // Both ends count: 5 to 9 gives 5 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object object) {
        try {
            // With minValue 5 and maxValue 9, 7 gives 2, while 10 gives 5 and fails the bound
            // check. A null or non-Integer value throws, is caught and yields -1.
            int index = (Integer)object - minValue;
            if (index >= 0 && index < getItemsCount()) {
                return index;
            }
        } catch (Exception e){}
        return  -1;
    }


}
