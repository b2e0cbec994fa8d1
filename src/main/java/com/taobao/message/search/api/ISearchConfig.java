package com.taobao.message.search.api;

import com.taobao.message.search.engine.module.ConversationViewMapFts;
import com.taobao.message.search.engine.module.MessageFts;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;

import java.util.List;
import java.util.Map;

/**
 * What the host registers per identity (GlobalContainer) for the search engine: its data sources
 * by type ("CC", "IMBA", "BC", ...), whether a source can be searched, and the profile and group
 * member data of the conversations in a result.
 */
public interface ISearchConfig {

    Map<String, String> getDataSourceMap();

    boolean checkDataSourceStatus(String dataSource);

    void composeProfileListData(Map<ConversationViewMapFts, List<MessageFts>> map, DataCallback<Map<ConversationViewMapFts, List<MessageFts>>> callback);

    void composeGroupMemberListData(Map<ConversationViewMapFts, List<MessageFts>> map, DataCallback<Map<ConversationViewMapFts, List<MessageFts>>> callback);
}
