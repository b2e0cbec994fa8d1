/*
 * Serializable paging request naming the page, the items per page and the seller whose goods to
 * list; the empty constructor leaves all three at zero.
 */
package com.taobao.taopai.business.qianniu.request;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class FetchGoodsListParams implements Serializable {
    public int pageIndex;
    public int pageSize;
    public long sellerId; // 淘宝卖家ID

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public FetchGoodsListParams() {
    }

    public FetchGoodsListParams(int pageIndex, int pageSize, long sellerId) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.sellerId = sellerId;
    }
}
