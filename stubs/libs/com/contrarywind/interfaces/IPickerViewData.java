// Stand-in for Android-PickerView's wheelview module (com.contrarywind:wheelview): the members the app calls.
package com.contrarywind.interfaces;

/**
 * An item that gives its own text in a picker column.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
