/*
 * Pages through a fixed array of image resources, one full-page ImageView per entry, cropped to
 * fill. Each page view is built when the pager asks for it, added to the container and returned as
 * its own key. That is why isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.welvino.smarthome.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class GuidePageAdapter extends PagerAdapter{
    Context context;
    int[] imageResIds;

    public GuidePageAdapter(Context context, int[] imageResIds) {
        this.context = context;
        this.imageResIds = imageResIds;
    }

    @Override
    public int getCount() {
        return imageResIds.length == 0 ? 0 : imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(imageResIds[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
