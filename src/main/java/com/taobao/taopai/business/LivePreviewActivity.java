/*
 * Activity that plays back the clips of the session's project and lets the user pick one clip to
 * preview or delete it. onCreate wires a CompositingPlayer to a SurfaceView, builds a
 * VideoListModel from the project, and fills a thumbnail RecyclerView. Selection changes on the
 * model reach onItemSelected through a property callback, which points the player at the chosen
 * track. The lifecycle methods forward start, resume, pause, stop and close to the player. Leaving
 * by button or back press reports RESULT_OK with the raw indices of the project's video tracks,
 * which callers read back with getSelection.
 */
package com.taobao.taopai.business;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.BaseActivity;
import com.taobao.taopai.business.edit.AspectRatioBinding;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.record.ClipListAdapter;
import com.taobao.taopai.business.record.VideoListModel;
import com.taobao.taopai.business.ut.LiveVideoPreviewPageTracker;
import com.taobao.taopai.business.util.TPUTUtil;
import com.taobao.taopai.business.view.SimpleDividerItemDecoration;
import com.taobao.tixel.api.android.Thumbnailer;
import com.taobao.tixel.api.media.CompositingPlayer;
import com.taobao.tixel.api.session.SessionUsage;
import com.taobao.tixel.dom.Node;
import com.taobao.tixel.dom.NodeList;
import com.taobao.tixel.dom.v1.Track;
import com.taobao.tixel.dom.v1.VideoTrack;

public class LivePreviewActivity extends BaseActivity {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Builds the launch intent, storing isHideDeleteButton as a boolean extra that onCreate reads
     * back with false as the default.
     */
    public static Intent newIntent(Context context, boolean isHideDeleteButton) {
        return new Intent(context, LivePreviewActivity.class)
                .putExtra(KEY_HIDE_DELETE_BUTTON, isHideDeleteButton);
    }

    public static Intent newIntent(Context context) {
        // Convenience overload that keeps the delete button visible.
        return newIntent(context, false);
    }

    private static final String TAG = "LivePreview";

    private static final String KEY_SELECTION = "selection";

    private static final String KEY_HIDE_DELETE_BUTTON = "HIDE_DELETE_BUTTON";

    /**
     * Set from the intent in onCreate; when true, the delete button is set to GONE.
     */
    private boolean mIsHideDeleteButton = false;

    private CompositingPlayer compositingPlayer;

    private SurfaceView svPreview;
    private AspectRatioBinding bindingAspectRatio;

    private TextView removeVideo;

    private VideoListModel videoListModel;

    private Thumbnailer thumbnailer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session.setUsageHint(SessionUsage.VIDEO_PREVIEW);
        setContentView(R.layout.taopai_activity_live_preview);
        mIsHideDeleteButton = getIntent().getBooleanExtra(KEY_HIDE_DELETE_BUTTON, false);

        final View previewParent = findViewById(R.id.taopai_preview_surface_parent);
        this.bindingAspectRatio = new AspectRatioBinding(previewParent);
        this.svPreview = (SurfaceView) findViewById(R.id.taopai_preview_surface);

