/*
 * One page of offers: page size and index, the total count across all pages, and the offer items
 * themselves.
 */
package com.alibaba.wireless.anchor.live.offer.mtop;

import com.alibaba.wireless.livecore.mtop.LiveOfferData;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class OfferListData implements IMTOPDataObject {
    public int pageSize;
    public int pageIndex;
    public int totalCount;
    /**
     * 商品列表
     */
    public List<LiveOfferData.Offer> items;
}
