/*
 * Link between segment item views and their owner: two click events and two yes/no display
 * queries.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.segment;

public interface OnItemViewCallback<T> {
    void OnItemViewClick(SegmentOpData<T> segmentOpData);

    void OnItemClearClick(SegmentOpData<T> segmentOpData);

    boolean showDelete();

    boolean canEdit();
}
