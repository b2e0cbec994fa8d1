/*
 * One page of template results: paging counters plus a list of template entries, each with id,
 * name, channel code, type, version, logo URL and style, all as strings.
 */
package com.taobao.taopai.business.request.areffects;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;

public class ArTemplateListModel implements Serializable {

    public int totalPage;
    public int currentPage;
    public int totalCount;
    public ArrayList<ArTemplateItemInfo> module;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public static class ArTemplateItemInfo implements Serializable {
        public String tid;          // 素材id
        public String name;         // 素材名称
        public String channelCode;  // 素材Code
        public String materialType; // 素材类型
        /**
         * A String here, while ArContentRequestParams sends materialVersion as an int.
         */
        public String materialVersion; // 素材版本
        public String logoUrl;     // logo地址
        public String style;       // 模板类型

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }
    }
}
