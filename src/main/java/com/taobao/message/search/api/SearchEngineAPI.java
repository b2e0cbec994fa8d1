/*
 * Hands out one search facade per identity string and forwards its search, range-search and cancel
 * calls unchanged to a SearchServiceImpl built for that identity. Each facade is built on its
 * first request, using the ISearchConfig that the global container holds for that identity.
 */
package com.taobao.message.search.api;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.search.api.constant.SearchConstant;
import com.taobao.message.search.engine.SearchServiceImpl;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SearchEngineAPI implements ISearchService {

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    /**
     * Entries are keyed by identity and only added, never removed in this class, so each facade
     * lives as long as the process. ConcurrentHashMap rejects null keys, so a null identity
     * throws.
     */
    private static Map<String, SearchEngineAPI> instanceMap = new ConcurrentHashMap<>(1);

    private SearchServiceImpl mSearchServiceImpl;

    public static SearchEngineAPI getInstance(String identity) {
        SearchEngineAPI searchAPI = instanceMap.get(identity);
        // Double-checked creation. The lock-free get serves the usual case, and the second get
        // under the class lock stops two threads from building two facades for the same identity.
        if (searchAPI == null) {
            synchronized (SearchEngineAPI.class) {
                searchAPI = instanceMap.get(identity);
                if (searchAPI == null) {
                    searchAPI = new SearchEngineAPI(identity);
                    instanceMap.put(identity, searchAPI);
                }
            }
        }
        return searchAPI;
    }

    private SearchEngineAPI(String identity) {
        ISearchConfig searchConfig = GlobalContainer.getInstance().get(ISearchConfig.class, identity, "");
        // A missing config throws at once in debug builds. In release builds it is only logged,
        // and null is passed on to SearchServiceImpl. If the constructor throws, nothing is
        // cached, so the next getInstance tries again.
        if (searchConfig == null) {
            if (Env.isDebug()) {
                throw new RuntimeException(" brother ISearchConfig is not register ");
            } else {
                MessageLog.e(SearchConstant.TAG, " brother ISearchConfig is not register ");
            }
        }
        mSearchServiceImpl = new SearchServiceImpl(identity, searchConfig);
    }

    @Override
    public void search(final Map<String, Object> paramScope, final String keyword, final int searchType, final DataCallback<Map<String, Object>> callback) {
        mSearchServiceImpl.search(paramScope, keyword, searchType, callback);
    }

    @Override
    public void searchRangeConversation(Map<String, Object> extraScope, String keyword, int searchType, String conversationId, DataCallback<Map<String, Object>> callback) {
        mSearchServiceImpl.searchRangeConversation(extraScope, keyword, searchType, conversationId, callback);
    }

    @Override
    public void cancelSearch(int taskId) {
        mSearchServiceImpl.cancelSearch(taskId);
    }
}
