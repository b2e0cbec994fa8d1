package com.alibaba.wireless.api.livecore;

import com.alibaba.wireless.livecore.bean.StyleData;
import com.alibaba.wireless.livecore.view.CanvasLayout;

/**
 * A pop layer made by {@link ILiveCore}: set up with its scene and feed, laid on a canvas, then given
 * the layers (StyleData) it shows.
 */
public interface IPopFrame {

    IPopFrame setScene(int scene);

    IPopFrame setFeedId(String feedId);

    IPopFrame onCreateView(CanvasLayout canvas);

    /** The server time at which the page was entered. */
    void setStaticEnterTime(long enterTime);

    void createBaseFrame(StyleData styleData);

    void onDestroy();
}
