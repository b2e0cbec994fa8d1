package com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The mark under the selected tab of a CommonNavigator; follows the pager's scroll position.
 */
public interface IPagerIndicator {

    /**
     * @param titles the title views, in page order
     * @param position the page at the left of the visible area
     * @param positionOffset how far (0..1) the pager has moved from position towards position + 1
     */
    void onPositionChanged(List<View> titles, int position, float positionOffset);
}
