package com.taobao.taopai.container.edit.comprovider;

import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.container.edit.CompositingPlayerWrap;
import com.taobao.taopai.container.edit.mediaeditor.CameraEditor;
import com.taobao.taopai.container.record.RecorderModelCompat;
import com.taobao.tixel.api.android.camera.CameraClient;

/**
 * The compositor the media editors work on and what it is: the preview player of the edited
 * video (VIDEO), the recorder (RECORD, a {@link RecorderModelCompat}) or the image editor (IMAGE).
 * Edits that change what is shown are passed on to it.
 */
public class CompositorContext {

    private ProviderCondition.Condition condition;

    private Object compositor;

    /** The video page's player becomes the compositor. */
    public void setSupply(DefaultVideoSupply supply) {
        this.condition = ProviderCondition.Condition.VIDEO;
        this.compositor = supply.getPlayer();
    }

    public void setSupply(RecorderModelCompat recorder) {
        this.condition = ProviderCondition.Condition.RECORD;
        this.compositor = recorder;
    }

    public ProviderCondition.Condition getCondition() {
        return condition;
    }

    public Object getComposotor() {
        return compositor;
    }

    private CompositingPlayerWrap player() {
        return compositor instanceof CompositingPlayerWrap ? (CompositingPlayerWrap) compositor : null;
    }

    private RecorderModelCompat recorder() {
        return compositor instanceof RecorderModelCompat ? (RecorderModelCompat) compositor : null;
    }

    /** The edited project changed: the player shows it anew. */
    public void dataOperationChange(Project project) {
        if (player() != null) {
            player().getPlayer().setProject(project);
        }
    }

    /** The music track changed. */
    public void audioTrackChange() {
        if (recorder() != null) {
            recorder().responseMuteMusic(false);
        }
    }

    /** The clips' own sound changed; the player reads the project's volume as it plays. */
    public void primaryAudioTrackChange() {
    }

    public void muteMuiscPreview(Boolean mute) {
        if (recorder() != null) {
            recorder().responseMuteMusic(mute);
        }
    }

    public void setRecordMusicSeekTo(int timeMs) {
        if (recorder() != null) {
            recorder().responseSeekPlayer(timeMs);
        } else if (player() != null) {
            player().getPlayer().seekTo(timeMs);
        }
    }

    public void setMusicPlayingInPreview(boolean playing) {
        if (recorder() != null) {
            recorder().responseMuteMusic(!playing);
        } else if (player() != null) {
            if (playing) {
                player().getPlayer().play();
            } else {
                player().getPlayer().pause();
            }
        }
    }

    public void switchCamera() {
        recorder().responseSwitchCamera();
    }

    public boolean hasFrontFacingCamera() {
        return getCameraClient() != null && getCameraClient().hasFrontFacingCamera();
    }

    public int getCameraFacing() {
        return recorder().getmRecorderModel().getCameraLensFacing();
    }

    public void setCameraFacing(int facing) {
        recorder().responseChangeCamera(facing);
    }

    public boolean isFlashOn() {
        return recorder() != null && recorder().getmRecorderModel().isFlashlightOn();
    }

    /** The flash works with the back lens (1) only. */
    public boolean isFlashLightEnable() {
        return recorder() != null && recorder().getmRecorderModel().getCameraLensFacing() == 1;
    }

    public void setFlashOn(boolean on) {
        recorder().responseFlash(on);
    }

    /** The state the recorder's camera last reported. */
    public String getCameraState() {
        return recorder() == null ? CameraEditor.CAMERA_STATE_STOP : recorder().getmRecorderModel().getCameraState();
    }

    public CameraClient getCameraClient() {
        return recorder() == null ? null : recorder().getmCameraClient();
    }

    public RecorderModel getRecorderModel() {
        return recorder() == null ? null : recorder().getmRecorderModel();
    }
}
