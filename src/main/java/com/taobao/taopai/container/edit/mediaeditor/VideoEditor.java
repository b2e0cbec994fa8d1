package com.taobao.taopai.container.edit.mediaeditor;

import androidx.databinding.BaseObservable;

import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.container.edit.comprovider.CompositorContext;
import com.taobao.tixel.api.android.Thumbnailer;
import com.taobao.tixel.api.android.TimelineThumbnailer;
import com.taobao.tixel.dom.v1.TrackGroup;

/**
 * The project's video: its size, length and clips, thumbnails of it, and cutting it to a range.
 */
public class VideoEditor extends BaseObservable implements IMediaEditor {

    /** Told when a cut starts and how it ended. */
    public interface ICutInterface {
        void onStartCut();

        void onFinishCut(boolean success);
    }

    private final SessionClient session;

    private final Project project;

    private final CompositorContext compositor;

    public VideoEditor(SessionClient session, Project project, CompositorContext compositor) {
        this.session = session;
        this.project = project;
        this.compositor = compositor;
    }

    @Override
    public String getType() {
        return VideoEditor.class.getName();
    }

    @Override
    public void commit() {
    }

    public TimelineThumbnailer createTimelineThumbnailer() {
        return session.getBootstrap().createTimelineThumbnailer(session);
    }

    public Thumbnailer createThumbnailer() {
        return session.getBootstrap().createThumbnailer(session);
    }

    public long getDurationMs() {
        return ProjectCompat.getDurationMillis(project);
    }

    public int getVideoWidth() {
        return project.getWidth();
    }

    public int getVideoHeight() {
        return project.getHeight();
    }

    /** The clips in play order. */
    public TrackGroup getSlices() {
        return ProjectCompat.getVideoTrackGroup(project);
    }

    /**
     * Keeps the part of the video between the two times (microseconds): the clips play from
     * start to end, the project gets that length and the player shows the cut video.
     */
    public void updateVideo(long startUs, long endUs, ICutInterface callback) {
        callback.onStartCut();
        if (endUs <= startUs) {
            callback.onFinishCut(false);
            return;
        }
        TrackGroup clips = getSlices();
        clips.setInPoint(startUs / 1000000f);
        clips.setOutPoint(endUs / 1000000f);
        project.getDocument().setDuration((endUs - startUs) / 1000000f);
        compositor.dataOperationChange(project);
        notifyPropertyChanged(8);
        callback.onFinishCut(true);
    }
}
