package com.alibaba.wireless.anchor.live.addoffer;

/**
 * The add-offer pop of the older live screen. AnchorBottomFramePast only declares a field of this
 * type and never creates or calls it, so it has no members.
 */
public class AddOfferPopWindow {
}
