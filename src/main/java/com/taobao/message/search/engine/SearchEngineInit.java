/*
 * Builds the search services for one identity and maps request codes to them. initSearchMap fills
 * a map keyed by scope code with services built from the config's data-source map.
 * initRangeSearchMap fills a map keyed by search-type code with the four services that search
 * within one conversation. searchRouter and rangeSearchRouter turn a caller's bit mask into the
 * set of codes whose services should run. Both init methods write into a map owned by the caller,
 * adding or replacing the entries for their own codes.
 */
package com.taobao.message.search.engine;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.search.api.ISearchConfig;
import com.taobao.message.search.api.constant.SearchConstant;
import com.taobao.message.search.api.constant.SearchConstant.SearchScopeType;
import com.taobao.message.search.api.constant.SearchConstant.SearchType;
import com.taobao.message.search.engine.rangesearch.NewConversationRangeGoodsSearchServiceImpl;
import com.taobao.message.search.engine.rangesearch.NewConversationRangeLinkSearchServiceImpl;
import com.taobao.message.search.engine.rangesearch.NewConversationRangeMessageSearchServiceImpl;
import com.taobao.message.search.engine.rangesearch.NewConversationRangePictureSearchServiceImpl;
import com.taobao.message.search.newengine.GoodsSearchServiceImpl;
import com.taobao.message.search.newengine.MessageSearchServiceImpl;
import com.taobao.message.search.newengine.NewGroupMemberSearchServiceImpl;
import com.taobao.message.search.newengine.NewGroupSearchServiceImpl;
import com.taobao.message.search.newengine.NewImRelationSearchServiceImpl;
import com.taobao.message.search.newengine.NewImbaRelationSearchServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 混合查询，用于初始化各个查询的实现以及router
 */
public class SearchEngineInit {

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    /**
     * May be null. initSearchMap checks for that, but the constructor does not.
     */
    private ISearchConfig mSearchConfig;

    private String mIdentity;

    public SearchEngineInit(String mIdentity, ISearchConfig mSearchConfig) {
        this.mSearchConfig = mSearchConfig;
        this.mIdentity = mIdentity;
    }

    public void initSearchMap(Map<Integer, ISearchDataService> map) {
        // Nothing is registered unless the config has a non-empty data-source map. When it
        // doesn't, debug builds throw, while release builds only log and leave the map as it was.
        if (mSearchConfig != null && mSearchConfig.getDataSourceMap() != null && !mSearchConfig.getDataSourceMap().isEmpty()) {
            //初始化会话搜索
            ConversationViewMapSearchServiceImpl conversationViewMapSearchServiceImpl = new ConversationViewMapSearchServiceImpl(mIdentity, mSearchConfig.getDataSourceMap());
            // The group, group-member and contact services all read the "CC" entry, while the IMBA
            // service reads the "IMBA" entry.
            NewGroupSearchServiceImpl newGroupSearchService = new NewGroupSearchServiceImpl(mIdentity, mSearchConfig.getDataSourceMap().get("CC"));
            NewGroupMemberSearchServiceImpl newGroupMemberSearchService = new NewGroupMemberSearchServiceImpl(mIdentity, mSearchConfig.getDataSourceMap().get("CC"));
            NewImRelationSearchServiceImpl imRelationSearchService = new NewImRelationSearchServiceImpl(mIdentity, mSearchConfig.getDataSourceMap().get("CC"));
            NewImbaRelationSearchServiceImpl newImbaRelationSearchService = new NewImbaRelationSearchServiceImpl(mIdentity, mSearchConfig.getDataSourceMap().get("IMBA"));
            List<String> supportList = new ArrayList<>();
            // supportList keeps only the data-source values that checkDataSourceStatus accepts.
            // Message and goods search get this list along with the full map.
            for (String key : mSearchConfig.getDataSourceMap().keySet()) {
                if (mSearchConfig.checkDataSourceStatus(mSearchConfig.getDataSourceMap().get(key))) {
                    supportList.add(mSearchConfig.getDataSourceMap().get(key));
                }
            }
            MessageSearchServiceImpl messageSearchService = new MessageSearchServiceImpl(mIdentity, supportList, mSearchConfig.getDataSourceMap());
            //init goods Search
            GoodsSearchServiceImpl goodsSearchService = new GoodsSearchServiceImpl(mIdentity, supportList, mSearchConfig.getDataSourceMap());

            //search result
            map.put(SearchScopeType.CONTACT, imRelationSearchService);
            map.put(SearchScopeType.GROUP_MEMBER, newGroupMemberSearchService);
            map.put(SearchScopeType.GROUP, newGroupSearchService);
            map.put(SearchScopeType.CONVERSATION, conversationViewMapSearchServiceImpl);
            map.put(SearchScopeType.IMBA, newImbaRelationSearchService);
            map.put(SearchScopeType.MESSAGE, messageSearchService);
            map.put(SearchScopeType.GOODS, goodsSearchService);
            // Shop search is registered only when a "BC" source exists, and it gets a new map
            // holding just that one entry.
            if (mSearchConfig.getDataSourceMap().containsKey("BC")) {
                Map<String, String> tmp = new HashMap<>();
                tmp.put("BC", mSearchConfig.getDataSourceMap().get("BC"));
                ShopConversationSearchServiceImpl shopConversationSearchService = new ShopConversationSearchServiceImpl(mIdentity, tmp);
                map.put(SearchScopeType.SHOP, shopConversationSearchService);
            }
        } else {
            MessageLog.e(SearchConstant.TAG, "brother mSearchConfig is null ");
            if (Env.isDebug()) {
                throw new RuntimeException("brother mSearchConfig is null");
            }
        }
    }

