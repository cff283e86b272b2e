/*
 * Turns fling gestures into wheel scrolling.
 */
package com.welvino.smarthome.views.widget.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welvino.smarthome.views.widget.WheelView;

public class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    final WheelView wheelView;

    public WheelGestureListener(WheelView wheelView)
    {

        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Only the vertical velocity is passed on, so horizontal flings do not move the wheel.
        wheelView.scrollBy(velocityY);
        // Returning true marks the fling as consumed.
        return true;
    }
}
