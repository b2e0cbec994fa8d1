package com.alibaba.wireless.im.ui.chat.offer;

/**
 * The offer (goods) side of the chat: item links met in chats open the offer detail page, whose
 * address is BASEURL followed by the offer id.
 */
public class AliOfferService {

    public static final String BASEURL = "https://detail.m.1688.com/page/index.html?offerId=";
}
