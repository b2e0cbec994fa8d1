/*
 * Plain holder for one product's details. MiraContext looks items up by itemId, and because equals
 * is not overridden, addItems treats only the same instance as a duplicate.
 */
package com.taobao.mira.core.context.modle;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;

import java.util.List;

public class ItemInfo {
    //商品ID
    public String itemId;
    //商品名称
    public String itemName;
    //商品主图地址
    public String itemPic;
    //商品Url
    public String itemUrl;
    //商品价格
    public String price;
    //商品sku信息
    public JSONObject skuInfo;
    //商品所在货盘中的顺序
    public String goodsIndex;
    //商品的类目
    public long categoryId;
    //商品的一级类目
    public long levelOneCat;
    //商品图片列表
    public List<String> itemPicList;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }
}
