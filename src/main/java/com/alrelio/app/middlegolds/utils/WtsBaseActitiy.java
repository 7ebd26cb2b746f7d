package com.alrelio.app.middlegolds.utils;

import com.alrelio.app.middlegolds.R;
import com.cn.alrelio.common.base.ComTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A titled screen whose content is paged through the SmartRefreshLayout R.id.refreshLayout of its
 * layout: a pull reloads from the first page (onFirstPageData), a pull at the end asks for the
 * next one (onLoadMorePage).
 */
public abstract class WtsBaseActitiy extends ComTitleActivity {
    protected SmartRefreshLayout smartRefreshLayout;
    /** Whether a further page may be asked for. */
    protected boolean hasNextPage;
    /** A request is under way. */
    protected boolean isLoading;
    /** The first reply has arrived. */
    protected boolean isInitData;

    protected void setSmartRefreshLayout() {
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onFirstPageData());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMorePage());
    }

    protected void onFirstPageData() {
    }

    /** The load-more indicator closes at once; the page's data arrives on its own. */
    protected void onLoadMorePage() {
        smartRefreshLayout.finishLoadMore();
    }
}
