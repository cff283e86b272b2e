// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad), interface MultiItemEntity.
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter; its type picks the row layout. */
public interface MultiItemEntity {
    int getItemType();
}
