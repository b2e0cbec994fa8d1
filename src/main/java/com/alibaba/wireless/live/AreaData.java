package com.alibaba.wireless.live;

/**
 * A rectangle of a video feed page (x1..x2, y1..y2 in the page view's own pixels), e.g. an area
 * that scrolls vertically inside the page.
 */
public class AreaData {
    public float x1;
    public float x2;
    public float y1;
    public float y2;
}
