/*
 * Registers the anchor's frame factories with AnchorFrameProvider. chat, cutVideo and speed_offer
 * are registered immediately, while bottom and top are registered only when LiveProcessAB invokes
 * the callback passed to it.
 */
package com.alibaba.wireless.anchor.core;

import com.alibaba.wireless.anchor.createlive.support.utils.LiveProcessAB;
import com.alibaba.wireless.anchor.frame.AnchorBottomFrame;
import com.alibaba.wireless.anchor.frame.AnchorChatFrame;
import com.alibaba.wireless.anchor.frame.AnchorTopFrame;
import com.alibaba.wireless.anchor.frame.CutVideoFrame;
import com.alibaba.wireless.livecore.ProviderInitializer;
import com.alibaba.wireless.livecore.frame.SpeedOfferFrame;

public class AnchorProviderInitializer implements ProviderInitializer {

    /**
     * Left empty, so initProvider's data step has no effect.
     */
    @Override
    public void initDateProvider() {

    }

    @Override
    public void initFrameProvider() {
        AnchorFrameProvider.register("chat", AnchorChatFrame::new);
        AnchorFrameProvider.register("cutVideo", CutVideoFrame::new);
        // The speed offer frame gets type 1 set on it before it is returned.
        AnchorFrameProvider.register("speed_offer", (context, landScape) -> {
            SpeedOfferFrame offerFrame = new SpeedOfferFrame(context, landScape);
            offerFrame.setType(1);
            return offerFrame;
        });
        // Until LiveProcessAB runs this callback, getLiveVideoFrames yields no bottom or top
        // frames.
        LiveProcessAB.INSTANCE.getProcessType(this::initExtraProviderWithStrategy);
    }

    private void initExtraProviderWithStrategy() {
        AnchorFrameProvider.register("bottom", AnchorBottomFrame::new);
        AnchorFrameProvider.register("top", AnchorTopFrame::new);
    }

}
