/*
 * Adapts BaseSelectPresenter to album selection by supplying an AlbumSegmentPresenter, built with
 * the shared context and this presenter, as its segment presenter.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.BaseSegmentPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.albumsegment.AlbumSegmentPresenter;

public class AlbumSelectPresenter extends BaseSelectPresenter {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AlbumSelectPresenter(Context context) {
        super(context);
    }

    @Override
    protected BaseSegmentPresenter createSegmentPresenter() {
        return new AlbumSegmentPresenter(mContext, this);
    }
}
