// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad), class AbstractExpandableItem: a group item
// whose sub items the adapter inserts after it when expanded.
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> {

    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    /** Depth in the tree, 0 for the outermost group. */
    public abstract int getLevel();
}
