/*
 * Wraps a toolbar layout and binds its title, right-hand text and right-hand image views through
 * ButterKnife. Each view may be missing from the layout. Every setter except setRightTextOnclick
 * checks for null and does nothing when its view is absent. Call release once when the layout is
 * discarded; a second call reaches unbind again, which throws.
 */
package com.welvino.smarthome.base;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvino.smarthome.R;
import com.syvadex.yzsbaseactivitylib.view.ColorFilterImageView;

public class CommonTopBar {
    /**
     * Returned by ButterKnife.bind; unbinding it sets all three view fields back to null.
     */
    protected Unbinder unbinder;
    /**
     * Optional binding: the field stays null when the layout has no such id, which is why most
     * methods check it before use.
     */
    @Nullable
    @BindView(R.id.toolbar_title)
    public TextView mTitle;
    @Nullable
    @BindView(R.id.tv_toolbar_right)
    public TextView mRightText;
    @Nullable
    @BindView(R.id.iv_toolbar_right)
    public ColorFilterImageView mRightImage;

    private View rootView;
    private Context context;

    public CommonTopBar(@NonNull Context context, @NonNull View view) {
        this.context = context;
        this.rootView = view;
        // Binding has to come before the styling below, because the view fields are null until
        // bind fills them.
        unbinder = ButterKnife.bind(this, rootView);
        if (mTitle != null) {
            // Title and right text are both fixed at 14sp, which still scales with the user's font
            // size setting.
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.f);
        }
        if (mRightText != null) {
            mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.f);
            mRightText.setTextColor(context.getResources().getColor(R.color.login_btn_n));
        }
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(@StringRes int id) {
        if (mTitle != null) {
            mTitle.setText(id);
            mTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setRightTextOnclick(View.OnClickListener onClickListener) {
        // Precondition: the layout must contain the right text view. Unlike the other setters,
        // nothing here skips a missing view.
        assert mRightText != null;
        mRightText.setOnClickListener(onClickListener);
    }

    public void setRightText(String rightText) {
        if (mRightText != null) {
            mRightText.setText(rightText);
            // The view is made visible only once text is set, so until then it keeps the
            // visibility defined in the layout.
            mRightText.setVisibility(View.VISIBLE);
        }
    }

    public void setRightText(@StringRes int id) {
        if (mRightText != null) {
            mRightText.setText(id);
            mRightText.setVisibility(View.VISIBLE);
        }
    }

    public String getRightText() {
        if (mRightText != null) {
            // The text is trimmed, so whitespace-only text comes back as "". A missing view also
            // gives "", so callers cannot tell these two cases apart.
            return mRightText.getText().toString().trim();
        }
        return "";
    }

    public void setRightImageResource(@DrawableRes int resource) {
        if (mRightImage != null) {
            // Made clickable so the image reacts to touches and shows a pressed state once a
            // listener is attached.
            mRightImage.setClickable(true);
            mRightImage.setImageResource(resource);
            mRightImage.setVisibility(View.VISIBLE);
        }
    }

    public void release() {
        // A second release call runs unbind again, which throws IllegalStateException("Bindings
        // already cleared.").
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
