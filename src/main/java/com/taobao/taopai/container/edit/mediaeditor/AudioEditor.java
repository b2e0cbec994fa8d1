/*
 * Applies audio edits to a Project. Each setter writes the change through ProjectCompat, tells the
 * CompositorContext which track changed when a compositor exists, and then fires a data-binding
 * notification with a property id. The external music track and the internal primary track keep
 * separate volumes. Both volume setters return early when the value is unchanged, so they send no
 * compositor update and no notification.
 */
package com.taobao.taopai.container.edit.mediaeditor;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.music2.request.list.MusicInfo;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.container.edit.comprovider.CompositorContext;
import com.taobao.tixel.dom.v1.AudioTrack;

public class AudioEditor extends BaseObservable implements IMediaEditor {

    /**
     * May be null; all four setters that modify the project skip the compositor call in that case.
     */
    private CompositorContext mCompositor;

    private Project project;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public AudioEditor(Project project, CompositorContext c) {
        this.project = project;
        mCompositor = c;
    }

    @Override
    public String getType() {
        return AudioEditor.class.getName();
    }

    /**
     * 添加外部音轨
     */
    public void setExternalSource(MusicInfo info) {
        // A null info removes the music track instead of setting one.
        if (info == null) {
            ProjectCompat.clearAudioTrack(project);
        } else {
            // Creates a fresh track, copies the music info into it, and installs it as the
            // project's audio track.
            AudioTrack audioTrack = ProjectCompat.createAudioTrack(project);
            ProjectCompat.set(audioTrack, info);
            ProjectCompat.setAudioTrack(project, audioTrack);
        }
        if (mCompositor != null) {
            mCompositor.audioTrackChange();
        }
        notifyPropertyChanged(1);
    }

    public MusicInfo getExternalSource() {
        AudioTrack audioTrack = ProjectCompat.getAudioTrack(project);
        // A track without a path counts as no external source.
        if (audioTrack != null && audioTrack.getPath() != null) {
            return ProjectCompat.toMusicInfo(audioTrack);
        }
        return null;
    }

    public boolean isExternalSourceEmpty() {
        // Also treats a source whose filePath is null or empty as empty.
        return getExternalSource() == null || TextUtils.isEmpty(getExternalSource().filePath);
    }

    /**
     * 调整外部音轨的音量
     */
    public void setExternalVolume(float volume) {
        // Exact float comparison; only an identical value skips the update.
        if (ProjectCompat.getMusicTrackAudioVolume(project) == volume) {
            return;
        }
        ProjectCompat.setMusicTrackAudioVolume(project, volume);
        if (mCompositor != null) {
            mCompositor.audioTrackChange();
        }
        notifyPropertyChanged(7);
    }

    /**
     * start and end set the music's time range in milliseconds, and music_seek_to sets its scroll
     * offset. The call does nothing when the project has no music track.
     */
    public void setAudioInterval(float start, float end, float music_seek_to) {
        AudioTrack audioTrack = ProjectCompat.getAudioTrack(project);
        if (audioTrack == null) {
            return;
        }
        ProjectCompat.setAudioTimeRangeMillis(audioTrack, start, end);
        ProjectCompat.setScrollMillis(audioTrack, music_seek_to);
        if (mCompositor != null) {
            mCompositor.audioTrackChange();
        }
        notifyPropertyChanged(2);
    }

    public float getExternalVolume() {
        return ProjectCompat.getMusicTrackAudioVolume(project);
    }

    /**
     * 调整内部音频的音量
     */
    public void setInternalVolume(float volume) {
        // As with the external volume, an identical value returns before any update.
        if (ProjectCompat.getPrimaryTrackAudioVolume(project) == volume) {
            return;
        }
        ProjectCompat.setPrimaryTrackAudioVolume(project, volume);
        if (mCompositor != null) {
            mCompositor.primaryAudioTrackChange();
        }
        notifyPropertyChanged(6);
    }

    public float getInternalVolume() {
        return ProjectCompat.getPrimaryTrackAudioVolume(project);
    }

    public boolean extendInternal() {
        // A missing project also counts as needing the internal audio.
        return project == null || ProjectCompat.getNeedAudio(project);
    }

    public void setMutePreview(Boolean show) {
        if (mCompositor != null) {
            mCompositor.muteMuiscPreview(show);
        }
    }

    /**
     * 更新录制音乐的播放进度
     */
    public void setRecordMusicSeekTo(int current) {
        mCompositor.setRecordMusicSeekTo(current);
    }

    /**
     * 设置预览中音乐是否播放
     */
    public void setMusicPlayingInPreview(boolean show) {
        mCompositor.setMusicPlayingInPreview(show);
    }

    @Override
    public void commit() {

    }
}
