/*
 * Callback through which a classify view reports the index of a tapped item.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.shoot.classify;

public interface ShootClassifyViewCallback {
    void onItemClick(int idx);
}
