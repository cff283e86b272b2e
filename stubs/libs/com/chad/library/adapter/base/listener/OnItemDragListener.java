// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad), interface OnItemDragListener.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

/** Positions are positions in the adapter's data list. */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
