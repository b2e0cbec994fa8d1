/*
 * Base for the older live-room frames, giving subclasses typed access to the activity that hosts
 * them. Each accessor checks mContext with instanceof and returns null when the type does not
 * match. As a result, getPushInstance is null unless the frame sits in an ArtcLiveActivityPast.
 */
package com.alibaba.wireless.anchor.createlive.past;

import android.content.Context;

import com.alibaba.wireless.anchor.assistant.AsstArtcLiveActivity;
import com.alibaba.wireless.anchor.media.IAliLivePushCenter;
import com.alibaba.wireless.livecore.frame.IFrame;

public abstract class AnchorBaseFramePast extends IFrame{
    public AnchorBaseFramePast(Context context, boolean ignorable) {
        super(context, ignorable);
    }

    protected IAliLivePushCenter getPushInstance(){
        return  getArtcActivity() != null ? getArtcActivity().getPushInstance() : null;
    }

    protected ArtcLiveActivityPast getArtcActivity() {
        return mContext instanceof ArtcLiveActivityPast ? (ArtcLiveActivityPast) mContext : null;
    }

    protected AsstArtcLiveActivity getAsstArtcActivity() {
        return mContext instanceof AsstArtcLiveActivity ? (AsstArtcLiveActivity) mContext : null;
    }
}
