/*
 * Hosts the SDK's VideoFrame for the assistant's live screen. onCreateView creates it and hands it
 * the ViewStub with id taolive_video_viewstub from the parent, along with the "LiveRoom" label and
 * a wrapping size. getVideoFrame returns null until then. acceptMessage returns false and the
 * remaining callbacks are empty, so this frame takes no messages or data.
 */
package com.alibaba.wireless.anchor.frame;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.alibaba.wireless.livecore.frame.IFrame;
import com.alibaba.wireless.seller.R;
import com.taobao.taolive.sdk.ui.component.VideoFrame;

public class AsstAnchorVideoFrame extends IFrame {

    private VideoFrame mVideoFrame;

    public VideoFrame getVideoFrame() {
        return mVideoFrame;
    }

    public AsstAnchorVideoFrame(Context context, boolean addSubFrameView) {
        super(context, addSubFrameView);
    }
    public AsstAnchorVideoFrame(Context context, boolean addSubFrameView, boolean applyHandler) {
        super(context, addSubFrameView,applyHandler);
    }

    @Override
    public void onCreateView(ViewGroup parentView) {
        super.onCreateView(parentView);

        mVideoFrame = new VideoFrame(mContext);
        // The stub must sit inside parentView's hierarchy, because findViewById searches only
        // there.
        ViewStub viewStub = (ViewStub) parentView.findViewById(R.id.taolive_video_viewstub);
        mVideoFrame.onCreateView(viewStub, "LiveRoom", FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void reset() {

    }

    @Override
    public void onDataArrive(int type) {

    }

    @Override
    public boolean acceptMessage(int type) {
        return false;
    }

    @Override
    public void handleMessage(int type, Object object) {

    }
}
