/*
 * Builds a full-screen player with a white title at the bottom, all in code. onViewCreated then
 * picks the video: the item's videoUrl, or, on the first page with alpha preload on, the alpha URL
 * from the global parameters, which seeks to its offset in seconds. Playback starts only after
 * outerAppear sets mOuterVisible; from then on onResume restarts it, while onPause and deselection
 * pause it. Callers drive play, seek, rate and time through HomeTabVideoController in seconds, and
 * the player works in milliseconds. The player is released with the view.
 */
package com.alibaba.wireless.live.unifiedcontainer.business.tab2;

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
import com.alibaba.wireless.live.unifiedcontainer.dw.IPageItemFragmentContract;
import com.alibaba.wireless.livecore.event.HomeTabVideoController;
import com.alibaba.wireless.share.SharedPrefsUtil;
import com.alibaba.wireless.video.core.BaseMediaFragment;
import com.taobao.mediaplay.MediaPlayViewProxy;

/**
 * One video of the tab2 feed: plays the item's video (the first page, when alpha preload is on,
 * the link's alpha video from its offset) and shows its title. It plays once its container has
 * appeared; the feed's bridge and screens control it as the current home-tab video page.
 */
public class Tab2SlidePageFragment extends BaseMediaFragment<Tab2SlideResponseData.NextVideoFeed>
    implements HomeTabVideoController, IPageItemFragmentContract<Tab2SlideResponseData.NextVideoFeed> {

    /** Set once the left-swipe guide to the personal page was shown. */
    static final String KEY_GUIDE_LEFT = "showed_tab2_guide_left";

    /**
     * Created in onCreateView and set to null in onDestroyView; each playback method checks it for
     * null first.
     */
    private MediaPlayViewProxy mPlayer;
    private TextView mTitle;
    private FrameLayout mRoot;
    /**
     * Set by the adapter in createFragment before the view exists and read only in onViewCreated,
     * so a later change does not switch the loaded video.
     */
    private boolean mAlphaPreloadEnable;
    /**
     * Turns true on the first outerAppear and is never reset, so from then on every resume plays.
     */
    private boolean mOuterVisible;
    /**
     * True by default, so base tracking stays on unless setNeedBaseTrack turns it off.
     */
    private boolean mNeedBaseTrack = true;

    public void setAlphaPreloadEnable(boolean enable) {
        mAlphaPreloadEnable = enable;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRoot = new FrameLayout(inflater.getContext());
        mPlayer = new MediaPlayViewProxy(inflater.getContext());
        mRoot.addView(mPlayer.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mTitle = new TextView(inflater.getContext());
        mTitle.setTextColor(0xFFFFFFFF);
        // Added after the player, so the FrameLayout draws the title on top of the video, along
        // its bottom edge.
        mRoot.addView(mTitle, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without item data the page shows no title and loads no video.
        if (mData == null) {
            return;
        }
        mTitle.setText(mData.title);
        String url = mData.videoUrl;
        int offset = 0;
        // Example: on page 0 with alpha preload enabled and an alpha URL set, that URL replaces
        // videoUrl. On any other page, or with an empty alpha URL, videoUrl stays and offset stays
        // 0.
        String alphaUrl = globalParams.get(VideoGoodActivity.ALPHA_PLAY_URL);
        if (mAlphaPreloadEnable && !TextUtils.isEmpty(alphaUrl)) {
            url = alphaUrl;
            try {
                // A missing offset also throws here (parseInt of null), so both missing and
                // non-numeric values fall back to 0, which skips the seek.
                offset = Integer.parseInt(globalParams.get(VideoGoodActivity.ALPHA_OFFSET_TIME));
            } catch (NumberFormatException e) {
                offset = 0;
            }
        }
        if (!TextUtils.isEmpty(url)) {
            mPlayer.setVideoPath(url);
            // Only sets the path and position; playing waits for outerAppear or a later resume.
            if (offset > 0) {
                seekToTime(offset, null);
            }
        }
    }

    @Override
    public void outerAppear(boolean first) {
        // Either appearance plays the page; from now on it also plays whenever it resumes.
        mOuterVisible = true;
        startVideo();
    }

    @Override
    public void setNeedBaseTrack(boolean needBaseTrack) {
        mNeedBaseTrack = needBaseTrack;
    }

    @Override
    protected boolean needBaseUt() {
        return mNeedBaseTrack;
    }

    /** Shows the guide to the personal page (a swipe to the left) once; a tap closes it. */
    public void renderLeftToPersonalGuide() {
        // Without the root view or a context nothing is added and the preference is left unset.
        if (mRoot == null || getContext() == null) {
            return;
        }
        final View guide = new View(getContext());
        guide.setBackgroundColor(0x99000000);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay fills the page and takes every tap, so any tap on it removes it.
                mRoot.removeView(guide);
            }
        });
        mRoot.addView(guide, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Records the guide as shown as soon as it is added, before the user taps it.
        SharedPrefsUtil.putBoolean(getContext(), KEY_GUIDE_LEFT, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the container has appeared, a resume leaves the video paused.
        if (mOuterVisible) {
            startVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public String getPageName() {
        return "Page_Tab2SlidePageFragment";
    }

    @Override
    public void startVideo() {
        if (mPlayer != null) {
            mPlayer.start();
            // The first page's video plays: the container's cover goes.
            if (adapterPosition == 0 && mController != null) {
                mController.onHideCoverView();
            }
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
            // offsetTime is in seconds and the player takes milliseconds: 12 seeks to 12000.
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
        // Whole seconds, rounded down: 12999 ms gives 12. BaseSlidePageController multiplies this
        // back by 1000, so it reports 12000 ms.
        return mPlayer != null ? mPlayer.getCurrentPosition() / 1000 : 0;
    }

    @Override
    public int getTotalTime() {
        // A negative duration is clamped to 0 before the division, so the total is never negative.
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
            // Setting the player to null after release turns later start, pause and seek calls
            // into no-ops.
            mPlayer.release();
            mPlayer = null;
        }
    }
}