        final RecyclerView recyclerView = findViewById(R.id.taopai_thumb_list);
        // Turns off item change animations on the thumbnail strip. setItemViewCacheSize keeps up
        // to 32 off-screen item views before they are recycled.
        recyclerView.setItemAnimator(null);
        recyclerView.setItemViewCacheSize(32);
        final Drawable divider = ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.taopai_icon_preview_thumb_sep,
            getTheme()
        );
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(divider));

        // The player is created before the broken-session check. As a result, onStart, onPause,
        // onStop and onDestroy still find a non-null player when onCreate returns early.
        this.compositingPlayer = this.bootstrap.createPlayer(session, svPreview.getHolder());
        // every shard except bit 17
        this.compositingPlayer.setShardMask(-131073);

        if (session.isBroken()) {
            // finish() does not end onCreate, so return here and skip the setup below.
            finish();
            return;
        }

        final Project project = session.getProject();
        // Sizes the preview container through AspectRatioBinding to the project's aspect ratio.
        bindingAspectRatio.setAspectRatio(ProjectCompat.getAspectRatio(project));

        this.videoListModel = new VideoListModel(project);

        // The thumbnailer comes from the same session as the player and supplies the clip
        // adapter's thumbnails.
        this.thumbnailer = this.bootstrap.createThumbnailer(session);
        recyclerView.setAdapter(
            new ClipListAdapter(this.videoListModel, thumbnailer)
        );

        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitAndFinish();
            }
        });

        this.removeVideo = findViewById(R.id.btn_remove_item);
        removeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the delete tap before the model drops the selected clip. Any selection
                // change this causes comes back through onPropertyChanged.
                TPUTUtil.onVideoRecordingPreviewDeleteSelectedClip();

                videoListModel.removeSelected();
            }
        });

        // Registering before selectLast means any property change that selectLast notifies already
        // reaches onPropertyChanged.
        videoListModel.addOnPropertyChangedCallback(onPropertyChanged);
        videoListModel.selectLast();

        // With exactly one clip, onItemSelected is also called directly. With zero or several
        // clips, only the callback drives the player.
        if (1 == videoListModel.getItemCount()) {
            onItemSelected();
        }

        if (mIsHideDeleteButton) {
            removeVideo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.compositingPlayer.onPageStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LiveVideoPreviewPageTracker.TRACKER.onActivityResume(this, this.mTaopaiParams);
        this.compositingPlayer.onPageResume();
    }

    @Override
    protected void onPause() {
        // The player is paused before the tracker and super.onPause run. onStop likewise stops the
        // player before super.onStop, while onDestroy closes it only after super.onDestroy.
        this.compositingPlayer.onPagePause();
        LiveVideoPreviewPageTracker.TRACKER.onActivityPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.compositingPlayer.onPageStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.compositingPlayer.close();
    }

    @Override
    public void onBackPressed() {
        commitAndFinish();
    }

    private void commitAndFinish() {
        // Reads the children of the video track group from session.getProject(), not from the list
        // model, in their current order.
        final NodeList<? extends Node> videoTrackList = ProjectCompat.getVideoTrackGroup(session.getProject()).getChildNodes();
        int[] selection = new int[videoTrackList.getLength()];
        // Each slot holds that track's raw index. For example, if the tracks report raw indices 0,
        // 2 and 3, the array is {0, 2, 3}. An empty group gives an empty array, which is still
        // sent with RESULT_OK.
        for (int i = 0; i < selection.length; i++) {
            // The cast requires every child of the group to be a Track; any other node type throws
            // ClassCastException here.
            Track track = (Track) videoTrackList.item(i);
            selection[i] = ProjectCompat.getRawIndex(track);
        }
        final Intent intent = new Intent();
        intent.putExtra(KEY_SELECTION, selection);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Held in a field so that this exact instance is the one registered on the model. It reacts to
     * a single property id and ignores all others.
     */
    private final Observable.OnPropertyChangedCallback onPropertyChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // binding id of the current index property
            if (13 == propertyId) {
                onItemSelected();
            }
        }
    };

    private void onItemSelected() {
        // A negative index means nothing is selected, so the player keeps its current project and
        // track.
        if (videoListModel.getCurrentIndex() < 0) {
            return;
        }

        final VideoTrack track = videoListModel.getCurrentItem();
        if (null == track) {
            return;
        }

        // Hands the player the session's project together with the selected track.
        compositingPlayer.setProject(session.getProject(), track);
    }

    /**
     * Reads the array written by commitAndFinish from a result intent. Intent.getIntArrayExtra
     * returns null when the extra is absent.
     */
    public static int[] getSelection(Intent intent) {
        return intent.getIntArrayExtra(KEY_SELECTION);
    }

}
