/*
 * Serializable product summary returned by the goods detail query: item id, title, picture
 * address, price and ad text.
 */
package com.taobao.taopai.business.request.share;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class GoodsDetail implements Serializable {

    public String itemId;
    public String title;
    public String picUrl;
    public String price;
    public String ad;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
