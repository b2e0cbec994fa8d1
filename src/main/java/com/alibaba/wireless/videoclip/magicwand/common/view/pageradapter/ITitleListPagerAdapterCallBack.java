/*
 * Tells the pager adapter which page is current, so its presenter enters scope.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.pageradapter;

public interface ITitleListPagerAdapterCallBack {
    int getCurrentPos();
}
