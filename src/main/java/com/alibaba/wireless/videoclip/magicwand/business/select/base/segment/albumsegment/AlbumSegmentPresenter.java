/*
 * Presenter for the album segment strip. The base presenter builds its cells through createItem,
 * and this class wraps the base presenter's own view in an AlbumSegmentView. getView returns that
 * wrapper instead of the base view.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.albumsegment;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.BaseSegmentPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.OnItemViewCallback;

public class AlbumSegmentPresenter extends BaseSegmentPresenter<AlbumSegmentItemView, LocalMediaShowBean> {
    private AlbumSegmentView mView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public AlbumSegmentItemView createItem(Context context, OnItemViewCallback<LocalMediaShowBean> clickListener) {
        return new AlbumSegmentItemView(context, clickListener);
    }

    public AlbumSegmentPresenter(android.content.Context context, OnItemViewCallback<LocalMediaShowBean> clickListener) {
        super(context, clickListener);
        // This must run after super() so the base view it wraps already exists.
        initView(context);
    }

    private void initView(Context context) {
        mView = new AlbumSegmentView(context);
        // super.getView() is required here: the overridden getView returns mView, which is still
        // null at this point.
        mView.initContent(super.getView());
    }

    @Override
    public View getView() {
        // Callers receive the wrapper carrying the 40dp bottom margin, not the base presenter's
        // view.
        return mView;
    }
}
