package com.alibaba.wireless.mvvm;

import com.alibaba.wireless.mvvm.model.IDataLoadCallback;

/**
 * A page's data source: loads its data and hands it to its view model.
 */
public interface IDomainModel {

    IViewModel getViewModel();

    void load(IDataLoadCallback callback);
}
