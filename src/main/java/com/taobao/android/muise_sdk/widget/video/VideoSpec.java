/*
 * Serves as the declarative spec for a video node: the framework calls its annotated static hooks
 * to store attributes on the UINode, create and mount an MUSVideoView, and forward play, pause,
 * seek and stop commands on the UI thread. Each node gets a Remount record, a video callback and a
 * native-state listener in onNodeCreate; the last two share one EventState. While mounted, the
 * listener is registered for the "videostatus" and "visibility" native states, and the mount-time
 * play decision comes from those states plus the autoplay and controlByList attributes. A src
 * change only raises a flag; the unmount-and-mount pair actually runs later, from the runnable
 * queued in onPostCollectBatch.
 */
package com.taobao.android.muise_sdk.widget.video;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_annotations.MUSAttrDefault;
import com.taobao.android.muise_annotations.MUSNodeSpec;
import com.taobao.android.muise_annotations.MUSVariable;
import com.taobao.android.muise_annotations.OnCreateMountContent;
import com.taobao.android.muise_annotations.OnDispatchMethod;
import com.taobao.android.muise_annotations.OnMount;
import com.taobao.android.muise_annotations.OnNodeCreate;
import com.taobao.android.muise_annotations.OnPostCollectBatch;
import com.taobao.android.muise_annotations.OnRefreshAttr;
import com.taobao.android.muise_annotations.OnUnmount;
import com.taobao.android.muise_annotations.OnUpdateAttr;
import com.taobao.android.muise_sdk.MUSDKInstance;
import com.taobao.android.muise_sdk.MUSInstance;
import com.taobao.android.muise_sdk.ui.UINode;
import com.taobao.android.muise_sdk.util.Output;
import com.taobao.android.muise_sdk.util.RunnableEx;

import java.util.List;

@MUSNodeSpec(poolSize = 10)
public class VideoSpec {

    static final String ATTR_VIDEO_ID = "videoId";
    static final String ATTR_SRC = "src";
    static final String ATTR_POSTER = "poster";
    static final String ATTR_CONTROLS = "controls";
    static final String ATTR_AUTO_PLAY = "autoplay";
    static final String ATTR_LOOP = "loop";
    static final String ATTR_MUTE = "muted";

    static final String ATTR_CONTENT_ID = "contentId";
    static final String ATTR_CONTROL_BY_LIST = "controlByList";
    static final String ATTR_BIZ_FROM = "bizFrom";
    static final String ATTR_UT_PARAMS = "utParams";
    static final String ATTR_OBJECT_FIT = "objectFit";
    static final String ATTR_SHOW_CENTER_PLAY_BTN = "showCenterPlayBtn";
    static final String ATTR_SHOW_FULLSCREEN_BTN = "showFullscreenBtn";
    static final String ATTR_SHOW_MUTE_BTN = "showMuteBtn";
    static final String ATTR_SHOW_PLAY_BTN = "showPlayBtn";

    /**
     * Defaults for the four boolean attributes that the is* getters below unbox; controlByList
     * alone defaults to true, so list-driven play is on unless the page turns it off.
     */
    @MUSAttrDefault(name = ATTR_CONTROL_BY_LIST)
    static final boolean DEFAULT_CONTROL_BY_LIST = true;

    @MUSAttrDefault(name = ATTR_LOOP)
    static final boolean DEFAULT_LOOP = false;

    @MUSAttrDefault(name = ATTR_MUTE)
    static final boolean DEFAULT_MUTE = false;

    @MUSAttrDefault(name = ATTR_AUTO_PLAY)
    static final boolean DEFAULT_AUTO_PLAY = false;

    /**
     * Native-state keys and values compared against in the state handlers and in autoPlayVideo.
     */
    public static final String VIDEO_CALLBACK = "videocallback";
    public static final String VIDEO_STATUS = "videostatus";
    public static final String VISIBILITY_STATUS = "visibility";
    public static final String STATUS_PLAY = "play";

    public static final String STATUS_STOP = "stop";
    public static final String STATUS_FINISH = "finish";

    public static final String STATUS_START = "start";

    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    static String KEY_DETAIL = "detail";

    static String KEY_VIDEO_DURATION = "videoDuration";

    static String KEY_CURRENT_TIME = "currentTime";

