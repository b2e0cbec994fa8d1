package com.alibaba.wireless.live.business.mro;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.live.business.mro.beans.MROViewingResponseBean;
import com.alibaba.wireless.livecore.event.HomeTabVideoController;
import com.alibaba.wireless.video.core.BaseMediaFragment;
import com.taobao.mediaplay.MediaPlayViewProxy;

/**
 * One video of the MRO feed: it shows the video's title and holds its video ready; the feed's
 * controller plays it when the page is selected (or, preloading, when the user pages towards it).
 * The feed's bridge and screens control it as the current home-tab video page.
 */
public class MROViewingSubRealFragment extends BaseMediaFragment<MROViewingResponseBean.MROVideoFeed>
    implements HomeTabVideoController {

    private MediaPlayViewProxy mPlayer;
    private TextView mTitle;
    private boolean mPrepared;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mPlayer = new MediaPlayViewProxy(inflater.getContext());
        root.addView(mPlayer.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mTitle = new TextView(inflater.getContext());
        mTitle.setTextColor(0xFFFFFFFF);
        root.addView(mTitle, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mData != null) {
            mTitle.setText(mData.title);
        }
        refreshVidePlayInner();
    }

    public MROViewingResponseBean.MROVideoFeed getData() {
        return mData;
    }

    /** Readies the page's video from its start without playing it (a preloaded next page). */
    public void refreshVidePlayInner() {
        if (mPlayer == null || mData == null || TextUtils.isEmpty(mData.videoUrl)) {
            return;
        }
        if (!mPrepared) {
            mPlayer.setVideoPath(mData.videoUrl);
            mPrepared = true;
        } else {
            mPlayer.seekTo(0);
        }
    }

    /** The page became the selected one: its video plays from the start. */
    @Override
    public void refreshVidePlay() {
        refreshVidePlayInner();
        startVideo();
    }

    /** The play position of the video, in milliseconds. */
    public int getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public String getPageName() {
        return "Page_MROViewingSubRealFragment";
    }

    @Override
    public void startVideo() {
        if (mPlayer != null && mPrepared) {
            mPlayer.start();
        }
    }

    @Override
    public void pauseVideo() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void seekToTime(int offsetTime, String mediaInfo) {
        if (mPlayer != null) {
            mPlayer.seekTo(offsetTime * 1000);
        }
    }

    @Override
    public void setVideoRate(float rate) {
        if (mPlayer != null) {
            mPlayer.setPlaybackSpeed(rate);
        }
    }

    @Override
    public int getCurrentTime() {
        return getCurrentPosition() / 1000;
    }

    @Override
    public int getTotalTime() {
        return mPlayer != null ? Math.max(mPlayer.getDuration(), 0) / 1000 : 0;
    }

    @Override
    public void notifyUnSelectedEvent() {
        pauseVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            mPrepared = false;
        }
    }
}
