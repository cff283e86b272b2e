/*
 * An ImageView that tints its image gray while pressed, switching the tint whenever its drawable
 * state changes.
 */
package com.syvadex.yzsbaseactivitylib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that darkens its image while pressed, as touch feedback for icon buttons.
 */
public class ColorFilterImageView extends ImageView {

    public ColorFilterImageView(Context context) {
        super(context);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // MULTIPLY with gray scales each colour channel by about half (0x88 of 0xFF), which
            // darkens the image; clearColorFilter restores it on release.
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }
    }
}
