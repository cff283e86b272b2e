/*
 * Wheel adapter backed by a list, where each position maps straight to a list element.
 */
package com.welvino.smarthome.views.widget.adapter;

import java.util.List;

public class ArrayWheelAdapter<T>  implements WheelAdapter{

    private List<T> items;
    private int visibleItems;

    public ArrayWheelAdapter(List<T> items, int visibleItems){
        this.items = items;
        this.visibleItems = visibleItems;
    }

    public ArrayWheelAdapter(List<T> items) {
        // Defaults to 4 visible items.
        this(items, 4);
    }

    @Override
    public Object getItem(int index) {
        // An out-of-range index returns an empty string instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object value) {
        // List.indexOf matches with equals and returns -1 when absent, or the first index for
        // duplicates.
        return items.indexOf(value);
    }

}
