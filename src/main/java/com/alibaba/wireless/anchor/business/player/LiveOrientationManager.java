/*
 * Switches the activity's video between full-screen and half-screen layouts and keeps the
 * requested screen orientation in step with the chosen layout. showLive and showReplay build a
 * full-screen frame, with setupFullScreenFrame picking its setup from the current video status.
 * showFullScreen then places the parent's video frame behind that frame as its back view. The
 * frame most recently shown, full or half screen, is kept in hostFrame, and resume, pause, destroy
 * and clearAll forward to it. The public frame field holds the last full-screen frame that was
 * built, which getAsstAnchorBottomFrame reads.
 */
package com.alibaba.wireless.anchor.business.player;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.alibaba.wireless.anchor.assistant.AsstArtcLiveActivity;
import com.alibaba.wireless.anchor.common.TBLiveGlobals;
import com.alibaba.wireless.anchor.frame.AsstAnchorBottomFrame;
import com.alibaba.wireless.anchor.frame.screen.AsstFullScreenFrame;
import com.alibaba.wireless.anchor.frame.screen.AsstFullScreenLiveFrame;
import com.alibaba.wireless.livecore.frame.IFrame;
import com.alibaba.wireless.livecore.util.AndroidUtils;
import com.alibaba.wireless.seller.R;
import com.taobao.taobaoavsdk.widget.extra.PlayerController2;
import com.taobao.taolive.sdk.model.common.VideoInfo;
import com.taobao.taolive.sdk.ui.component.VideoFrame;

public class LiveOrientationManager {

    private IFrame hostFrame;
    private AsstArtcLiveActivity parent;
    public AsstFullScreenFrame frame;

    public LiveOrientationManager(AsstArtcLiveActivity parent) {
        this.parent = parent;
    }

    private VideoFrame getVideoFrame() {
        return parent.mVideoFrame;
    }


    public void showLive(VideoInfo info) {
        showFullScreen(setupFullScreenFrame(info.landScape), info.landScape);
    }

    /**
     * Builds a portrait live frame whatever the video status is, puts the player controller back
     * on its default holder and hides it, then goes full screen in portrait.
     */
    public void showLive() {
        frame = null;
        frame = new AsstFullScreenLiveFrame(parent,false);
        frame.onCreateView((ViewGroup) parent.findViewById(R.id.taolive_container));

        VideoFrame videoFrame = getVideoFrame();
        PlayerController2 playerController = videoFrame.getPlayerController();
        if (playerController != null) {
            playerController.setDefaultControllerHolder();
            playerController.hideController();
        }
        showFullScreen(frame, false);
    }


    /**
     * Requires frame to have been built by an earlier show call; setupFullScreenFrame leaves it
     * null when the status matches none of its cases.
     */
    public AsstAnchorBottomFrame getAsstAnchorBottomFrame() {
        return frame.getAsstBottomFrame();
    }

    /**
     * Replay takes the same path as showLive(VideoInfo); the status check in setupFullScreenFrame
     * decides how the frame is set up.
     */
    public void showReplay(VideoInfo info) {
        showFullScreen(setupFullScreenFrame(info.landScape), info.landScape);
    }

    /**
     * A null host is ignored and the previous host stays in place; otherwise the video shrinks to
     * AndroidUtils' half height and the orientation is forced to portrait.
     */
    public void showHalfScreen(IFrame hostFrame) {
        if (hostFrame == null) {
            return;
        }
        this.hostFrame = hostFrame;
        int mediaHeight = AndroidUtils.getVideoHalfHeight();

        getVideoFrame().toHalfscreen(mediaHeight);

        setScreenOrientation(false);
    }

    /**
     * A null host returns before anything changes, so neither the video nor the orientation is
     * touched.
     */
    public void showFullScreen(AsstFullScreenFrame hostFrame, boolean landScape) {
        if (hostFrame == null) {
            return;
        }
        this.hostFrame = hostFrame;

        if (getVideoFrame() != null) {
            getVideoFrame().toFullscreen();
            // The video stops detecting clicks and blocks touch events while it sits behind the
            // full-screen frame.
            getVideoFrame().enableVideoClickDetect(false);
            getVideoFrame().blockTouchEvent(true);
            hostFrame.setBackView(getVideoFrame().getContentView());
        }


        setScreenOrientation(landScape);
    }


    /**
     * Status 0 or 3 gives a live frame with the default controller hidden. Status 1 moves the
     * controller into the new frame's holder and shows it in mode 2. Any other status, or no
     * loaded video info, returns null.
     */
    private AsstFullScreenFrame setupFullScreenFrame(boolean landScape) {
        // Clearing frame first means a status that matches no case leaves the field null rather
        // than pointing at an older frame.
        frame = null;
        VideoInfo videoInfo = TBLiveGlobals.getVideoInfo();
        if (videoInfo != null) {
            if (videoInfo.status == 0 || videoInfo.status == 3) {
                frame = new AsstFullScreenLiveFrame(parent, landScape);
                frame.onCreateView((ViewGroup) parent.findViewById(R.id.taolive_container));

                VideoFrame videoFrame = getVideoFrame();
                PlayerController2 playerController = videoFrame.getPlayerController();
                if (playerController != null) {
                    playerController.setDefaultControllerHolder();
                    playerController.hideController();
                }
            } else if (videoInfo.status == 1) {
                frame = new AsstFullScreenLiveFrame(parent, landScape);
                frame.onCreateView((ViewGroup) parent.findViewById(R.id.taolive_container));

                VideoFrame videoFrame = getVideoFrame();
                if (videoFrame != null) {
                    PlayerController2 playerController = videoFrame.getPlayerController();
                    if (playerController != null) {
                        playerController.setControllerHolder(frame.getControllerHolder());
                        playerController.showController(2);
                    }
                }
            }
        }
        return frame;
    }


    private IFrame setupHalfScreenFrame() {
        return null;
    }


    /**
     * Only flips between the two fixed orientations. For example, a current request of PORTRAIT
     * with landScape true becomes LANDSCAPE, while any other current request, such as unspecified
     * or sensor, is left unchanged.
     */
    private void setScreenOrientation(boolean landScape) {
        if (landScape) {
            if (parent.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                parent.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (parent.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                parent.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    /**
     * This and the next three methods forward to the last frame passed to showHalfScreen or
     * showFullScreen, and do nothing before any such call.
     */
    public void resume() {
        if (hostFrame == null) {
            return;
        }
        hostFrame.onResume();
    }

    public void pause() {
        if (hostFrame == null) {
            return;
        }
        hostFrame.onPause();
    }

    public void destroy() {
        if (hostFrame == null) {
            return;
        }
        hostFrame.onDestroy();
    }

    public void clearAll() {
        if (hostFrame == null) {
            return;
        }
        hostFrame.reset();
    }

}
