/*
 * Serializable page model made of a title and a list of tabs. Each tab carries its own filter tabs
 * and a BusinessModel that names an API, its version and string parameters. Every nested class
 * holds public fields only and has no logic, so filling and reading them is left entirely to the
 * caller.
 */
package com.taobao.taopai.business.pagemodel;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class ItemSelectModel implements Serializable {
    public String title;
    public ArrayList<ItemSelectTab> tabs;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static class ItemSelectTab implements Serializable {
        public String type;
        public String name;
        public String searchBarEnable;
        public ArrayList<FilterTab> filterTabs;
        public BusinessModel filterBusinessModel;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }
    }

    /**
     * Describes a request by API name and version, with a parameter map.
     */
    public static class BusinessModel implements Serializable {
        public String apiName;
        public String apiVersion;
        /**
         * Keys and values are both strings, and the field stays null until assigned.
         */
        public Map<String, String> params;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }
    }

    public static class FilterTab implements Serializable {
        public String type;
        public String name;
        public String value;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }
    }
}
