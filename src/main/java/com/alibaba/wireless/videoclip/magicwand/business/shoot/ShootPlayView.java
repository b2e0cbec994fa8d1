/*
 * Stacks three full-size layers in add order: a SurfaceView at the bottom, a TaobaoPlayerView, and
 * a cover ImageView on top. It switches between two playback paths. showTBPlayerView shows the
 * player view and hides the surface. showMarvelPlayerView hides the player and cover, pauses the
 * player, and shows the surface, and isShowingMarvelView reports that surface's visibility. The
 * constructor installs a listener that fades the cover out once the player reports media prepared.
 * Playback calls and destroy go straight to the player view.
 */
package com.alibaba.wireless.videoclip.magicwand.business.shoot;

import android.content.Context;
import android.view.SurfaceView;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.player.PlayerListener;
import com.alibaba.wireless.videoclip.magicwand.common.player.TaobaoPlayerView;
import com.taobao.mediaplay.player.IMediaLoopCompleteListener;
import com.taobao.taopai.embed.ImageSupport;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class ShootPlayView extends FrameLayout {
    private TaobaoPlayerView mPlayerView;
    private SurfaceView mSurfaceView;
    private ImageView mCoverIv;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ShootPlayView(@NonNull Context context) {
        super(context);

        // initView must come first because initListener uses mPlayerView and mCoverIv, both
        // created there.
        initView();
        initListener();
    }

    void setPlayerListener(PlayerListener playerListener) {
        mPlayerView.setPlayerListener(playerListener);
    }

    void setLoopCompleteListener(IMediaLoopCompleteListener loopCompleteListener) {
        mPlayerView.setLoopCompleteListener(loopCompleteListener);
    }

    void loadCover(String url) {
        ImageSupport.setImageUrl(mCoverIv, url);
    }

    void playUrl(String url) {
        mPlayerView.start(url);
    }

    /**
     * The value is handed unchanged to the player view.
     */
    void seekTo(int mesc) {
        mPlayerView.seekTo(mesc);
    }

    void pause() {
        mPlayerView.pause();
    }

    void resume() {
        mPlayerView.resume();
    }

    boolean isShowingMarvelView() {
        return mSurfaceView.getVisibility() == VISIBLE;
    }

    SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    void showTBPlayerView() {
        // Cover visibility is left as it is, so a cover still showing stays on top of the player.
        mPlayerView.setVisibility(VISIBLE);
        mSurfaceView.setVisibility(GONE);
    }

    void showMarvelPlayerView() {
        mPlayerView.setVisibility(GONE);
        mCoverIv.setVisibility(GONE);
        // Pausing keeps the hidden player from playing on while the surface is shown.
        mPlayerView.pause();
        mSurfaceView.setVisibility(VISIBLE);
    }

    /**
     * Add order fixes drawing order: surface lowest, cover highest.
     */
    private void initView() {
        addSurfaceView();

        addPlayerView();

        addCoverView();
    }

    public void destroy() {
        if (mPlayerView != null) {
            mPlayerView.destroy();
        }
    }

    private void addSurfaceView() {
        mSurfaceView = new SurfaceView(getContext());
        addView(mSurfaceView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private void addPlayerView() {
        mPlayerView = new TaobaoPlayerView(getContext());
        addView(mPlayerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private void initListener() {
        mPlayerView.setPlayerListener(new PlayerListener() {
            @Override
            public void onMediaPrepared(IMediaPlayer mp) {
                // The visibility check means the fade runs only while the cover is showing; once
                // it is GONE, later prepared events do nothing.
                if (mCoverIv.getVisibility() == VISIBLE) {
                    hideCover();
                }
            }
        });
    }

    private void hideCover() {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        // setFillAfter holds alpha at 0 after the fade, until the end callback sets the cover
        // GONE.
        animation.setFillAfter(true);
        mCoverIv.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE removes the faded cover from layout and touch handling, and it also makes
                // the visibility check in onMediaPrepared fail from then on.
                mCoverIv.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void addCoverView() {
        mCoverIv = new ImageView(getContext());
        addView(mCoverIv, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
