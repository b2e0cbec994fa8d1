package com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs;

/**
 * A tab title of a CommonNavigator; told when its page becomes selected or leaves selection.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
