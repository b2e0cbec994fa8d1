/*
 * Gives anchor-side frames typed access to the screen hosting them: the frame's context is checked
 * against the two live activity types and cast, and the result is null when it is neither.
 */
package com.alibaba.wireless.anchor.frame;

import android.content.Context;

import com.alibaba.wireless.anchor.assistant.AsstArtcLiveActivity;
import com.alibaba.wireless.anchor.live.ArtcLiveActivity;
import com.alibaba.wireless.anchor.media.IAliLivePushCenter;
import com.alibaba.wireless.livecore.frame.IFrame;

public abstract class AnchorBaseFrame extends IFrame {
    public AnchorBaseFrame(Context context, boolean landscape) {
        super(context, landscape);
    }

    /**
     * Goes through the live activity, so it is null whenever the context is not an
     * ArtcLiveActivity; callers must null-check it.
     */
    protected IAliLivePushCenter getPushInstance() {
        if (getArtcActivity() != null) {
            return getArtcActivity().getPushInstance();
        }
        return null;
    }

    protected ArtcLiveActivity getArtcActivity() {
        if (mContext instanceof ArtcLiveActivity) {
            return (ArtcLiveActivity) mContext;
        }
        return null;
    }

    protected AsstArtcLiveActivity getAsstArtcActivity() {
        if (mContext instanceof AsstArtcLiveActivity) {
            return (AsstArtcLiveActivity) mContext;
        }
        return null;
    }
}
