/*
 * Full-screen screen that plays one recorded video inside the session's project and lets the user
 * exit or discard it. onCreate builds a session from the launching intent, creates a compositing
 * player on the surface, adds the video named by the VIDEO_PATH extra as a track at a start
 * offset, and hands the project and track to the player. The other lifecycle callbacks forward
 * page start, resume, pause and stop to the player, and onDestroy closes the player and then the
 * session. Discarding returns RESULT_OK with the launching intent, so the caller can tell which
 * clip to remove.
 */
package com.taobao.taopai.social.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.edit.AspectRatioBinding;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.session.DefaultTrackerFactory;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.taopai.business.ut.SocialVideoPreviewPageTracker;
import com.taobao.taopai.business.util.TPUTUtil;
import com.taobao.taopai.utils.IntentSupport;
import com.taobao.tixel.api.media.CompositingPlayer;
import com.taobao.tixel.dom.v1.VideoTrack;

public class SocialLivePreviewActivity extends AppCompatActivity {

    public static final String KEY_VIDEO_PATH = "VIDEO_PATH";
    public static final String KEY_MUSIC_SEEK_TO = "MUSIC_SEEK_TO";
    public static final String KEY_VIDEO_POSITION = "VIDEO_POSITION";

    private SurfaceView mSurfaceView;
    private AspectRatioBinding mAspectRatioBinding;
    private CompositingPlayer mCompositingPlayer;
    private TaopaiParams taopaiParams;

    private SessionBootstrap boostrap;
    private SessionClient session;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and the fullscreen flag are set before super.onCreate and
        // setContentView, because window features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        boostrap = Sessions.bootstrap(SocialLivePreviewActivity.this, savedInstanceState);
        boostrap.setTrackerFactory(new DefaultTrackerFactory(new TaopaiParams()));
        session = boostrap.createSessionClient();

        // The session takes its state from the launching intent and must be initialized before
        // isBroken and getProject are consulted below.
        session.initialize(getIntent());

        setContentView(R.layout.social_taopai_activity_live_preview);

        View parent = findViewById(R.id.taopai_preview_surface_parent);
        mAspectRatioBinding = new AspectRatioBinding(parent);
        mSurfaceView = (SurfaceView) findViewById(R.id.taopai_preview_surface);
        mCompositingPlayer = boostrap.createPlayer(session, mSurfaceView.getHolder());
        // The mask has only bit 17 cleared, so every other bit stays set.
        mCompositingPlayer.setShardMask(~(1 << 17));

        // The long extra is narrowed to int and later divided by 1000.f, so an extra of 2500 gives
        // the new track an offset of 2.5f; a missing extra gives 0.
        int seekTo = (int) getIntent().getLongExtra(KEY_MUSIC_SEEK_TO, 0L);
        boolean needDelete = getIntent().getBooleanExtra("NEED_DELETE", true);
        findViewById(R.id.btn_remove_item).setVisibility(needDelete ? View.VISIBLE : View.GONE);

        // A broken session ends the screen before the project is touched; the player already
        // exists by this point, so onDestroy can still close it.
        if (session.isBroken()) {
            finish();
            return;
        }

        Project project = session.getProject();

        float aspectRatio = ProjectCompat.getAspectRatio(project);
        taopaiParams = IntentSupport.getSerializableExtra(getIntent(), "taopai_enter_param", TaopaiParams.class);

        mAspectRatioBinding.setAspectRatio(aspectRatio);

        VideoTrack track = ProjectCompat.addVideoTrack(project, getIntent().getStringExtra(KEY_VIDEO_PATH), seekTo / 1000.f);

        mCompositingPlayer.setProject(project, track);

        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_remove_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TPUTUtil.onVideoRecordingPreviewDeleteSelectedClip();
                // The launching intent itself is returned as result data, so the caller gets back
                // the same extras it sent.
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mCompositingPlayer.onPageStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SocialVideoPreviewPageTracker.TRACKER.onActivityResume(this, taopaiParams);
        mCompositingPlayer.onPageResume();
    }

    @Override
    protected void onPause() {
        // Pause and stop notify the player before calling super, the reverse of start and resume,
        // which notify it after super.
        mCompositingPlayer.onPagePause();
        SocialVideoPreviewPageTracker.TRACKER.onActivityPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mCompositingPlayer.onPageStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is closed before the session it was created from.
        mCompositingPlayer.close();
        session.close();
    }

}
