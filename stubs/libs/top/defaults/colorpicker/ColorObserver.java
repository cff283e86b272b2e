// Stand-in for top.defaults:colorpicker (ColorPickerView): the members the app calls.
package top.defaults.colorpicker;

/**
 * Told of each colour the picker takes.
 */
public interface ColorObserver {

    /**
     * @param fromUser        whether the user picked it by touch
     * @param shouldPropagate whether the colour should be passed on
     */
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
