package com.alibaba.wireless.mvvm.support.extra.viewmodel.paging;

/**
 * Page state of a paged list: which page to ask for next and whether the last one came.
 */
public interface IPaging<I, D> {

    void processData(D data);

    String getLoadMorePage();

    boolean endPaging();

    String getRefreshPage();

    void processItem(I existed, I coming);
}
