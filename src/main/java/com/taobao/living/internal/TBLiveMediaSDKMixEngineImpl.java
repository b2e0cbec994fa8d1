/*
 * Drives a live-streaming session on Android that mixes camera video with an optional link-mic
 * peer. It owns a camera client, a dedicated GL render thread and one of two push engines: TaoLive
 * for RTMP or ArtcEngine for RTP. Camera frames land in a SurfaceTexture owned by mLegoProcess,
 * and each onFrameAvailable posts MSG_RENDER. On the render thread, drawFrameV2 runs
 * mTbLiveMediaFrameProcess, shows the result on the local preview EGL surface, then draws chosen
 * output textures onto the push, link-live and remote surfaces. Raw preview frames take a second
 * path through onPreviewFrame to plugins and the RTMP engine, while RTP audio passes through
 * plugin and playout-mixing callbacks. Flags such as hasStartedLiving, mIsStartCapture,
 * mIsStartLinklive and mMixMode are written from engine and camera callbacks and read on the
 * render thread; mPluginLock guards the plugin list and mEGLLock surrounds surface binding.
 */
package com.taobao.living.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.accs.ACCSClient;
import com.taobao.android.audio.TaoAudioWorker;
import com.taobao.artc.api.AConstants;
import com.taobao.artc.api.ArtcAttendee;
import com.taobao.artc.api.ArtcConfig;
import com.taobao.artc.api.ArtcEngine;
import com.taobao.artc.api.ArtcEngineEventHandler;
import com.taobao.artc.api.ArtcException;
import com.taobao.artc.api.ArtcExternalAudioProcess;
import com.taobao.artc.api.ArtcStats;
import com.taobao.artc.api.ArtcVideoLayout;
import com.taobao.artc.api.IArtcExternalVideoCapturer;
import com.taobao.artc.api.IArtcExternalVideoRender;
import com.taobao.artc.api.LocalVideoStats;
import com.taobao.artc.api.RemoteVideoStats;
import com.taobao.artc.internal.IArtcExternalAudioProcessCallback;
import com.taobao.artc.utils.ArtcLog;
import com.taobao.living.api.AudioFrame;
import com.taobao.living.api.TBConstants;
import com.taobao.living.api.TBLSConfig;
import com.taobao.living.api.TBLiveMediaPlugin;
import com.taobao.living.api.TBLiveMediaSDKEngine;
import com.taobao.living.api.TBMediaSDKException;
import com.taobao.living.api.TBPushConfig;
import com.taobao.living.internal.Lego.MixConfig;
import com.taobao.living.internal.Lego.TBLegoMixProcess;
import com.taobao.living.internal.render.Drawer;
import com.taobao.living.internal.render.EglManager;
import com.taobao.living.internal.render.GLCoordinateUtil;
import com.taobao.living.internal.render.RenderToSurface;
import com.taobao.living.utils.AndroidUtils;
import com.taobao.living.utils.ImageUtils;
import com.taobao.living.utils.TBLSLog;
import com.taobao.plugin.LocalMediaCompat;
import com.taobao.taolive.TaoLive;
import com.taobao.taolive.util;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.taopai.camera.DefaultVideoStrategy;
import com.taobao.taopai.graphics.SurfaceTextureHolder;
import com.taobao.taopai.media.ImageDescription;
import com.taobao.taopai.media.TimedImage;
import com.taobao.tixel.api.android.camera.CameraClient;
import com.taobao.tixel.api.android.camera.PreviewReceiver;
import com.taobao.tixel.graphics.OrientationSupport;
import com.taobao.trtc.utils.TrtcLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * 混流sdk相关.
 */
