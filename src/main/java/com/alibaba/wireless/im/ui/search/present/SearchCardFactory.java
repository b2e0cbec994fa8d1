package com.alibaba.wireless.im.ui.search.present;

import com.taobao.message.search.api.constant.SearchConstant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The result card of each search type on the IM search page.
 */
public class SearchCardFactory {

    private static final SearchCardFactory INSTANCE = new SearchCardFactory();

    private final Map<String, ISearchCard> cards = new ConcurrentHashMap<>();

    public static SearchCardFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the cards of the app's search types.
     */
    public void init() {
        cards.put(SearchConstant.ScopeTypeName.CONTACT, new ContactSearchResultCard());
        cards.put(SearchConstant.ScopeTypeName.MESSAGE, new ChatHistorySearchResultCard());
    }

    public ISearchCard getSearchCard(String type) {
        return type == null ? null : cards.get(type);
    }
}
