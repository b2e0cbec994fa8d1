/*
 * Fills AsstAnchorFrameProvider with five factories under the tags bottom, top, chat, speed_offer
 * and cut_video. Each factory builds a fresh frame from the context and multi flag that
 * getLiveVideoFrames passes in. Calling initFrameProvider again re-registers the same tags, which
 * replaces the earlier factories instead of adding duplicates.
 */
package com.alibaba.wireless.anchor.assistant.core;

import android.content.Context;

import com.alibaba.wireless.anchor.frame.AsstAnchorBottomFrame;
import com.alibaba.wireless.anchor.frame.AsstAnchorChatFrame;
import com.alibaba.wireless.anchor.frame.AsstAnchorTopFrame;
import com.alibaba.wireless.anchor.frame.CutVideoFrame;
import com.alibaba.wireless.livecore.ProviderInitializer;
import com.alibaba.wireless.livecore.frame.IFrame;
import com.alibaba.wireless.livecore.frame.SpeedOfferFrame;

public class AsstAnchorProviderInitializer implements ProviderInitializer {
    /**
     * Part of the ProviderInitializer contract; nothing is set up here.
     */
    @Override
    public void initDateProvider() {

    }

    /**
     * Registration order does not decide the order of the built frames, because the registry's
     * ArrayMap iterates by key hash.
     */
    @Override
    public void initFrameProvider() {
        //bottom
        AsstAnchorFrameProvider.register("bottom", new AsstAnchorFrameProvider.IFrameFactory() {

            @Override
            public IFrame createFrame(Context context, boolean multi) {
                return new AsstAnchorBottomFrame(context, multi);
            }
        });

        //top
        AsstAnchorFrameProvider.register("top", new AsstAnchorFrameProvider.IFrameFactory() {

            @Override
            public IFrame createFrame(Context context, boolean multi) {
                return new AsstAnchorTopFrame(context, multi);
            }
        });

        //chat
        AsstAnchorFrameProvider.register("chat", new AsstAnchorFrameProvider.IFrameFactory() {
            @Override
            public IFrame createFrame(Context context, boolean multi) {
                return new AsstAnchorChatFrame(context, multi);
            }
        });

        // Every frame built under this tag has its type set to 2 before it is handed out, so
        // callers never see the frame's default type.
        AsstAnchorFrameProvider.register("speed_offer", new AsstAnchorFrameProvider.IFrameFactory() {
            @Override
            public IFrame createFrame(Context context, boolean multi) {
                SpeedOfferFrame speedOfferFrame = new SpeedOfferFrame(context, multi);
                speedOfferFrame.setType(2);
                return speedOfferFrame;
            }
        });

        //视频分段处理
        AsstAnchorFrameProvider.register("cut_video", new AsstAnchorFrameProvider.IFrameFactory() {
            @Override
            public IFrame createFrame(Context context, boolean multi) {
                // Built with no further setup, unlike the speed_offer frame.
                CutVideoFrame cutVideoFrame = new CutVideoFrame(context, multi);
                return cutVideoFrame;
            }
        });
    }

}
