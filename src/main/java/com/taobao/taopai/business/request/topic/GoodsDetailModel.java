/*
 * Serializable item detail result that holds one Item with its title and a list of image strings.
 */
package com.taobao.taopai.business.request.topic;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsDetailModel implements Serializable {
    public Item item;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public static class Item implements Serializable {
        public String title;
        public ArrayList<String> images;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }
    }
}