public class TBLiveMediaSDKMixEngineImpl extends TBLiveMediaSDKEngine implements SurfaceTexture.OnFrameAvailableListener,
        SurfaceHolder.Callback, IArtcExternalVideoRender.Observer, CameraClient.Callback, PreviewReceiver {
    private static final String TAG = "TBMediaSDKMixEngineImpl";

    static {
        // Runs once when the class is first loaded, before any instance is built, so these watches
        // are in place even if construction later fails.
        Dog.watch(249, "com.taobao.android:artc_engine_aar");
        Dog.watch(288, "com.taobao.android:tbmediasdk");
        Dog.watch(265, "com.taobao.android:taopai_sdk");
    }

    private Context mContext = null;

    /**
     * initPushStreamEngine nulls one engine whenever it creates the other, so at most one of
     * rtmpEngine and artcEngine is set; most methods below test rtmpEngine first and fall back to
     * artcEngine.
     */
    private TaoLive rtmpEngine = null;
    /**
     * Rebuilt by initTBLSConfig on every initPush in both engine modes; the RTP branch also reads
     * its appKey, serviveName and localUserId to build the ArtcConfig.
     */
    private TaoLive.TaoLiveConfig rtmpConfig = null;

    // artc sdk
    private ArtcEngine artcEngine = null;
    /**
     * Created anew by each RTP initPush and passed into the ArtcConfig; its observer, process and
     * playout callbacks are the three IArtcExternalAudioProcessCallback fields near the end of the
     * class.
     */
    private ArtcExternalAudioProcess externalAudioProcess = null;

    private String appKey = null;
    private String serviceName = null;
    private String deviceId = null;
    private String localUserId = null;
    private String accsBindUserId = null;
    /**
     * Forwarded to createChannel2 both when startLive creates the channel directly and when
     * onSignalChannelAvailable creates it later.
     */
    private String mExtraData = null;
    private int env = 0;

    // 标志位
    private boolean hasInitPush = false;
    /**
     * Set by startPreview and cleared by stopPreview; initPush reads it so an engine created after
     * preview already started still opens its camera or preview.
     */
    private boolean hasStartedPreview = false;
    /**
     * Gates every push: onPreviewFrame feeds the RTMP engine and drawFrameV2 draws to the push
     * surface only while it is true; startLive sets it last, stopLive and deInitPush clear it.
     */
    private boolean hasStartedLiving = false;
    /**
     * In RTMP mode it becomes true once sending has started (from onPrepared or a second
     * startLive); in RTP mode it becomes true when the signal channel is first reported available.
     */
    private boolean hasPrepared = false;
    /**
     * Set when an RTP startLive arrives before the signal channel is ready;
     * onSignalChannelAvailable then uses mRoomId and mRtmpUrl to create the channel and clears it.
     */
    private boolean startOnPrepared = false;

    /**
     * Toggled by the primary capturer's started/stopped callbacks; drawFrameV2 draws to
     * pushSurface only while it and hasStartedLiving are both true.
     */
    private boolean mIsStartCapture = false;
    /**
     * Set by the sub capturer's start callback and cleared by its stop callback, by
     * MSG_CONNECT_LOST and by onConnectionLost; it gates remote frames, link-live drawing and
     * remote rendering.
     */
    private boolean mIsStartLinklive = false;
    /**
     * Stamped just before the preview surface is made current so drawFrameV2 can report how many
     * milliseconds the frame took in FrameInfo.preCostMs.
     */
    private long mFrameTimestamp = 0;

    private LocalMediaCompat mLocalMediaCompat = null;
    /**
     * Last mode reported by the primary capturer; drawFrameV2 uses it to choose between the mixed
     * and the original texture for the push and whether to draw the scaled texture for link-live.
     */
    private IArtcExternalVideoCapturer.MixMode mMixMode = IArtcExternalVideoCapturer.MixMode.NONE;

    private TBConstants.TBMediaSDKState curTBLSState = TBConstants.TBMediaSDKState.TBMediaSDKStateNone;
    private TBConstants.TBMediaSDKNetworkStauts curNetStatus = TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkExcellent;

    // preview
    private SurfaceView localSurfaceView = null;
    private SurfaceView remoteSurfaceView = null;

    private RelativeLayout localSurfaceLayout = null;
    private RelativeLayout remoteSurfaceLayout = null;

    /**
     * When true, a destroyed preview surface leaves eglSurfaceAvailable set, so drawFrameV2 keeps
     * reaching the push and link-live draws while the app is in the background.
     */
    private boolean enableBackgroundPush = false;
    /**
     * Combined with isFrontCamera, isPushMirror and isSubPushMirror in onOpen and setViewerMirror
     * to choose the mirror flag of the frame process and of each drawer.
     */
    private boolean isFrontCameraMirror = true;
    /**
     * Starts from the config, is flipped by switchCamera and resynced from the camera facing in
     * bind (facing 0 means front).
     */
    private boolean isFrontCamera = true;
    /**
     * Tracked through onOpen and onStop; setCameraBrightness only stores a value while this is
     * false.
     */
    private boolean isCameraOpened = false;

    private boolean isPushMirror = false; // 推流画面镜像，可不设置
    private boolean isSubPushMirror = false; // 副流推流画面镜像，可不设置

    // 流相关
    private int mPreviewWidth = 640;
    /**
     * The constructor overwrites both sizes from the video definition. Width always holds the
     * longer side, and most size calls pass mPreviewHeight first, so the push, capturer and
     * frame-process sizes are portrait (for example 368 wide by 640 high).
     */
    private int mPreviewHeight = 480;
    /**
     * initTBLSConfig uses rtmp720VideoBitrate instead of this value when the pushed width comes
     * out as 720.
     */
    private int rtmpVideoBitrate;
    private int rtmp720VideoBitrate;

    private boolean isLandscapeLiving = false; // 是否为横屏直播
    private boolean isUseHWEncoder = true; // 是否使用硬编码
    private boolean mIs720p = false; // 是否使用高清传输
    /**
     * Incremented by each camera error that is retried; onError retries while the count is 0
     * through 3, so the fifth consecutive error reaches the listener. onPreviewStart resets it.
     */
    private int cameraRetryCount = 0;// camera retry failed count
    /**
     * -1 means no pending value; setCameraBrightness stores one only while the camera is closed
     * and onOpen resets it to -1.
     */
    private int mBrightness = -1;

    /**
     * Copied from the config and passed to ArtcConfig as the call timeout in seconds.
     */
    private int callTimeoutSec = 20;
    private TBConstants.Role mRole = TBConstants.Role.ANCHOR;
    /**
     * Assigned at the end of initPush; the engine event and RTMP listener callbacks reach fields
     * through it, so they expect initPush to have run.
     */
    private TBLiveMediaSDKMixEngineImpl self = null;

    /**
     * Channel id from onCreateChannelSuccess; call2, cancelCall2 and kick2 all need it, so
     * link-mic calls do nothing useful before the channel has been created.
     */
    private String channelString = null;
    /**
     * callIdString, peerUserIdString and peerChannelString are filled by the call callbacks;
     * respondToLinkLiveCall answers only when all three are non-empty.
     */
    private String callIdString = null;
    private String peerUserIdString = null;
    private String peerChannelString = null;
    private String mRoomId;
    private String mRtmpUrl;

    /**
     * Delay in milliseconds before the blank-preview check fires; the config value replaces the
     * default of 1000 when its getter succeeds.
     */
    private int MSG_TIME_BLANK = 1000;
    /**
     * Selects which engine onError overload reports to the state listener: the one with a message
     * when true, the older one when false, so each error is reported at most once.
     */
    private boolean NEW_ERROR_ENABLE = true;

    /**
     * Main-looper handler for the blank-frame timer and delayed camera reopen; deInit nulls it,
     * which also stops camera error retries.
     */
    private Handler mHandler;

    private CameraClient mTPCameraInstance;

    /**
     * Holds up to 10 reusable AudioFrame wrappers for the audio callbacks; acquire returns null
     * when empty, and the callbacks then allocate a fresh one.
     */
    private Pools.SimplePool<AudioFrame> mAudioFramePool;

    /**
     * Holds up to 3 preview byte buffers; a buffer goes back to the pool when the wrapping
     * TimedImage built in onPreviewFrame is released.
     */
    private Pools.SimplePool<ByteBuffer> mPreviewFramePool;

    // opengl es
    private EGLSurface mEglSurface;
    /**
     * Shared by every RenderToSurface, the Lego process and plugins; GL work brackets itself with
     * makeEGLContext and releaseEGLContext, and releaseRenderRes releases and nulls it.
     */
    private EglManager mEglManager;
    /**
     * When true no camera client is created, so mTPCameraInstance stays null and every camera call
     * below is skipped.
     */
    private boolean externalVideoCapture;
    /**
     * All GL work, surface binding and remote-frame updates run on this thread's looper through
     * mRenderHandler, so those fields are only touched from one thread.
     */
    private HandlerThread mRenderHandlerThread;
    private Handler mRenderHandler;
    /**
     * Created lazily on the first pushed frame and reused; only preCostMs is updated before it is
     * handed to the primary capturer.
     */
    private IArtcExternalVideoCapturer.FrameInfo mFrameInfo;

    /**
     * Primary push output: the primary capturer supplies pushSurface, MSG_BINDPUSH binds it, and
     * drawFrameV2 draws the chosen texture at the full portrait push size.
     */
    private RenderToSurface mRenderToPushSurface;
    private Drawer mPushDrawer;
    private Surface pushSurface;

    /**
     * Link-live output: the sub capturer supplies linkliveSurface through MSG_BINDLINKLIVE, sized
     * at half the push size in each dimension.
     */
    private RenderToSurface mRenderToLinkliveSurface;
    private Drawer mLinkliveDrawer;
    private Surface linkliveSurface;

    /**
     * Remote peer output drawn from raw YUV planes rather than a texture; its surface comes from
     * remoteSurfaceView through remoteCallback.
     */
    private RenderToSurface mRenderToRemoteSurface;
    private Drawer mRemoteDrawer;
    private IArtcExternalVideoRender.Frame remoteFrame;
    /**
     * Size of the remote SurfaceView from its last surfaceChanged; renderRemote draws only when
     * both are positive.
     */
    private int remoteWidth;
    private int remoteHeight;
    /**
     * View size the remote texture coordinates were last computed for; a change forces
     * renderRemote to rebuild them.
     */
    private int lastRemoteWidth;
    private int lastRemoteHeight;
    /**
     * Allocated once and refilled by onRemoteFrame with references to the latest frame's Y, U and
     * V buffers and strides, then passed to the frame process on every draw.
     */
    private ByteBuffer[] remotePlanes;
    private int[] remoteStrides;

    /**
     * Owns the camera SurfaceTexture and its texture id; bind waits for it, drawFrameV2 samples it
     * and releaseRenderRes releases it.
     */
    private TBLegoMixProcess mLegoProcess;
    /**
     * Adapter that lets the camera client use the Lego process's SurfaceTexture as an output
     * target.
     */
    private SurfaceTextureHolder mSurfaceTextureHolder;

    /**
     * Refilled from the camera SurfaceTexture on every frame and shared by reference with the push
     * and link-live drawers, the frame process and plugins.
     */
    private float[] transformMatrix = new float[16];

    /**
     * Guards mTBLiveMediaPluginList; it is taken on the camera, render and audio threads and may
     * be re-entered, as unregisterPlugin does through findPlugin.
     */
    private final Object mPluginLock = new Object();
    /**
     * Kept so onOpen can reapply the layout after a camera (re)open, adjusting it for the front
     * camera.
     */
    private ArtcVideoLayout linkVideoLayout = null;
    /**
     * Set by attachEGLSurface and cleared by detachEGLSurface; drawFrameV2 does nothing while it
     * is false.
     */
    private boolean liveRenderOn = false;
    /**
     * Held on the render thread while a push, link-live, remote or preview surface is bound or
     * rebuilt.
     */
    private final Object mEGLLock = new Object();
    /**
     * Created on the first startPlayoutAudioFile and disposed by deInitPush; the playout callback
     * mixes file clips into the engine's playout audio through it.
     */
    private TaoAudioWorker mTaoAudioWorker = null;
    /**
     * Maps a file path to its clip id so a repeated start reuses the clip; deInitPush nulls it and
     * startPlayoutAudioFile recreates it.
     */
    private Map<String, Integer> audioPlayoutFilesMap = new HashMap<>();
    private int audioPlayoutFileCount = 0;
    /**
     * Becomes true on the first playout frame that registers stream 1 with the worker; reset only
     * when deInitPush disposes the worker.
     */
    private boolean isPlayoutAudioSet = false;

    private OnNetworkStatusListener mOnNetworkStatusListener = null;
    private OnTBMediaSDKStateListener mOnTBMediaSDKStateListener = null;
    private OnLinkMicEventListener mOnLinkMicEventListener = null;
    private OnCameraEventListener mOnCameraEventListener;
    private OnEglSurfaceEventListener mOnEglSurfaceEventListener;
    private IAudioRecordSamplesCallback mIAudioPlayoutCallback;
    /**
     * Set after a preview EGL surface is made; cleared on surface destruction unless background
     * push is on, and drawFrameV2 stops short of pushing while it is false.
     */
    private boolean eglSurfaceAvailable = false;

    /**
     * Beauty, mixing and snapshot processor; receives camera textures and remote planes in
     * drawFrameV2 and exposes the ORI, MIX and SCALE output textures.
     */
    private TBLiveMediaFrameInterface mTbLiveMediaFrameProcess;
    /**
     * Created on the first registerPlugin; every iteration over it is done under mPluginLock.
     */
    private OrderList<TBLiveMediaPlugin> mTBLiveMediaPluginList;

    /**
     * Callbacks of remoteSurfaceView; they only post to the render thread, where onBindRemote
     * binds or unbinds the surface under mEGLLock.
     */
    SurfaceHolder.Callback remoteCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(final SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
            // Dropping any queued bind first means that after several quick resizes only the
            // newest surface and size reach the render thread.
            mRenderHandler.removeMessages(MSG_BINDREMOTE);

            Bundle remoteData = new Bundle();
            remoteData.putParcelable("surface", holder.getSurface());
            remoteData.putInt("format", format);
            remoteData.putInt("width", width);
            remoteData.putInt("height", height);
            Message remoteMsg = Message.obtain(mRenderHandler, MSG_BINDREMOTE, remoteData);
            mRenderHandler.sendMessage(remoteMsg);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // An empty bundle makes onBindRemote see a null surface, which clears the remote
            // coordinates and unbinds the output surface.
            mRenderHandler.removeMessages(MSG_BINDREMOTE);
            Message remoteMsg = Message.obtain(mRenderHandler, MSG_BINDREMOTE, new Bundle());
            mRenderHandler.sendMessage(remoteMsg);
        }
    };

    /**
     * Codes for mRenderHandler only; any other code falls to the default case and goes to every
     * plugin, so plugins posting to this handler need codes outside 1 to 12.
     */
    private static final int MSG_INIT = 1;
    private static final int MSG_RENDER = 2;
    private static final int MSG_BIND = 3;
    private static final int MSG_BINDPUSH = 4;
    private static final int MSG_BINDLINKLIVE = 5;
    private static final int MSG_BINDREMOTE = 6;
    private static final int MSG_REMOTE_FRAME = 7;
    private static final int MSG_DESTROY = 8;
    private static final int MSG_SURFACE_CHANGED = 9;
    private static final int MSG_SURFACE_DESTROYED = 10;
    private static final int MSG_SET_RACE_CALLBACK = 11;
    private static final int MSG_CONNECT_LOST = 12;

    public void setOnNetworkStatusListener(OnNetworkStatusListener listener) {
        mOnNetworkStatusListener = listener;
    }

    public void setOnTBMediaSDKStateListener(OnTBMediaSDKStateListener listener) {
        mOnTBMediaSDKStateListener = listener;
    }

    public void setOnLinkMicEventListener(OnLinkMicEventListener listener) {
        mOnLinkMicEventListener = listener;
    }

    public void setOnCameraEventListener(OnCameraEventListener listener) {
        mOnCameraEventListener = listener;
    }

    public void setOnEglSurfaceEventListener(OnEglSurfaceEventListener listener) {
        mOnEglSurfaceEventListener = listener;
    }

    /**
     * Posted rather than applied directly so the frame process receives the listener on the render
     * thread, the same thread that renders.
     */
    public void setOnRaceEventListener(OnRaceEventListener listener) {
        Message msg = Message.obtain(mRenderHandler, MSG_SET_RACE_CALLBACK);
        msg.obj = listener;
        mRenderHandler.sendMessage(msg);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        TrtcLog.i(TAG, "Local surfaceChanged,holder:" + holder + " ,format:" + format + " ,width:" + width + " ,height" + height);
        // Collapses quick successive changes so only the latest surface size is used to rebuild
        // the EGL surface.
        mRenderHandler.removeMessages(MSG_SURFACE_CHANGED);
        Bundle surfaceData = new Bundle();
        surfaceData.putParcelable("surface", holder.getSurface());
        surfaceData.putInt("format", format);
        surfaceData.putInt("width", width);
        surfaceData.putInt("height", height);
        Message surfaceMsg = Message.obtain(mRenderHandler, MSG_SURFACE_CHANGED, surfaceData);
        mRenderHandler.sendMessage(surfaceMsg);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        TrtcLog.i(TAG, "Local surfaceDestroyed,holder:" + holder);
        // Removing a queued change keeps a stale MSG_SURFACE_CHANGED from running after the
        // destroy message.
        mRenderHandler.removeMessages(MSG_SURFACE_CHANGED);
        mRenderHandler.sendEmptyMessage(MSG_SURFACE_DESTROYED);
    }

    /**
     * Reapplies state that depends on the opened camera: facing for the Lego process, the link
     * layout and all mirror flags. With defaults (front camera, isFrontCameraMirror true, both
     * push mirrors false), the frame process is set not to mirror while the push and link-live
     * drawers are set to mirror.
     */
    @Override
    public void onOpen(final CameraClient cameraClient) {
        TrtcLog.i(TAG, "onOpen, cameraClient:" + cameraClient);
        isCameraOpened = true;
        if (mBrightness != -1) {
            mBrightness = -1;
        }
        mTPCameraInstance.getCaptureParameterSetAdapter().setInteger(1, 20);

        if (mOnCameraEventListener != null) {
            mOnCameraEventListener.onOpen(cameraClient);
        }

        if (mLegoProcess != null) {
            mLegoProcess.setCameraFacing(mTPCameraInstance.getFacing());
        }

        // Front-camera frames pass through adjustVideoLayout, which flips rect x positions when
        // isPushMirror is set; sizes are passed height first to match the portrait frame process.
        if (mIsStartLinklive && mTbLiveMediaFrameProcess != null && linkVideoLayout != null) {
            if (isFrontCamera) {
                mTbLiveMediaFrameProcess.setVideoLayout(adjustVideoLayout(linkVideoLayout), mPreviewHeight, mPreviewWidth);
            } else {
                mTbLiveMediaFrameProcess.setVideoLayout(linkVideoLayout, mPreviewHeight, mPreviewWidth);
            }
        }
        // Left unchanged when isPushMirror is set; otherwise the frame process mirrors only for a
        // front camera whose mirroring is turned off.
        if (mTbLiveMediaFrameProcess != null && !isPushMirror) {
            mTbLiveMediaFrameProcess.setMirror(isFrontCamera && !isFrontCameraMirror);
        }
        // The push drawer mirrors a front camera when isPushMirror and isFrontCameraMirror
        // disagree; a back camera is never mirrored here.
        if (mPushDrawer != null) {
            if (!isPushMirror) {
                mPushDrawer.setMirror(isFrontCamera && isFrontCameraMirror);
            } else {
                mPushDrawer.setMirror(isFrontCamera && !isFrontCameraMirror);
            }
        }
        // The link-live drawer follows the same rule as the push drawer but keyed on
        // isSubPushMirror.
        if (mLinkliveDrawer != null) {
            if (isSubPushMirror) {
                mLinkliveDrawer.setMirror(isFrontCamera && !isFrontCameraMirror);
            } else {
                mLinkliveDrawer.setMirror(isFrontCamera && isFrontCameraMirror);
            }

        }
    }

    /**
     * A started preview counts as the first frame: onFirstFrameSuccess cancels the pending blank
     * timer and reports, and the retry counter resets so later errors get the full retry budget
     * again.
     */
    @Override
    public void onPreviewStart(final CameraClient cameraClient) {
        TrtcLog.i(TAG, "onPreviewStart, cameraClient:" + cameraClient);
        onFirstFrameSuccess();
        if (mOnCameraEventListener != null) {
            mOnCameraEventListener.onPreviewStart(cameraClient);
        }
        cameraRetryCount = 0;
    }

    @Override
    public void setEnableBackgroundPush(boolean enable) {
        TrtcLog.i(TAG, "setEnableBackgroundPush, enable:" + enable);
        this.enableBackgroundPush = enable;
    }

    @Override
    public void onStop(final CameraClient cameraClient) {
        TrtcLog.i(TAG, "onStop, cameraClient:" + cameraClient);
        isCameraOpened = false;
        if (mOnCameraEventListener != null) {
            mOnCameraEventListener.onStop(cameraClient);
        }
    }

    @Override
    public void onConfigure(final CameraClient cameraClient) {
        TrtcLog.i(TAG, "onConfigure, cameraClient:" + cameraClient);
        if (mOnCameraEventListener != null) {
            mOnCameraEventListener.onConfigure(cameraClient);
        }
    }

    @Override
    public void onError(final CameraClient cameraClient, final int error, @NonNull final Exception e) {
        TrtcLog.i(TAG, "onError, cameraClient:" + cameraClient + " ,errorCode:" + error);
        if (mHandler != null) {
            // Retries stop the camera and reopen it 100 ms later on the main handler through
            // MSG_OPEN_CAMERA. With mHandler null after deInit, the error is neither retried nor
            // reported.
            if (cameraRetryCount <= 3) {
                ++cameraRetryCount;
                mTPCameraInstance.stop();
                mHandler.sendEmptyMessageDelayed(MSG_OPEN_CAMERA, 100);
            } else {
                if (mOnCameraEventListener != null) {
                    mOnCameraEventListener.onError(cameraClient, error, e);
                }
            }
        }
    }

    /**
     * Posts each remote frame to the render thread and drops any older frame still queued, so only
     * the newest is applied.
     */
    @Override
    public void onFrame(IArtcExternalVideoRender.Frame frame) {
        mRenderHandler.removeMessages(MSG_REMOTE_FRAME);
        Message remoteFrameMsg = Message.obtain(mRenderHandler, MSG_REMOTE_FRAME, frame);
        mRenderHandler.sendMessage(remoteFrameMsg);
    }

    /**
     * Converts Camera2 Image frames to a pooled byte buffer wrapped in a new TimedImage that keeps
     * the original size, orientation and timestamp, then releases the original early. The same
     * frame then goes to every plugin, the frame process and, while living, the RTMP engine.
     */
    @Override
    public void onPreviewFrame(TimedImage<?> timedImage) {
        if (timedImage.get() instanceof Image) {
            final Image image = (Image) timedImage.get();
            // A null acquire means the pool is empty, so a buffer sized from the crop is
            // allocated; for a 12-bit-per-pixel YUV format a 640x368 crop gives 640*368*12/8 =
            // 353,280 bytes.
            ByteBuffer targetBuffer = mPreviewFramePool.acquire();
            if (targetBuffer == null) {
                Rect crop = image.getCropRect();
                byte[] data = new byte[crop.width() * crop.height() * ImageFormat.getBitsPerPixel(image.getFormat()) / 8];
                targetBuffer = ByteBuffer.wrap(data);
            }
            try {
                // On copy failure the frame is dropped after the buffer goes back to the pool and
                // the camera image is released.
                ImageUtils.getDataFromImage(targetBuffer.array(), image, 2);
            } catch (Exception e) {
                mPreviewFramePool.release(targetBuffer);
                timedImage.release();
                return;
            }
            ByteBuffer finalTargetBuffer = targetBuffer;
            TimedImage<?> orgTimedImage = timedImage;
            // The release hook returns the buffer to the pool; androidx SimplePool throws
            // IllegalStateException for an instance already pooled, which is ignored so a second
            // release is harmless.
            timedImage = new TimedImage<>(finalTargetBuffer, (buffer, timestamp) -> {
                try {
                    mPreviewFramePool.release(buffer.get());
                } catch (IllegalStateException e) {
                }
            });
            final ImageDescription descriptionNv21 = new ImageDescription();
            descriptionNv21.width = orgTimedImage.getWidth();
            descriptionNv21.height = orgTimedImage.getHeight();
            timedImage.configure(descriptionNv21);
            timedImage.setOrientation(orgTimedImage.getOrientation());
            timedImage.setTimestamp(orgTimedImage.getTimestamp());
            // Safe to release here because the pixel data now lives in the pooled buffer.
            orgTimedImage.release();
        }
        // Plugins see the frame before the frame process and the RTMP engine.
        synchronized (mPluginLock) {
            if (mTBLiveMediaPluginList != null) {
                for (TBLiveMediaPlugin plugin : mTBLiveMediaPluginList) {
                    plugin.observeYUVData(timedImage);
                }
            }
        }
        if (mTbLiveMediaFrameProcess != null) {
            mTbLiveMediaFrameProcess.onPreviewFrame(timedImage);
        }
        if (hasStartedLiving && rtmpEngine != null) {
            byte[] previewData = ((ByteBuffer) timedImage.get()).array();
            // The RTMP engine receives the buffer's backing array with the configured preview
            // size, a facing flag (1 for front), a mirror flag (1 only for a mirrored front
            // camera) and the rotation before any horizontal flip.
            int rotation = OrientationSupport.getRotationBeforeHorizontalFlip(timedImage.getOrientation());
            rtmpEngine.onPreviewFrame(previewData, previewData.length, mPreviewWidth, mPreviewHeight,
                    isFrontCamera ? 1 : 0, isFrontCamera && isFrontCameraMirror ? 1 : 0, rotation);
        }
    }

    File audioObserverFile_;
    FileOutputStream outputStream;

    /**
     * Opens a fresh output stream at filePath, deleting any existing file first so writes start
     * from empty; failures are only logged and leave outputStream as it was.
     */
    private void createFileOutputStream(String filePath) {
        audioObserverFile_ = new File(filePath);
        try {
            if (!audioObserverFile_.exists()) {
                audioObserverFile_.createNewFile();
            } else {
                audioObserverFile_.delete();
                audioObserverFile_.createNewFile();
            }

            // Opened only when the path is a regular file after creation.
            if (audioObserverFile_.isFile()) {
                outputStream = new FileOutputStream(audioObserverFile_);
                ArtcLog.e(TAG, "createFileOutputStream write to file:" + filePath);
            }
        } catch (Exception e) {
            ArtcLog.e(TAG, "createFileOutputStream:", e.getMessage());
        }
    }

    /**
     * 上行本地视频文件进行合流
     *
     * @param filePath 文件路径
     */
    public void startLocalVideo(String filePath, int width, int height, @Nullable String extension) {
        // A null or empty path is ignored.
        if (filePath == null || filePath.isEmpty()) {
            return;
        }
        // The instance is created once, so width, height and extension from later calls are
        // ignored while it exists.
        if (mLocalMediaCompat == null) {
            mLocalMediaCompat = new LocalMediaCompat(width, height, extension);
        }
        mLocalMediaCompat.setPreLive(true);
        // Registered under the class name so findPlugin and unregisterPlugin can locate it, and so
        // it receives preview frames and render callbacks like any plugin.
        this.registerPlugin(LocalMediaCompat.class.getName(), mLocalMediaCompat);
        mLocalMediaCompat.loadLocal(filePath, mLocalMediaCompat.isCameraBase());
    }

    /**
     * 停止本地混流
     */
    public void stopLocalVideo() {
        if (mLocalMediaCompat != null) {
            mLocalMediaCompat.destroyLocalMedia();
        }
    }

    /**
     * 暂停本地混流
     */
    public void pauseLocalVideo() {
        // Pauses only while local media is playing.
        if (mLocalMediaCompat != null && mLocalMediaCompat.isLocalMediaPlaying()) {
            mLocalMediaCompat.pauseLocalMedia();
        }
    }

    /**
     * 恢复本地混流
     */
    public void resumeLocalVideo() {
        if (mLocalMediaCompat != null) {
            mLocalMediaCompat.resumeLocalMedia();
        }
    }

    /**
     * 本地混流做底流/子流切换
     */
    public void changeLocalMediaBase() {
        if (mLocalMediaCompat != null) {
            mLocalMediaCompat.changeLocalMediaBase();
        }
    }

    /**
     * 切换本地混流静音，返回是否静音
     */
    public boolean changeLocalMediaMute() {
        if (mLocalMediaCompat != null) {
            mLocalMediaCompat.changeLocalMediaMute();
        }
        // Returns the mute state after the toggle, or false when no local media exists.
        return mLocalMediaCompat != null && mLocalMediaCompat.isMuteLocalMedia();
    }

    /**
     * Each externally captured frame schedules one render pass on the render thread.
     */
    @Override
    public void onExternalVideoCaptureFrame(SurfaceTexture surfaceTexture) {
        Message msg = Message.obtain(mRenderHandler, MSG_RENDER);
        msg.obj = surfaceTexture;
        mRenderHandler.sendMessage(msg);
    }

    @Override
    public int registerPlugin(String name, TBLiveMediaPlugin plugin) {
        // Returns -1 for an empty name or null plugin; otherwise 0, even when the list rejects the
        // plugin.
        if (TextUtils.isEmpty(name) || plugin == null) {
            return -1;
        }
        // The name is stamped on the plugin before insertion because findPlugin matches on it.
        plugin.name = name;
        synchronized (mPluginLock) {
            if (mTBLiveMediaPluginList == null) {
                // The list is built with two comparators: the first returns 0 only for plugins
                // with equal names, the second returns o1.order - o2.order, negative when o1 has
                // the smaller order.
                mTBLiveMediaPluginList = new OrderList<>(new Comparator<TBLiveMediaPlugin>() {
                    @Override
                    public int compare(TBLiveMediaPlugin o1, TBLiveMediaPlugin o2) {
                        return TextUtils.equals(o1.name, o2.name) ? 0 : -1;
                    }
                }, new Comparator<TBLiveMediaPlugin>() {
                    @Override
                    public int compare(TBLiveMediaPlugin o1, TBLiveMediaPlugin o2) {
                        return o1.order - o2.order;
                    }
                });
            }
            // init runs once per plugin, only after the list accepts it, and gives the plugin the
            // render handler and EGL manager so it can post to the render thread and share the GL
            // context.
            if (mTBLiveMediaPluginList.offer(plugin)) {
                if (!plugin.inited) {
                    plugin.init(mContext, mRenderHandler, mEglManager);
                    plugin.inited = true;
                }
            }
        }
        return 0;
    }

    @Override
    public void unregisterPlugin(String name) {
        // findPlugin takes mPluginLock again, which Java allows because monitors are reentrant;
        // the removed plugin is not destroyed here.
        synchronized (mPluginLock) {
            if (mTBLiveMediaPluginList != null) {
                TBLiveMediaPlugin plugin = findPlugin(name);
                if (plugin != null) {
                    mTBLiveMediaPluginList.remove(plugin);
                }
            }
        }
    }

    @Override
    public TBLiveMediaPlugin findPlugin(String name) {
        synchronized (mPluginLock) {
            if (mTBLiveMediaPluginList != null) {
                for (TBLiveMediaPlugin plugin : mTBLiveMediaPluginList) {
                    // Returns the first plugin whose name equals the argument; registered plugins
                    // always have non-empty names, so a null name finds nothing.
                    if (plugin != null && TextUtils.equals(name, plugin.name)) {
                        return plugin;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void setFps() {
        super.setFps();
    }

    @Override
    public void setVideoProfile() {
        super.setVideoProfile();
    }

    /**
     * Affects only the RTP engine; in RTMP mode the call does nothing.
     */
    @Override
    public void muteLocalAudio(boolean mute) {
        TrtcLog.d(TAG, "muteLocalAudio :" + mute);
        if (artcEngine != null) {
            artcEngine.muteLocalAudioStream(mute);
        }
    }

    private void onRemoteFrame(IArtcExternalVideoRender.Frame frame) {
        // 未开始连麦时只接受清空远端帧
        if (frame != null && !mIsStartLinklive) {
            // Until link-live starts, real frames are dropped but a null frame is still accepted
            // so remote state can be cleared.
            return;
        }
        // A null frame clears remoteFrame, which makes drawFrameV2 push the original texture and
        // renderRemote skip drawing; the plane and stride arrays keep their last values.
        remoteFrame = frame;
        if (frame != null) {
            // Both arrays are allocated once and then overwritten on each frame, so they hold
            // references to the newest frame's buffers.
            if (remotePlanes == null) {
                remotePlanes = new ByteBuffer[3];
            }
            remotePlanes[0] = frame.dataY;
            remotePlanes[1] = frame.dataU;
            remotePlanes[2] = frame.dataV;
            if (remoteStrides == null) {
                remoteStrides = new int[3];
            }
            remoteStrides[0] = frame.strideY;
            remoteStrides[1] = frame.strideU;
            remoteStrides[2] = frame.strideV;
        }
    }

    /**
     * Runs under mEGLLock on the render thread. With a surface, it records the view size and sizes
     * the output; without one, it clears the remote coordinates so renderRemote rebuilds them on
     * the next bind.
     */
    private void onBindRemote(Bundle remoteData) {
        Surface surface = remoteData.getParcelable("surface");
        if (surface != null) {
            remoteWidth = remoteData.getInt("width");
            remoteHeight = remoteData.getInt("height");
            mRenderToRemoteSurface.setScreenSize(remoteWidth, remoteHeight);
        } else {
            mRemoteDrawer.setCoordinate(null);
        }
        mRenderToRemoteSurface.setSurface(surface);
    }

    /**
     * Rebuilds the preview EGL window surface for the new SurfaceView surface on the render
     * thread. The context is made current before the old surface is released and the new one
     * created; the frame process and listeners then get the new size.
     */
    private void onSurfaceChanged(Bundle surfaceData) {
        if (mEglManager == null) {
            return;
        }
        Surface surface = surfaceData.getParcelable("surface");
        if (surface == null) {
            return;
        }
        int format = surfaceData.getInt("format");
        int width = surfaceData.getInt("width");
        int height = surfaceData.getInt("height");
        // Bails out without a surface, so a destroyed holder never reaches EGL surface creation.
        mEglManager.makeEGLContext();
        // The previous window surface is released before a new one is made, so only one surface is
        // bound to the view at a time.
        if (mEglSurface != null) {
            mEglManager.releaseEGLSurface(mEglSurface);
            mEglSurface = null;
        }
        try {
            mEglSurface = mEglManager.makeEGLSurface(surface);
        } catch (Exception e) {
            TrtcLog.e(TAG, "makeEGLSurface error: " + e.getMessage());
        }
        // If creation failed, the context is released and eglSurfaceAvailable is left as it was,
        // so a surface the view lost stays unusable until the next change succeeds.
        if (mEglSurface == null) {
            mEglManager.releaseEGLContext();
            return;
        }
        if (mTbLiveMediaFrameProcess != null) {
            mTbLiveMediaFrameProcess.setSurfaceSize(width, height);
        }
        mEglManager.releaseEGLContext();
        // While a remote render view is attached (mChangeRemoteRenderView), the Lego process is
        // not rebound to the off-screen surface at the new size.
        if (mLegoProcess != null && !mChangeRemoteRenderView) {
            mLegoProcess.bindLego(mEglManager.getOffSurface(), width, height);
        }
        // Listeners get both created and changed on every successful change, with the same
        // surface.
        eglSurfaceAvailable = true;
        if (mOnEglSurfaceEventListener != null) {
            mOnEglSurfaceEventListener.eglSurfaceCreated(mEglSurface);
            mOnEglSurfaceEventListener.eglSurfaceChanged(mEglSurface, format, width, height);
        }
    }

    /**
     * Reads the config, picks the preview resolution, builds the camera client, the render thread
     * and its handler, and all drawers and render targets, then queues MSG_INIT. Push engines are
     * not created here; that happens in initPushStreamEngine.
     */
    public TBLiveMediaSDKMixEngineImpl(Context content, TBLSConfig tbLSConfig) {
        TBLSLog.i(TAG, "Create TBMediaSDKEngineImpl, tbLSConfig.videoDefinition:", tbLSConfig.getVideoDefinition());

        // Sets a static flag shared by every user of MixConfig in the process.
        MixConfig.mix = true;

        // Throwable is caught around these getters so any failure keeps the field defaults of 1000
        // ms and true.
        try {
            MSG_TIME_BLANK = tbLSConfig.getCheckBlankTime();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            NEW_ERROR_ENABLE = tbLSConfig.getNewErrorEnable();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        ArtcLog.setPrintLog(true);
        ArtcLog.setUseTlog(false);

        // Low definition gives 352x288; high gives 1280x720 and sets mIs720p; anything else gives
        // 640x368, switching to 1280x720 when util.checkIsCameraSupport rejects 640x480.
        if (tbLSConfig.getVideoDefinition() == TBConstants.VideoDefinition.LowDefinition) {
            mPreviewWidth = 352;
            mPreviewHeight = 288;
        } else if (tbLSConfig.getVideoDefinition() == TBConstants.VideoDefinition.HighDefinition) {
            mPreviewWidth = 1280;
            mPreviewHeight = 720;
            mIs720p = true;
        } else {
            //默认使用360P
            mPreviewWidth = 640;
            mPreviewHeight = 368;
            if (!util.checkIsCameraSupport(640, 480)) {
                mPreviewWidth = 1280;
                mPreviewHeight = 720;
                mIs720p = true;
            }
        }

        isLandscapeLiving = tbLSConfig.getIsLandscape();
        isUseHWEncoder = tbLSConfig.getIsEnableHwcode();

        this.mRole = tbLSConfig.getRole();
        this.appKey = tbLSConfig.getAppKey();
        this.serviceName = tbLSConfig.getServiceName();
        this.deviceId = tbLSConfig.getDeviceId();
        this.localUserId = tbLSConfig.getLocalUserId();
        this.accsBindUserId = tbLSConfig.getAccsBindUserId();
        this.env = tbLSConfig.getEnv();
        this.callTimeoutSec = tbLSConfig.getCallTimeoutSec();
        this.isFrontCamera = tbLSConfig.getPreferFrontCamera();
        this.externalVideoCapture = tbLSConfig.isExternalVideoCapture();

        this.mContext = content;
        rtmpVideoBitrate = tbLSConfig.getRtmpVideoBitrate();
        rtmp720VideoBitrate = tbLSConfig.getRtmp720VideoBitrate();

        // Created before the camera client, because camera error retries and blank checks post to
        // this handler.
        initHandler();
        if (!externalVideoCapture) {
            String model = tbLSConfig.getCamera2ModelWhiteList();
            boolean isForceV1 = false;
            try {
                isForceV1 = tbLSConfig.getIsCameraForceV1Only();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The flag passed is true when isForceV1 is set, or on API 29 and later when
            // Build.MODEL is not in the configured white-list.
            mTPCameraInstance = Sessions.newCameraClient(mContext, this,
                    isForceV1 || (Build.VERSION.SDK_INT >= 29 && !AndroidUtils.isInList(Build.MODEL, model)));
            mTPCameraInstance.setRecordingHint(false);
            // Camera sizes are chosen from the longer preview side.
            mTPCameraInstance.setVideoStrategy(new DefaultVideoStrategy(mPreviewWidth));
            mTPCameraInstance.setPreviewCaptureObserver(this);
            if (mTPCameraInstance.hasFrontFacingCamera()) {
                // Facing 0 is front and 1 is back, matching bind, which treats facing 0 as front.
                mTPCameraInstance.setFacing(isFrontCamera ? 0 : 1);
            }
        }

        mAudioFramePool = new Pools.SimplePool<>(10);
        mPreviewFramePool = new Pools.SimplePool<>(3);

        mEglManager = new EglManager();

        mRenderHandlerThread = new HandlerThread("Renderer Thread");
        mRenderHandlerThread.start();
        // Every render-side message is handled here; cases that touch bound surfaces hold
        // mEGLLock.
        mRenderHandler = new Handler(mRenderHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_RENDER: {
                        drawFrameV2();
                        break;
                    }

                    case MSG_INIT: {
                        initEGLV2();
                        break;
                    }

                    case MSG_BIND: {
                        bind();
                        break;
                    }

                    // Binds whatever pushSurface the primary capturer last supplied; the field is
                    // read here on the render thread.
                    case MSG_BINDPUSH: {
                        synchronized (mEGLLock) {
                            mRenderToPushSurface.setSurface(pushSurface);
                        }
                        break;
                    }

                    case MSG_BINDLINKLIVE: {
                        synchronized (mEGLLock) {
                            final Surface surface = (Surface) msg.obj;
                            // Rebinding is skipped when the sub capturer hands back the surface
                            // already in use.
                            if (surface != linkliveSurface) {
                                linkliveSurface = surface;
                                mRenderToLinkliveSurface.setSurface(linkliveSurface);
                            }
                        }
                        break;
                    }

                    case MSG_BINDREMOTE: {
                        synchronized (mEGLLock) {
                            onBindRemote((Bundle) msg.obj);
                        }
                        break;
                    }

                    // Not under mEGLLock because it only swaps frame references and never touches
                    // a surface.
                    case MSG_REMOTE_FRAME: {
                        onRemoteFrame((IArtcExternalVideoRender.Frame) msg.obj);
                        break;
                    }

                    // Releases GL resources and quits the render thread, so messages posted after
                    // it are not handled.
                    case MSG_DESTROY: {
                        releaseRenderRes();
                        break;
                    }

                    case MSG_SURFACE_CHANGED: {
                        synchronized (mEGLLock) {
                            onSurfaceChanged((Bundle) msg.obj);
                        }
                        break;
                    }

                    // mEglSurface is not released here; it is released and rebuilt on the next
                    // surface change.
                    case MSG_SURFACE_DESTROYED: {
                        if (!enableBackgroundPush) {
                            eglSurfaceAvailable = false;
                        }
                        if (mOnEglSurfaceEventListener != null) {
                            mOnEglSurfaceEventListener.eglSurfaceDestroyed(mEglSurface);
                        }
                        break;
                    }

                    // Applied on the render thread so the frame process only changes listener on
                    // the thread that renders.
                    case MSG_SET_RACE_CALLBACK: {
                        if (mTbLiveMediaFrameProcess != null) {
                            mTbLiveMediaFrameProcess.setOnRaceEventListener((OnRaceEventListener) msg.obj);
                        }
                        break;
                    }

                    // Mirrors onConnectionLost on the render thread so the mixing state changes on
                    // the thread that reads it.
                    case MSG_CONNECT_LOST: {
                        mIsStartLinklive = false;
                        if (mTbLiveMediaFrameProcess != null) {
                            mTbLiveMediaFrameProcess.setEnableConfluir(false);
                        }
                        break;
                    }

                    // Unknown codes are offered to each plugin in list order.
                    default: {
                        synchronized (mPluginLock) {
                            if (mTBLiveMediaPluginList != null) {
                                for (TBLiveMediaPlugin plugin : mTBLiveMediaPluginList) {
                                    plugin.handleMessage(msg);
                                }
                            }
                        }
                        break;
                    }
                }
            }
        };

        // Frame process, push target and Lego process are all sized height first, giving a
        // portrait frame (368x640 for the default).
        mTbLiveMediaFrameProcess = new TBLiveMediaFrame2Process(mContext, mPreviewHeight, mPreviewWidth);
        mRenderToPushSurface = new RenderToSurface(mEglManager);
        mPushDrawer = new Drawer(1);
        mRenderToPushSurface.setDrawer(mPushDrawer);
        // The push and link-live drawers use a full-quad vertex set, while the remote drawer gets
        // computed coordinates in renderRemote.
        mRenderToPushSurface.setScreenSize(mPreviewHeight, mPreviewWidth);
        mPushDrawer.setCoordinate(GLCoordinateUtil.createSquareVtx());
        mRenderToLinkliveSurface = new RenderToSurface(mEglManager);
        mLinkliveDrawer = new Drawer(1);
        mRenderToLinkliveSurface.setDrawer(mLinkliveDrawer);
        // Link-live output is half the push size in each dimension, for example 184x320 for a
        // 368x640 push.
        mRenderToLinkliveSurface.setScreenSize(mPreviewHeight / 2, mPreviewWidth / 2);
        mLinkliveDrawer.setCoordinate(GLCoordinateUtil.createSquareVtx());
        mRenderToRemoteSurface = new RenderToSurface(mEglManager, false);
        mRemoteDrawer = new Drawer(false);
        mRenderToRemoteSurface.setDrawer(mRemoteDrawer);
        mLegoProcess = new TBLegoMixProcess(mContext, mEglManager, mRenderHandler, mPreviewHeight, mPreviewWidth);

        // Gets the Lego process's SurfaceTexture in bind before being added as a camera output
        // target.
        mSurfaceTextureHolder = new SurfaceTextureHolder();

        // Queued after every render object exists, so initEGLV2 finds mTbLiveMediaFrameProcess
        // non-null.
        mRenderHandler.sendEmptyMessage(MSG_INIT);
    }

    /**
     * Creates the local SurfaceView once and reports that preview has started.
     */
    private void newSurfaceViewRendererAndReBindPreview() {
        if (localSurfaceView == null) {
            localSurfaceView = new SurfaceView(mContext);
            // This class becomes the holder callback, so surface changes flow to onSurfaceChanged
            // on the render thread.
            localSurfaceView.getHolder().addCallback(this);//添加holder监听
            if (localSurfaceLayout != null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // Index 0 places the preview beneath any views already in the layout.
                localSurfaceLayout.addView(localSurfaceView, 0, params);
            }
        }
        setCurTBLSState(TBConstants.TBMediaSDKState.TBMediaSDKStatePreviewStarted);
        if (mOnTBMediaSDKStateListener != null) {
            mOnTBMediaSDKStateListener.onTBMediaSDKState(curTBLSState);
        }
    }

    /**
     * Sets up whichever push engine initPushStreamEngine created, only once until deInitPush or an
     * RTMP stopLive clears hasInitPush. With neither engine set, it still marks itself initialized
     * and sets self.
     */
    private void initPush() {
        if (hasInitPush) {
            return;
        }

        TBLSLog.i(TAG, "initPush", "TaobaoLiveStream sdk version", "1.0.2");
        // A fresh initialization always starts as not living and not prepared.
        hasStartedLiving = false;
        hasPrepared = false;

        if (rtmpEngine != null) {
            TBLSLog.i(TAG, "initTBMediaSDKEngine enter!");
            // RTMP path: init, then push the config; a non-zero setConfig result is only logged.
            rtmpEngine.init(false);

            initTBLSConfig();

            int ret = rtmpEngine.setConfig(rtmpConfig);
            if (ret != 0)
                TBLSLog.e(TAG, "rtmpEngine.setConfig error");

            // Opens the engine's camera only when preview already started; otherwise startPreview
            // does it.
            if (hasStartedPreview)
                rtmpEngine.openCameraDummy((isFrontCamera ? 1 : 0), mPreviewWidth, mPreviewHeight, isLandscapeLiving);

        } else if (artcEngine != null) {
            // RTP path: the engine is reinitialized from scratch and this class's event handler
            // registered before the new config is applied.
            mAccsUnregisted = false;
            initTBLSConfig();
            artcEngine.unInitialize();
            artcEngine.registerHandler(artcEngineEventHandler);

            // Audio Process External Setting.
            externalAudioProcess = new ArtcExternalAudioProcess();
            // Captured audio is handled at a 16000 Hz target rate before plugins see it.
            externalAudioProcess.setTargetSampleRate(16000);
            externalAudioProcess.setObserverCallback(iArtcExternalAudioObserverCallback);
            externalAudioProcess.setProcessCallback(iArtcExternalAudioProcessCallback);
            externalAudioProcess.setPlayoutCallback(iArtcExternalPlayoutCallback);

            ArtcConfig.Builder builder = new ArtcConfig.Builder();
            // mMusicModeEnable is read only here, so setMusicModeEnable must run before initPush
            // to take effect; external video devices are enabled so frames come from this class's
            // surfaces.
            builder.setAppKey(rtmpConfig.appKey)
                    .setEnvironment(env)
                    .setServiceName(rtmpConfig.serviveName)
                    .setLocalUserId(rtmpConfig.localUserId)
                    .setCallTimeoutSec(callTimeoutSec)
                    .setMusicModeEnable(mMusicModeEnable)
                    .setUseExternalVideoDevice(true, true)
                    .setPreferBlueTooth(true)
                    .setCheckAccsConnection(false)
                    .setAudioExternalProcess(externalAudioProcess);
            artcEngine.initialize(builder.build());
            artcEngine.setEnableSpeakerphone(true);
            artcEngine.registUser(rtmpConfig.localUserId);

            if (AConstants.ArtcChannelProfile.ARTC_CHANNEL_PROFILE_BROADCAST == AConstants.ArtcChannelProfile.ARTC_CHANNEL_PROFILE_CONFERENCE) {
                artcEngine.setTransportProfile(AConstants.ArtcMediaType.AMT_AUDIO,
                        AConstants.ArtcTransportProfile.ATP_SEND_RECV);
                artcEngine.setTransportProfile(AConstants.ArtcMediaType.AMT_VIDEO,
                        AConstants.ArtcTransportProfile.ATP_SEND_ONLY);
            }

            artcEngine.setChannelProfile(AConstants.ArtcChannelProfile.ARTC_CHANNEL_PROFILE_BROADCAST,
                    true);
            // 720p when mIs720p; otherwise anchors get the 360P profile and other roles the 360P2
            // profile, all at 20 fps.
            artcEngine.setVideoProfile((mIs720p ? AConstants.ArtcVideoProfile.ARTC_VIDEO_PROFILE_720P_20FPS
                    : (mRole == TBConstants.Role.ANCHOR ? AConstants.ArtcVideoProfile.ARTC_VIDEO_PROFILE_360P_20FPS
                    : AConstants.ArtcVideoProfile.ARTC_VIDEO_PROFILE_360P2_20FPS)), isLandscapeLiving);

            IArtcExternalVideoCapturer externalVideoCaptureArtc = artcEngine.getExternalVideoCapture();
            if (externalVideoCaptureArtc != null) {
                // The primary capturer's surface receives the pushed frame. Its initialized
                // callback fetches the surface and queues MSG_BINDPUSH, and its start, stop and
                // mix-mode callbacks drive mIsStartCapture and mMixMode.
                externalVideoCaptureArtc.setObserver(IArtcExternalVideoCapturer.CapturerType.PRI, new IArtcExternalVideoCapturer.Observer() {
                    @Override
                    public void onExternalVideoCaptureInitialized() {
                        final IArtcExternalVideoCapturer externalVideoCapture = artcEngine.getExternalVideoCapture();
                        if (externalVideoCapture != null) {
                            pushSurface = externalVideoCapture.getSurface(IArtcExternalVideoCapturer.CapturerType.PRI);
                            mRenderHandler.sendEmptyMessage(MSG_BINDPUSH);
                        }
                    }

                    @Override
                    public void onExternalVideoCaptureStarted() {
                        mIsStartCapture = true;
                    }

                    @Override
                    public void onExternalVideoCaptureStopped() {
                        mIsStartCapture = false;
                    }

                    @Override
                    public void onExternalVideoCaptureMixMode(IArtcExternalVideoCapturer.MixMode mixMode) {
                        mMixMode = mixMode;
                    }
                });
                // Sized height first to match the portrait push target.
                externalVideoCaptureArtc.setVideoSize(IArtcExternalVideoCapturer.CapturerType.PRI, mPreviewHeight, mPreviewWidth);

                // The sub capturer carries the link-live stream; its start and stop toggle
                // mIsStartLinklive, and its surface is bound through MSG_BINDLINKLIVE.
                externalVideoCaptureArtc.setObserver(IArtcExternalVideoCapturer.CapturerType.SUB, new IArtcExternalVideoCapturer.Observer() {
                    @Override
                    public void onExternalVideoCaptureInitialized() {
                        if (artcEngine != null) {
                            final IArtcExternalVideoCapturer externalVideoCapture = artcEngine.getExternalVideoCapture();
                            if (externalVideoCapture != null) {
                                Surface surface = externalVideoCapture.getSurface(IArtcExternalVideoCapturer.CapturerType.SUB);
                                Message msg = Message.obtain(mRenderHandler, MSG_BINDLINKLIVE, surface);
                                mRenderHandler.sendMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onExternalVideoCaptureStarted() {
                        mIsStartLinklive = true;
                    }

                    @Override
                    public void onExternalVideoCaptureStopped() {
                        // Queued frames are discarded and a null frame posted so the render thread
                        // clears remoteFrame; onRemoteFrame accepts null even after the flag below
                        // is cleared.
                        mRenderHandler.removeMessages(MSG_REMOTE_FRAME);
                        Message remoteFrameMsg = Message.obtain(mRenderHandler, MSG_REMOTE_FRAME, null);
                        mRenderHandler.sendMessage(remoteFrameMsg);
                        mIsStartLinklive = false;
                    }

                    @Override
                    public void onExternalVideoCaptureMixMode(IArtcExternalVideoCapturer.MixMode mixMode) {
                    }
                });
                // Half the primary size, matching the link-live render target.
                externalVideoCaptureArtc.setVideoSize(IArtcExternalVideoCapturer.CapturerType.SUB, mPreviewHeight / 2, mPreviewWidth / 2);
            }

            IArtcExternalVideoRender externalVideoRender = artcEngine.getExternalVideoRender();
            if (externalVideoRender != null) {
                // Remote peer frames arrive through onFrame.
                externalVideoRender.setObserver(this);
            }

            // Starts the engine preview immediately if the app already called startPreview.
            if (hasStartedPreview) {
                artcEngine.startPreview();
            }
        }
        // self is assigned here, so the engine and RTMP listener callbacks expect this method to
        // have run.
        hasInitPush = true;
        self = this;
    }

    /**
     * Runs on the render thread for MSG_DESTROY. With the context current it releases the Lego
     * process, the frame process and the texture holder, then the EGL manager, and finally quits
     * the looper.
     */
    private void releaseRenderRes() {
        if (mEglManager != null) {
            mEglManager.makeEGLContext();
            if (mLegoProcess != null) {
                mLegoProcess.release();
            }
            if (mTbLiveMediaFrameProcess != null) {
                mTbLiveMediaFrameProcess.release();
            }
            mSurfaceTextureHolder.setSurfaceTexture(null);
            mSurfaceTextureHolder = null;
            mEglManager.releaseEGLContext();
            mEglManager.release();
            mEglManager = null;
        }
        // Quit runs even when the EGL manager was already gone.
        mRenderHandlerThread.quit();
    }

    /**
     * Runs once on the render thread for MSG_INIT; the beauty engine is initialized with the
     * shared context current.
     */
    private void initEGLV2() {
        if (mEglManager != null) {
            mEglManager.makeEGLContext();
            mTbLiveMediaFrameProcess.initRaceEngineV2(mContext);
            mEglManager.releaseEGLContext();
        }
    }

    /**
     * Only flips liveRenderOn; drawFrameV2 keeps drawing into mEglSurface, the surface built in
     * onSurfaceChanged.
     */
    @Override
    public void attachEGLSurface(EGLSurface surface) {
        liveRenderOn = true;
    }

    /**
     * Stops drawFrameV2 from rendering and resets the Lego camera texture.
     */
    @Override
    public void detachEGLSurface() {
        liveRenderOn = false;
        if (mLegoProcess != null) {
            mLegoProcess.resetCameraSurfaceTexture();
        }
    }

    /**
     * Binding happens on the render thread, where bind polls until the camera texture exists.
     */
    @Override
    public void attachSurfaceHolder() {
        mRenderHandler.sendEmptyMessage(MSG_BIND);
    }

    /**
     * Chooses the push engine from the mode: RTMP or DEFAULT creates TaoLive, RTP creates
     * ArtcEngine, each only when that engine is not already set. It then refreshes ids and calls
     * initPush, which does nothing if already initialized, so changing engines requires deInitPush
     * first.
     */
    @Override
    public void initPushStreamEngine(TBPushConfig pushConfig) {
        TrtcLog.i(TAG, "initPushStreamEngine config:" + pushConfig.toString());
        if (rtmpEngine == null && (pushConfig.getPushStreamMode() == TBConstants.PushStreamMode.MODE_RTMP
                || pushConfig.getPushStreamMode() == TBConstants.PushStreamMode.MODE_DEFAULT)) {
            artcEngine = null;
            rtmpEngine = new TaoLive(mContext, mContext.getApplicationContext());
            rtmpEngine.setOnPreparedListener(mPreparedListener);
            rtmpEngine.setOnErrorListener(mErrorListener);
            rtmpEngine.setOnInfoListener(mInfoListener);
        }
        if (artcEngine == null && pushConfig.getPushStreamMode() == TBConstants.PushStreamMode.MODE_RTP) {
            rtmpEngine = null;
            artcEngine = ArtcEngine.create(mContext);
        }
        // User id and extra data are replaced only by non-empty values, while serviceName is
        // always overwritten, null included.
        if (!TextUtils.isEmpty(pushConfig.getLocalUserId())) {
            localUserId = pushConfig.getLocalUserId();
        }
        if (!TextUtils.isEmpty(pushConfig.getExtraData())) {
            mExtraData = pushConfig.getExtraData();
        }
        serviceName = pushConfig.getServiceName();
        initPush();
    }

    @Override
    public void setPreviewReceiver() {
        if (mTPCameraInstance != null) {
            mTPCameraInstance.setPreviewCaptureObserver(this);
        }
    }

    /**
     * Connects the camera to the Lego process's SurfaceTexture on the render thread. Until that
     * texture exists it reposts MSG_BIND to the back of the queue, so other render messages still
     * run between attempts.
     */
    public void bind() {
        // set input texture
        if (mLegoProcess == null || mLegoProcess.getCameraSurfaceTexture() == null) {
            // Retries on the next pass of the render queue.
            mRenderHandler.sendEmptyMessage(MSG_BIND);
        } else {
            if (mTPCameraInstance != null) {
                // Resyncs isFrontCamera from the actual facing; with no camera client (external
                // capture) nothing is bound.
                isFrontCamera = mTPCameraInstance.getFacing() == 0 ? true : false;
                mLegoProcess.setCameraFacing(isFrontCamera ? 0 : 1);
                // Frame arrival then triggers onFrameAvailable, which posts MSG_RENDER.
                mSurfaceTextureHolder.setSurfaceTexture(mLegoProcess.getCameraSurfaceTexture());
                mTPCameraInstance.addOutputTarget(mSurfaceTextureHolder);

                // set input data callback
                mLegoProcess.getCameraSurfaceTexture().setOnFrameAvailableListener(this);
                // Arms the blank timer; if no first frame arrives within MSG_TIME_BLANK ms,
                // onFirstFrameFailed reposts MSG_BIND.
                checkBlank();
            }
        }
    }

    /**
     * One render pass per camera frame on the render thread. It lets the Lego process and plugin
     * Lego processors run, renders the processed frame onto the preview surface, then draws the
     * chosen textures to the push and link-live surfaces and the remote view.
     */
    private void drawFrameV2() {
        if (mEglSurface != null && liveRenderOn && mEglManager != null && mLegoProcess != null) {

            // Lego pre-processing runs before the EGL context is made current here.
            mLegoProcess.preProcess();

            synchronized (mPluginLock) {
                if (mTBLiveMediaPluginList != null) {
                    for (TBLiveMediaPlugin plugin : mTBLiveMediaPluginList) {
                        if (plugin.getExternalVideoLegoProcessor() != null) {
                            TBLiveMediaPlugin.IExternalLegoVideoProcessor processor = plugin.getExternalVideoLegoProcessor();
                            // A plugin's Lego processor is attached once, the first time it
                            // reports not attached, then runs its process step every frame.
                            if (!processor.attached()) {
                                processor.onProcessorLegoAdded(mLegoProcess.getDecorView(), mLegoProcess.getAgentMananger());
                            }
                            processor.onProcessorLegoProcess();
                        }
                    }
                }
            }

            mEglManager.makeEGLContext();

            try {
                if (mLegoProcess.getCameraSurfaceTexture() != null) {
                    // The camera transform is fetched every frame and shared by both drawers; a
                    // failure abandons the frame after releasing the context.
                    mLegoProcess.getCameraSurfaceTexture().getTransformMatrix(transformMatrix);
                    mPushDrawer.setTextureMatrix(transformMatrix);
                    mLinkliveDrawer.setTextureMatrix(transformMatrix);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mEglManager.releaseEGLContext();
                return;
            }

            // This first clear runs before the preview surface is made current.
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            // With no preview surface, the pass ends here, so nothing reaches the push or
            // link-live surfaces either; background push keeps this flag set.
            if (!eglSurfaceAvailable) {
                mEglManager.releaseEGLContext();
                return;
            }
            // Start time for preCostMs, taken before the preview surface is bound.
            mFrameTimestamp = SystemClock.uptimeMillis();
            try {
                mEglManager.makeCurrentSurface(mEglSurface);
            } catch (Exception e) {
                e.printStackTrace();
                mEglManager.releaseEGLContext();
                return;
            }
            // Clears the preview surface now that it is current.
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            // Dimensions go height first (portrait); with no remote frame the remote size is 0x0.
            // The link flag and mix mode decide whether the frame process builds mixed or scaled
            // outputs.
            mTbLiveMediaFrameProcess.preProcess(null, mPreviewHeight, mPreviewWidth, mLegoProcess.getCameraTextureId(), transformMatrix, remotePlanes, remoteStrides,
                    remoteFrame != null ? remoteFrame.width : 0, remoteFrame != null ? remoteFrame.height : 0, mIsStartLinklive, mMixMode);

            // Plugins post-process after the frame process, using its render engine and the camera
            // texture.
            synchronized (mPluginLock) {
                if (mTBLiveMediaPluginList != null) {
                    for (TBLiveMediaPlugin plugin : mTBLiveMediaPluginList) {
                        plugin.postProcessRenderData(mTbLiveMediaFrameProcess.getRenderEngine(), mPreviewWidth,
                                mPreviewHeight, mLegoProcess.getCameraTextureId(), transformMatrix);
                    }
                }
            }

            // A fence is inserted, commands are flushed and finished, and the server waits on the
            // fence, so every command writing this frame's outputs has finished before the push,
            // link-live and remote draws sample them.
            long mFenceSync = GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0);
            GLES20.glFlush();
            GLES20.glFinish();
            GLES30.glWaitSync(mFenceSync, 0, GLES30.GL_TIMEOUT_IGNORED);
            GLES30.glDeleteSync(mFenceSync);

            // Any pending snapshot is taken while the finished frame is still bound.
            mTbLiveMediaFrameProcess.checkSnapShot();

            // Shows the frame on screen and releases the context before the other targets draw.
            mEglManager.swapSurfaceBuffers(mEglSurface);
            mEglManager.releaseEGLContext();

            // Example: while linking with a remote frame and mix mode NEED_MIX or NEED_MIX_SCALE,
            // the mixed texture is pushed; with NEED_SCALE, NONE or no remote frame, the original
            // texture is pushed.
            if (mIsStartCapture && hasStartedLiving) {
                int textureId;
                if (!mIsStartLinklive || remoteFrame == null) {
                    textureId = mTbLiveMediaFrameProcess.getOutputTexture(TBLiveMediaFrameInterface.TextureType.ORI_TEXTURE);
                } else {
                    if (mMixMode == IArtcExternalVideoCapturer.MixMode.NEED_MIX || mMixMode == IArtcExternalVideoCapturer.MixMode.NEED_MIX_SCALE) {
                        textureId = mTbLiveMediaFrameProcess.getOutputTexture(TBLiveMediaFrameInterface.TextureType.MIX_TEXTURE);
                    } else {
                        textureId = mTbLiveMediaFrameProcess.getOutputTexture(TBLiveMediaFrameInterface.TextureType.ORI_TEXTURE);
                    }
                }
                // Plugins get the same texture that was pushed, with the front-camera mirror flag.
                mPushDrawer.setTextureId(textureId);
                mRenderToPushSurface.draw();

                synchronized (mPluginLock) {
                    if (mTBLiveMediaPluginList != null) {
                        for (TBLiveMediaPlugin plugin : mTBLiveMediaPluginList) {
                            plugin.handleRenderTexture(textureId, transformMatrix, isFrontCamera && isFrontCameraMirror);
                        }
                    }
                }

                if (artcEngine != null) {
                    IArtcExternalVideoCapturer externalVideoCaptureArtc = artcEngine.getExternalVideoCapture();

                    if (externalVideoCaptureArtc != null) {
                        if (mFrameInfo == null) {
                            mFrameInfo = new IArtcExternalVideoCapturer.FrameInfo();
                        }
                        // Elapsed milliseconds from binding the preview surface to this point; for
                        // example a stamp at 10,000 and now at 10,012 reports 12.
                        mFrameInfo.preCostMs = (int) (SystemClock.uptimeMillis() - mFrameTimestamp);
                        externalVideoCaptureArtc.updateFrameInfo(IArtcExternalVideoCapturer.CapturerType.PRI, mFrameInfo);
                    }
                }
            }

            if (mIsStartLinklive) {
                // Only an anchor in NEED_SCALE or NEED_MIX_SCALE mode sends the scaled texture on
                // the link-live stream; an anchor in any other mode draws nothing there.
                if (mRole == TBConstants.Role.ANCHOR
                        && (mMixMode == IArtcExternalVideoCapturer.MixMode.NEED_SCALE || mMixMode == IArtcExternalVideoCapturer.MixMode.NEED_MIX_SCALE)) {
                    int textureId = mTbLiveMediaFrameProcess.getOutputTexture(TBLiveMediaFrameInterface.TextureType.SCALE_TEXTURE);
                    mLinkliveDrawer.setTextureId(textureId);
                    mRenderToLinkliveSurface.draw();
                }
                // Fans always send their original texture on the link-live stream while linking.
                if (mRole == TBConstants.Role.FANS) {
                    int textureId = mTbLiveMediaFrameProcess.getOutputTexture(TBLiveMediaFrameInterface.TextureType.ORI_TEXTURE);
                    mLinkliveDrawer.setTextureId(textureId);
                    mRenderToLinkliveSurface.draw();
                }
            }

            // The remote view draws even when nothing was pushed this pass.
            renderRemote();
        }
    }

    /**
     * Draws the latest remote YUV frame into the remote view, cropping to fill it. Coordinates are
     * rebuilt when missing or when the view size changed; the planes and strides are set on every
     * draw.
     */
    private void renderRemote() {
        if (mIsStartLinklive && remoteWidth > 0 && remoteHeight > 0 && remoteFrame != null) {
            // A frame with width 0 or no row padding gets the full-quad vertex set; otherwise a
            // crop is computed.
            if (mRemoteDrawer.getCoordinate() == null || remoteWidth != lastRemoteWidth || remoteHeight != lastRemoteHeight) {
                if (remoteFrame.width == 0 || remoteFrame.width == remoteFrame.strideY) {
                    mRemoteDrawer.setCoordinate(GLCoordinateUtil.createSquareVtx());
                } else {
                    float remoteMask;
                    if (remoteFrame.width != remoteFrame.strideY) {
                        // Fraction of each row that is padding, trimmed from the right texture
                        // edge; width 360 with strideY 384 gives (24 + 0.5) / 384 ≈ 0.0638.
                        remoteMask = (Math.abs(remoteFrame.width - remoteFrame.strideY) + 0.5F) / (float) remoteFrame.strideY;
                    } else {
                        remoteMask = 0f;
                    }

                    float[] remoteCoordinate;
                    // View smaller than the frame in both dimensions. Example: frame 720x1280 with
                    // strideY 736, view 360x480: scaleX 2.0, scaleY 2.667, so clipY = |720 - 960|
                    // / 960 / 2 = 0.125 and v runs 0.125 to 0.875.
                    if (remoteWidth < remoteFrame.width && remoteHeight < remoteFrame.height) {
                        Log.e("RemoteRender", "------------>type1");
                        float scaleX = (float) remoteFrame.width / remoteWidth;
                        float scaleY = (float) remoteFrame.height / remoteHeight;
                        float clipX = 0f;
                        float clipY = 0f;
                        if (scaleX > scaleY) {
                            clipX = Math.abs(remoteFrame.height - remoteHeight * scaleX) / (remoteHeight * scaleX) / 2f;
                        } else if (scaleX < scaleY) {
                            clipY = Math.abs(remoteFrame.width - remoteWidth * scaleY) / (remoteWidth * scaleY) / 2f;
                        }
                        // Four vertices of five floats each (x, y, z, u, v); the bottom-left
                        // vertex takes the largest v and the right vertices lose the padding mask.
                        remoteCoordinate = new float[]{
                                -1.0f,
                                -1.0f,
                                0.0f,
                                0.0f + clipX,
                                1.0f - clipY,
                                1.0f,
                                -1.0f,
                                0.0f,
                                1.0f - remoteMask - clipX,
                                1.0f - clipY,
                                -1.0f,
                                1.0f,
                                0.0f,
                                0.0f + clipX,
                                0.0f + clipY,
                                1.0f,
                                1.0f,
                                0.0f,
                                1.0f - remoteMask - clipX,
                                0.0f + clipY
                        };
                    } else if (remoteWidth < remoteFrame.width) {
                        // Only width smaller than the frame. Example: frame 720x1280, view
                        // 360x1280: scaleX 2, so clipX = |1280 - 2560| / 2560 / 2 = 0.25 and u
                        // runs 0.25 to 0.75 minus the mask.
                        Log.e("RemoteRender", "------------>type2");
                        float scaleX = (float) remoteFrame.width / remoteWidth;
                        float clipX = Math.abs(remoteFrame.height - remoteHeight * scaleX) / (remoteHeight * scaleX) / 2f;
                        remoteCoordinate = new float[]{
                                -1.0f,
                                -1.0f,
                                0.0f,
                                0.0f + clipX,
                                1.0f,
                                1.0f,
                                -1.0f,
                                0.0f,
                                1.0f - remoteMask - clipX,
                                1.0f,
                                -1.0f,
                                1.0f,
                                0.0f,
                                0.0f + clipX,
                                0.0f,
                                1.0f,
                                1.0f,
                                0.0f,
                                1.0f - remoteMask - clipX,
                                0.0f
                        };
                    } else if (remoteHeight < remoteFrame.height) {
                        // Only height smaller than the frame. Example: frame 720x1280, view
                        // 720x640: scaleY 2, so clipY = |720 - 1440| / 1440 / 2 = 0.25 and v runs
                        // 0.25 to 0.75.
                        Log.e("RemoteRender", "------------>type3");
                        float scaleY = (float) remoteFrame.height / remoteHeight;
                        float clipY = Math.abs(remoteFrame.width - remoteWidth * scaleY) / (remoteWidth * scaleY) / 2f;
                        remoteCoordinate = new float[]{
                                -1.0f,
                                -1.0f,
                                0.0f,
                                0.0f,
                                1.0f - clipY,
                                1.0f,
                                -1.0f,
                                0.0f,
                                1.0f - remoteMask,
                                1.0f - clipY,
                                -1.0f,
                                1.0f,
                                0.0f,
                                0.0f,
                                0.0f + clipY,
                                1.0f,
                                1.0f,
                                0.0f,
                                1.0f - remoteMask,
                                0.0f + clipY
                        };
                    } else {
                        // View at least as large as the frame. Example: frame 320x240, view
                        // 640x640: scaleX 2, scaleY 2.667, so clipX = |640 - 853.3| / 853.3 / 2 =
                        // 0.125.
                        Log.e("RemoteRender", "------------>type4");
                        float scaleX = (float) remoteWidth / remoteFrame.width;
                        float scaleY = (float) remoteHeight / remoteFrame.height;
                        float clipX = 0f;
                        float clipY = 0f;
                        if (scaleX > scaleY) {
                            clipY = Math.abs(remoteHeight - remoteFrame.height * scaleX) / (remoteFrame.height * scaleX) / 2f;
                        } else if (scaleX < scaleY) {
                            clipX = Math.abs(remoteWidth - remoteFrame.width * scaleY) / (remoteFrame.width * scaleY) / 2f;
                        }
                        remoteCoordinate = new float[]{
                                -1.0f,
                                -1.0f,
                                0.0f,
                                0.0f + clipX,
                                1.0f - clipY,
                                1.0f,
                                -1.0f,
                                0.0f,
                                1.0f - remoteMask - clipX,
                                1.0f - clipY,
                                -1.0f,
                                1.0f,
                                0.0f,
                                0.0f + clipX,
                                0.0f + clipY,
                                1.0f,
                                1.0f,
                                0.0f,
                                1.0f - remoteMask - clipX,
                                0.0f + clipY
                        };
                    }
                    // 20 floats of 4 bytes need an 80-byte direct buffer in native byte order for
                    // GL.
                    ByteBuffer remoteCoordinateBuffer = ByteBuffer.allocateDirect(remoteCoordinate.length * 4);
                    remoteCoordinateBuffer.order(ByteOrder.nativeOrder());
                    FloatBuffer remoteCoordinateFloatBuffer = remoteCoordinateBuffer.asFloatBuffer();
                    remoteCoordinateFloatBuffer.put(remoteCoordinate);
                    remoteCoordinateFloatBuffer.position(0);
                    mRemoteDrawer.setCoordinate(remoteCoordinateFloatBuffer);

                    // The planes are uploaded directly, so the texture matrix is identity.
                    float[] mRemoteMatrix = Drawer.createIdentityMtx();
                    mRemoteDrawer.setTextureMatrix(mRemoteMatrix);
                    // Recording the size means the crop is rebuilt only after a view resize or a
                    // rebind.
                    lastRemoteWidth = remoteWidth;
                    lastRemoteHeight = remoteHeight;
                }
            }

            // The plane buffers, strides and size of the current frame are set on every draw.
            mRemoteDrawer.setFrameY(remoteFrame.dataY);
            mRemoteDrawer.setFrameU(remoteFrame.dataU);
            mRemoteDrawer.setFrameV(remoteFrame.dataV);
            mRemoteDrawer.setStrideY(remoteFrame.strideY);
            mRemoteDrawer.setStrideU(remoteFrame.strideU);
            mRemoteDrawer.setStrideV(remoteFrame.strideV);
            mRemoteDrawer.setWidth(remoteFrame.width);
            mRemoteDrawer.setHeight(remoteFrame.height);
            mRenderToRemoteSurface.draw();
        }
    }

    /**
     * Each camera frame posts one render pass.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        mRenderHandler.sendEmptyMessage(MSG_RENDER);
    }

    /**
     * Applied only while initialized and living; the RTMP engine receives only the maximum as its
     * adaptive bitrate.
     */
    @Override
    public void setVideoMinMaxBitrate(int minBitrate, int maxBitrate) {
        if (hasInitPush && hasStartedLiving) {
            if (rtmpEngine != null) {
                rtmpEngine.setAdaptiveBitrate(maxBitrate);
            } else if (artcEngine != null) {
                artcEngine.setVideoMinMaxBitrate(minBitrate, maxBitrate);
            }
        }
    }

    /**
     * Returns null when there is no frame process.
     */
    @Override
    public Bitmap getLastPreviewFrame() throws ArtcException {
        if (mTbLiveMediaFrameProcess != null) {
            return mTbLiveMediaFrameProcess.takeSnapshot();
        }
        return null;
    }

    /**
     * Codes for mHandler only; the same values on mRenderHandler mean different messages.
     */
    private static final int MSG_BLANK = 1;
    private static final int MSG_OPEN_CAMERA = 2;

    /**
     * Main-looper handler: MSG_BLANK reports a missing first frame and MSG_OPEN_CAMERA restarts
     * the camera after an error.
     */
    private void initHandler() {
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_BLANK) {
                    onFirstFrameFailed();
                } else if (msg.what == MSG_OPEN_CAMERA) {
                    if (mTPCameraInstance != null)
                        mTPCameraInstance.start();
                }
            }
        };
    }

    /**
     * Set when the blank timer fires, with the time it fired, so a later first frame can report
     * how late it came.
     */
    private boolean mIsFailed = false;
    private long mFailedTime;

    /**
     * Called from onPreviewStart and the engine's first-local-frame callback. It cancels the blank
     * timer; after an earlier failure it reports the delay in whole seconds, for example a frame
     * 3,500 ms after the failure gives "3". An onFirstFrame success is always committed.
     */
    private void onFirstFrameSuccess() {
        if (mHandler != null)
            mHandler.removeMessages(MSG_BLANK);

        if (mIsFailed) {
            long time = System.currentTimeMillis();
            String stage = "" + (time - mFailedTime) / 1000;

            Log.i(TAG, "onFirstFrameException failed");

            AppMonitor.Alarm.commitFail(
                    "TBVideoCore_VCSimpleSession",
                    "onFirstFrameException",
                    stage,
                    "",
                    stage);
        } else {
            Log.i(TAG, "onFirstFrameException success");

            AppMonitor.Alarm.commitSuccess(
                    "TBVideoCore_VCSimpleSession",
                    "onFirstFrameException");
        }

        AppMonitor.Alarm.commitSuccess(
                "TBVideoCore_VCSimpleSession",
                "onFirstFrame");
    }

    /**
     * Runs when no first frame arrived in time: it records the failure, asks the render thread to
     * bind the camera texture again (which re-arms the timer) and reports the failure.
     */
    private void onFirstFrameFailed() {
        mIsFailed = true;
        mFailedTime = System.currentTimeMillis();
        mRenderHandler.sendEmptyMessage(MSG_BIND);
        Log.e(TAG, "onFirstFrameFailed");
        AppMonitor.Alarm.commitFail(
                "TBVideoCore_VCSimpleSession",
                "onFirstFrame",
                "",
                "");
    }

    /**
     * Re-arms the timer, replacing any pending one, so only the latest bind is timed.
     */
    private void checkBlank() {
        mIsFailed = false;
        if (mHandler != null) {
            mHandler.removeMessages(MSG_BLANK);
            mHandler.sendEmptyMessageDelayed(MSG_BLANK, MSG_TIME_BLANK);
        }
    }

    /**
     * Set by deInitPush when unregistUser was called, so deInit knows to rebind the ACCS user.
     */
    boolean mAccsUnregisted;

    /**
     * Attaches the local SurfaceView and starts whichever capture is present: the camera client,
     * the RTP engine preview and the RTMP engine's camera. Later calls only replace the stored
     * layout.
     */
    public void startPreview(RelativeLayout surfaceLayout) throws TBMediaSDKException {
        TBLSLog.i(TAG, "startPreview");

        this.localSurfaceLayout = surfaceLayout;
        if (!hasStartedPreview) {
            newSurfaceViewRendererAndReBindPreview();
            if (mTPCameraInstance != null) {
                mTPCameraInstance.start();
            }
            if (artcEngine != null) {
                artcEngine.startPreview();
            }
            if (rtmpEngine != null)
                rtmpEngine.openCameraDummy((isFrontCamera ? 1 : 0), mPreviewWidth, mPreviewHeight, isLandscapeLiving);
            hasStartedPreview = true;
        }
    }

    /**
     * Starts pushing to roomId/rtmpUrl, initializing the engine first if needed. RTMP starts
     * preparation on the first call and sending on a second call; RTP creates the channel now or
     * defers it until the signal channel is ready.
     */
    public void startLive(String roomId, String rtmpUrl) throws TBMediaSDKException {
        TrtcLog.i(TAG, "startLive roomid:" + roomId + " ,rtmpurl:" + rtmpUrl);
        if (!hasInitPush) {
            initPush();
        }

        String dataV = "unknown";
        if (rtmpEngine != null) {
            // The first call prepares asynchronously and falls through to mark living;
            // mPreparedListener starts sending once preparation succeeds.
            if (!hasStartedLiving) {
                int ret = rtmpEngine.prepareAsync(roomId, rtmpUrl);
                if (ret != 0)
                    TBLSLog.e(TAG, "rtmpEngine.prepare error");

                dataV = "livePushModeRTMP";
            } else {
                // A second call after living has started begins sending if onPrepared has not yet
                // done so, and returns without reporting state again.
                if (!hasPrepared) {
                    TBLSLog.i(TAG, "startSendAudio startSendVideo");
                    rtmpEngine.startSendAudio();
                    rtmpEngine.startSendVideo();
                    hasPrepared = true;
                }
                return;
            }
        } else if (artcEngine != null) {
            //set live stream mode
            synchronized (TBLiveMediaSDKMixEngineImpl.class) {
                // The class-wide lock is also held by onSignalChannelAvailable, so exactly one of
                // the two paths creates the channel.
                if (hasPrepared) {
                    artcEngine.setBroadcast(rtmpUrl);
                    artcEngine.startPreview();
                    artcEngine.createChannel2(roomId, mExtraData);
                    if (mOnTBMediaSDKStateListener != null) {
                        mOnTBMediaSDKStateListener.onTBMediaSDKState(TBConstants.TBMediaSDKState.TBMediaSDKStateCreateChannel);
                    }
                } else {
                    // Signal channel not ready yet: room and URL are kept for
                    // onSignalChannelAvailable.
                    startOnPrepared = true;
                    this.mRoomId = roomId;
                    this.mRtmpUrl = rtmpUrl;
                }

                dataV = "livePushModeARTC";
            }
        }

        // The push mode is reported as a stat; it stays "unknown" when no engine exists.
        Map<String, String> properties = new HashMap<>();
        properties.put("mode", dataV);

        AppMonitor.Stat.commit(
                "TBVideoCore_VCSimpleSession",
                "livePushMode",
                DimensionValueSet.fromStringMap(properties),
                null);

        // The Starting state is set only when a listener is registered.
        if (mOnTBMediaSDKStateListener != null) {
            setCurTBLSState(TBConstants.TBMediaSDKState.TBMediaSDKStateStarting);
            mOnTBMediaSDKStateListener.onTBMediaSDKState(curTBLSState);
        }
        hasStartedLiving = true;
    }

    /**
     * Flips the facing on the camera client; onOpen then reapplies mirroring for the new facing.
     */
    public void switchCamera() {
        if (mTPCameraInstance != null) {
            isFrontCamera = !isFrontCamera;
            TrtcLog.i(TAG, "switchCamera , isFrontCamera:" + isFrontCamera);
            // The listener hears of the switch before the facing changes.
            if (mTPCameraInstance.hasFrontFacingCamera()) {
                if (mOnCameraEventListener != null) {
                    mOnCameraEventListener.onSwitchCamera();
                }
                mTPCameraInstance.setFacing(isFrontCamera ? 0 : 1);
            }
        }
    }

    public boolean isFrontFacingCamera() {
        return this.isFrontCamera;
    }

    /**
     * In RTMP mode a back camera is taken to support the light; in RTP mode the engine decides.
     */
    public boolean checkCameraLight() {
        if (rtmpEngine != null) {
            return !isFrontFacingCamera();
        } else if (artcEngine != null) {
            return artcEngine.checkCameraLight();
        }
        return false;
    }

    /**
     * RTMP toggles the light explicitly; RTP delegates to the engine.
     */
    public void enableCameraLight(boolean enable) {
        if (rtmpEngine != null) {
            if (enable) {
                rtmpEngine.turnLightOn();
            } else {
                rtmpEngine.turnLightOff();
            }
        } else if (artcEngine != null) {
            artcEngine.enableCameraLight(enable);
        }
    }

    /**
     * 直播主播镜像
     */
    public void setPushMirror(boolean isPushMirror, boolean isSubPushMirror) {
        // Only stores the flags; they take effect on the next onOpen or setFrontCameraMirrored.
        TrtcLog.i(TAG, "setPushMirror role:" + mRole + " ,priPushMirror:" + isPushMirror + " ,subPushMirror:" + isSubPushMirror);
        this.isPushMirror = isPushMirror;
        this.isSubPushMirror = isSubPushMirror;
    }

    /**
     * 前置摄像头镜像开关，默认为true
     */
    public void setFrontCameraMirrored(boolean mirror) {
        TrtcLog.i(TAG, "setFrontCameraMirrored:" + mirror);
        this.isFrontCameraMirror = mirror;
        // Applies the new mirror setting immediately to the processor, drawers and RTMP engine.
        setViewerMirror(mirror);
    }

    /**
     * 副播、观众画面镜像
     */
    private void setViewerMirror(boolean mirror) {
        // 画面镜像开关
        TBLSLog.i(TAG, "setViewerMirror");
        // Nothing changes while the back camera is active. Example with mirror true and both push
        // mirrors false: frame process not mirrored, push and link-live drawers mirrored.
        if (isFrontCamera) {
            if (mTbLiveMediaFrameProcess != null) {
                mTbLiveMediaFrameProcess.setMirror(!mirror);
            }
            if (mPushDrawer != null) {
                if (!isPushMirror) {
                    mPushDrawer.setMirror(mirror);
                } else {
                    mPushDrawer.setMirror(!mirror);
                }
            }
            if (mLinkliveDrawer != null) {
                if (isSubPushMirror) {
                    mLinkliveDrawer.setMirror(!mirror);
                } else {
                    mLinkliveDrawer.setMirror(mirror);
                }
            }
            if (rtmpEngine != null) {
                rtmpEngine.setViewerMirror(mirror);
            }
        }
    }

    /**
     * Beauty, filter, shape, bitmap and material settings all pass straight to the frame process
     * and are ignored when it is null.
     */
    @Override
    public void setFaceBeautyEnable(boolean enable) {
        TBLSLog.i(TAG, "setFaceBeautyEnable");
        if (mTbLiveMediaFrameProcess != null) {
            mTbLiveMediaFrameProcess.setFaceBeautifierActive(enable);
        }
    }

    @Override
    public void setFaceBeautyParams(TBConstants.BeautyType type, boolean enable, float value) {
        if (mTbLiveMediaFrameProcess != null) {
            mTbLiveMediaFrameProcess.setFaceBeautyParams(type, enable, value);
        }
    }

    @Override
    public void setFilter(String name, boolean enable, float value) {
        if (mTbLiveMediaFrameProcess != null) {
            mTbLiveMediaFrameProcess.setFilter(name, enable, value);
        }
    }

    @Override
    public void setShape(Map<TBConstants.ShapeType, Float> map, boolean enable) {
        if (mTbLiveMediaFrameProcess != null) {
            mTbLiveMediaFrameProcess.setShapeParams(map, enable);
        }
    }

    @Override
    public void setBitmap(Bitmap bitmap, String name, float scaleX, float scaleY, float x, float y) {
        if (mTbLiveMediaFrameProcess != null) {
            mTbLiveMediaFrameProcess.setBitmap(bitmap, name, scaleX, scaleY, x, y);
        }
    }

    @Override
    public void removeBitmap(String name) {
        if (mTbLiveMediaFrameProcess != null) {
            mTbLiveMediaFrameProcess.removeBitmap(name);
        }
    }

    @Override
    public void setMaterial(String path) {
        if (mTbLiveMediaFrameProcess != null) {
            mTbLiveMediaFrameProcess.setMaterial(path);
        }
    }

    /**
     * Reported as always available in RTMP mode.
     */
    public boolean isFaceBeautyAvaliable() {
        boolean ret = false;
        TBLSLog.i(TAG, "isFaceBeautyAvaliable");
        if (rtmpEngine != null) {
            ret = true;
        } else if (artcEngine != null) {
            ret = artcEngine.isFaceBeautyAvailable();
        }
        return ret;
    }

    public void startLinkLiveWithPeer(String peerUserId, int resolution, String option, String extension) {
        TrtcLog.i(TAG, "startLinkLiveWithPeer, peerID: " + peerUserId + " ,peerRole: " + resolution);
        // RTMP mode cannot link, so the listener immediately gets a local call failure with result
        // 1001.
        if (rtmpEngine != null) {
            if (mOnLinkMicEventListener != null) {
                Map<String, Object> data = new HashMap<>();
                data.put("peerId", peerUserId);
                data.put("result", 1001);
                data.put("option", option);
                data.put("extension", extension);
                mOnLinkMicEventListener.handleLinkLiveEvent(TBConstants.VCLinkLiveEvent.VCLinkLiveLocalCallFailed, data);
            }
        } else if (artcEngine != null) {
            if (peerUserId != null && peerUserId.length() > 0) {
                // The local resolution code is 1 for an anchor and 2 for other roles; the call
                // uses channelString from onCreateChannelSuccess.
                int localResolution = (mRole == TBConstants.Role.ANCHOR ? 1 : 2);
                try {
                    artcEngine.call2(channelString, peerUserId, localResolution, resolution, option, extension);
                } catch (ArtcException e) {
                    Log.d(TAG, "call2 error: " + e.getMessage());
                    if (mOnLinkMicEventListener != null) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("peerId", peerUserId);
                        data.put("option", option);
                        data.put("extension", extension);
                        mOnLinkMicEventListener.handleLinkLiveEvent(TBConstants.VCLinkLiveEvent.VCLinkLiveLocalCallFailed, data);
                    }
                }
            }
        }
    }

    /**
     * Copies a layout, mirroring the first two rects horizontally when isPushMirror is set, so the
     * layout needs at least two rects. Example: bg_width 720, rect at x 360 with width 360 moves
     * to 720 - 360 - 360 = 0.
     */
    private ArtcVideoLayout adjustVideoLayout(ArtcVideoLayout layout) {
        ArtcVideoLayout adjustLayout = new ArtcVideoLayout();
        ArrayList<ArtcVideoLayout.ArtcVideoRect> artcVideoRects = new ArrayList<>();
        int x0 = layout.desc.get(0).x;
        int x1 = layout.desc.get(1).x;
        if (isPushMirror) {
            x0 = layout.bg_width - layout.desc.get(0).x - layout.desc.get(0).width;
            x1 = layout.bg_width - layout.desc.get(1).x - layout.desc.get(1).width;
        }
        artcVideoRects.add(adjustLayout.new ArtcVideoRect(x0, layout.desc.get(0).y, layout.desc.get(0).z, layout.desc.get(0).width, layout.desc.get(0).height, layout.desc.get(0).uid));
        artcVideoRects.add(adjustLayout.new ArtcVideoRect(x1, layout.desc.get(1).y, layout.desc.get(1).z, layout.desc.get(1).width, layout.desc.get(1).height, layout.desc.get(1).uid));
        adjustLayout.sub_width = layout.sub_width;
        adjustLayout.sub_height = layout.sub_height;
        adjustLayout.desc = artcVideoRects;
        adjustLayout.bg_color = layout.bg_color;
        adjustLayout.bg_width = layout.bg_width;
        adjustLayout.bg_height = layout.bg_height;
        return adjustLayout;
    }

    public void setVideoLayout(ArtcVideoLayout layout) {
        TrtcLog.i(TAG, "setVideoLayout");
        // The engine gets the layout unchanged while the frame process gets the mirrored copy,
        // both only for a non-null layout.
        linkVideoLayout = layout;
        if (linkVideoLayout != null) {
            if (artcEngine != null) {
                artcEngine.setVideoLayout(linkVideoLayout);
            }
            if (mTbLiveMediaFrameProcess != null) {
                mTbLiveMediaFrameProcess.setVideoLayout(adjustVideoLayout(linkVideoLayout), mPreviewHeight, mPreviewWidth);
            }
        }
    }

    public void cancelLinkLiveWithPeer(String peerUserId, String option, String extension) {
        TrtcLog.i(TAG, "cancelLinkLiveWithPeer, peerId: " + peerUserId);
        // Requires the RTP engine and a created channel; only an anchor cancels the call, but any
        // role clears the remote views.
        if (artcEngine != null && channelString != null && channelString.length() > 0) {
            if (mRole == TBConstants.Role.ANCHOR) {
                artcEngine.cancelCall2(channelString, peerUserId, option, extension);
            }
            if (remoteSurfaceLayout != null) {
                remoteSurfaceLayout.removeAllViews();
            }
        }
    }

    @Override
    public void setRemoteRenderView(RelativeLayout relativeLayout) {
        setRemoteRenderView(relativeLayout, null);
    }

    /**
     * Replaces the remote view: old views are removed, a new SurfaceView goes beneath the layout's
     * children and reports through remoteCallback. A null layout restores the local view's overlay
     * order and re-enables Lego rebinding in onSurfaceChanged.
     */
    @Override
    public void setRemoteRenderView(RelativeLayout relativeLayout, String peerUserId) {
        if (remoteSurfaceLayout != null) {
            remoteSurfaceLayout.removeAllViews();
        }
        remoteSurfaceLayout = relativeLayout;
        if (remoteSurfaceLayout != null) {
            // While set, onSurfaceChanged leaves the Lego process bound to its current off-screen
            // size.
            mChangeRemoteRenderView = true;
            if (localSurfaceView != null) {
                localSurfaceView.setZOrderMediaOverlay(false);
            }
            remoteSurfaceView = new SurfaceView(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            remoteSurfaceLayout.addView(remoteSurfaceView, 0, params);
            remoteSurfaceView.getHolder().addCallback(remoteCallback);
        } else {
            if (localSurfaceView != null) {
                localSurfaceView.setZOrderMediaOverlay(true);
            }
            if (remoteSurfaceView != null) {
                remoteSurfaceView.setZOrderMediaOverlay(false);
            }
            mChangeRemoteRenderView = false;
        }
    }

    public void endLinkLiveWithPeer(String peerId, String option, String extension) {
        TrtcLog.i(TAG, "endLinkLiveWithPeer, peerId: " + peerId);
        if (artcEngine != null) {
            // An anchor ends the link by kicking the peer and needs a created channel; fans leave
            // the channel instead.
            if (mRole == TBConstants.Role.ANCHOR && channelString != null && channelString.length() > 0) {
                artcEngine.kick2(channelString, peerId, option, extension);
            } else if (mRole == TBConstants.Role.FANS) {
                artcEngine.leaveChannel2(option, extension);
            }
            if (remoteSurfaceLayout != null) {
                remoteSurfaceLayout.removeAllViews();
            }
        }
    }

    public void respondToLinkLiveCall(String peerUserId, boolean receive, String option, String extension) {
        TrtcLog.i(TAG, "respondToLinkLiveCall, peerId: " + peerUserId + " ,isAccept:" + receive);
        // Needs the peer channel, call id and peer user id stored by onCalled2; without them the
        // call is silently ignored.
        if (artcEngine != null && peerChannelString != null && peerChannelString.length() > 0 && callIdString != null && callIdString.length() > 0
                && peerUserIdString != null && peerUserIdString.length() > 0) {
            int localResolution = (mRole == TBConstants.Role.ANCHOR ? 1 : 2);
            boolean isVoice = false;

            // The answer code is 1 to accept and 2 to reject, and the call is never voice-only.
            artcEngine.answer2(peerChannelString, callIdString, peerUserIdString, localResolution, !receive ? 2 : 1,
                    isVoice, option, extension);
            // After accepting, a non-anchor blocks the calling thread for 100 ms.
            if (receive) {
                if (mRole != TBConstants.Role.ANCHOR) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public CameraClient getCamera() {
        return mTPCameraInstance;
    }

    public void stopLive() throws TBMediaSDKException {
        TrtcLog.i(TAG, "stopLive");

        // An anchor that is not living returns at once; other roles always run the stop.
        if (!hasStartedLiving && mRole == TBConstants.Role.ANCHOR) {
            return;
        }
        hasStartedLiving = false;

        // RTMP: sending stops and the engine is de-initialized, clearing hasInitPush so the next
        // startLive runs initPush again on the same engine object.
        if (rtmpEngine != null) {
            if (hasPrepared) {
                TBLSLog.i(TAG, "stopSendAudio stopSendVideo");
                rtmpEngine.stopSendAudio();
                rtmpEngine.stopSendVideo();
                hasPrepared = false;
            }

            if (hasInitPush) {
                rtmpEngine.deInit();
                hasInitPush = false;
            }
        } else if (artcEngine != null) {
            // RTP: preview stops and the channel is left; failures are ignored and the engine
            // stays initialized.
            try {
                artcEngine.stopPreview();
                artcEngine.leaveChannel2("", "");
            } catch (Exception e) {

            }
        }

        setCurTBLSState(TBConstants.TBMediaSDKState.TBMediaSDKStateEnded);
        if (mOnTBMediaSDKStateListener != null) {
            mOnTBMediaSDKStateListener.onTBMediaSDKState(curTBLSState);
        }
    }

    /**
     * Stops the camera and, when the RTP engine exists, its preview. Clearing the main handler
     * also cancels a pending blank check and any queued camera reopen.
     */
    public void stopPreview() {
        TrtcLog.i(TAG, "stopPreview");
        if (hasStartedPreview) {
            hasStartedPreview = false;

            if (mTPCameraInstance != null) {
                if (artcEngine != null) {
                    artcEngine.stopPreview();
                }
                mTPCameraInstance.stop();
            }

            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public int reconnectServerAsync() {
        TBLSLog.i(TAG, "reconnectServerAsync");

        if (rtmpEngine != null) {
            return rtmpEngine.reconnectServer();
        }
        return -1;
    }

    @Override
    public void deInit() {
        TrtcLog.i(TAG, "deInit");
        synchronized (mPluginLock) {
            if (mTBLiveMediaPluginList != null) {
                for (TBLiveMediaPlugin plugin : mTBLiveMediaPluginList) {
                    plugin.destroy();
                }
            }
        }
        deInitPush();
        mRenderHandler.removeCallbacksAndMessages(null);
        mRenderHandler.sendEmptyMessage(MSG_DESTROY);
        mRenderHandlerThread.quitSafely();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.deInit();
        if (mAccsUnregisted) {
            //恢复ACCS的用户绑定
            try {
                ACCSClient.getAccsClient().bindUser(accsBindUserId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void encodeVideoCustomFrame(String frame) {
        TBLSLog.i(TAG, "encodeVideoCustomFrame");
        if (artcEngine != null) {
            artcEngine.encodeVideoCustomFrame(frame);
        }
    }

    @Override
    public void setMusicModeEnable(boolean enable) {
        TBLSLog.i(TAG, "setMusicModeEnable");
        this.mMusicModeEnable = enable;
    }

    public void setLocalAEDEnable(boolean enable) {
        if (artcEngine != null) {
            artcEngine.setLocalAEDEnable(enable);
        }
    }

    @Override
    public void setCameraBrightness(int brightness) throws ArtcException {
        // 相机已打开时不做处理
        if (!isCameraOpened) {
            mBrightness = brightness;
        }
    }

    @Override
    public int getCameraBrightness() throws ArtcException {
        return 0;
    }

    /**
     * Releases the push engine and playout audio and reports the None state; does nothing unless
     * initialized. The engine reference is nulled, so a new initPushStreamEngine call is needed
     * before pushing again.
     */
    public void deInitPush() {
        TrtcLog.i(TAG, "deInitPush");
        if (!hasInitPush) {
            return;
        }

        // Playout state is dropped; clip ids keep counting up because audioPlayoutFileCount is not
        // reset.
        if (audioPlayoutFilesMap != null) {
            audioPlayoutFilesMap.clear();
            audioPlayoutFilesMap = null;
        }

        // Resetting isPlayoutAudioSet makes a new worker register its playout stream again.
        if (mTaoAudioWorker != null) {
            mTaoAudioWorker.dispose();
            mTaoAudioWorker = null;
            isPlayoutAudioSet = false;
        }

        hasInitPush = false;
        hasStartedLiving = false;

        if (rtmpEngine != null) {
            if (hasPrepared) {
                TBLSLog.i(TAG, "stopSendAudio stopSendVideo");
                rtmpEngine.stopSendAudio();
                rtmpEngine.stopSendVideo();
                hasPrepared = false;
            }

            rtmpEngine.deInit();
            rtmpConfig = null;
            rtmpEngine = null;
        } else if (artcEngine != null) {
            // unregistUser runs only when the ACCS bind id differs from the local user id; deInit
            // then rebinds the ACCS user.
            if (!TextUtils.isEmpty(accsBindUserId) && !accsBindUserId.equals(localUserId)) {
                //unregistUser会影响ACCS的用户绑定，deInit时需恢复
                artcEngine.unregistUser();
                mAccsUnregisted = true;
            }
            artcEngine.unRegisterHandler();
            artcEngine.unInitialize();
            artcEngine = null;
        }

        if (mOnTBMediaSDKStateListener != null) {
            setCurTBLSState(TBConstants.TBMediaSDKState.TBMediaSDKStateNone);
            mOnTBMediaSDKStateListener.onTBMediaSDKState(curTBLSState);
        }
    }

    @Override
    public void setOnAudioPlayoutReady(IAudioRecordSamplesCallback callback) {
        mIAudioPlayoutCallback = callback;
    }

    @Override
    public void sendCustomSei(String seiID, String seiData, boolean withVideo) throws ArtcException {
        if (artcEngine != null) {
            artcEngine.sendCustomSei(seiID, seiData, withVideo);
        }
    }

    /**
     * Plays a file through the playout mixer, adding it as a new clip on first use. Returns true
     * once start_clip is called, false for an empty name, a failed add or link, or a clip that has
     * not finished.
     */
    @Override
    public boolean startPlayoutAudioFile(String fileName) {
        // The worker is created lazily with 48000 Hz and 1 channel.
        if (mTaoAudioWorker == null) {
            mTaoAudioWorker = new TaoAudioWorker(48000, 1, 480);
        }
        if (audioPlayoutFilesMap == null) {
            audioPlayoutFilesMap = new HashMap<>();
        }

        TBLSLog.i(TAG, "startPlayoutAudioFile filePath: " + fileName);
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }

        if (mTaoAudioWorker == null) {
            TBLSLog.i(TAG, "startPlayoutAudioFile, mTaoAudioWorker is not inited.");
            return false;
        }

        // Example: the first new file gets clip id 0 and the second gets 1; starting the first
        // again reuses id 0 without re-adding it.
        int clipId;
        if (audioPlayoutFilesMap.containsKey(fileName)) {
            clipId = audioPlayoutFilesMap.get(fileName);
        } else {
            clipId = audioPlayoutFileCount;
            audioPlayoutFilesMap.put(fileName, clipId);
            ++audioPlayoutFileCount;
            // add clip
            int result = mTaoAudioWorker.add_clip(clipId, fileName);
            // On a failed add or link the map entry is removed, but the counter stays advanced, so
            // that id is not reused.
            if (result != 0) {
                TBLSLog.e(TAG, "startPlayoutAudioFile, taoAudio add_clip error, result: " + result);
                audioPlayoutFilesMap.remove(fileName);
                return false;
            }
            result = mTaoAudioWorker.mixer_link_clip(clipId, 0);
            if (result != 0) {
                TBLSLog.e(TAG, "startPlayoutAudioFile, taoAudio mixer_link_clip error, result: " + result);
                audioPlayoutFilesMap.remove(fileName);
                return false;
            }
        }

        // A clip is restarted only when clip_finished returns 1; any other result returns false
        // without starting.
        int result = mTaoAudioWorker.clip_finished(clipId);
        if (result == 1) {
            result = mTaoAudioWorker.start_clip(clipId);
            TBLSLog.e(TAG, "startPlayoutAudioFile, taoAudio start_clip, result: " + result);
        } else {
            TBLSLog.e(TAG, "startPlayoutAudioFile, taoAudio clip_finished error, result: " + result);
            return false;
        }

        return true;
    }

    /**
     * Stops a known clip and returns true; unknown files or a missing worker return false.
     */
    @Override
    public boolean stopPlayoutAudioFile(String fileName) {
        TBLSLog.i(TAG, "stopPlayoutAudioFile filePath: " + fileName);
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }

        if (audioPlayoutFilesMap != null && audioPlayoutFilesMap.containsKey(fileName)) {
            int clipId = audioPlayoutFilesMap.get(fileName);
            if (mTaoAudioWorker != null) {
                mTaoAudioWorker.stop_clip(clipId);
                return true;
            }
        }

        TBLSLog.e(TAG, "stopPlayoutAudioFile, taoAudio stop_clip fail.");
        return false;
    }

    /**
     * Maps RTP engine events to this class's state, link-mic and network listeners; most callbacks
     * reach fields through self, set by initPush.
     */
    private ArtcEngineEventHandler artcEngineEventHandler = new ArtcEngineEventHandler() {
        @Override
        public void onSignalChannelAvailable() {
            super.onSignalChannelAvailable();
            synchronized (TBLiveMediaSDKMixEngineImpl.class) {
                if (mOnTBMediaSDKStateListener != null) {
                    mOnTBMediaSDKStateListener.onTBMediaSDKState(TBConstants.TBMediaSDKState.TBMediaSDKStateAvaiable);
                }
                // Only the first availability marks the engine prepared and, if startLive was
                // deferred, sets broadcast and creates the channel.
                if (!hasPrepared) {
                    hasPrepared = true;
                    if (startOnPrepared) {
                        startOnPrepared = false;
                        //set live stream mode
                        artcEngine.setBroadcast(mRtmpUrl);
                        //createChannel
                        artcEngine.createChannel2(mRoomId, mExtraData);
                        if (mOnTBMediaSDKStateListener != null) {
                            mOnTBMediaSDKStateListener.onTBMediaSDKState(TBConstants.TBMediaSDKState.TBMediaSDKStateCreateChannel);
                        }
                    }
                }
            }
        }

        @Override
        public void onCreateChannelSuccess(String channelName) {
            TrtcLog.i(TAG, "onCreateChannelSuccess, channelId:" + channelName);
            super.onCreateChannelSuccess(channelName);
            // Stores the channel id used by later link-mic calls and joins it, then reports
            // Started and the id.
            if (self != null && self.artcEngine != null) {
                self.channelString = channelName;
                self.artcEngine.joinChannel2(self.channelString, "", "");
            }
            if (self != null && self.mOnTBMediaSDKStateListener != null) {
                self.setCurTBLSState(TBConstants.TBMediaSDKState.TBMediaSDKStateStarted);
                self.mOnTBMediaSDKStateListener.onTBMediaSDKState(self.curTBLSState);
                self.mOnTBMediaSDKStateListener.onTBMediaSDKLiveChannelId(channelName);
            }
        }

        @Override
        public void onChannelClosed2(String id, String name, int reason, String msg, String agent) {
            super.onChannelClosed2(id, name, reason, msg, agent);
        }

        // Reports Connected after joining.
        @Override
        public void onJoinChannelSuccess(int msg) {
            super.onJoinChannelSuccess(msg);
            if (self.mOnTBMediaSDKStateListener != null) {
                self.setCurTBLSState(TBConstants.TBMediaSDKState.TBMediaSDKStateConnected);
                self.mOnTBMediaSDKStateListener.onTBMediaSDKState(self.curTBLSState);
            }
        }

        @Override
        public void onUserJoinedChannel2(ArtcAttendee attendee, String roomId, String msg) {
            super.onUserJoinedChannel2(attendee, roomId, msg);
        }

        @Override
        public void onUserLeftChannel2(String roomId, int reason, String option, String extension) {
            super.onUserLeftChannel2(roomId, reason, option, extension);
            // The room id from the engine is reported as the peerId.
            if (self != null && self.mOnLinkMicEventListener != null) {
                Map<String, Object> data = new HashMap<>();
                data.put("peerId", roomId);
                data.put("reason", reason);
                data.put("option", option);
                data.put("extension", extension);
                self.mOnLinkMicEventListener.handleLinkLiveEvent(TBConstants.VCLinkLiveEvent.VCLinkLiveRemoteEnd, data);
            }
        }

        @Override
        public void onLeaveChannel2(ArtcStats msg, String room, String reason) {
            super.onLeaveChannel2(msg, room, reason);
        }

        @Override
        public void onUserOffline(String msg, int reason) {
            super.onUserOffline(msg, reason);
            if (self != null && self.mOnLinkMicEventListener != null) {
                Map<String, Object> data = new HashMap<>();
                data.put("peerId", msg);
                data.put("reason", reason);
                self.mOnLinkMicEventListener.handleLinkLiveEvent(TBConstants.VCLinkLiveEvent.VCLinkLiveRemoteEnd, data);
            }
        }

        @Override
        public void onError(AConstants.ArtcErrorEvent errorEvent, int errorcode) {
            TrtcLog.e(TAG, "onError, errorEvent:" + errorEvent + " ,errorcode" + errorcode);
            super.onError(errorEvent, errorcode);
            // This overload reports only while NEW_ERROR_ENABLE is false.
            if (self != null && self.mOnTBMediaSDKStateListener != null && !self.NEW_ERROR_ENABLE) {
                Map<String, Object> data = new HashMap<>();
                data.put("reason", errorEvent.toString());
                data.put("errorCode", errorcode);
                self.mOnTBMediaSDKStateListener.onTBMediaSDKError(data);
            }
        }

        @Override
        public void onError(AConstants.ArtcErrorEventNew errorEvent, int errorcode, String msg) {
            TrtcLog.e(TAG, "onError, errorEvent:" + errorEvent + " ,errorcode" + errorcode + " ,msg:" + msg);
            super.onError(errorEvent, errorcode, msg);
            // This overload reports only while NEW_ERROR_ENABLE is true.
            if (self != null && self.mOnTBMediaSDKStateListener != null && self.NEW_ERROR_ENABLE) {
                Map<String, Object> data = new HashMap<>();
                data.put("reason", errorEvent.toString());
                data.put("errorCode", errorcode);
                data.put("errorMsg", msg);
                self.mOnTBMediaSDKStateListener.onTBMediaSDKError(data);
            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            super.onAudioRouteChanged(routing);
        }

        @Override
        public void onAudioQuality(int uid, short audioQuality, short delay) {
            super.onAudioQuality(uid, audioQuality, delay);
        }

        @Override
        public void onRtcStats(ArtcStats stats) {
            super.onRtcStats(stats);
            if (mOnTBMediaSDKStateListener != null) {
                mOnTBMediaSDKStateListener.onRtcStats(stats);
            }
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats stats) {
            super.onLocalVideoStats(stats);
            TBLSLog.i(TAG, "localVideoStats:" + stats);
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            super.onRemoteVideoStats(stats);
            TBLSLog.i(TAG, "remoteVideoStats:" + stats);
        }

        @Override
        public void onConnectionInterrupted() {
            TrtcLog.i(TAG, "onConnectionInterrupted");
            super.onConnectionInterrupted();
            if (self != null && self.mOnTBMediaSDKStateListener != null) {
                self.setCurTBLSState(TBConstants.TBMediaSDKState.TBMediaSDKStateConnectionRetry);
                self.mOnTBMediaSDKStateListener.onTBMediaSDKState(self.curTBLSState);
            }
        }

        @Override
        public void onConnectionLost() {
            TrtcLog.i(TAG, "onConnectionLost");
            super.onConnectionLost();
            if (self != null && self.mOnTBMediaSDKStateListener != null) {
                // Clears link state on this callback thread immediately and again on the render
                // thread through MSG_CONNECT_LOST; all of it is skipped when no state listener is
                // set.
                mRenderHandler.sendEmptyMessage(MSG_CONNECT_LOST);
                mIsStartLinklive = false;
                if (mTbLiveMediaFrameProcess != null) {
                    mTbLiveMediaFrameProcess.setEnableConfluir(false);
                }
                self.setCurTBLSState(TBConstants.TBMediaSDKState.TBMediaSDKStateError);
                self.mOnTBMediaSDKStateListener.onTBMediaSDKState(self.curTBLSState);
            }
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height) {
            super.onFirstLocalVideoFrame(width, height);
            TrtcLog.i(TAG, "onFirstLocalVideoFrame");
            // Counts as the first frame for the blank-check report.
            onFirstFrameSuccess();
        }

        @Override
        public void onFirstRemoteVideoFrame(int width, int height, String uid) {
            super.onFirstRemoteVideoFrame(width, height, uid);
            TrtcLog.i(TAG, "onFirstRemoteVideoFrame");
            if (mOnLinkMicEventListener != null) {
                Map<String, Object> data = new HashMap<>();
                data.put("peerId", self.peerUserIdString);
                data.put("width", width);
                data.put("height", height);
                data.put("uid", uid);
                mOnLinkMicEventListener.handleLinkLiveEvent(TBConstants.VCLinkLiveEvent.VCLinkLivePlayViewStartRendering, data);
            }
        }

        @Override
        public void onBlueToothDeviceDisconnected() throws ArtcException {
            super.onBlueToothDeviceDisconnected();
            if (self != null && self.mOnTBMediaSDKStateListener != null) {
                self.mOnTBMediaSDKStateListener.onBlueToothDeviceDisconnected();
            }
        }

        @Override
        public void onBlueToothDeviceconnected() throws ArtcException {
            super.onBlueToothDeviceconnected();
            if (self != null && self.mOnTBMediaSDKStateListener != null) {
                self.mOnTBMediaSDKStateListener.onBlueToothDeviceConnected();
            }
        }

        @Override
        public void onCall2(String channelId, String callId, String liveStreamUid, int result, String option, String extension) throws ArtcException {
            super.onCall2(channelId, callId, liveStreamUid, result, option, extension);
            if (self != null && self.mOnLinkMicEventListener != null) {
                self.callIdString = callId;
                self.peerUserIdString = liveStreamUid;
                Map<String, Object> data = new HashMap<>();
                data.put("peerId", self.peerUserIdString);
                data.put("result", result);
                data.put("option", option);
                data.put("extension", extension);
                // A result of 0 means the call is ringing; anything else is a local call failure.
                if (result != 0) {
                    self.mOnLinkMicEventListener.handleLinkLiveEvent(TBConstants.VCLinkLiveEvent.VCLinkLiveLocalCallFailed, data);
                } else {
                    self.mOnLinkMicEventListener.handleLinkLiveEvent(TBConstants.VCLinkLiveEvent.VCLinkLiveLocalCalling, data);
                }
            }
        }

        @Override
        public void onCalled2(String peerChannelId, String callId, String liveStreamUid, int mediaType, int liveStreamVersion, int resolution, String option, String extension) throws ArtcException {
            super.onCalled2(peerChannelId, callId, liveStreamUid, mediaType, liveStreamVersion, resolution, option, extension);
            // The call ids are stored only when a link-mic listener exists, so
            // respondToLinkLiveCall works only with a listener registered.
            if (self != null && self.mOnLinkMicEventListener != null) {
                self.peerChannelString = peerChannelId;
                self.callIdString = callId;
                self.peerUserIdString = liveStreamUid;
                Map<String, Object> data = new HashMap<>();
                data.put("peerId", self.peerUserIdString);
                data.put("peerRole", mediaType);
                data.put("option", option);
                data.put("extension", extension);
                self.mOnLinkMicEventListener.handleLinkLiveEvent(TBConstants.VCLinkLiveEvent.VCLinkLiveLocalCalled, data);
            }
        }

        @Override
        public void onInvited2(String channelId, String callId, int result, String option, String extension) throws ArtcException {
            super.onInvited2(channelId, callId, result, option, extension);
        }

        @Override
        public void onAnswered2(String channelId, String callId, String liveStreamUid, int resolution, int result, String option, String extension) throws ArtcException {
            super.onAnswered2(channelId, callId, liveStreamUid, resolution, result, option, extension);
            if (self != null && self.mOnLinkMicEventListener != null) {
                self.callIdString = callId;
                self.peerUserIdString = liveStreamUid;
                Map<String, Object> data = new HashMap<>();
                data.put("peerId", self.peerUserIdString);
                data.put("peerRole", resolution);
                data.put("option", option);
                data.put("extension", extension);
                // A result of 1 means the peer accepted; any other value is reported as a
                // rejection.
                self.mOnLinkMicEventListener.handleLinkLiveEvent(result == 1 ? TBConstants.VCLinkLiveEvent.VCLinkLiveRemoteAccept : TBConstants.VCLinkLiveEvent.VCLinkLiveRemoteReject, data);
            }
        }

        @Override
        public void onAnswer2(String channelId, String callId, int result, String option, String extension) {
            super.onAnswer2(channelId, callId, result, option, extension);
            if (self != null && self.mOnLinkMicEventListener != null) {
                Map<String, Object> data = new HashMap<>();
                data.put("peerId", self.peerUserIdString);
                data.put("option", option);
                data.put("extension", extension);
                // Mirrors onAnswered2 for the local answer: 1 is accept, anything else reject.
                self.mOnLinkMicEventListener.handleLinkLiveEvent(result == 1 ? TBConstants.VCLinkLiveEvent.VCLinkLiveLocalAccept : TBConstants.VCLinkLiveEvent.VCLinkLiveLocalReject, data);
            }
        }

        @Override
        public void onKicked2(String chennelId, String callId, String option, String extension) throws ArtcException {
            super.onKicked2(chennelId, callId, option, extension);
            if (self != null && self.mOnLinkMicEventListener != null) {
                // The call id is stored and reported as the peer id.
                self.peerUserIdString = callId;
                Map<String, Object> data = new HashMap<>();
                data.put("peerId", self.peerUserIdString);
                data.put("option", option);
                data.put("extension", extension);
                self.mOnLinkMicEventListener.handleLinkLiveEvent(TBConstants.VCLinkLiveEvent.VCLinkLiveRemoteEnd, data);
                // A non-anchor that is kicked also leaves the channel.
                if (mRole != TBConstants.Role.ANCHOR) {
                    self.artcEngine.leaveChannel2(option, extension);
                }
            }
        }

        @Override
        public void onCancelCall(String channelId, String callId) throws ArtcException {
            super.onCancelCall(channelId, callId);
        }

        @Override
        public void onCanceledCall2(String channelId, String callId, int argv, String option, String extension) throws ArtcException {
            super.onCanceledCall2(channelId, callId, argv, option, extension);
            if (self != null && self.mOnLinkMicEventListener != null) {
                self.peerUserIdString = callId;
                Map<String, Object> data = new HashMap<>();
                data.put("peerId", self.peerUserIdString);
                self.mOnLinkMicEventListener.handleLinkLiveEvent(TBConstants.VCLinkLiveEvent.VCLinkLiveRemoteCancel, data);
            }
        }

        @Override
        public void onCallTimeout() throws ArtcException {
            super.onCallTimeout();
            if (self != null && self.mOnLinkMicEventListener != null) {
                self.mOnLinkMicEventListener.handleLinkLiveEvent(TBConstants.VCLinkLiveEvent.VCLinkLiveLocalCallTimeOut, null);
            }
        }

        @Override
        public void onLastmileQuality(int quality) throws ArtcException {
            super.onLastmileQuality(quality);
            if (self != null && self.mOnNetworkStatusListener != null) {
                // Quality 2 maps to Worse, 1 to Normal and any other value to Excellent; the
                // status is reported on every callback, not only on change.
                if (2 == quality) {
                    self.setCurNetStatus(TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkWorse);
                } else if (1 == quality) {
                    self.setCurNetStatus(TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkNormal);
                } else {
                    self.setCurNetStatus(TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkExcellent);
                }
                self.mOnNetworkStatusListener.onNetworkStatus(self.curNetStatus);
            }
        }

        @Override
        public void onCameraSwitchDone(boolean isFrontCamera) throws ArtcException {
            super.onCameraSwitchDone(isFrontCamera);
        }

        @Override
        public void onChannelIdUpdated(String channel) throws ArtcException {
            super.onChannelIdUpdated(channel);
        }

        @Override
        public void onUserPublishVideo(String uid) throws ArtcException {
            super.onUserPublishVideo(uid);
            if (mOnTBMediaSDKStateListener != null) {
                mOnTBMediaSDKStateListener.onUserDefinedSei(uid);
            }
        }
    };

    // audio cap callback
    private boolean writeMixDataToSDCard = false;
    /**
     * Hands each processed capture frame to every plugin's processPcmData. The pooled wrapper
     * shares the engine's audio array reference, so plugin edits reach the engine's buffer, and
     * plugins must not keep the frame because it returns to the pool right after.
     */
    private IArtcExternalAudioProcessCallback iArtcExternalAudioProcessCallback = new IArtcExternalAudioProcessCallback() {
        @Override
        public void onProcessAudioFrame(ArtcExternalAudioProcess.AudioFrame audioFrame) {
            synchronized (mPluginLock) {
                if (mTBLiveMediaPluginList != null) {
                    AudioFrame localAudioFrame = mAudioFramePool.acquire();
                    if (localAudioFrame == null) {
                        localAudioFrame = new AudioFrame();
                    }
                    localAudioFrame.audio_data = audioFrame.audio_data;
                    localAudioFrame.audio_data_len = audioFrame.audio_data_len;
                    localAudioFrame.audio_level = audioFrame.audio_level;
                    localAudioFrame.sample_rate = audioFrame.sample_rate;
                    localAudioFrame.channels = audioFrame.channels;
                    localAudioFrame.is_speech = audioFrame.is_speech;
                    localAudioFrame.sample_per_channel = audioFrame.sample_per_channel;
                    for (TBLiveMediaPlugin plugin : mTBLiveMediaPluginList) {
                        plugin.processPcmData(localAudioFrame);
                    }
                    mAudioFramePool.release(localAudioFrame);
                }
            }
        }
    };

    /**
     * Same wrapping as the process callback, but plugins only observe the data through
     * observePcmData.
     */
    private IArtcExternalAudioProcessCallback iArtcExternalAudioObserverCallback = new IArtcExternalAudioProcessCallback() {
        @Override
        public void onProcessAudioFrame(ArtcExternalAudioProcess.AudioFrame audioFrame) {
            synchronized (mPluginLock) {
                if (mTBLiveMediaPluginList != null) {
                    AudioFrame localAudioFrame = mAudioFramePool.acquire();
                    if (localAudioFrame == null) {
                        localAudioFrame = new AudioFrame();
                    }
                    localAudioFrame.audio_data = audioFrame.audio_data;
                    localAudioFrame.audio_data_len = audioFrame.audio_data_len;
                    localAudioFrame.audio_level = audioFrame.audio_level;
                    localAudioFrame.sample_rate = audioFrame.sample_rate;
                    localAudioFrame.channels = audioFrame.channels;
                    localAudioFrame.is_speech = audioFrame.is_speech;
                    localAudioFrame.sample_per_channel = audioFrame.sample_per_channel;
                    for (TBLiveMediaPlugin plugin : mTBLiveMediaPluginList) {
                        plugin.observePcmData(localAudioFrame);
                    }
                    mAudioFramePool.release(localAudioFrame);
                }
            }
        }
    };

    private IArtcExternalAudioProcessCallback iArtcExternalPlayoutCallback = new IArtcExternalAudioProcessCallback() {
        @Override
        public void onProcessAudioFrame(ArtcExternalAudioProcess.AudioFrame audioFrame) {
            if (mTaoAudioWorker != null) {
                // Stream 1 is registered from the first playout frame's length, sample rate and
                // channels, and keeps those values until deInitPush disposes the worker.
                if (!isPlayoutAudioSet) {
                    isPlayoutAudioSet = true;
                    mTaoAudioWorker.add_stream(1, audioFrame.audio_data_len, audioFrame.sample_rate, audioFrame.channels);
                    mTaoAudioWorker.mixer_link_stream(1, 0, 1.0f);
                }

                // Pushes half the byte length, for example 960 for a 1920-byte frame.
                mTaoAudioWorker.push_stream(1, audioFrame.audio_data, audioFrame.audio_data_len / 2);

                // The buffer is zeroed and then overwritten with the mixer output, so the engine
                // plays the file clips mixed with the original playout.
                Arrays.fill(audioFrame.audio_data, (byte) 0x00);
                mTaoAudioWorker.get_mixed_data(audioFrame.audio_data, audioFrame.audio_data_len);
            }

            // The listener receives the frame after mixing.
            if (mIAudioPlayoutCallback != null) {
                TBLSLog.i(TAG, "onPlayoutCallbackAudioFrame");
                mIAudioPlayoutCallback.audioRecordSamplesCallback(audioFrame);
            }
        }
    };

    /**
     * Set while a remote render view is attached; onSurfaceChanged then skips rebinding the Lego
     * process.
     */
    private boolean mChangeRemoteRenderView = false;
    /**
     * Read only by initPush, so changes after initialization have no effect until the next
     * initPush.
     */
    private boolean mMusicModeEnable = false;
    private TaoLive.OnPreparedListener mPreparedListener = new TaoLive.OnPreparedListener() {
        @Override
        public void onPrepared(TaoLive taoLive, boolean result) {
            if (result) {
                TBLSLog.i(TAG, "onPrepared finished!");
                // Sending starts only once, and only while initialized; a second startLive may
                // already have started it.
                if (!hasPrepared && hasInitPush) {
                    TBLSLog.i(TAG, "startSendAudio startSendVideo");
                    rtmpEngine.startSendAudio();
                    rtmpEngine.startSendVideo();
                    hasPrepared = true;
                }


                // Reports Started, then the network status, then Connected, all from the
                // preparation callback.
                if (mOnTBMediaSDKStateListener != null) {
                    self.setCurTBLSState(TBConstants.TBMediaSDKState.TBMediaSDKStateStarted);
                    self.mOnTBMediaSDKStateListener.onTBMediaSDKState(self.curTBLSState);
                    self.callbackCurrentNetworkStatus();
                }

                if (mOnTBMediaSDKStateListener != null) {
                    self.setCurTBLSState(TBConstants.TBMediaSDKState.TBMediaSDKStateConnected);
                    self.mOnTBMediaSDKStateListener.onTBMediaSDKState(self.curTBLSState);
                }

            } else {
                TBLSLog.i(TAG, "onPrepared failed!");
            }
        }
    };

    private TaoLive.OnErrorListener mErrorListener = new TaoLive.OnErrorListener() {
        @Override
        public boolean onError(TaoLive taoLive, int what, int extra) {
            TBLSLog.i(TAG, "onError what = ", what, ", extra = ", extra);

            // Nothing is reported unless a network status listener is registered, even for codes
            // that only change the SDK state.
            if (self.mOnNetworkStatusListener != null) {
                if (what == 18) {
                    self.setCurTBLSState(TBConstants.TBMediaSDKState.TBMediaSDKStateConnectionRetry);
                    if (self.mOnTBMediaSDKStateListener != null) {
                        self.mOnTBMediaSDKStateListener.onTBMediaSDKState(self.curTBLSState);
                    }
                } else if (what == 19) {
                    self.setCurTBLSState(TBConstants.TBMediaSDKState.TBMediaSDKStateConnectionRetry);
                    if (self.mOnTBMediaSDKStateListener != null) {
                        self.mOnTBMediaSDKStateListener.onTBMediaSDKState(self.curTBLSState);
                    }
                } else if (what == 21) {
                    self.setCurNetStatus(TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkWorse);
                    self.mOnNetworkStatusListener.onNetworkStatus(self.curNetStatus);
                } else if (what == 22) {
                    self.setCurTBLSState(TBConstants.TBMediaSDKState.TBMediaSDKStateError);
                    if (self.mOnTBMediaSDKStateListener != null) {
                        self.mOnTBMediaSDKStateListener.onTBMediaSDKState(self.curTBLSState);
                    }
                }
            }

            return false;
        }
    };

    private TaoLive.OnInfoListener mInfoListener = new TaoLive.OnInfoListener() {
        @Override
        public boolean onInfo(TaoLive taoLive, int what, int extra) {
            TBLSLog.i(TAG, "onInfo what = ", what, ", extra = ", extra);

            if (self.mOnTBMediaSDKStateListener != null) {
                if (what == 58) {
                    self.mOnTBMediaSDKStateListener.onTBLiveEncoderSoftware(true);
                } else if (what == 59) {
                    self.mOnTBMediaSDKStateListener.onTBLiveEncoderSoftware(false);
                } else if (what == 14) {
                    self.mOnTBMediaSDKStateListener.onVideoFpsTooSlow();
                }
            }

            return false;
        }
    };

    /**
     * Builds the RTMP config in portrait: the width is the shorter preview side. Example: 1280x720
     * gives 720x1280 and picks rtmp720VideoBitrate; 640x368 gives 368x640 with rtmpVideoBitrate.
     */
    private void initTBLSConfig() {

        rtmpConfig = new TaoLive.TaoLiveConfig();
        rtmpConfig.appKey = appKey;
        rtmpConfig.serviveName = serviceName;
        rtmpConfig.deviceId = deviceId;
        rtmpConfig.localUserId = localUserId;

        rtmpConfig.dataDir = 1;
        rtmpConfig.mediaType = 3;
        rtmpConfig.isLandscape = isLandscapeLiving ? 1 : 0; // 0竖方向推流，1 横方向推流
        rtmpConfig.videoWidth = mPreviewHeight;
        rtmpConfig.videoBitrate = rtmpVideoBitrate;
        if (rtmpConfig.videoWidth == 720) {
            rtmpConfig.videoBitrate = rtmp720VideoBitrate;
        }
        rtmpConfig.videoHeight = mPreviewWidth;
    }

    @Override
    public int getOesTextureId() {
        return -1;
    }

    @Override
    public void onPreviewConfigure(ImageDescription description) {
    }

    private void setCurTBLSState(TBConstants.TBMediaSDKState curState) {
        TBLSLog.i(TAG, "setCurTBLSState: ", curState.name());
        curTBLSState = curState;
    }

    private void setCurNetStatus(TBConstants.TBMediaSDKNetworkStauts state) {
        TBLSLog.i(TAG, "setCurNetStatus: ", state.name());
        curNetStatus = state;
    }

    /**
     * Called only from a successful onPrepared, with rtmpEngine set. Level 0 maps to Worse and
     * cuts the bitrate to 70%, for example 800000 to 560000; 1 maps to Normal, anything else to
     * Excellent.
     */
    private void callbackCurrentNetworkStatus() {
        int status = rtmpEngine.getNetworkLevel();

        TBConstants.TBMediaSDKNetworkStauts curNetStatusInner = self.curNetStatus;

        long adaptiveBitrate = rtmpConfig.videoBitrate;
        if (status == 0) {
            self.setCurNetStatus(TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkWorse);
            adaptiveBitrate = (long) (adaptiveBitrate * 0.7);
        } else if (1 == status) {

            self.setCurNetStatus(TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkNormal);
        } else {
            self.setCurNetStatus(TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkExcellent);
        }

        // The listener and bitrate update run only when the status changed from its previous
        // value.
        if (curNetStatusInner != self.curNetStatus) {
            if (self.mOnNetworkStatusListener != null) {
                self.mOnNetworkStatusListener.onNetworkStatus(self.curNetStatus);

                if (rtmpEngine != null) {
                    if (hasInitPush && hasStartedLiving) {
                        rtmpEngine.setAdaptiveBitrate(adaptiveBitrate);
                        TBLSLog.i(TAG, "setAdaptiveBitrate: " + adaptiveBitrate);
                    }
                }
            }
        }

    }
}
