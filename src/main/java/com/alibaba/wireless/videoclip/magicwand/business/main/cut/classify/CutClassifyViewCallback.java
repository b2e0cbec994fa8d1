/*
 * Lets a template card report a click at its position to its owner.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.cut.classify;

public interface CutClassifyViewCallback {

    void onItemClick(int pos);
}
