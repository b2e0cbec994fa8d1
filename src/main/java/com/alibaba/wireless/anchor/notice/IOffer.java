/*
 * Offer contract: id, name, price, image, tag icon and two boolean flags.
 */
package com.alibaba.wireless.anchor.notice;

public interface IOffer {

    String getTagIconUrl();

    boolean isZdzb();

    boolean isValid();

    String getId();

    String getImageUrl();

    String getOfferName();

    String getOfferPrice();
}
