/*
 * A dialog laid out in code, with a progress spinner centred above a text line that setLoadingText
 * can change while it shows.
 */
package com.alnerex.cameralibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a line of text.
 */
public class LoadingDialog extends Dialog {

    private final TextView textView;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        layout.addView(textView);
        // The content is set in the constructor, so textView exists before show and setLoadingText
        // may be called at any time after construction.
        setContentView(layout);
    }

    public void setLoadingText(String text) {
        textView.setText(text);
    }
}
