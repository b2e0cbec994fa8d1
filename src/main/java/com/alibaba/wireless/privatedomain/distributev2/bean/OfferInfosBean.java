package com.alibaba.wireless.privatedomain.distributev2.bean;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One offer of a share: id, title, article number (description), main image and price in cents.
 */
public class OfferInfosBean implements IMTOPDataObject {
    public String offerId;
    public String title;
    public String description;
    public String image;
    public long priceCent;
}
