/*
 * Hosts the capture page: onCreate wires a session, the clip manager over its project, the
 * recorder model, a camera client, the custom modules and a media editor session, then starts the
 * camera. The hub drives recording through the RecorderModelOperation callbacks: ontoggleRecorder
 * opens or closes a clip, and onrecorderComplete returns the result and finishes. Clip timing runs
 * on a main-thread handler, with mClipStartTime as the shared flag, -1 while no clip is open.
 * Camera callbacks only mirror the camera state into the recorder model.
 */
package com.taobao.taopai.business.record;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.taobao.taopai.business.BuildConfig;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.beautyfilter.FaceTemplateManager;
import com.taobao.taopai.business.beautyfilter.FilterManager;
import com.taobao.taopai.business.bizrouter.BaseControllerActivity;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.media.MusicPlayerManager;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.taopai.business.util.ActionUtil;
import com.taobao.taopai.business.util.UriSupport;
import com.taobao.taopai.clip.TPClipManager;
import com.taobao.taopai.container.edit.MediaEditorManager;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.edit.comprovider.CompositorContext;
import com.taobao.taopai.container.edit.mediaeditor.CameraEditor;
import com.taobao.taopai.container.record.CustomModuleManager;
import com.taobao.taopai.container.record.RecorderModelCompat;
import com.taobao.taopai.custom.CustomManager;
import com.taobao.taopai.workspace.DirectoryLayout;
import com.taobao.tixel.api.android.camera.CameraClient;
import com.taobao.tixel.api.session.SessionUsage;

import java.io.File;
import java.io.IOException;

/**
 * The record page of the record link (tpdefault.html): the registered capture customizer's hub
 * over the camera. Each start/pause of the hub's recorder records one clip into the session's
 * project; on complete the recording goes back as record_output_path / record_video_duration.
 */
