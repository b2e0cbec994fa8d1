/*
 * Builds a full-screen player with a white title along the bottom, then chooses in onViewCreated
 * what to play. Normally that is the feed item's videoUrl; the page at adapter position 0 uses the
 * alpha URL from the global params instead, sought to its offset in seconds. All lifecycle and
 * HomeTabVideoController calls act on the same player proxy. Resume and reappearing start it,
 * while pause and deselection pause it. onDestroyView releases it and nulls the field, which every
 * control method checks first.
 */
package com.alibaba.wireless.live.business.home;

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

import com.alibaba.wireless.live.business.activity.VideoGoodActivity;
import com.alibaba.wireless.live.business.player.mtop.detail.AliVideoViewingGoodResponseData;
import com.alibaba.wireless.livecore.event.HomeTabVideoController;
import com.alibaba.wireless.video.core.BaseMediaFragment;
import com.taobao.mediaplay.MediaPlayViewProxy;

/**
 * One video of the watch-and-buy feed: it plays the video (the first page, the alpha video the
 * feed was opened with, from its offset) and shows its title. The feed's bridge and screens
 * control it as the current home-tab video page.
 */
public class VideoViewingGoodPageFragment extends BaseMediaFragment<AliVideoViewingGoodResponseData.NextVideoFeed>
    implements HomeTabVideoController {

    /**
     * Created in onCreateView and set back to null in onDestroyView. Controller calls can arrive
     * outside that window, hence the null checks.
     */
    private MediaPlayViewProxy mPlayer;
    private TextView mTitle;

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
        // With no feed item bound, the page stays an empty player with no title and no video path.
        if (mData == null) {
            return;
        }
        mTitle.setText(mData.title);
        String url = mData.videoUrl;
        int offset = 0;
        String alphaUrl = globalParams.get(VideoGoodActivity.ALPHA_PLAY_URL);
        // Only the first page reuses the alpha video. For example, position 0 with an alpha URL
        // set plays that URL, while position 1 plays its own videoUrl from 0.
        if (adapterPosition == 0 && !TextUtils.isEmpty(alphaUrl)) {
            url = alphaUrl;
            try {
                // A missing or non-numeric offset makes parseInt throw NumberFormatException, null
                // included, and playback then starts from 0.
                offset = Integer.parseInt(globalParams.get(VideoGoodActivity.ALPHA_OFFSET_TIME));
            } catch (NumberFormatException e) {
                offset = 0;
            }
        }
        if (!TextUtils.isEmpty(url)) {
            mPlayer.setVideoPath(url);
            // The offset is in seconds: a value of 12 seeks the player to 12000 ms.
            if (offset > 0) {
                seekToTime(offset, null);
            }
        }
    }

    /** The feed screen appeared again with this page current. */
    public void outerSubAppear() {
        startVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        startVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public String getPageName() {
        return "Page_VideoViewingGoodPageFragment";
    }

    @Override
    public void startVideo() {
        if (mPlayer != null) {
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
        // The player reports milliseconds and this returns whole seconds, e.g. 12999 ms gives 12.
        return mPlayer != null ? mPlayer.getCurrentPosition() / 1000 : 0;
    }

    @Override
    public int getTotalTime() {
        // A negative duration, as reported before one is known, is clamped so the total reads 0.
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
        }
    }
}
