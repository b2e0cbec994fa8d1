/*
 * Owner-side hooks: whether every required item is picked, and the next-button click.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.selectstatus;

public interface SelectStatusViewCallback {
    boolean checkDone();

    void onNextButtonClick();
}
