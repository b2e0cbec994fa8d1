/*
 * Recording fragment that also plays a course video in a small overlay beside the camera. The
 * player is created after the base setup and tied to the fragment lifecycle: started on resume,
 * paused on pause, released on destroy.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.picasso;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.taobao.taopai.business.util.UriSupport;

public class PicassoShootFragment extends PicassoBaseFragment {

    private PicassoVideoManager mVideoManager;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must follow super.onViewCreated, because the video view goes into the container that the
        // view manager found.
        mVideoManager =new PicassoVideoManager(getActivity(), getCourseVideoUrl());
        mPicassoViewManager.addVideoView(mVideoManager.getVideoView(), getCourseVideoRatio());
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoManager.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoManager.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoManager.destroy();
    }

    /**
     * Returns null when params or the uri are missing, and the player is then given a null url.
     */
    private String getCourseVideoUrl() {
        if (mModule.taopaiParams != null && !TextUtils.isEmpty(mModule.taopaiParams.uri)) {
            return Uri.parse(mModule.taopaiParams.uri).getQueryParameter("course_video_url");
        }
        return null;
    }

    /**
     * The ratio code defaults to 1 (square) when the uri lacks the parameter, but falls to 0 when
     * params or the uri are missing, which the view manager sizes as 9:16.
     */
    private int getCourseVideoRatio() {
        if (mModule.taopaiParams != null && !TextUtils.isEmpty(mModule.taopaiParams.uri)) {
            return UriSupport.parseInt(Uri.parse(mModule.taopaiParams.uri), "course_video_ratio", 1);
        }
        return 0;
    }
}
