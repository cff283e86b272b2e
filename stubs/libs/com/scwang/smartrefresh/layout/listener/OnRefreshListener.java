// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), interface OnRefreshListener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls the content down past the threshold. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
