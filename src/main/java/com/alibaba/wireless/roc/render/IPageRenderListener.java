package com.alibaba.wireless.roc.render;

import com.alibaba.wireless.roc.model.PageConfigDO;

/**
 * What a PageRenderProcessor tells its page while it fetches the page's layout.
 */
public interface IPageRenderListener {

    void onNoData();

    void onNoNet();

    void onLoading();

    void onLoaded();

    /** A layout to build the page from: from the cache or from the backend. */
    void onRenderPage(PageConfigDO pageConfigDO);

    /** The layout could not be fetched again; the page refreshes the data of what it shows. */
    void onRefreshPage();

    /** The layout the page shows now, or null before the first render. */
    PageConfigDO getOldPageDO();

    void onRenderCompleted();
}
