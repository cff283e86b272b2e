/*
 * Lists background images in a RecyclerView. Each item is cast to ImageBean, and bindImage loads
 * it with Glide into a rounded-corner ImageView. The first position always shows the local bg_none
 * drawable instead of the bean's URL.
 */
package com.welvino.smarthome.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.ImageBean;
import com.welvino.smarthome.util.UiUtils;

import java.util.List;

public class BgAdapter extends BaseQuickAdapter {

    public BgAdapter(List data) {
        super(R.layout.item_bg, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindImage((ViewHolder) helper, (ImageBean) item);
    }

    protected void bindImage(ViewHolder holder, ImageBean bean) {
        // The corner radius is UiUtils.pxToDp(30), and the options are rebuilt on each bind.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(UiUtils.pxToDp(30.0F)));
        // Position 0 ignores the bean and shows the bg_none drawable over the primary colour, so
        // the first entry's own image URL is never loaded.
        if (holder.getPosition() == 0) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.bg_none);
            holder.img.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            com.bumptech.glide.Glide.with(mContext).load(drawable).apply(options).into(holder.img);
        } else {
            // Only the URL images get FIT_XY scaling.
            holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
            com.bumptech.glide.Glide.with(mContext).load(bean.imgUrl).apply(options).into(holder.img);
        }
        // Registers img as a child click target, so the adapter's item-child click listener
        // receives taps on the image.
        holder.addOnClickListener(R.id.img);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
