/*
 * Switches tabs when given an index and a tag.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.delegate;

public interface ITabChangeAction {
    void naviTab(int index, String tag);
}
