/*
 * Overlays one local video file on the camera picture of a live stream and mixes its decoded audio
 * into the outgoing microphone PCM. The host gets the lego processor from
 * getExternalVideoLegoProcessor, whose onProcessorLegoAdded builds the overlay views and receives
 * a SurfaceTexture. Once loadLocal has set a path, a later call to getExternalVideoLegoProcessor
 * creates the LocalMediaManager that decodes into that texture. While the manager is in state 4,
 * decoded audio goes into one TaoAudioWorker as stream 2222 and microphone frames from
 * processPcmData as stream 1111, and the mix is written back over each frame. setParams swaps
 * which of the camera and local-media layers is the small window, and the destroy methods release
 * the manager and worker together.
 */
package com.taobao.plugin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.audio.TaoAudioWorker;
import com.taobao.lego.virtualview.drawable.GradientDrawable;
import com.taobao.lego.virtualview.system.IRDecorView;
import com.taobao.lego.virtualview.view.IRFrameLayout;
import com.taobao.lego.virtualview.view.IRImageView;
import com.taobao.lego.virtualview.view.IRMediaView;
import com.taobao.lego.virtualview.view.IRTextView;
import com.taobao.lego.virtualview.view.IRView;
import com.taobao.lego.virtualview.viewagent.SurfaceAgentMananger;
import com.taobao.living.api.AudioFrame;
import com.taobao.living.api.TBLiveMediaPlugin;
import com.taobao.living.internal.codec.LocalMediaManager;
import com.taobao.living.internal.codec.OnAACEventListener;
import com.taobao.living.internal.codec.OnLocalMediaListener;
import com.taobao.living.internal.render.EglManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Implement the capabilities for an video + audio.
 * 只支持传一个本地视频
 */
public class LocalMediaCompat extends TBLiveMediaPlugin {

    /**
     * Stored by init and read for resources and dpToPx, so init must run before the processor is
     * added or a setParams runnable executes.
     */
    private Context mContext;
    // the layers for local media data
    private IRFrameLayout mScreenLayout;
    /**
     * Found by id under mScreenLayout (6 with a "post" surface agent, 3 otherwise); setParams
     * switches it between full screen and the small window.
     */
    private IRFrameLayout mCameraLayout;
    /**
     * Holds the backdrop image, the video view and the loading text; it is created invisible and
     * only setParams makes it visible.
     */
    private IRFrameLayout mLocalMediaLayout;
    private IRImageView mBackImageView;
    private IRMediaView mLocalMediaView;
    private IRTextView mLoadingView;
    private IRTextView mAnchorInfoView;
    private IRDecorView mDecorView;

    private float[] mLocalMediaMatrix = new float[16];
    private SurfaceTexture mLocalSurfaceTexture;
    private LocalMediaManager mLocalMediaManager;
    /**
     * Built on first request and cached, so every call of getExternalVideoLegoProcessor returns
     * this same instance.
     */
    private TBLiveMediaPlugin.IExternalLegoVideoProcessor mExternalLegoVideoProcesser;
    /**
     * Both stay -1 until onAudioFormatChange runs; they are handed to add_stream for stream 2222,
     * and the channel count divides each chunk's byte length in push_stream.
     */
    private int mLocalAudioChannelCount = -1;
    private int mLocalAudioSampleRate = -1;

    /**
     * True puts the local video in the small window over a full-screen camera; false reverses the
     * two roles.
     */
    boolean mOesBase = false;
    /**
     * Set by initMediaManager and cleared when the manager is started, so start is issued at most
     * once per manager.
     */
    boolean shouldLoadMedia = false;
    boolean mMuteLocalMedia = false;
    /**
     * Left and top margins, in pixels as passed, of the small window that setParams lays out.
     */
    private int cameraX = 0;
    private int cameraY = 0;
    /**
     * Record whether streams 2222 and 1111 exist in the current worker; initMediaManager resets
     * both because it builds a new worker with no streams.
     */
    private boolean mAudioMediaAttached = false;
    private boolean mAudioRecordAttached = false;
    /**
     * In pre-live mode the manager runs singleVideo and is started directly from
     * getExternalVideoLegoProcessor instead of from processPcmData.
     */
    private boolean mPreLive = false;
    private String mTips = null;

