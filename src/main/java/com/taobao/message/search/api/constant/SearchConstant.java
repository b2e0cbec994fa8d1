/*
 * Holds the integer codes and string keys that search requests, results and result maps share.
 * Scope and search-type codes are single bits, so callers OR several together and the routers test
 * each bit. TASK_ID names the entry that carries a search task id: it is read to check for
 * cancellation and copied into the result context.
 */
package com.taobao.message.search.api.constant;

import com.alibaba.wireless.depdog.Dog;

public class SearchConstant {

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    public static final String TAG = "searchAPI";

    /**
     * Scope codes are distinct powers of two, so they combine without overlap: MESSAGE | CONTACT =
     * 1 | 16 = 17 asks for both messages and contacts. ALL is -1, with every bit set, and NONE is
     * 0.
     */
    public static class SearchScopeType {
        static {
            Dog.watch(171, "com.taobao.android:search_sdk");
        }

        public static final int NONE = 0;
        public static final int ALL = -1;
        public static final int MESSAGE = 1;
        public static final int CONVERSATION = 2;
        public static final int GROUP = 4;
        public static final int GROUP_MEMBER = 8;
        public static final int CONTACT = 16;
        public static final int IMBA = 32;
        public static final int GOODS = 64;
        public static final int SHOP = 128;
    }

    /**
     * 支持的搜索类型
     */
    public static class SearchType {
        static {
            Dog.watch(171, "com.taobao.android:search_sdk");
        }

        /**
         * Search types are a separate bit space used for searches within one conversation. GOODS
         * is 8 here but 64 among the scope codes, so values from the two sets must never be mixed.
         */
        public static final int NONE = 0;
        /**
         * rangeSearchRouter checks ALL as a whole value, -1, and expands it to the four types
         * below.
         */
        public static final int ALL = -1;
        //文本
        public static final int MESSAGE = 1;
        //图片
        public static final int PICTURE = 2;
        //链接
        public static final int LINK = 4;

        public static final int GOODS = 8;
    }

    /**
     * Scope names label groups of results. ConversationViewMapSearchServiceImpl tags its results
     * with CONVERSATION and also builds its timing key from it.
     */
    public static class ScopeTypeName {
        static {
            Dog.watch(171, "com.taobao.android:search_sdk");
        }

        public static String MESSAGE = "message";
        public static String CONVERSATION = "conversation";
        public static String GROUP = "group";
        public static String GROUPMEMBER = "groupMember";
        public static String CONTACT = "contact";
        public static String OFFICIALACCOUNT = "officialAccount";
        public static String GOODS = "goods";
        public static String SHOP = "shop";
    }

    public static class SearchTypeName {
        static {
            Dog.watch(171, "com.taobao.android:search_sdk");
        }

        public static String MESSAGE = "message";
        public static String PICTURE = "picture";
        public static String LINK = "link";
        public static String GOODS = "goods";
    }

    public static class SearchParamKey {
        static {
            Dog.watch(171, "com.taobao.android:search_sdk");
        }

        public static String PARAM_KEY_PAGECOUNT = "pageCount";
        public static String PARAM_KEY_PAGESIZE = "pageSize";
        public static String PARAM_KEY_SEARCH_SCOPE = "searchScope";
        public static String PARAM_KEY_KEYWORD = "keyword";
        public static String PARAM_KEY_CONVERSATION_ID = "conversationId";
        public static final String SCOPETYPE_PARAMS = "scopeParams";
        public static final String SEARCHTYPE_PARAMS = "searchTypeParams";
    }


    /**
     * 分页查询参数
     */
    public static final String TASK_ID = "searchTaskId";
    /**
     * PAGE_SIZE has the same text, "pageSize", as SearchParamKey.PARAM_KEY_PAGESIZE, so both refer
     * to the same map entry.
     */
    public static final String PAGE_SIZE = "pageSize";
    public static final String CURRENT_PAGE = "currentPage";
    public static final String HIGH_LIGHT_START = "highLightStartIndex";
    public static final String HIGH_LIGHT_END = "highLightEndIndex";
    public static final String IS_SUPPORT_PINGYIN = "isPingYinSearch";

    public static final String GROUP_EXT = "groupExt";
    public static final String PROFILE_EXT = "profileExt";
    public static final String GOODS_EXT = "goodsExt";

    public static class ViewMapConstant {
        static {
            Dog.watch(171, "com.taobao.android:search_sdk");
        }

        public static final String AVATORURL = "avatorUrl";
        public static final String NICK = "nick";
        public static final String DISPLAYNAME = "displayName";
    }

    public static class HighLightKey {
        static {
            Dog.watch(171, "com.taobao.android:search_sdk");
        }

        public static final String CONVERSATIO_NNAME = "conversationName";
        public static final String NICK = "nick";
        public static final String DISPLAYNAME = "displayName";
        public static final String SEARCHTEXT = "searchText";
    }

}
