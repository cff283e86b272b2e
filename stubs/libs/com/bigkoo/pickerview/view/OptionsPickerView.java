// Stand-in for Android-PickerView 4.1 (com.contrarywind:Android-PickerView) over android.widget.NumberPicker: the members the app calls.
// Each column is a NumberPicker; the out-of-centre colour, divider colour, line spacing and visible count are kept
// but NumberPicker has no way to show them.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A picker of up to three linked columns: the second column lists the items under the first column's choice,
 * the third those under the first two. Confirming tells the builder's listener the three positions.
 */
public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private Dialog dialog;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        contentContainer = new LinearLayout(options.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColor);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout titleBar = new LinearLayout(options.context);
        titleBar.setBackgroundColor(options.titleBgColor);
        // The buttons show the platform's cancel and OK texts, where the library shows its own
        // cancel and submit strings.
        TextView cancel = button(android.R.string.cancel, options.cancelColor);
        TextView submit = button(android.R.string.ok, options.submitColor);
        titleBar.addView(cancel);
        titleBar.addView(new View(options.context), new LinearLayout.LayoutParams(0, 1, 1f));
        titleBar.addView(submit);
        contentContainer.addView(titleBar);

        LinearLayout wheelRow = new LinearLayout(options.context);
        boolean[] cyclic = {options.cyclic1, options.cyclic2, options.cyclic3};
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(cyclic[i]);
            // NumberPicker has no text colour or size setters before SDK 29. On older SDKs this
            // stub keeps the centre colour and content size but never shows them, unlike the
            // library's own wheel, which draws them on every SDK.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(options.textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                        options.context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (column < 2) refreshColumns(column + 1);
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        contentContainer.addView(wheelRow);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.optionsSelectListener != null) {
                    options.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(),
                            wheels[2].getValue(), v);
                }
                dismiss();
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.cancelable) dismiss();
            }
        });
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCancelable(options.cancelable);
            dialog.setCanceledOnTouchOutside(options.cancelable);
        }
    }

    private TextView button(int textRes, int color) {
        TextView button = new TextView(options.context);
        button.setText(textRes);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        int pad = (int) (options.context.getResources().getDisplayMetrics().density * 12);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /** The picker's dialog, or null when it is not shown as a dialog. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The panel holding the title bar and the columns; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /** Sets the columns' items; the second and third lists may be null for fewer columns. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refreshColumns(0);
    }

    /** Refills the columns from the given one on, each starting at its first item. */
    private void refreshColumns(int from) {
        for (int column = from; column < wheels.length; column++) {
            List<?> items = itemsOf(column);
            NumberPicker wheel = wheels[column];
            wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
            String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
            for (int i = 0; i < texts.length; i++) {
                Object item = items == null || items.isEmpty() ? "" : items.get(i);
                texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(0);
            wheel.setWrapSelectorWheel(column == 0 ? options.cyclic1 : column == 1 ? options.cyclic2 : options.cyclic3);
        }
    }

    /** The items of a column under the current choices, or null when the column is not used. */
    private List<?> itemsOf(int column) {
        int o1 = wheels[0].getValue(), o2 = wheels[1].getValue();
        if (column == 0) return options1Items;
        if (column == 1) return options2Items == null || o1 >= options2Items.size() ? null : options2Items.get(o1);
        if (options3Items == null || o1 >= options3Items.size() || o2 >= options3Items.get(o1).size()) return null;
        return options3Items.get(o1).get(o2);
    }

    /**
     * The panel appears at once, with no entry animation, where the library animates it in.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null && options.context instanceof Activity) {
            ((ViewGroup) ((Activity) options.context).findViewById(android.R.id.content)).addView(rootView);
        }
    }

    /**
     * The panel is removed at once, with no exit animation, where the library animates its
     * dismissal.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
