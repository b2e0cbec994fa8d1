package com.alibaba.wireless.anchor.notice;

import java.util.List;

/**
 * Hears the offers chosen for a notice.
 */
public interface IOfferSelectListener {

    void onSelectChange(List<IOffer> selectOffers);
}
