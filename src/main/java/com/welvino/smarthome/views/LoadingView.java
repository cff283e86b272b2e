/*
 * Covers its area with a white panel that starts with the view_loading layout. It can switch to an
 * empty-state block of icon, message and action button, or hide itself altogether. showEmpty and
 * showEmptyMessage call showEmptyFull with empty strings for the parts they leave out, and those
 * parts are then hidden.
 */
package com.welvino.smarthome.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvino.smarthome.R;

public class LoadingView extends FrameLayout {
    private Context context;
    private ProgressBar progressBar;
    private ImageView iconView;
    private TextView messageText;
    private LinearLayout contentLayout;
    private Button actionButton;
    private View rootView;

    public LoadingView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void initView() {
        setBackgroundColor(Color.WHITE);
        // Inflated with no parent, so the layout root gets default FrameLayout parameters when it
        // is added.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_loading, null, false);
        addView(rootView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_loading);
        iconView = (ImageView) rootView.findViewById(R.id.iv_empty);
        messageText = (TextView) rootView.findViewById(R.id.tv_empty_text);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty);
        actionButton = (Button) rootView.findViewById(R.id.btn);
    }

    /**
     * 加载空页面
     *
     * @param iconId 图标
     */
    public void showEmpty(int iconId) {
        showEmptyFull(iconId, "", "");
    }

    /**
     * 加载空页面
     *
     * @param iconId  图标
     * @param message 文字描述
     */
    public void showEmptyMessage(int iconId, String message) {
        showEmptyFull(iconId, message, "");
    }

    /**
     * 加载空页面
     *
     * @param iconId     图标
     * @param message    文字描述
     * @param buttonText 按钮文字
     */
    public void showEmptyFull(int iconId, String message, String buttonText) {
        progressBar.setVisibility(GONE);
        // Only negative ids hide the icon view; zero and positive ids are passed to
        // setImageResource.
        if (iconId >= 0) {
            iconView.setImageResource(iconId);
        } else {
            iconView.setVisibility(GONE);
        }
        // Null or empty text hides the message view instead of showing a blank line.
        if (TextUtils.isEmpty(message)) {
            messageText.setVisibility(GONE);
        } else {
            messageText.setText(message);
            messageText.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            actionButton.setVisibility(VISIBLE);
            actionButton.setText(buttonText);
        } else {
            actionButton.setVisibility(GONE);
        }
        // The progress bar was hidden above, so after this call only the empty block is visible.
        contentLayout.setVisibility(VISIBLE);
    }

    /**
     * 隐藏空页面
     */
    public void hide() {
        progressBar.setVisibility(GONE);
        progressBar.clearFocus();
        progressBar.clearAnimation();
        contentLayout.setVisibility(GONE);
        // The whole view is hidden here; the show methods change only its children.
        setVisibility(GONE);
    }

    //设置按钮点击事件
    public void setOnclick(OnClickListener listener) {
        // The listener goes on the action button, which is visible only when showEmptyFull
        // received button text.
        actionButton.setOnClickListener(listener);
    }

}
