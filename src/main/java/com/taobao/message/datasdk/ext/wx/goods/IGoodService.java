package com.taobao.message.datasdk.ext.wx.goods;

/**
 * The app's goods service for the chat: the page an offer (goods) link opens.
 */
public interface IGoodService {

    String getGoodsDetailUrl(String goodsId);
}
