/*
 * Stand-in for the media SDK's (taobaoavsdk) player controller: shows or hides the control views
 * of a ControllerHolder and toggles play/pause through the player it is given. There is no media
 * engine behind it.
 */
package com.taobao.taobaoavsdk.widget.extra;

import android.view.View;

public class PlayerController2 {

    /** What the controller plays and pauses. */
    public interface IPlayer {
        boolean isPlaying();

        void start();

        void pause();
    }

    private final IPlayer mPlayer;
    private final ControllerHolder mDefaultHolder;
    private ControllerHolder mHolder;

    public PlayerController2(IPlayer player, ControllerHolder defaultHolder) {
        mPlayer = player;
        mDefaultHolder = defaultHolder;
        mHolder = defaultHolder;
    }

    public void setDefaultControllerHolder() {
        setControllerHolder(mDefaultHolder);
    }

    public void setControllerHolder(ControllerHolder holder) {
        mHolder = holder;
        if (holder != null && holder.playOrPauseButton != null) {
            holder.playOrPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPlayer.isPlaying()) {
                        mPlayer.pause();
                    } else {
                        mPlayer.start();
                    }
                    updatePlayState();
                }
            });
            updatePlayState();
        }
    }

    /**
     * Shows the controls; mode is the caller's display mode and does not change what is shown.
     */
    public void showController(int mode) {
        if (mHolder != null && mHolder.controllerLayout != null) {
            mHolder.controllerLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideController() {
        if (mHolder != null && mHolder.controllerLayout != null) {
            mHolder.controllerLayout.setVisibility(View.GONE);
        }
    }

    private void updatePlayState() {
        if (mHolder != null && mHolder.playOrPauseButton != null) {
            int res = mPlayer.isPlaying() ? mHolder.pauseResId : mHolder.startResId;
            if (res != 0) {
                mHolder.playOrPauseButton.setImageResource(res);
            }
        }
    }
}
