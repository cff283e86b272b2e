/*
 * A plain TextView subclass with no behaviour of its own; the two-argument constructor is the one
 * layout inflation calls.
 */
package com.alnerex.cameralibrary.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text of a loading progress ("40%").
 */
public class LoadingTextView extends TextView {

    public LoadingTextView(Context context) {
        super(context);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
