/*
 * Shows an inflated empty-state layout with text, an icon and an add button, and gives callers a
 * setter for each part.
 */
package com.welvino.smarthome.views;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvino.smarthome.R;

public class EmptyView extends LinearLayout {
    private TextView emptyText;
    private ImageView iconView;
    private Button addButton;

    public EmptyView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with no parent drops the layout root's own layout parameters; addView then
        // gives it default LinearLayout ones.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_empty,null,false);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addView(root);

        emptyText = (TextView) root.findViewById(R.id.tv_empty_text);
        iconView = (ImageView) root.findViewById(R.id.tv_empty_icon);
        addButton = (Button) root.findViewById(R.id.btn_add);
    }

    /**
     * 空视图文案
     *
     * @param message 文案内容
     */
    public void setEmptyText(CharSequence message) {
        emptyText.setText(message);
        // Showing the text here means setting a message is enough to make it appear, whatever its
        // starting visibility.
        emptyText.setVisibility(VISIBLE);
    }

    /**
     * 空视图文案
     *
     * @param resId 文案资源
     */
    public void setEmptyText(@StringRes int resId) {
        emptyText.setText(resId);
        emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * 图标显示状态
     *
     * @param showStatus 显示状态 <p>
     */
    public void setIconVisibility(int showStatus) {
        // Takes View.VISIBLE, INVISIBLE or GONE and passes it straight to the icon.
        iconView.setVisibility(showStatus);
    }

    /**
     * 设置空视图图标
     *
     * @param iconResId 图标资源
     */
    public void setEmptyIcon(@DrawableRes int iconResId) {
        iconView.setImageResource(iconResId);
    }

    /**
     * button 是否可见
     * */
    public void setButtonVisible(boolean visible){
        // Hiding uses GONE, so the button also frees its space.
        addButton.setVisibility(visible ? VISIBLE : GONE);
    }

}
