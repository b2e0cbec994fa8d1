/*
 * Tile styles for SegmentGroupView: TYPE_POPULAR selects CutSegmentItemView, and any other value
 * selects SegmentItemView.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.videosegment;

public interface ISegmentType {
    int TYPE_BASE = 0;
    int TYPE_POPULAR = 1;
}