    /**
     * Created together with the manager in initMediaManager and disposed together with it in each
     * destroy method, so it is non-null whenever mLocalMediaManager is; processPcmData uses it
     * with only the manager checked.
     */
    TaoAudioWorker mTaoAudioWorker;
    /**
     * Set by onProcessorLegoAdded and returned by attached(); nothing in this class sets it back
     * to false.
     */
    boolean legoLegoProcessorAttached = false;
    /**
     * gradientDrawable is applied to whichever layer is the small window and gradientDrawableNone
     * to the full-screen one.
     */
    private GradientDrawable gradientDrawable;
    private GradientDrawable gradientDrawableNone;
    boolean mSerTest = false;
    /**
     * Degrees read from the video format; -1 until read, and reset to -1 for each new manager.
     */
    private int rotation = -1;

    //debug
    File audioObserverFile_;
    /**
     * When non-null, mixed audio is written here and the frame itself is left as captured.
     */
    FileOutputStream outputStream;
    private boolean writeMixDataToSDCard = false;
    /**
     * Cleared by every destroy method, so getExternalVideoLegoProcessor will not create another
     * manager until loadLocal supplies a path.
     */
    private String mMediaPath;
    private boolean mKeepRender;

    static {
        Dog.watch(288, "com.taobao.android:tbmediasdk");
    }

    /**
     * init local video position
     * @param x
     * @param y
     * @param tips 小图左下角提示
     */
    public LocalMediaCompat(int x, int y, @Nullable String tips) {
        // The position is only stored here; it takes effect when setParams lays out the small
        // window.
        cameraX = x;
        cameraY = y;
        mTips = tips;
    }

    /**
     * Only the context and the two drawables are prepared here; the overlay views are built later
     * in onProcessorLegoAdded.
     */
    @Override
    public void init(Context context, Handler workHandler, EglManager eglManager) {
        mContext = context;
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(0);
        gradientDrawable.setStroke(0, Color.BLACK);
        gradientDrawableNone= new GradientDrawable();
    }

    /**
     * Delegates to destroyLocalMedia, which releases the manager and worker and puts the camera
     * layer back to full screen.
     */
    @Override
    public void destroy() {
        destroyLocalMedia();
    }

