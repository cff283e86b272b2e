/*
 * Lazily built singleton that finds child views and caches them in a SparseArray stored as the
 * parent's tag, so repeated lookups skip findViewById; the setters return the helper for chaining.
 */
package com.welvino.smarthome.util;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHelper {

    private static class Holder{
       private static final ViewHelper instance = new ViewHelper();
    }


    public static ViewHelper getInstance(){
        return Holder.instance;
    }

    private ViewHelper(){

    }


    public <T extends View> T findView(View view, int id) {
        SparseArray<View> mViewSparseArray;
        // The parent's tag must be empty or already this cache; any other tag object fails the
        // cast.
        mViewSparseArray = (SparseArray<View>) view.getTag();
        if (mViewSparseArray == null) {
            mViewSparseArray = new SparseArray();
            view.setTag(mViewSparseArray);
        }
        View child = mViewSparseArray.get(id);
        // A null result is stored too, but get returns null for it, so a missing id is searched
        // again on each call.
        if (child == null) {
            child = view.findViewById(id);
            mViewSparseArray.put(id, child);
        }
        return (T) child;
    }

    public ViewHelper setText2(View view,int id,String content){
        TextView tv = findView(view,id);
        tv.setText(content);
        return this;
    }


    public ViewHelper setDrawable(View view,int id, Drawable drawable){
        TextView tv = findView(view,id);
        // Puts the drawable on the right and clears the other three sides.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                drawable,  null);
        return this;
    }
}