public class TPRecordVideoActivity extends BaseControllerActivity
        implements RecorderModelCompat.RecorderModelOperation, CameraClient.Callback {

    private SessionBootstrap mBootstrap;
    private SessionClient mSession;
    private TPClipManager mClipManager;
    private RecorderModel mRecorderModel;
    private CameraClient mCameraClient;
    private CustomModuleManager mCustomModuleManager;
    private MediaEditorManager mMediaEditorManager;
    private MediaEditorSession mEditorSession;

    /**
     * Main looper, so the frame task runs on the UI thread alongside the toggle and destroy calls
     * that cancel it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Uptime when the open clip started, or -1 with no clip open; the toggle, stop and completion
     * paths branch on its sign.
     */
    private long mClipStartTime = -1;

    /** The recorder reports the time recorded into the clip, as its frames arrive. */
    private final Runnable mFrameTask = new Runnable() {
        @Override
        public void run() {
            // Reports elapsed uptime since the clip started, then reposts itself every 25 ms until
            // removeCallbacks stops it.
            mRecorderModel.onRecordFrame(SystemClock.uptimeMillis() - mClipStartTime);
            mHandler.postDelayed(this, 25);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taopai_activity_record_video);
        Intent intent = getIntent();
        TaopaiParams params = (TaopaiParams) intent.getSerializableExtra("taopai_enter_param");
        // Without the serialized parameters, they are parsed from the intent's data URI.
        if (params == null) {
            params = TaopaiParams.from(intent.getData());
        }

        // The bootstrap receives the saved state, and its session supplies the project that the
        // clip manager, music player and editor manager all receive.
        mBootstrap = Sessions.bootstrap(this, savedInstanceState);
        mSession = mBootstrap.createSessionClient();
        mSession.setUsageHint(SessionUsage.VIDEO_CAPTURE);
        Project project = mSession.getProject();
        mClipManager = new TPClipManager(project);
        mRecorderModel = new RecorderModel(new FilterManager(this, DataService.newInstance(), null, 0, -1L, null),
                new FaceTemplateManager(this), mClipManager);
        Uri uri = params.uri == null ? null : Uri.parse(params.uri);
        // Seconds from the uri's max-duration key, else the build default; e.g. a value of 15
        // becomes 15000 ms for the clip manager's timeline.
        int maxSeconds = uri == null ? BuildConfig.DEFAULT_RECORD_DURATION
                : UriSupport.parseInt(uri, ActionUtil.KEY_TP_MAX_RECORD_DURATION, BuildConfig.DEFAULT_RECORD_DURATION);
        mRecorderModel.setMaxDurationMillis(maxSeconds * 1000);
        mCameraClient = Sessions.newCameraClient(this, this, false);

        CustomManager.getInstance().setTaopaiParameters(params);
        mCustomModuleManager = new CustomModuleManager(getSupportFragmentManager());
        // The compat recorder is the compositor's supply and calls back into this activity for
        // toggle and completion.
        RecorderModelCompat recorder = new RecorderModelCompat(params, mRecorderModel, mCameraClient, mSession,
                mClipManager, new MusicPlayerManager(project), mCustomModuleManager);
        recorder.setRecorderModelOperation(this);
        CompositorContext compositor = new CompositorContext();
        compositor.setSupply(recorder);
        mMediaEditorManager = new MediaEditorManager(mSession, project, compositor);
        // The module manager gets the model, the plugins and the editor session before the hub is
        // built and the page entered; the camera starts last.
        mCustomModuleManager.setRecordModle(mRecorderModel);
        mCustomModuleManager.initPlugin(this, mMediaEditorManager, mRecorderModel, params, mSession);
        mEditorSession = mMediaEditorManager.createSession();
        mCustomModuleManager.setMediaEditorSession(mEditorSession);
        mCustomModuleManager.initHub();
        mCustomModuleManager.pageEnter();
        mCameraClient.start();
    }

    @Override
    public void ontoggleRecorder() {
        // the record editor holds the state asked for: start or pause
        boolean capture = mEditorSession.getRecordEditor().isRecording();
        // Starting opens a clip only when none is open, and pausing closes one only when one is,
        // so a repeated toggle in the same state changes no clip.
        if (capture && mClipStartTime < 0) {
            File dir = DirectoryLayout.getProcessCacheDirByType(this, "record");
            // Names carry the clip count and wall-clock millis, e.g. clip_2_<millis>.mp4 when two
            // clips exist.
            File clip = new File(dir, "clip_" + mClipManager.getClipCount() + "_" + System.currentTimeMillis() + ".mp4");
            try {
                // the camera delivers no frames, so the clip's file stays empty
                dir.mkdirs();
                clip.createNewFile();
            } catch (IOException ignored) {
            }
            // The start time is set before the clip manager is told and the frame task posted, so
            // the first report measures from here.
            mClipStartTime = SystemClock.uptimeMillis();
            mClipManager.onRecordStarted(clip.getPath(), 1.f);
            mHandler.post(mFrameTask);
        } else if (!capture && mClipStartTime >= 0) {
            stopClip();
        }
        // Observers hear the record state on every toggle, even one that changed no clip.
        mRecorderModel.setRecordStateChange();
    }

    private void stopClip() {
        // The task is removed first so no later report overwrites the final elapsed time sent
        // next.
        mHandler.removeCallbacks(mFrameTask);
        mRecorderModel.onRecordFrame(SystemClock.uptimeMillis() - mClipStartTime);
        mClipStartTime = -1;
        // The clip is paused only after its last time is reported, then list observers are told.
        mClipManager.onRecordPaused();
        mRecorderModel.setRecordListChange();
    }

    /** Hands the recording back: the first clip's file (the engine joins no clips here) and the time recorded. */
    @Override
    public void onrecorderComplete() {
        // A clip still open is closed first so its time counts in the duration.
        if (mClipStartTime >= 0) {
            stopClip();
        }
        // With no clips nothing is returned and the page stays open.
        if (mClipManager.getClipCount() == 0) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(ActionUtil.K_RECORD_OUTPUT_PATH, mClipManager.getClip(0).videoFile);
        // Total duration from the clip manager, cast to long for the extra.
        data.putExtra("record_video_duration", (long) mClipManager.getDuration());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onOpen(CameraClient camera) {
        mRecorderModel.setCameraState(CameraEditor.CAMERA_STATE_OPEN);
    }

    @Override
    public void onConfigure(CameraClient camera) {
        mRecorderModel.setCameraState(CameraEditor.CAMERA_STATE_CONFIGURE);
    }

    @Override
    public void onPreviewStart(CameraClient camera) {
        mRecorderModel.setCameraState(CameraEditor.CAMERA_STATE_PREVIEWSTART);
    }

    @Override
    public void onStop(CameraClient camera) {
        mRecorderModel.setCameraState(CameraEditor.CAMERA_STATE_STOP);
    }

    @Override
    public void onError(CameraClient camera, int error, Exception e) {
        // Observers see an error as a stopped camera.
        mRecorderModel.setCameraState(CameraEditor.CAMERA_STATE_STOP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the custom modules too.
        mCustomModuleManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Pending frame reports are cancelled before the camera and the modules are torn down.
        mHandler.removeCallbacks(mFrameTask);
        mCameraClient.stop();
        mCustomModuleManager.destroy();
        CustomManager.getInstance().destoryCustomizer();
        mMediaEditorManager.destroy();
        super.onDestroy();
    }
}
