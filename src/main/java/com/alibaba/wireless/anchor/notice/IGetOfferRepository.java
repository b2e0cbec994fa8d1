package com.alibaba.wireless.anchor.notice;

/**
 * A screen that holds the offers chosen for a notice.
 */
public interface IGetOfferRepository {

    OfferRepository getOfferRepository();
}
