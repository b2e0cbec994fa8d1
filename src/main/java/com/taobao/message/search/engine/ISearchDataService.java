package com.taobao.message.search.engine;

import com.taobao.message.search.engine.module.SearchModelWap;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;

import java.util.Map;

/**
 * The search of one scope: page pageNo of pageSize results for key, delivered through dataCallback.
 */
public interface ISearchDataService<T> {

    void search(int pageNo, int pageSize, String key, Map<String, String> searchFilter, DataCallback<SearchModelWap<T>> dataCallback);
}
