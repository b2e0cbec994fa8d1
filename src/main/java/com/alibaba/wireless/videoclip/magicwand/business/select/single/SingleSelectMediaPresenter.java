/*
 * Drives the single-pick album: it shows one tab titled with the album video string and creates no
 * segment presenter. As soon as one media path is chosen, it ends the host activity, whether the
 * path comes from an album click or from the result the host forwards. The path goes back under
 * the media_path extra with RESULT_OK.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.single;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.BaseSelectPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.BaseSegmentPresenter;

import java.util.Collections;
import java.util.List;

public class SingleSelectMediaPresenter extends BaseSelectPresenter {

    private int mMediaType;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public SingleSelectMediaPresenter(Context context, int mediaType) {
        super(context);
        mMediaType = mediaType;
    }

    @Override
    public List<Integer> getAlbumPageTitles() {
        return Collections.singletonList(R.string.album_video);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * mContext is cast to Activity, so this presenter must be built with an Activity, as
     * SingleSelectMediaActivity does. The result is set before finish so the caller receives it.
     */
    public void selectMedia(String mediaPath) {
        Intent data = new Intent();
        data.putExtra("media_path", mediaPath);
        ((Activity)mContext).setResult(Activity.RESULT_OK, data);
        ((Activity)mContext).finish();
    }

    @Nullable
    @Override
    protected BaseSegmentPresenter createSegmentPresenter() {
        return null;
    }

    @Override
    public void onAlbumItemClick(LocalMediaShowBean itemBean) {
        selectMedia(itemBean.localMediaBean.mediaPath);
    }
}
