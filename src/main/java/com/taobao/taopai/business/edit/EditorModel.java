/*
 * Holds the open Project for one edit session and stands between the editor's feature modules, the
 * playback engine and the data-binding layer. It reads and changes tracks through ProjectCompat.
 * After a change that affects playback it calls notifyContentChanged on the player if one is set,
 * then notifyPropertyChanged so bound views refresh. Player callbacks registered in setPlayer go
 * out to every registered EditorModule, along with save and cut requests. initialize() must run
 * before most accessors, because only the width, height and needAudio getters check for a missing
 * project.
 */
package com.taobao.taopai.business.edit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.music2.request.list.MusicInfo;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.media.MediaPlayer2;
import com.taobao.tixel.api.android.Thumbnailer;
import com.taobao.tixel.api.android.TimelineThumbnailer;
import com.taobao.tixel.api.media.CompositingPlayer;
import com.taobao.tixel.dom.Node;
import com.taobao.tixel.dom.v1.AudioTrack;
import com.taobao.tixel.dom.v1.TextTrack;
import com.taobao.tixel.dom.v1.TixelDocument;
import com.taobao.tixel.dom.v1.TrackGroup;
import com.taobao.tixel.dom.v1.VideoTrack;

import java.util.ArrayList;
import com.taobao.taopai.business.EditorModule;

