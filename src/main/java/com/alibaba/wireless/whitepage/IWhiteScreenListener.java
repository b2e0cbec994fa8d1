package com.alibaba.wireless.whitepage;

/**
 * Told when a page's screenshot turns out to be a white screen.
 */
public interface IWhiteScreenListener {

    void onWhiteScreenHappen(WhiteScreenCase whiteScreenCase);
}