    /**
     * Play/pause bookkeeping shared by one node's video callback and state listener, so a
     * list-driven stop fires "pause" only when playback was not already paused.
     */
    public static class EventState {
        /**
         * Starts true because nothing plays before mount.
         */
        boolean paused = true;

        static {
            Dog.watch(191, "com.taobao.android:muise_sdk");
        }
    }

    /**
     * Per-node flags kept across mounts: needRemount is set by refreshSrc and consumed by the
     * batch runnable, and autoPlayed limits autoplay to once per source.
     */
    static class Remount {
        boolean needRemount;
        boolean autoPlayed;

        static {
            Dog.watch(191, "com.taobao.android:muise_sdk");
        }
    }

    /**
     * Returns without firing if no listener is registered for the type, if the instance is gone or
     * destroyed, or if the type is empty; detail may be null.
     */
    static void fireEvent(UINode ref, String type, JSONObject detail) {
        boolean hasEvent = ref.hasEvent(type);
        if (!hasEvent) {
            return;
        }
        MUSDKInstance instance = ref.getInstance();
        if (instance == null || instance.isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        instance.fireEventOnNode(ref.getNodeId(), type, detail);
    }

    /**
     * Builds the three per-node variables; the same EventState instance goes to both the callback
     * and the listener so they agree on the paused flag.
     */
    @OnNodeCreate
    static void onNodeCreate(UINode ref, Output<IMUSVideoCalback> videoCallback, Output<MUSInstance.OnNativeStateChangeListener> onNativeStateChangeListenerOutput, Output<Remount> remountOutput) {
        EventState eventState = new EventState();
        remountOutput.set(new Remount());
        videoCallback.set(new DefaultVideoCallback(ref, eventState));
        onNativeStateChangeListenerOutput.set(new DefaultStateImpl(ref, eventState));
    }

    /**
     * Acts only when controlByList is true. "play" starts the view; "stop" stops it and fires
     * "pause" if the player was not already paused. Any other state is ignored.
     */
    static void tryControlByListByState(UINode ref, String state, EventState eventState) {
        boolean controlByList = isControlByList(ref);
        if (!controlByList) {
            return;
        }
        if (TextUtils.equals(state, STATUS_PLAY)) {
            play(ref);
        } else if (TextUtils.equals(state, STATUS_STOP)) {
            stop(ref);
            // Setting paused after firing makes a second "stop" in a row a no-op for events.
            if (!eventState.paused) {
                VideoSpec.fireEvent(ref, "pause", null);
                eventState.paused = true;
            }

        }
    }

    /**
     * Only the "appear" state counts. Example: autoplay true with controlByList left at its
     * default true does nothing here, because list control owns playback.
     */
    static void tryAutoPlayByState(UINode ref, String state) {
        boolean appear = TextUtils.equals(state, "appear");
        if (!appear) {
            return;
        }
        boolean autoPlay = VideoSpec.isAutoPlay(ref);
        boolean controlByList = VideoSpec.isControlByList(ref);
        if (autoPlay && !controlByList) {
            VideoSpec.play(ref);
        }
    }

    @OnCreateMountContent
    static MUSVideoView onCreateMountContent(Context context) {
        return new MUSVideoView(context);
    }

    @OnUpdateAttr(name = ATTR_SRC)
    static void setSrc(UINode ref, String src) {
        ref.setAttribute(ATTR_SRC, src);
    }

    /**
     * Does not touch the view: it marks the node for remount so the new source is loaded by the
     * batch runnable, and clears autoPlayed so autoplay can fire once for the new source.
     */
    @OnRefreshAttr(name = ATTR_SRC)
    static void refreshSrc(UINode ref, MUSVideoView view, String src, @MUSVariable Remount remount) {
        remount.needRemount = true;
        remount.autoPlayed = false;
    }

    @OnUpdateAttr(name = ATTR_LOOP)
    static void setLoop(UINode ref, boolean loop) {
        ref.setAttribute(ATTR_LOOP, loop);
    }

    @OnUpdateAttr(name = ATTR_MUTE)
    static void setMute(UINode ref, boolean showMute) {
        ref.setAttribute(ATTR_MUTE, showMute);
    }

    /**
     * Mute is applied straight to the mounted view without a remount. Loop has no refresh hook in
     * this class and is read only in onMount.
     */
    @OnRefreshAttr(name = ATTR_MUTE)
    static void refreshMute(UINode ref, MUSVideoView view, boolean mute) {
        view.mute(mute);
    }


    @OnUpdateAttr(name = ATTR_CONTROLS)
    static void setControls(UINode ref, boolean controls) {
        ref.setAttribute(ATTR_CONTROLS, controls);
    }

    @OnUpdateAttr(name = ATTR_AUTO_PLAY)
    static void setAutoPlay(UINode ref, boolean autoPlay) {
        ref.setAttribute(ATTR_AUTO_PLAY, autoPlay);
    }

    @OnUpdateAttr(name = ATTR_VIDEO_ID)
    static void setVideoId(UINode ref, String videoId) {
        ref.setAttribute(ATTR_VIDEO_ID, videoId);
    }

    @OnUpdateAttr(name = ATTR_CONTROL_BY_LIST, defaultBoolean = true)
    static void setControlByList(UINode ref, boolean controlByList) {
        ref.setAttribute(ATTR_CONTROL_BY_LIST, controlByList);
    }

    /**
     * Unboxes the stored attribute, so it relies on the attribute holding a Boolean.
     */
    static boolean isControlByList(UINode ref) {
        return (boolean) ref.getAttribute(ATTR_CONTROL_BY_LIST);
    }

    static boolean isAutoPlay(UINode ref) {
        return (boolean) ref.getAttribute(ATTR_AUTO_PLAY);
    }

    static boolean isMuted(UINode ref) {
        return (boolean) ref.getAttribute(ATTR_MUTE);
    }

    static boolean isLoop(UINode ref) {
        return (boolean) ref.getAttribute(ATTR_LOOP);
    }

    @OnUpdateAttr(name = ATTR_BIZ_FROM)
    static void setBizFrom(UINode ref, String bizFrom) {
        ref.setAttribute(ATTR_BIZ_FROM, bizFrom);
    }

    @OnUpdateAttr(name = ATTR_CONTENT_ID)
    static void setContentId(UINode ref, String contentId) {
        ref.setAttribute(ATTR_CONTENT_ID, contentId);
    }

    @OnUpdateAttr(name = ATTR_UT_PARAMS)
    static void setUtParams(UINode ref, JSONObject utParams) {
        ref.setAttribute(ATTR_UT_PARAMS, utParams);
    }

    @OnUpdateAttr(name = ATTR_POSTER)
    static void setPoster(UINode ref, String poster) {
        ref.setAttribute(ATTR_POSTER, poster);
    }

    @OnUpdateAttr(name = ATTR_OBJECT_FIT)
    static void setObjectFit(UINode ref, String objectFit) {
        ref.setAttribute(ATTR_OBJECT_FIT, objectFit);
    }

    @OnUpdateAttr(name = ATTR_SHOW_FULLSCREEN_BTN)
    static void setShowFullscreenBtn(UINode ref, boolean showFullscreenBtn) {
        ref.setAttribute(ATTR_SHOW_FULLSCREEN_BTN, showFullscreenBtn);
    }

    @OnUpdateAttr(name = ATTR_SHOW_PLAY_BTN)
    static void setShowPlayBtn(UINode ref, boolean showPlayBtn) {
        ref.setAttribute(ATTR_SHOW_PLAY_BTN, showPlayBtn);
    }

    @OnUpdateAttr(name = ATTR_SHOW_CENTER_PLAY_BTN)
    static void setShowCenterPlayBtn(UINode ref, boolean showCenterPlayBtn) {
        ref.setAttribute(ATTR_SHOW_CENTER_PLAY_BTN, showCenterPlayBtn);
    }

    @OnUpdateAttr(name = ATTR_SHOW_MUTE_BTN)
    static void setShowMuteBtn(UINode ref, boolean showMute) {
        ref.setAttribute(ATTR_SHOW_MUTE_BTN, showMute);
    }

    /**
     * Each dispatch method runs on the UI thread and returns silently when the node has no mounted
     * view.
     */
    @OnDispatchMethod(uiThread = true)
    static void play(UINode ref) {
        MUSVideoView view = (MUSVideoView) ref.getMountContent();
        if (view == null) {
            return;
        }
        view.play();
    }

    @OnDispatchMethod(uiThread = true)
    static void pause(UINode ref) {
        MUSVideoView view = (MUSVideoView) ref.getMountContent();
        if (view == null) {
            return;
        }
        view.pause();
    }

    @OnDispatchMethod(uiThread = true)
    static void seekTo(UINode ref, int time) {
        MUSVideoView view = (MUSVideoView) ref.getMountContent();
        if (view == null) {
            return;
        }
        view.seekTo(time);
    }

    @OnDispatchMethod(uiThread = true)
    static void stop(UINode ref) {
        MUSVideoView view = (MUSVideoView) ref.getMountContent();
        if (view == null) {
            return;
        }
        view.stop();
    }

    /**
     * Registers the one listener for both native-state keys before mounting, then lets
     * autoPlayVideo decide whether to start playback.
     */
    @OnMount
    static void onMount(UINode ref, MUSDKInstance instance, MUSVideoView view, @MUSVariable MUSInstance.OnNativeStateChangeListener stateChangeListener, @MUSVariable Remount remount, @MUSVariable IMUSVideoCalback callback) {
        ref.registerNativeStateListener(VIDEO_STATUS, stateChangeListener);
        ref.registerNativeStateListener(VISIBILITY_STATUS, stateChangeListener);
        // Size, padding, loop and mute are taken from the node at this moment, so later changes to
        // them reach the view only through a refresh hook or a remount.
        view.mount(ref, instance, instance.getVideoCreator(), callback, ref.getContentWidth(), ref.getContentHeight(), ref.getPadding(), isLoop(ref), isMuted(ref));
        autoPlayVideo(ref, view, remount);
    }

    /**
     * Mirrors onMount in reverse: listeners off, view unmounted, then the callback is told the
     * video stopped.
     */
    @OnUnmount
    static void onUnmount(UINode ref, MUSDKInstance instance, MUSVideoView view, @MUSVariable IMUSVideoCalback callback, @MUSVariable MUSInstance.OnNativeStateChangeListener stateChangeListener) {
        ref.unregisterNativeStateListener(VIDEO_STATUS, stateChangeListener);
        ref.unregisterNativeStateListener(VISIBILITY_STATUS, stateChangeListener);
        view.unmount(instance);
        callback.onVideoStop();
    }

    /**
     * The queued runnable executes after the batch is collected, not inside this hook.
     */
    @OnPostCollectBatch
    static void onPostCollectBatch(UINode ref, List<Runnable> output, @MUSVariable Remount needRemount, @MUSVariable MUSInstance.OnNativeStateChangeListener stateCallback, @MUSVariable IMUSVideoCalback callback) {
        output.add(new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                // Unmount runs before mount so the listener is not registered twice and the view
                // is released before it is mounted with the new attributes.
                if (ref.isMounted() && needRemount.needRemount) {
                    onUnmount(ref, ref.getInstance(), (MUSVideoView) ref.getMountContent(), callback, stateCallback);
                    onMount(ref, ref.getInstance(), (MUSVideoView) ref.getMountContent(), stateCallback, needRemount, callback);
                }

                // Cleared in every case, so a flag raised while the node was unmounted is dropped;
                // the next normal mount reads the current attributes anyway.
                needRemount.needRemount = false;
            }
        });
    }

    /**
     * Nothing plays while the "visibility" state is "disappear". With list control, "videostatus"
     * must be "play", and any other value, null included, stops the view. Without list control,
     * autoplay plays at most once until refreshSrc clears autoPlayed.
     */
    private static void autoPlayVideo(UINode ref, MUSVideoView view, Remount remount) {
        boolean controlByList = isControlByList(ref);
        String visibility = ref.getNativeState("videostatus");
        boolean disappear = isNativeStateDisappear(ref);
        if (disappear) {
            return;
        }

        if (controlByList) {
            if (TextUtils.equals(visibility, STATUS_PLAY)) {
                view.play();
            } else {
                stop(ref);
            }
        } else {
            boolean autoPlay = isAutoPlay(ref);
            if (autoPlay) {
                // Example: autoplay on, list control off; the first mount plays and sets
                // autoPlayed, and a later unmount and mount with the same src does not replay.
                if (remount.autoPlayed) {
                    return;
                }
                remount.autoPlayed = true;
                view.play();
            }
        }
    }

    /**
     * Null or any other visibility value counts as visible.
     */
    static boolean isNativeStateDisappear(UINode ref) {
        String visibility = ref.getNativeState(VISIBILITY_STATUS);
        return "disappear".equals(visibility);
    }
}
