package com.alibaba.wireless.live;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch state of the video feed's pop page (Tab2PopWebViewFrame): whether the page takes all
 * vertical moves (fullScreenV), else the areas of the page that scroll vertically themselves.
 */
public class Tab2EventHelpHandler {

    public static volatile boolean fullScreenV;

    public static volatile List<AreaData> listVertical = new ArrayList<>();
}
