package com.alibaba.wireless.mvvm.support.extra.model;

import com.alibaba.wireless.mvvm.support.extra.sdk.MVVMException;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.APagingVM;

import java.util.List;

/**
 * Data of a paged list: loads a page (off the main thread), holds the data of the first page and
 * merges later pages into it.
 */
public abstract class APagingModel<D, I> {

    private D data;

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public abstract void mergeData(APagingVM.Mode mode, D data);

    /**
     * The list rows a loaded page adds.
     */
    public abstract List<I> data2list(D data);

    public abstract D asyncLoadData(APagingVM.Mode mode, String refreshPage, String loadMorePage) throws MVVMException;
}
