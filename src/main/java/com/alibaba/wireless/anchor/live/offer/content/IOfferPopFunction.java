/*
 * Host callbacks the offer list uses to dismiss or show its panel and re-request tab info.
 */
package com.alibaba.wireless.anchor.live.offer.content;

public interface IOfferPopFunction {

    void requestTabInfo();

    void dismiss();

    void show();
}
