/*
 * Paged search by key and string filters, which hands one typed result page to the callback
 * instead of returning it.
 */
package com.alibaba.wireless.im.ui.search.service;

import com.taobao.message.search.engine.module.SearchModelWap;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;

import java.util.Map;

public interface ISearchDataService<T> {
    void search(int pageNo, int pageSize, String key, Map<String,String> searchFilter, DataCallback<SearchModelWap<T>> dataCallback);
}
