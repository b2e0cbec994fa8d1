/*
 * One page of goods as returned by the list API: this page's items, the total count, the page
 * index and size, and whether another page follows. Each GoodsItemDTO carries an item id, title,
 * category and picture URL.
 */
package com.taobao.taopai.business.qianniu.request;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.List;

public class FetchGoodsResultModel implements Serializable {

    public List<GoodsItemDTO> data;
    public int totalNum;
    public int pageIndex;
    public int pageSize;
    public boolean hasNext;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public static class GoodsItemDTO implements Serializable {
        public String itemId;
        public String title;
        public String category;
        public String picUrl;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }
    }
}
