package com.taobao.message.search.api;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;

import java.util.Map;

/**
 * The search engine's calls: a search over the scopes of searchType, a search inside one
 * conversation, and the cancelling of a running task.
 */
public interface ISearchService {

    void search(Map<String, Object> paramScope, String keyword, int searchType, DataCallback<Map<String, Object>> callback);

    void searchRangeConversation(Map<String, Object> extraScope, String keyword, int searchType, String conversationId, DataCallback<Map<String, Object>> callback);

    void cancelSearch(int taskId);
}
