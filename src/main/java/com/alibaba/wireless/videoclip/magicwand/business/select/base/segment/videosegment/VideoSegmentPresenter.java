/*
 * Presenter for the video segment strip. The base presenter builds VideoSegmentItemView cells
 * through createItem. This class wraps the base view in a clickable VideoSegmentView, which
 * getView returns. alignLeft forwards to the wrapper to move the content from bottom-center to
 * bottom-left. The four lifecycle overrides only call through to the base.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.videosegment;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.BaseSegmentPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.OnItemViewCallback;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;

public class VideoSegmentPresenter extends BaseSegmentPresenter<VideoSegmentItemView, SubVideoBean> {
    private VideoSegmentView mVideoSegmentView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public VideoSegmentPresenter(Context context, OnItemViewCallback callback) {
        super(context, callback);
        // The wrapper is built inside the constructor, so getView and alignLeft are usable as soon
        // as construction finishes.
        initView();
    }

    private void initView() {
        mVideoSegmentView = new VideoSegmentView(mContext);
        // super.getView() is required because getView is overridden and mVideoSegmentView is still
        // null on this line.
        mVideoSegmentView.initContent(super.getView());
    }

    @Override
    public VideoSegmentItemView createItem(Context context, OnItemViewCallback<SubVideoBean> clickListener) {
        return new VideoSegmentItemView(context, clickListener);
    }

    public void alignLeft() {
        // The wrapper keeps the 14dp and 40dp margins and changes only the gravity.
        mVideoSegmentView.alignLeft();
    }

    @Override
    public View getView() {
        // Callers get the wrapper, so the base content view is never handed out directly.
        return mVideoSegmentView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
    }

    @Override
    public void onExitScope() {
        super.onExitScope();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
