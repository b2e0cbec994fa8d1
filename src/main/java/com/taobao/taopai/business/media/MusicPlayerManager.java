/*
 * Plays the project's audio track so that it follows the recording and preview state of a page.
 * Callers change flags (page resumed, recording, preview playing, preview muted), and each setter
 * goes through doUpdatePlaybackStatus. That method starts playback only when the page is resumed
 * and the manager is either recording or previewing unmuted, and stops it otherwise. Playback uses
 * SimpleMediaPlayer, except below API 23 with a speed other than 1, where an MP3RadioStreamPlayer
 * is built instead. release closes whichever player exists.
 */
package com.taobao.taopai.business.media;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.audio.MP3RadioStreamPlayer;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.media.SimpleMediaPlayer;
import com.taobao.taopai.mediafw.ProjectInterop;
import com.taobao.taopai.mediafw.impl.SeekingTimeEditor;
import com.taobao.tixel.dom.v1.AudioTrack;

import java.io.IOException;

import javax.inject.Inject;

@Deprecated
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class MusicPlayerManager {
    private static final String TAG = "MusicPlayerManager";
    private final Project project;
    /**
     * Created lazily in doStart and reused across stops. It is nulled only by release or when
     * doStart switches to the stream player.
     */
    private SimpleMediaPlayer simpleMusicPlayer;
    /**
     * Used only below API 23 with a changed speed, and rebuilt on every such doStart.
     */
    private MP3RadioStreamPlayer player;
    /**
     * 音频起始位置（毫秒）
     */
    private int inPointMillis = 0;
    private SeekingTimeEditor timeEditor;
    /**
     * Applied only while recording; playback outside recording always runs at 1.0.
     */
    private float audioPlaySpeed = 1;
    /**
     * 页面是否处于前台
     */
    private boolean pageResumed;
    private boolean recording;
    private boolean playingInPreview = false;
    private boolean muteInPreview;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Inject
    public MusicPlayerManager(Project project) {
        this.project = project;
    }

    public void setInPointMillis(int inPointMillis) {
        this.inPointMillis = inPointMillis;
    }

    /**
     * SimpleMediaPlayer is checked first, so if both players exist the stream player's state is
     * ignored.
     */
    public boolean isPlaying() {
        if (simpleMusicPlayer != null) {
            return simpleMusicPlayer.isPlaying();
        } else if (player != null) {
            return this.player.getState().equals(MP3RadioStreamPlayer.State.Playing);
        }
        return false;
    }

    public void setPlaybackSpeed(float value) {
        audioPlaySpeed = value;
    }

    public void setTimeEditor(SeekingTimeEditor timeEditor) {
        this.timeEditor = timeEditor;
    }

    public void setPlayingInPreview(boolean playing) {
        // Returning on an unchanged value keeps repeated calls from restarting or stopping
        // playback again.
        if (this.playingInPreview == playing) {
            return;
        }

        this.playingInPreview = playing;
        doUpdatePlaybackStatus();
    }

    public boolean isPlayingInPreview() {
        return playingInPreview;
    }

    public void setMutePreview(boolean mute) {
        if (this.muteInPreview == mute) {
            return;
        }

        this.muteInPreview = mute;
        doUpdatePlaybackStatus();
    }

    /**
     * 页面恢复
     */
    public void onPageResume() {
        pageResumed = true;
        doUpdatePlaybackStatus();
    }

    /**
     * 页面暂停
     */
    public void onPagePause() {
        pageResumed = false;
        doUpdatePlaybackStatus();
    }

    public void recordStart() {
        recording = true;
        // Calls doStart directly instead of doUpdatePlaybackStatus, so the pageResumed check is
        // skipped and audio starts even if the page is not marked resumed.
        doStart();
    }

    public void recordStop() {
        recording = false;
        doUpdatePlaybackStatus();
    }

    private void doStart() {
        AudioTrack audioTrack = ProjectCompat.getAudioTrack(project);

        // With no audio track there is nothing to play, and both players are left as they are.
        if (ProjectCompat.isEmpty(audioTrack)) {
            return;
        }
        setTimeEditor(ProjectInterop.newSeekingTimeEditor(audioTrack));

        final AudioTrack audioTrack1 = ProjectCompat.getAudioTrack(project);
        Log.e(TAG, "recordStart audioTrack =" + audioTrack1);
        if (ProjectCompat.isEmpty(audioTrack1)) {
            Log.e(TAG, "recordStart audioTrack.filePath isEmpty");

            return;
        }
        float value = 1.0f;

        // The speed is 1.0 outside recording. For example, with audioPlaySpeed 2.0 the preview
        // plays at 1.0 while recording plays at 2.0.
        if (recording) {
            value = audioPlaySpeed;
        }
        // 低于 API 23 且需要变速时使用 MP3RadioStreamPlayer
        if (Build.VERSION.SDK_INT < 23 && value != 1.0f) {
            // Existing players of both kinds are torn down first, so only the new stream player
            // stays active.
            if (simpleMusicPlayer != null) {
                simpleMusicPlayer.setTargetRealized(false);
                simpleMusicPlayer.close();
                simpleMusicPlayer = null;
            }
            if (this.player != null) {
                this.player.stop();
                this.player.release();
                this.player = null;
            }
            this.player = new MP3RadioStreamPlayer(value);
            player.setUrlString(audioTrack1.getPath());
            try {
                // 开始播放
                player.play();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            if (simpleMusicPlayer == null) {
                simpleMusicPlayer = new SimpleMediaPlayer();
            }
            // The reused player is set up again on every start with the current time editor, rate
            // and path. It is then looped and asked to realize and play.
            simpleMusicPlayer.setTimeEditor(timeEditor);
            simpleMusicPlayer.setPlaybackRate(value);
            simpleMusicPlayer.setSource(audioTrack1.getPath());

            simpleMusicPlayer.setLoop(true);
            simpleMusicPlayer.setTargetRealized(true);
            simpleMusicPlayer.setTargetPlaying(true);
        }
        // seekTo acts only on SimpleMediaPlayer, so on the stream-player path the in point is not
        // applied.
        seekTo(inPointMillis);

    }


    public void seekTo(int position) {
        if (simpleMusicPlayer != null) {
            simpleMusicPlayer.seekTo(position);
        }
    }

    public void doUpdatePlaybackStatus() {
        boolean undesirded = false;
        boolean undesirdedInEdit = false;

        // Recording always wants audio; otherwise audio is wanted only while the preview plays
        // unmuted. A paused page stops it in every case. For example, resumed, not recording,
        // preview playing and muted gives false, so doStop runs.
        if (recording) {
            undesirdedInEdit = true;
        } else {
            undesirdedInEdit = playingInPreview & !muteInPreview;
        }
        if (pageResumed) {
            undesirded = undesirdedInEdit;
        }
        if (undesirded) {
            // When audio is already playing, doStart is skipped so the running track is not
            // rebuilt or sought again.
            if (!isPlaying()) {
                doStart();
            }
        } else {
            doStop();
        }
    }

    public void doStop() {
        AudioTrack audioTrack = ProjectCompat.getAudioTrack(project);

        // setTargetPlaying(false) is applied whether or not the project has an audio track.
        if (simpleMusicPlayer != null) {
            simpleMusicPlayer.setTargetPlaying(false);
        }
        // The stream player is only stopped here. It is released later by release or by the next
        // doStart.
        if (this.player != null) {
            this.player.stop();
        }
    }

    public void release() {
        if (simpleMusicPlayer != null) {
            simpleMusicPlayer.setTargetRealized(false);
            simpleMusicPlayer.close();
            simpleMusicPlayer = null;
        }
        if (this.player != null) {
            this.player.stop();
            this.player.release();
            this.player = null;
        }

    }

}