public class EditorModel
        extends BaseObservable {
    private static final String TAG = "EditorModel";

    /**
     * Receivers of every broadcast in this class, called in the order they were added. A module
     * added twice is called twice.
     */
    private final ArrayList<EditorModule> modules = new ArrayList<>();
    private final SessionClient session;
    private final SessionBootstrap bootstrap;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * The timeline and effectTrack fields are declared further down, but Java runs all field
     * initialisers before the constructor body, so both exist here. The thumbnailer is created
     * once per model from the session.
     */
    public EditorModel(SessionBootstrap bootstrap, SessionClient session) {
        this.session = session;
        this.bootstrap = bootstrap;
        effectTrack.setTimeline(timeline);
        thumbnailer = bootstrap.createThumbnailer(session);
    }

    /**
     * Copies the session's current project into the model, the effect track editor and the
     * timeline. Until this runs, the ProjectCompat-backed getters receive a null project.
     */
    public void initialize() {
        Project project = session.getProject();
        this.project = project;
        this.effectTrack.setProject(project);
        this.timeline.setProject(project);
    }

    public int getWidth() {
        return project == null ? 0 : project.getWidth();
    }

    public int getHeight() {
        return project == null ? 0 : project.getHeight();
    }

    /**
     * @return true: 需要音频, false: 不需要音频
     */
    public boolean getNeedAudio() {
        // Without a project this reports that audio is needed.
        return project == null || ProjectCompat.getNeedAudio(project);
    }

    public void addModule(EditorModule module) {
        modules.add(module);
    }

    public void removeModule(EditorModule module) {
        modules.remove(module);
    }

    /**
     * Passes the save request to each module in order. The model itself writes nothing.
     */
    public void save() {
        for (EditorModule module : modules) {
            module.save();
        }
    }

    public void videoCut() {
        for (EditorModule module : modules) {
            module.videoCut();
        }
    }

    @Nullable
    public TrackGroup getFontModels() {
        Project project = this.project;
        if (project == null) {
            return null;
        }
        return ProjectCompat.getTextTrackGroup(project);
    }

    public void addTextLine(TextTrack item) {
        ProjectCompat.addTextTrack(this.project, item);
    }

    public void removeTextLine(TextTrack item) {
        ProjectCompat.removeTextTrack(this.project, item);
    }

    public void clearTextLines() {
        ProjectCompat.clearTextTrackGroup(this.project);
    }

    /**
     * Clears the music track, tells the player its content changed if a player is attached, then
     * raises binding property 1, the same id that setMusicTrack raises.
     */
    public void deleteMusicTrack() {
        ProjectCompat.clearAudioTrack(this.project);
        if (null != player) {
            player.notifyContentChanged(16);
        }

        notifyPropertyChanged(1);
    }

    private final Timeline timeline = new Timeline();

    public Timeline getTimeline() {
        return timeline;
    }

    public void onTimeChanged(MediaPlayer2 player, long timeMillis) {
        for (EditorModule module : modules) {
            module.onTimeChanged(player, timeMillis);
        }

        notifyPropertyChanged(4);
    }

    public void onPlayerStateChange(MediaPlayer2 player) {
        for (EditorModule module : modules) {
            module.onPlayerStateChange(player);
        }
    }

    public void onTimelineChanged() {
        session.notifyTimelineChanged();
        for (EditorModule module : modules) {
            module.onTimelineChanged();
        }
    }

    private CompositingPlayer player;

    /**
     * Passes the player to the timeline and the effect track editor, then routes the player's
     * state, progress and completion callbacks into this model, which forwards them to the
     * modules. A null player would throw at the first callback registration.
     */
    public void setPlayer(CompositingPlayer player) {
        this.player = player;

        timeline.setPlayer(player);
        effectTrack.setPlayer(player);

        player.setOnStateChangedCallback((mediaPlayer, stateMask, stateValue) -> onPlayerStateChanged(mediaPlayer, stateMask, stateValue));
        player.setOnProgressCallback((mp, timeMillis) -> onPlayerProgress(mp, timeMillis));
        player.setOnCompletionCallback((mp) -> onPrimaryCompletion(mp));

    }

    public EffectTrackEditor getEffectTrack() {
        return effectTrack;
    }

    ///////////////////////////////////////////////////////////////////////////
    //////////////////////////// model
    ///////////////////////////////// /////////////////////////////////////////

    private Project project;

    AudioTrack getMusicTrack() {
        return ProjectCompat.getAudioTrack(this.project);
    }

    @Bindable
    public float getMusicTrackStartTime() {
        return ProjectCompat.getAudioTimeRangeStart(ProjectCompat.getAudioTrack(this.project));
    }

    public int getMusicTrackStartTimeMillis() {
        // Converts the start time from seconds to whole milliseconds by truncation, so 1.2345 s
        // becomes 1234.
        return (int)(1000 * getMusicTrackStartTime());
    }

    @Bindable
    public boolean isPrimaryTrackMute() {
        return ProjectCompat.isPrimaryTrackAudioMute(this.project);
    }

    public void setPrimaryTrackMute(boolean mute) {
        // Returns early when nothing changes, so the player and bound views are notified only on a
        // real change. The volume setters below use the same check, with exact float equality.
        if (this.isPrimaryTrackMute() == mute) {
            return;
        }

        ProjectCompat.setPrimaryTrackAudioMute(this.project, mute);
        if (null != player) {
            player.notifyContentChanged(32);
        }

        notifyPropertyChanged(3);
    }

    @Bindable
    public float getPrimaryTrackAudioVolume() {
        return ProjectCompat.getPrimaryTrackAudioVolume(this.project);
    }

    public void setPrimaryTrackAudioVolume(float volume) {
        if (ProjectCompat.getPrimaryTrackAudioVolume(this.project) == volume) {
            return;
        }

        ProjectCompat.setPrimaryTrackAudioVolume(this.project, volume);

        if (null != player) {
            player.notifyContentChanged(32);
        }
        notifyPropertyChanged(6);
    }

    @Bindable
    public float getMusicTrackAudioVolume() {
        return ProjectCompat.getMusicTrackAudioVolume(this.project);
    }

    public void setMusicTrackAudioVolume(float volume) {
        if (ProjectCompat.getMusicTrackAudioVolume(this.project) == volume) {
            return;
        }

        ProjectCompat.setMusicTrackAudioVolume(this.project, volume);
        if (null != player) {
            player.notifyContentChanged(16);
        }

        notifyPropertyChanged(6);
    }


    private final EffectTrackEditor effectTrack = new EffectTrackEditor();

    public boolean isMusicTrackEmpty() {
        return ProjectCompat.isEmpty(getMusicTrack());
    }

    public long getDurationMillis() {
        return ProjectCompat.getDurationMillis(this.project);
    }

    public float getDuration() {
        return getDurationMillis() / 1000.0f;
    }

    /**
     * Returns a length in milliseconds that is a whole multiple of the music clip's own length and
     * is longer than the timeline. It returns 0 when there is no music track.
     */
    public int getMusicTrackDurationMillis() {
        AudioTrack track = ProjectCompat.getAudioTrack(this.project);
        if (track == null) {
            return 0;
        }
        int durationMs = ProjectCompat.getContentDurationMillis(track);
        int duration = this.getTimeline().getDurationMillis();
        // Shorter clip example: clip 10000 ms on a 25000 ms timeline gives ceil(2.5) = 3, plus 2 =
        // 5, times 10000 = 50000. Clip at least as long example: clip 30000 ms gives 30000 × 2 =
        // 60000.
        if (durationMs < duration) {
            durationMs = (int) (Math.ceil((float)duration / durationMs) + 2.0) * durationMs;
        } else {
            durationMs *= 2;
        }

        return durationMs;
    }

    public String getMusicTrackDisplayName() {
        AudioTrack track = ProjectCompat.getAudioTrack(this.project);
        if (track == null) {
            return null;
        }
        String displayName = track.getName();

        return displayName;
    }

    public void setMusicTrack(MusicInfo info) {
        ProjectCompat.setAudioTrack(this.project, info);
        if (null != player) {
            player.notifyContentChanged(16);
        }

        notifyPropertyChanged(1);
    }

    /**
     * Stores the start, end and scroll values on the music track, then notifies the player and
     * raises binding property 2. It does nothing when there is no music track.
     */
    public void setMusicTrackStartTimeMillis(float start, float end, float scroll) {
        AudioTrack track = ProjectCompat.getAudioTrack(this.project);
        if (track == null) {
            return;
        }

        ProjectCompat.setAudioTimeRangeMillis(track, start, end);
        ProjectCompat.setScrollMillis(track, scroll);
        player.notifyContentChanged(16);
        this.notifyPropertyChanged(2);
    }

    // 当播放器播放状态发生变化的时候会被调用
    private void onPlayerStateChanged(MediaPlayer2 mp, int stateMask, int stateValue) {
        // durationMillis caches the last duration the player reported, starting at 0. The first
        // state change with a non-zero duration, and any later change of duration, therefore
        // triggers onTimelineChanged before the modules see the state change and binding property
        // 5 is raised.
        int duration = mp.getDuration();
        if (this.durationMillis != duration) {
            this.durationMillis = duration;
            this.onTimelineChanged();
        }
        this.onPlayerStateChange(mp);
        this.notifyPropertyChanged(5);
    }

    private void onPlayerProgress(MediaPlayer2 mp, long timeMillis) {
        onTimeChanged(mp, timeMillis);
    }

    private void onPrimaryCompletion(MediaPlayer2 mp) {
        for (EditorModule module : modules) {
            module.onPrimaryCompletion();
        }
    }

    @NonNull
    public TrackGroup getVideoTrackGroup() {
        // Reads the project from the session on each call instead of using the field set by
        // initialize().
        return ProjectCompat.getVideoTrackGroup(session.getProject());
    }

    public void setVideoTrack(boolean isIndependent) {
        ProjectCompat.setCutDelete(project, isIndependent);
    }

    private int durationMillis = 0;
    private final Thumbnailer thumbnailer;

    public Thumbnailer getThumbnailer() {
        return thumbnailer;
    }

    public TimelineThumbnailer createTimelineThumbnailer() {
        return bootstrap.createTimelineThumbnailer(session);
    }

    public TextTrack createTextTrack() {
        return ProjectCompat.createTextTrack(project);
    }

    /**
     * Applies the time range to the video track group, then logs each child's in point, out point
     * and start time, casting every child to VideoTrack.
     */
    public boolean setVideoTimeRangeMillis(long start, long end) {
        TixelDocument document = project.getDocument();
        TrackGroup vg = getVideoTrackGroup();
        ProjectCompat.setVideoTimeRangeMillis(document, vg, start, end);
        for (Node node : vg.getChildNodes()) {
            VideoTrack track = (VideoTrack)node;
            Log.fe(TAG, "[%.3f -> %.3f) startTime=%.2f", track.getInPoint(), track.getOutPoint(), track.getStartTime());
        }
        // The result is true only if the group still has children after the range is applied. In
        // that case the project is also marked through setCutDelete(true).
        boolean result = vg.hasChildNodes();
        if (result) {
            setVideoTrack(true);
        }
        return result;
    }

}
