/*
 * Holds the reply of the music category request. result is the category list, and each
 * CategoryInfo gives one category's integer tag, logo and display name.
 */
package com.taobao.taopai.business.music2.request.category;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.List;

/**
 * 音乐分类返回model
 */

public class MusicCategoryModel implements Serializable {

    /**
     * Stays null until it is assigned, so readers should check it before iterating.
     */
    public List<CategoryInfo> result;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public static class CategoryInfo implements Serializable {
        public int tag;
        public String logo;
        public String name;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }
    }
}
