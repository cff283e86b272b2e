/*
 * Builds a settings-style row from view_item: a title, an optional left icon, right-hand text with
 * an optional trailing arrow drawable, and a bottom divider. The two-argument constructor inflates
 * and binds the child views first. It then reads the item_view_style attributes into fields, and
 * updateViews pushes them to the views. Public setters change the same views later. The arrow's
 * state lives in showRightIcon, which setRightIcon and setShowRightIcon write and
 * getRightIconShowing reads.
 */
package com.welvino.smarthome.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.smarthome.R;

public class ItemView extends RelativeLayout {
    @BindView(R.id.rl_item)
    public RelativeLayout rl_item;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.iv_left_icon)
    public ImageView mIvIcon;
    @BindView(R.id.v_bottom_line)
    public View v_bottom_line;
    private String rightText;
    private float rightTextSize;
    private String titleText;
    private Context context;
    /**
     * Same object as this view, since inflate with a parent returns that parent.
     */
    private View rootView;
    /**
     * Zero means no left icon; the attribute fallback of -1 also leaves the icon untouched,
     * because updateViews acts only on positive ids.
     */
    private int leftIconRes;
    /**
     * Pixel size; any value not above zero keeps the text size from the layout, and rightTextSize
     * follows the same rule.
     */
    private float titleTextSize = 0;
    private int rightIconRes;//右箭头
    private boolean showBottomLine = true;
    private boolean showRightIcon = true;
    private float horizontalPadding; //水平方向左右都有相同的 padding

    public ItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Only this constructor reads XML attributes; the one-argument form never calls updateViews,
     * so the rows keep the layout's defaults.
     */
    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.item_view_style);

        if (array.hasValue(R.styleable.item_view_style_item_title_text)) {
            titleText = array.getString(R.styleable.item_view_style_item_title_text);
        }
        if (array.hasValue(R.styleable.item_view_style_item_title_text_size)) {
            // getDimensionPixelSize converts the dimension to whole pixels, e.g. 16sp at a text
            // scale of 2 gives 32.
            titleTextSize = array.getDimensionPixelSize(R.styleable.item_view_style_item_title_text_size, 16);
        }
        if (array.hasValue(R.styleable.item_view_style_item_left_icon)) {
            leftIconRes = array.getResourceId(R.styleable.item_view_style_item_left_icon, -1);
        }
        if (array.hasValue(R.styleable.item_view_style_item_right_text)) {
            rightText = array.getString(R.styleable.item_view_style_item_right_text);
        }
        if (array.hasValue(R.styleable.item_view_style_item_right_text_size)) {
            rightTextSize = array.getDimensionPixelSize(R.styleable.item_view_style_item_right_text_size, 16);
        }
        if (array.hasValue(R.styleable.item_view_style_item_show_bottom_line)) {
            showBottomLine = array.getBoolean(R.styleable.item_view_style_item_show_bottom_line, true);
        }
        if (array.hasValue(R.styleable.item_view_style_item_right_icon)) {
            rightIconRes = array.getResourceId(R.styleable.item_view_style_item_right_icon, -1);
        }
        if (array.hasValue(R.styleable.item_view_style_item_show_right_icon)) {
            showRightIcon = array.getBoolean(R.styleable.item_view_style_item_show_right_icon, true);
        }
        if (array.hasValue(R.styleable.item_view_style_item_padding_horizontal)) {
            // Kept as a float; updateViews truncates it, so 15.7px becomes 15px.
            horizontalPadding = array.getDimension(R.styleable.item_view_style_item_padding_horizontal, 0f);
        }
        // Recycling returns the array, so no value may be read from it after this.
        array.recycle();


        updateViews();
    }

    private void updateViews() {
        if (!TextUtils.isEmpty(titleText)) {
            tv_title.setText(titleText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            tv_right.setText(rightText);
        }
        // The divider is the only child whose visibility is always set: GONE when showBottomLine
        // is false.
        v_bottom_line.setVisibility(showBottomLine ? VISIBLE : GONE);
        if (titleTextSize > 0) {
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (rightTextSize > 0) {
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }
        if (leftIconRes > 0) {
            mIvIcon.setVisibility(VISIBLE);
            mIvIcon.setImageResource(leftIconRes);
        }
        if (rightIconRes > 0) {
            Drawable mRightIcon = getResources().getDrawable(rightIconRes);
            // setCompoundDrawables needs explicit bounds, so the drawable's intrinsic size is
            // used.
            mRightIcon.setBounds(0, 0, mRightIcon.getIntrinsicWidth(), mRightIcon.getIntrinsicHeight());
            tv_right.setCompoundDrawables(null, null, mRightIcon, null);
        }
        if (horizontalPadding != 0f) {
            // rootView is this view, so the padding goes on the row itself, and vertical padding
            // becomes 0.
            rootView.setPadding((int) horizontalPadding, 0, (int) horizontalPadding, 0);
        }
        // Runs last, so show_right_icon set to false removes an arrow that item_right_icon set
        // just above.
        setShowRightIcon(showRightIcon);
    }

    /**
     * 设置右箭头显示隐藏
     */
    public void setShowRightIcon(boolean showRightIcon) {
        // This only ever removes the arrow. Passing true leaves the current drawable and
        // showRightIcon as they are. setRightIcon shows it again.
        if (!showRightIcon) {
            this.showRightIcon = false;
            tv_right.setCompoundDrawables(null, null, null, null);
        }
    }

    public void initView() {
        // Inflating with this view as parent attaches the layout's children here and returns this
        // view.
        rootView = View.inflate(context, R.layout.view_item, this);
        // Binding must follow inflation, because the annotated fields are looked up among the new
        // children.
        ButterKnife.bind(rootView);
    }

    /**
     * 设置右侧文本
     */
    public void setRightTitle(String title) {
        // Null or empty text is ignored, so this cannot clear the right text.
        if (!TextUtils.isEmpty(title)) {
            tv_right.setText(title);
        }
    }

    /**
     * 获取右侧文本
     */
    public String getRightTitle() {
        return tv_right.getText().toString();
    }

    //设置左边图标
    public void setIcon(int rid) {
        // Ids of zero or less are ignored, and this method never hides an icon that is already
        // shown.
        if (rid > 0) {
            mIvIcon.setVisibility(VISIBLE);
            mIvIcon.setImageResource(rid);
        }
    }

    /**
     * 设置右箭头显示，rid<=0时不显示
     */
    public void setRightIcon(int rid) {
        // The id is stored even when it is not positive, so rightIconRes always matches the last
        // call.
        rightIconRes = rid;
        if (rightIconRes > 0) {
            showRightIcon = true;
            Drawable mRightIcon = getResources().getDrawable(rightIconRes);
            mRightIcon.setBounds(0, 0, mRightIcon.getIntrinsicWidth(), mRightIcon.getIntrinsicHeight());
            tv_right.setCompoundDrawables(null, null, mRightIcon, null);
        } else {
            showRightIcon = false;
            tv_right.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 右侧是否显示
     */
    public boolean getRightIconShowing() {
        // Reads the flag, not the drawable: with neither the attribute nor a setter call it
        // returns the default true.
        return showRightIcon;
    }

    //设置右侧文本点击事件
    public void setRightOnclick(View.OnClickListener listener) {
        tv_right.setOnClickListener(listener);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // As in setRightTitle, empty input leaves the current title in place.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

    /**
     * 返回标题
     */
    public String getTitle() {
        return tv_title.getText().toString();
    }

}
