/*
 * Receives tile and clear-icon clicks. isShowIndex decides whether SegmentItemView shows index
 * badges.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.videosegment;

public interface OnItemViewCallback {
    void OnItemViewClick(MediaSegmentBean bean);
    void OnItemClearClick(MediaSegmentBean bean);
    boolean isShowIndex();
}
