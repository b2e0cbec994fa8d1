/*
 * Request parameters for fetching tags: a business type, a tag type, a JSON string and an optional
 * user id. Three TYPE_ constants name tag types. The nested TagJson holds a category id and URL
 * parameters. It is serialized to tagJson with fastjson inside the constructor, so changes to the
 * TagJson object afterwards do not reach the request.
 */
package com.taobao.taopai.business.request.share;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.Map;

public class FetchTagsRequestParams implements Serializable {

    public static final String TYPE_SHOP_ALBUM = "shopAlbum";

    public static final String TYPE_CATEGORY = "categoryTag";

    public static final String TYPE_HEAD_ANCHOR = "headAnchor";

    public String bizType;

    public String tagType;

    public String tagJson;

    public String userId;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Sets only bizType; tagType, tagJson and userId stay null.
     */
    public FetchTagsRequestParams(String bizType) {
        this.bizType = bizType;
    }

    public FetchTagsRequestParams(String bizType, String tagType, TagJson obj) {
        this.bizType = bizType;
        this.tagType = tagType;
        // The JSON snapshot includes urlParams only if it was filled before this call.
        this.tagJson = JSON.toJSONString(obj);
    }

    public FetchTagsRequestParams(String bizType, String tagType, TagJson obj, String userId) {
        // Delegates so tagJson is built the same way, then adds the user id.
        this(bizType, tagType, obj);
        this.userId = userId;
    }

    public static class TagJson implements Serializable {

        public String categoryId;

        public Map<String,String> urlParams;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        /**
         * Sets only categoryId; urlParams stays null until assigned.
         */
        public TagJson(String categoryId){
            this.categoryId =categoryId;
        }


    }

}
