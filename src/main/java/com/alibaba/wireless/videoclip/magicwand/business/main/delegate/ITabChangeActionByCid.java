/*
 * Switches to a tab and a sub tab when given their long ids.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.delegate;

public interface ITabChangeActionByCid {
    void naviTab(long cId, long subCId);
}
