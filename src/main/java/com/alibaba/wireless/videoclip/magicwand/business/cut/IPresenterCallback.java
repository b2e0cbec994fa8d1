/*
 * Segment item callbacks extended with a getter for a MarvelBox, giving implementers' callers the
 * editor and player.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut;

import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.OnItemViewCallback;

public interface IPresenterCallback extends OnItemViewCallback {
    MarvelBox getMarvelBox();
}
