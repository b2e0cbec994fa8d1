package com.taobao.message.search.engine;

import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.search.api.ISearchConfig;
import com.taobao.message.search.api.ISearchService;
import com.taobao.message.search.api.constant.SearchConstant;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The search engine of one identity. The app has no per-scope searches over the message SDK's
 * full-text tables (the services SearchEngineInit sets up), so no scope has data here and every
 * search answers an empty result map, then completes.
 */
public class SearchServiceImpl implements ISearchService {

    private final String mIdentity;
    private final ISearchConfig mSearchConfig;

    public SearchServiceImpl(String identity, ISearchConfig searchConfig) {
        mIdentity = identity;
        mSearchConfig = searchConfig;
    }

    @Override
    public void search(Map<String, Object> paramScope, String keyword, int searchType, DataCallback<Map<String, Object>> callback) {
        answerEmpty(keyword, callback);
    }

    @Override
    public void searchRangeConversation(Map<String, Object> extraScope, String keyword, int searchType, String conversationId, DataCallback<Map<String, Object>> callback) {
        answerEmpty(keyword, callback);
    }

    @Override
    public void cancelSearch(int taskId) {
        SearchTaskManager.getInstance(mIdentity).cancel(taskId);
    }

    private void answerEmpty(String keyword, DataCallback<Map<String, Object>> callback) {
        MessageLog.e(SearchConstant.TAG, "no search scope for " + mIdentity + (mSearchConfig == null ? " (no config)" : "") + ": " + keyword);
        if (callback != null) {
            callback.onData(new HashMap<String, Object>());
            callback.onComplete();
        }
    }
}
