package com.taobao.taopai.business.session;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.widget.VideoView;

import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.tracking.TixelMission;
import com.taobao.tixel.api.android.Thumbnailer;
import com.taobao.tixel.api.android.TimelineThumbnailer;
import com.taobao.tixel.api.media.CompositionExporter;
import com.taobao.tixel.api.media.CompositingPlayer;
import com.taobao.tixel.api.media.task.MediaJoinTaskBuilder;
import com.taobao.tixel.dom.Node;
import com.taobao.tixel.dom.v1.VideoTrack;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Made by {@link Sessions} for one page: creates the page's session client and the media pieces
 * (preview, thumbnails, covers) that work on a session's project.
 */
public class SessionBootstrap {

    private final Context context;

    private final Intent intent;

    SessionBootstrap(Context context, Intent intent, Bundle savedInstanceState) {
        this.context = context;
        this.intent = intent;
    }

    private SessionTrackerFactory trackerFactory;

    public Context getContext() {
        return context;
    }

    /** Where the session's recorder, exporter and importer get their trackers. */
    public void setTrackerFactory(SessionTrackerFactory trackerFactory) {
        this.trackerFactory = trackerFactory;
    }

    public SessionTrackerFactory getTrackerFactory() {
        return trackerFactory;
    }

    /** The record of the session's work in its current sub mission. */
    public TixelMission createMission(SessionClient session) {
        return new TixelMission(session.getId(), session.getSubMission());
    }

    /** Single thumbnails of the session's clips. */
    public Thumbnailer createThumbnailer(SessionClient session) {
        return new Thumbnailer();
    }

    /** A player of the session's project on the surface. */
    public CompositingPlayer createPlayer(SessionClient session, SurfaceHolder holder) {
        return new CompositingPlayer(context, holder);
    }

    public SessionClient createSessionClient() {
        return new SessionClient(this, intent);
    }

    /** A player for one source (the engine's simple player). */
    public com.taobao.tixel.android.media.SimpleMediaPlayer createMediaPlayer() {
        return new com.taobao.tixel.android.media.SimpleMediaPlayer();
    }

    /** A task that cuts clips of the session's sources and joins them into one file. */
    public MediaJoinTaskBuilder createMediaTranscoder(SessionClient session) {
        return new MediaJoinTaskBuilder().setContext(context);
    }

    /** Shows the project's first clip in the platform video view. */
    public void createVideoPreview(Project project, VideoView videoView) {
        VideoTrack track = firstClip(project);
        if (track != null && track.getPath() != null) {
            videoView.setVideoPath(track.getPath());
        }
    }

    /** Thumbnails of the session project's first clip. */
    public TimelineThumbnailer createTimelineThumbnailer(SessionClient session) {
        VideoTrack track = firstClip(session.getProject());
        return new TimelineThumbnailer(context, track == null ? null : track.getPath(), null);
    }

    public TimelineThumbnailer createTimelineThumbnailer(SessionClient session, String path) {
        return new TimelineThumbnailer(context, path, null);
    }

    public TimelineThumbnailer createTimelineThumbnailer(SessionClient session, Uri uri) {
        return new TimelineThumbnailer(context, null, uri);
    }

    public TimelineThumbnailer createTimelineThumbnailer(SessionClient session, String path, Uri uri) {
        return new TimelineThumbnailer(context, path, uri);
    }

    /**
     * Writes the frame of the project's video at {@code timeMs} (its first frame when negative) as
     * a JPEG to {@code output}; the result arrives on the main thread.
     */
    public Single<File> createVideoCover(Project project, File output, int timeMs, boolean ihome) {
        return Single.fromCallable(() -> {
            VideoTrack clip = null;
            float seconds = Math.max(timeMs, 0) / 1000f;
            for (Node node : ProjectCompat.getVideoTrackGroup(project).getChildNodes()) {
                VideoTrack track = (VideoTrack) node;
                clip = track;
                if (seconds < track.getStartTime() + track.getOutPoint() - track.getInPoint()) {
                    break;
                }
            }
            if (clip == null) {
                throw new IOException("project has no video");
            }
            long frameUs = (long) ((clip.getInPoint() + Math.max(0, seconds - clip.getStartTime())) * 1000000L);
            Bitmap frame;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(clip.getPath());
                frame = retriever.getFrameAtTime(frameUs, MediaMetadataRetriever.OPTION_CLOSEST);
            } finally {
                retriever.release();
            }
            if (frame == null) {
                throw new IOException("no frame at " + timeMs + " ms in " + clip.getPath());
            }
            try (OutputStream out = new FileOutputStream(output)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return output;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The exporter of the session's project; the preset names encoder settings (empty: the project's). */
    public CompositionExporter createExporter(SessionClient session, String videoPreset) {
        return new CompositionExporter(session.getProject().getDocument());
    }

    /** The first frame of the session project's video; the result arrives on the main thread. */
    public Single<Bitmap> getPosterImage(SessionClient session) {
        return Single.fromCallable(() -> {
            VideoTrack clip = firstClip(session.getProject());
            if (clip == null || clip.getPath() == null) {
                throw new IOException("project has no video");
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(clip.getPath());
                Bitmap frame = retriever.getFrameAtTime((long) (clip.getInPoint() * 1000000L));
                if (frame == null) {
                    throw new IOException("no frame in " + clip.getPath());
                }
                return frame;
            } finally {
                retriever.release();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static VideoTrack firstClip(Project project) {
        Node first = ProjectCompat.getVideoTrackGroup(project).getFirstChild();
        return first instanceof VideoTrack ? (VideoTrack) first : null;
    }
}
