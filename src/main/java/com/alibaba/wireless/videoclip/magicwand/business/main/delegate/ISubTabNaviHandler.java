/*
 * Switches to a sub tab by tab and item index, or by tag.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.delegate;

public interface ISubTabNaviHandler {
    void handleSubTabNavi(int tabIndex, int index);

    void handleSubTabNavi(String tag);
}
