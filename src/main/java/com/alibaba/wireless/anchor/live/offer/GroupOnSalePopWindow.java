package com.alibaba.wireless.anchor.live.offer;

/**
 * The group-sale pop of the offer list. NewOfferPopWindow only declares a field of this type and
 * never creates or calls it, so it has no members.
 */
public class GroupOnSalePopWindow {
}
