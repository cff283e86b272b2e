/*
 * Shows a list of selectable images. Each row is inflated from item_img_choose and bound through
 * convert to bindImage. bindImage loads the item's image URL through Glide with rounded corners
 * and marks a checked item with a circular background.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.ImageBean;
import com.welvino.smarthome.util.UiUtils;

import java.util.List;

public class AddAreaImgAdapter extends BaseQuickAdapter<ImageBean, AddAreaImgAdapter.ViewHolder> {



    @Override
    protected void convert(ViewHolder viewHolder, ImageBean item) {
    bindImage(viewHolder, item);
    }

    public class ViewHolder extends BaseViewHolder {

        /**
         * Keeps the row's root view alongside the bound children.
         */
        View rootView;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            // Binding the view in this ViewHolder
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The data list may be null, as its annotation allows.
     */
    public AddAreaImgAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.item_img_choose, data);
    }

    protected void bindImage(ViewHolder holder, ImageBean item) {
        // The corner radius is 20 dp, converted to pixels for the screen's density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(UiUtils.dpToPx(20f)));
        // Loading into ivIcon replaces any earlier Glide request on that view, so a recycled row
        // does not show the previous item's image.
        Glide.with(mContext)
                .load(item.imgUrl)
                .apply(options)
                .into(holder.ivIcon);
        // The background is set in both branches, so a recycled row that was checked loses its
        // highlight when its new item is unchecked.
        if (item.isCheck()) {
            holder.ll.setBackground(mContext.getResources().getDrawable(R.drawable.circle_choose));
        } else {
            holder.ll.setBackground(null);
        }
    }
}
