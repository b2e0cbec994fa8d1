package com.alibaba.wireless.im.ui.chat.offer;

import com.taobao.message.datasdk.ext.wx.goods.IGoodService;

/**
 * The offer (goods) side of the chat: item links met in chats open the offer detail page, whose
 * address is BASEURL followed by the offer id.
 */
public class AliOfferService implements IGoodService {

    public static final String BASEURL = "https://detail.m.1688.com/page/index.html?offerId=";

    @Override
    public String getGoodsDetailUrl(String goodsId) {
        return BASEURL + goodsId;
    }
}
