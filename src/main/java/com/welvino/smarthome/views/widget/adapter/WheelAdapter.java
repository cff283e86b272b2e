package com.welvino.smarthome.views.widget.adapter;

/**
 * Supplies wheel items by position; valid indices run from 0 to getItemsCount() minus one.
 */
public interface WheelAdapter<T> {

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item
     */
    T getItem(int index);

    /**
     * Gets the index of the given item, or -1 if it is not found.
     *
     */
    int indexOf(T object);
}