    /**
     * 进行路由匹配，选择需要检索的结果
     */
    public Set<Integer> searchRouter(int params) {
        // Returns a new set on each call. Bits with no scope are ignored, so 256 gives an empty
        // set, and so does 0.
        Set<Integer> routerSet = new HashSet<>();
        // ~NONE is ~0, which is -1, so params & mask is just params and this test is params ==
        // ALL.
        int mask = ~SearchScopeType.NONE;
        if ((params & mask) == SearchScopeType.ALL) {
            // ALL expands to seven scopes and leaves out SHOP, so a shop search needs its own bit
            // set, as in CONTACT | SHOP = 144.
            routerSet.add(SearchScopeType.CONTACT);
            routerSet.add(SearchScopeType.IMBA);
            routerSet.add(SearchScopeType.CONVERSATION);
            routerSet.add(SearchScopeType.GROUP);
            routerSet.add(SearchScopeType.GROUP_MEMBER);
            routerSet.add(SearchScopeType.MESSAGE);
            routerSet.add(SearchScopeType.GOODS);
            return routerSet;
        }

        //contact
        if ((params & SearchScopeType.CONTACT) == SearchScopeType.CONTACT) {
            routerSet.add(SearchScopeType.CONTACT);
        }

        //group member
        if ((params & SearchScopeType.GROUP_MEMBER) == SearchScopeType.GROUP_MEMBER) {
            routerSet.add(SearchScopeType.GROUP_MEMBER);
        }

        //group
        if ((params & SearchScopeType.GROUP) == SearchScopeType.GROUP) {
            routerSet.add(SearchScopeType.GROUP);
        }

        //message
        if ((params & SearchScopeType.MESSAGE) == SearchScopeType.MESSAGE) {
            routerSet.add(SearchScopeType.MESSAGE);
        }

        //imba
        if ((params & SearchScopeType.IMBA) == SearchScopeType.IMBA) {
            routerSet.add(SearchScopeType.IMBA);
        }

        //GOODS
        if ((params & SearchScopeType.GOODS) == SearchScopeType.GOODS) {
            routerSet.add(SearchScopeType.GOODS);
        }

        //conversation
        if ((params & SearchScopeType.CONVERSATION) == SearchScopeType.CONVERSATION) {
            routerSet.add(SearchScopeType.CONVERSATION);
        }

        // Any value other than -1 is routed bit by bit. 3 gives MESSAGE and CONVERSATION, and -2
        // gives every scope except MESSAGE, SHOP included.
        if ((params & SearchScopeType.SHOP) == SearchScopeType.SHOP) {
            routerSet.add(SearchScopeType.SHOP);
        }

        return routerSet;
    }

    /**
     * Uses the same scheme over search-type codes: -1 expands to all four types, and any other
     * value is tested bit by bit, so 5 gives MESSAGE and LINK. The mask is built from
     * SearchScopeType.NONE, which is also 0, so the result matches a mask built from
     * SearchType.NONE.
     */
    public Set<Integer> rangeSearchRouter(int params) {
        Set<Integer> routerSet = new HashSet<>();
        int mask = ~SearchScopeType.NONE;
        if ((params & mask) == SearchType.ALL) {
            routerSet.add(SearchType.GOODS);
            routerSet.add(SearchType.MESSAGE);
            routerSet.add(SearchType.LINK);
            routerSet.add(SearchType.PICTURE);

            return routerSet;
        }

        if ((params & SearchType.GOODS) == SearchType.GOODS) {
            routerSet.add(SearchType.GOODS);
        }

        if ((params & SearchType.MESSAGE) == SearchType.MESSAGE) {
            routerSet.add(SearchType.MESSAGE);
        }

        if ((params & SearchType.LINK) == SearchType.LINK) {
            routerSet.add(SearchType.LINK);
        }

        if ((params & SearchType.PICTURE) == SearchType.PICTURE) {
            routerSet.add(SearchType.PICTURE);
        }


        return routerSet;
    }


    /**
     * Registers the four range services unconditionally, using only the identity, so this works
     * even when the config is null. The keys are SearchType codes, not SearchScopeType codes, so
     * this map must be kept apart from the one initSearchMap fills.
     */
    public void initRangeSearchMap(Map<Integer, ISearchRangeDataService> rangeSearchMap) {
        NewConversationRangeMessageSearchServiceImpl newConversationRangeMessageSearchService
                = new NewConversationRangeMessageSearchServiceImpl(mIdentity);
        rangeSearchMap.put(SearchType.MESSAGE, newConversationRangeMessageSearchService);

        NewConversationRangeGoodsSearchServiceImpl newConversationRangeGoodsSearchService
                = new NewConversationRangeGoodsSearchServiceImpl(mIdentity);
        rangeSearchMap.put(SearchType.GOODS, newConversationRangeGoodsSearchService);

        NewConversationRangePictureSearchServiceImpl newConversationRangePictureSearchService
                = new NewConversationRangePictureSearchServiceImpl(mIdentity);
        rangeSearchMap.put(SearchType.PICTURE, newConversationRangePictureSearchService);

        NewConversationRangeLinkSearchServiceImpl newConversationRangeLinkSearchService
                = new NewConversationRangeLinkSearchServiceImpl(mIdentity);
        rangeSearchMap.put(SearchType.LINK, newConversationRangeLinkSearchService);
    }
}