    /**
     * Called for each captured PCM frame: first starts a prepared manager, then while it plays and
     * is unmuted replaces the frame's samples with the mix.
     */
    @Override
    public void processPcmData(AudioFrame audioFrame) {
        // Waits for state 3 here unless pre-live mode already started the manager; shouldLoadMedia
        // is cleared before start(10L), so an interrupted start is not retried.
        if(shouldLoadMedia && mLocalMediaManager != null && mLocalMediaManager.getState() == 3) {
            //prepare finish,draw first frame and set params
            try {
                setParams();
                shouldLoadMedia = false;
                mLocalMediaManager.start(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Outside state 4, or while muted, the frame passes through unchanged.
        if(mLocalMediaManager != null && mLocalMediaManager.getState() == 4 && !mMuteLocalMedia) {
            if(audioFrame.audio_data_len > 0) {
                // Stream 1111 is added on the first frame after each new worker, taking its sample
                // count, rate and channels from that frame.
                if (!mAudioRecordAttached) {
                    mTaoAudioWorker.add_stream(1111, audioFrame.sample_per_channel, audioFrame.sample_rate, audioFrame.channels);
                    mTaoAudioWorker.mixer_link_stream(1111, 1, 1.0f);
                    mAudioRecordAttached = true;
                }

                // Pushes only when stream_bufleft(1111) exceeds half the frame's byte length, e.g.
                // more than 960 for a 1920-byte frame; the count is bytes / 2 / channels, so a
                // 1920-byte stereo frame gives 1920 / 2 / 2 = 480.
                if (mTaoAudioWorker.stream_bufleft(1111) > audioFrame.audio_data_len / 2) {
                    mTaoAudioWorker.push_stream(1111, audioFrame.audio_data, audioFrame.audio_data_len / 2 / audioFrame.channels);
                }

                if (audioObserverFile_ == null && writeMixDataToSDCard) {
                    String fileName = String.format("/sdcard/test.pcm");
                    createFileOutputStream(fileName);
                }

                // The mix is requested at the frame's own byte length; a shorter result is logged
                // and the frame keeps its captured samples.
                byte[] fillsamples = new byte[audioFrame.audio_data_len];
                if (mTaoAudioWorker.get_mixed_data(fillsamples, audioFrame.audio_data_len) != audioFrame.audio_data_len) {
                    Log.e(LocalMediaCompat.class.getName(), "-------> get Mix data error");
                } else {
                    if (outputStream != null) {
                        try {
                            outputStream.write(fillsamples, 0, fillsamples.length);
                            outputStream.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Copying over audio_data replaces the microphone samples in place, so the
                        // caller sends the mixed audio onward.
                        System.arraycopy(fillsamples, 0, audioFrame.audio_data, 0, fillsamples.length);
                    }
                }
                // Resumes the decoder once stream 2222 reports at least 7 * 1024 free;
                // onAudioDataUpdate pauses at 4 * 1024 or less, and values in between leave the
                // decoder as it is, so it does not flip state on every frame.
                if(mTaoAudioWorker.stream_bufleft(2222) >= 7 * 1024){
                    mLocalMediaManager.audioResume();
                }
            }

        }
    }

    /**
     * The manager can only be created on a call made after onProcessorLegoAdded, since the
     * SurfaceTexture arrives through the media view built there.
     */
    @Override
    public TBLiveMediaPlugin.IExternalLegoVideoProcessor getExternalVideoLegoProcessor() {
        if(mLocalMediaManager == null && !TextUtils.isEmpty(mMediaPath) && mLocalSurfaceTexture != null) {
            initMediaManager();
            // If setParams or start throws, shouldLoadMedia stays true and processPcmData can
            // still start the manager at state 3.
            if(shouldLoadMedia && mLocalMediaManager != null && mPreLive) {
                try {
                    setParams();
                    mLocalMediaManager.start();
                    shouldLoadMedia = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if(mExternalLegoVideoProcesser == null) {
            mExternalLegoVideoProcesser = new TBLiveMediaPlugin.IExternalLegoVideoProcessor() {
                @Override
                public void onProcessorLegoAdded(IRDecorView irDecorView, SurfaceAgentMananger
                        surfaceAgentMananger) {
                    // Views are built only on the first add; mDecorView and the layouts found here
                    // are kept for setParams and destroyLocalMedia.
                    if(mLocalMediaView == null)
                    {
                        mDecorView = irDecorView;
                        SurfaceAgentMananger.SurfaceAgentInfo surfaceAgentInfo;
                        // With a "post" surface agent the screen and camera layouts are ids 5 and
                        // 6, otherwise ids 2 and 3 under "default"; every new view is added with
                        // the chosen agent info, and cached layouts are not looked up again.
                        if(surfaceAgentMananger.getSurfaceAgentInfo("post") != null) {
                            surfaceAgentInfo = surfaceAgentMananger.getSurfaceAgentInfo("post");
                            if(mScreenLayout == null) {
                                mScreenLayout = (IRFrameLayout) mDecorView.findViewById(5);
                            }
                            if(mCameraLayout == null) {
                                mCameraLayout = (IRFrameLayout) mScreenLayout.findViewById(6);
                            }
                        }else {
                            surfaceAgentInfo = surfaceAgentMananger.getSurfaceAgentInfo("default");
                            if(mScreenLayout == null) {
                                mScreenLayout = (IRFrameLayout) mDecorView.findViewById(2);
                            }
                            if(mCameraLayout == null) {
                                mCameraLayout = (IRFrameLayout) mScreenLayout.findViewById(3);
                            }
                        }
                        FrameLayout.LayoutParams videoAreaLP =
                                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT );
                        mLocalMediaLayout = new IRFrameLayout();
                        mLocalMediaLayout.setBackgroundDrawable(gradientDrawable);
                        mScreenLayout.addView(mLocalMediaLayout, videoAreaLP, surfaceAgentInfo);
                        // View 8, when present, is brought back to the front so the newly added
                        // layer does not cover it; setParams repeats this after reordering.
                        if(mScreenLayout.findViewById(8) != null){
                            mScreenLayout.bringToFront(mScreenLayout.findViewById(8));
                        }
                        // Full-size backdrop drawn under the video view, cropped to fill.
                        mBackImageView = new IRImageView(mContext.getResources());
                        mBackImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        FrameLayout.LayoutParams imageLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        mBackImageView.setBackgroundColor(Color.RED);
                        mLocalMediaLayout.addView(mBackImageView, imageLp, surfaceAgentInfo);
                        // The SurfaceTexture this observer receives is what
                        // getExternalVideoLegoProcessor waits for before creating the manager; the
                        // view starts at type 2 and onVideoFormatChange may switch it to 1.
                        mLocalMediaView = new IRMediaView(2, new IRMediaView.MediaStateObserver() {
                            @Override
                            public void onSurfaceTextureRdy(SurfaceTexture surfaceTexture) {
                                mLocalSurfaceTexture = surfaceTexture;
                            }
                        }) ;
                        mLocalMediaView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        mLocalMediaLayout.addView(mLocalMediaView, imageLp, surfaceAgentInfo);
                        // The whole layer stays hidden until setParams shows it when playback
                        // starts.
                        mLocalMediaLayout.setVisibility(IRView.INVISIBLE);
                        mLoadingView = new IRTextView(mContext.getResources().getDisplayMetrics());
                        mLoadingView.setText("视频开播准备中~");
                        mLoadingView.setTextSize(15);
                        mLoadingView.setColor(Color.WHITE);
                        // Hidden at first; destroyLocalMediaWithKeepRenderWithLoading is what
                        // shows it.
                        mLoadingView.setVisibility(IRView.INVISIBLE);
                        FrameLayout.LayoutParams lp = new
                                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams
                                .WRAP_CONTENT);
                        lp.gravity = Gravity.CENTER;
                        mLocalMediaLayout.addView(mLoadingView, lp, surfaceAgentInfo);

                        // The tips label is attached to the camera layer, bottom-left, 60 dp wide
                        // through dpToPx but 40 raw pixels high.
                        if(mTips != null && !mTips.isEmpty()) {
                            mAnchorInfoView = new IRTextView(mContext.getResources().getDisplayMetrics());
                            mAnchorInfoView.setText(mTips);
                            mAnchorInfoView.setTextSize(10);
                            mAnchorInfoView.setColor(Color.WHITE);
                            mAnchorInfoView.setBackgroundColor(Color.BLACK);
                            mAnchorInfoView.setVisibility(IRView.VISIBLE);
                            FrameLayout.LayoutParams infoLp = new FrameLayout.LayoutParams(dpToPx(mContext, 60),40);
                            infoLp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                            infoLp.leftMargin = 0;
                            infoLp.topMargin = 0;
                            mCameraLayout.addView(mAnchorInfoView,infoLp, surfaceAgentInfo);

                            mCameraLayout.bringToFront(mAnchorInfoView);
                        }
                    }
                    // Set on every add, including repeats that build no views.
                    legoLegoProcessorAttached = true;
                }

                @Override
                public void onProcessorLegoProcess() {
                }

                @Override
                public void onProcessorLegoRemoved(IRDecorView irDecorView) {

                }

                @Override
                public boolean attached() {
                    return legoLegoProcessorAttached;
                }
            };
        }
        return mExternalLegoVideoProcesser;
    }

    /**
     * Only records the path and layout mode; playback begins on a later
     * getExternalVideoLegoProcessor call once the SurfaceTexture exists and no manager is alive,
     * so a path set while a manager runs is used only after a destroy method clears it. It also
     * re-shows the tips label hidden by destroyLocalMedia.
     */
    public void loadLocal(String url, boolean oesTexture){
        mMediaPath = url;
        mOesBase = oesTexture;
        if(mLocalMediaLayout != null) {
            if (mAnchorInfoView != null) {
                mAnchorInfoView.setVisibility(IRView.VISIBLE);
            }
        }
    }

    public void setSerTest(boolean test){
        mSerTest = test;
    }

    /**
     * Only affects managers created after it is set, since singleVideo and the direct start are
     * decided at creation.
     */
    public void setPreLive(boolean preLive){
        mPreLive = preLive;
    }

    /**
     * Resets the per-manager flags, then builds a new worker and manager whose listener feeds
     * video size, audio format and decoded PCM back into this class.
     */
    private void initMediaManager() {
        rotation = -1;
        shouldLoadMedia = true;
        mAudioMediaAttached = false;
        mAudioRecordAttached = false;
        mMuteLocalMedia = false;
        mTaoAudioWorker = new TaoAudioWorker(48000, 1, 480);
        mLocalMediaManager = new LocalMediaManager();
        mLocalMediaManager.setListener(new OnLocalMediaListener() {
            @Override
            public void onVideoFormatChange(MediaFormat mVideoformat, boolean isSingleLive) {
                int videoWidth = mVideoformat.getInteger(MediaFormat.KEY_WIDTH);
                int videoHeight = mVideoformat.getInteger(MediaFormat.KEY_HEIGHT);
                // Rotation is read only when not single-live; otherwise it keeps its current
                // value, -1 after initMediaManager.
                if(!isSingleLive){
                    if(mVideoformat.containsKey("rotation-degrees")) {
                        rotation = mVideoformat.getInteger("rotation-degrees");
                    }
                }
                if(mLocalMediaView != null) {
                    // A 1920x1080 format with rotation 90 becomes updateSize(1080, 1920) with type
                    // 1; any other rotation keeps width and height and moves a type-1 view back to
                    // 2.
                    if (rotation == 90) {
                        mLocalMediaView.updateSize(videoHeight, videoWidth);
                        mLocalMediaView.setType(1);
                    } else {
                        if (mLocalMediaView.getType() == 1) {
                            mLocalMediaView.setType(2);
                        }
                        mLocalMediaView.updateSize(videoWidth, videoHeight);
                    }
                }
            }

            @Override
            public void onAudioFormatChange(MediaFormat mAudioformat) {
                if (mAudioformat != null) {
                    mLocalAudioChannelCount = mAudioformat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    mLocalAudioSampleRate = mAudioformat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                }
            }

            @Override
            public void onAudioDataUpdate(ByteBuffer buffer, MediaCodec.BufferInfo mAudioBufferInfo) {
                if (mTaoAudioWorker != null && buffer.limit() - buffer.position() > 0) {
                    if (!mAudioMediaAttached) {
                        // Stream 2222 is added on the first decoded chunk, using 1024 and the
                        // format values from onAudioFormatChange, and linked with 0.8f where
                        // stream 1111 uses 1.0f.
                        mTaoAudioWorker.add_stream(2222, 1024, mLocalAudioSampleRate, mLocalAudioChannelCount);
                        mTaoAudioWorker.mixer_link_stream(2222, 1, 0.8f);
                        mAudioMediaAttached = true;
                    }
                    // While muted the chunk is dropped without reading the buffer.
                    if (!mAudioMediaAttached || mMuteLocalMedia) {
                        return;
                    }
                    // Backpressure on the decoder: once 4 * 1024 or less remains, pause it and
                    // let processPcmData resume it. The current chunk is still pushed.
                    if(mTaoAudioWorker.stream_bufleft(2222) <= 4 * 1024){
                        mLocalMediaManager.audioPause();
                    }
                    // Reading advances the buffer's position to its limit; the count is bytes / 2
                    // / channels, so 4096 bytes of stereo give 1024.
                    byte[] buff = new byte[buffer.limit() - buffer.position()];
                    buffer.get(buff, 0, buffer.limit() - buffer.position());
                    mTaoAudioWorker.push_stream(2222, buff, buff.length / 2 / mLocalAudioChannelCount);
                }
            }

            @Override
            public void onVideoDataUpdate(long time) {
            }

            @Override
            public void onVideoFinish() {

            }

            @Override
            public void onAudioFinish(boolean loop) {
                // Both streams are emptied whenever this fires, dropping whatever microphone and
                // file audio are still buffered.
                if(mTaoAudioWorker != null) {
                    mTaoAudioWorker.stream_cleardata(1111);
                    mTaoAudioWorker.stream_cleardata(2222);
                }
            }
        });
        // Failures are only printed; mLocalMediaManager stays assigned, so
        // getExternalVideoLegoProcessor makes no new attempt until a destroy method clears it.
        try {
            mLocalMediaManager.setDataSource(mMediaPath);
            mLocalMediaManager.setLooping(true);
            if(mPreLive) {
                mLocalMediaManager.singleVideo();
            }
            mLocalMediaManager.prepare(mLocalSurfaceTexture);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes any existing file and creates an empty one, so each call starts a fresh recording;
     * any failure is only logged.
     */
    private void createFileOutputStream(String fileName) {
        audioObserverFile_ = new File(fileName);
        try {
            if (!audioObserverFile_.exists()) {
                audioObserverFile_.createNewFile();
            } else {
                audioObserverFile_.delete();
                audioObserverFile_.createNewFile();
            }
            if (audioObserverFile_.isFile()) {
                outputStream = new FileOutputStream(audioObserverFile_);
                Log.e(LocalMediaCompat.class.getName(), "createFileOutputStream write to file:" + fileName);
            }
        } catch (Exception e) {
            Log.e(LocalMediaCompat.class.getName(), "createFileOutputStream:" + e.getMessage());
        }
    }

    /**
     * Flips which layer is the small window and lays them out again; before onProcessorLegoAdded
     * only the flag changes, since setParams needs mDecorView.
     */
    public void changeLocalMediaBase(){
        mOesBase = !mOesBase;
        setParams();
    }

    /**
     * Only ever shows the tips label; show=false changes nothing.
     */
    public void updateLocalVideo(boolean show){
        if(mTips != null && !mTips.isEmpty()) {
            if (show) {
                if (mAnchorInfoView != null) {
                    mAnchorInfoView.setVisibility(IRView.VISIBLE);
                }
            }
        }
    }
    /**
     * Layout runs on the GL thread through postGLRunable and reads the views built in
     * onProcessorLegoAdded; with no decor view yet the call does nothing. Both layouts get fresh
     * params on each run, so repeated calls land on the same layout.
     */
    public void setParams(){
        if(mDecorView!=null){
            mDecorView.postGLRunable(new Runnable() {
                @Override
                public void run() {
                    mLocalMediaLayout.setVisibility(IRView.VISIBLE);
                    mLoadingView.setVisibility(IRView.INVISIBLE);
                    FrameLayout.LayoutParams fullParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    fullParams.gravity = Gravity.NO_GRAVITY;
                    fullParams.bottomMargin = 0;
                    fullParams.rightMargin = 0;
                    // The small window is 60 x 106 dp converted by dpToPx, placed at cameraX,
                    // cameraY from the top-left.
                    FrameLayout.LayoutParams flp = new
                            FrameLayout.LayoutParams(dpToPx(mContext, 60), dpToPx(mContext, 106));
                    flp.gravity = Gravity.LEFT | Gravity.TOP;
                    flp.leftMargin = cameraX;
                    flp.topMargin = cameraY;
                    if(mOesBase){
                        mLocalMediaLayout.setLayoutParams(flp);
                        mLocalMediaLayout.setBackgroundDrawable(gradientDrawable);
                        // The loading text is size 5 inside the small window and 15 when its layer
                        // is full screen.
                        mLoadingView.setTextSize(5);
                        mScreenLayout.bringToFront(mLocalMediaLayout);
                        mCameraLayout.setLayoutParams(fullParams);
                        mCameraLayout.setBackgroundDrawable(gradientDrawableNone);
                    }else {
                        mCameraLayout.setLayoutParams(flp);
                        mCameraLayout.setBackgroundDrawable(gradientDrawable);
                        mLoadingView.setTextSize(15);
                        mScreenLayout.bringToFront(mCameraLayout);
                        mLocalMediaLayout.setLayoutParams(fullParams);
                        mLocalMediaLayout.setBackgroundDrawable(gradientDrawableNone);
                    }
                    mCameraLayout.setFlipType(3);
                    if(mScreenLayout.findViewById(8) != null){
                        mScreenLayout.bringToFront(mScreenLayout.findViewById(8));
                    }
                }
            });
        }
    }

    /**
     * Returns mOesBase, which setParams treats as local video in the small window over a
     * full-screen camera.
     */
    public boolean isCameraBase(){
        return mOesBase;
    }
    /**
     * Resumes from state 5 and pauses in state 4; any other state leaves the manager untouched.
     */
    public void changeLocalMediaState() {
        if (mLocalMediaManager != null) {
            if(mLocalMediaManager.getState() == 5){
                mLocalMediaManager.resume();
            }else if(mLocalMediaManager.getState() == 4){
                mLocalMediaManager.pause();
            }
        }
    }

    /**
     * True for state 4 or 5, false when no manager exists.
     */
    public boolean isLocalMediaAttach(){
        if (mLocalMediaManager == null) {
            return false;
        }
        if(mLocalMediaManager.getState() == 4
               || mLocalMediaManager.getState() == 5){
            return true;
        }else {
            return false;
        }
    }

    public boolean isLocalMediaPlaying(){
        if (mLocalMediaManager == null) {
            return false;
        }
        if(mLocalMediaManager.getState() == 4){
            return true;
        }
        return false;
    }

    /**
     * Unlike changeLocalMediaState, this resumes without checking the state first.
     */
    public void resumeLocalMedia(){
        if (mLocalMediaManager != null) {
            mLocalMediaManager.resume();
        }
    }


    /**
     * Both streams are emptied after pausing, so mixing restarts from empty buffers on resume.
     */
    public void pauseLocalMedia(){
        if(mLocalMediaManager != null) {
            mLocalMediaManager.pause();
        }
        if(mTaoAudioWorker != null) {
            mTaoAudioWorker.stream_cleardata(1111);
            mTaoAudioWorker.stream_cleardata(2222);
        }
    }

    /**
     * Muting empties both streams; while muted processPcmData leaves frames as captured and
     * onAudioDataUpdate drops chunks, so unmuting continues from fresh data with both streams
     * still attached.
     */
    public void changeLocalMediaMute() {
        mMuteLocalMedia = !mMuteLocalMedia;
        if(mMuteLocalMedia) {
            if (mTaoAudioWorker != null) {
                mTaoAudioWorker.stream_cleardata(1111);
                mTaoAudioWorker.stream_cleardata(2222);
            }
        }
    }

    public boolean isMuteLocalMedia(){
        return mMuteLocalMedia;
    }

    /**
     * Releases the manager and worker but leaves the overlay layers and their layout as they are;
     * loadLocal must supply a path again before playback can restart.
     */
    public void destroyLocalMediaWithKeepRender() {
        mKeepRender = true;
        mMediaPath = null;
        if(mLocalMediaManager != null) {
            mLocalMediaManager.release();
            mLocalMediaManager = null;
        }
        if(mTaoAudioWorker != null) {
            mTaoAudioWorker.stream_cleardata(1111);
            mTaoAudioWorker.stream_cleardata(2222);
            mTaoAudioWorker.dispose();
            mTaoAudioWorker = null;
        }
    }

    /**
     * Same teardown as destroyLocalMediaWithKeepRender, and additionally shows the loading text
     * over the kept layer.
     */
    public void destroyLocalMediaWithKeepRenderWithLoading() {
        mKeepRender = true;
        mMediaPath = null;
        if(mLocalMediaManager != null) {
            mLocalMediaManager.release();
            mLocalMediaManager = null;
        }
        if(mTaoAudioWorker != null) {
            mTaoAudioWorker.stream_cleardata(1111);
            mTaoAudioWorker.stream_cleardata(2222);
            mTaoAudioWorker.dispose();
            mTaoAudioWorker = null;
        }
        if(mLoadingView != null) mLoadingView.setVisibility(IRView.VISIBLE);
    }

    /**
     * Full teardown: after releasing the manager and worker, the camera layer goes back to full
     * screen and the local layer and tips label are hidden.
     */
    public void destroyLocalMedia() {
        mKeepRender = false;
        mMediaPath = null;
        if(mLocalMediaManager != null) {
            mLocalMediaManager.release();
            mLocalMediaManager = null;
        }
        if(mTaoAudioWorker != null) {
            mTaoAudioWorker.stream_cleardata(1111);
            mTaoAudioWorker.stream_cleardata(2222);
            mTaoAudioWorker.dispose();
            mTaoAudioWorker = null;
        }
        if(mLocalMediaLayout != null) {
            FrameLayout.LayoutParams fullParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fullParams.gravity = Gravity.NO_GRAVITY;
            fullParams.bottomMargin = 0;
            fullParams.rightMargin= 0;
            mCameraLayout.setLayoutParams(fullParams);
            mCameraLayout.setBackgroundDrawable(gradientDrawableNone);
            mLocalMediaLayout.setVisibility(IRView.INVISIBLE);
            if (mAnchorInfoView != null) {
                mAnchorInfoView.setVisibility(IRView.INVISIBLE);
            }
        }
    }

    /**
     * Forwards to the current manager only and does nothing when none exists; a manager created
     * later by initMediaManager does not receive this path.
     */
    public void encodeAAC(final String filePath) {
        if (mLocalMediaManager != null) {
            mLocalMediaManager.setAACSource(filePath);
        }
    }

    /**
     * Like encodeAAC, the listener is set on the current manager only and must be set again after
     * a new manager is created.
     */
    public void setOnAACEventListener(OnAACEventListener onAACEventListener) {
        if (mLocalMediaManager != null) {
            mLocalMediaManager.setAACEventListener(onAACEventListener);
        }
    }

    /**
     * Scales by xdpi / 160 and rounds to the nearest pixel; with xdpi 320 the scale is 2, so 60 dp
     * becomes 120 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().xdpi / 160f;
        return Math.round(dpValue * scale);
    }
}
