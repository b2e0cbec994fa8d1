package com.taobao.taopai.business.record;

import androidx.databinding.BaseObservable;

import com.taobao.taopai.api.assets.AssetDescriptor;
import com.taobao.taopai.business.beautyfilter.FaceTemplateManager;
import com.taobao.taopai.business.beautyfilter.FilterManager;
import com.taobao.taopai.business.beautysticker.json.FilterRes1;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.clip.TPClipManager;
import com.taobao.taopai.clip.TPVideoBean;
import com.taobao.taopai.container.edit.mediaeditor.CameraEditor;
import com.taobao.taopai.container.record.TPRecordAction;
import com.taobao.tixel.dom.v1.AudioTrack;
import com.taobao.tixel.dom.v1.TixelDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * State of the recording page: capture mode, lens, flash, timer, aspect ratio, speed, maximum
 * duration, the chosen filter and sticker. Each change is announced by its data-binding property
 * id, which the editor session turns into its state keys.
 */
public class RecorderModel extends BaseObservable {

    // data-binding property ids the editor session listens for
    static final int PROP_VIDEO_SPEED = 16;
    static final int PROP_ASPECT_RATIO = 18;
    static final int PROP_FLASHLIGHT_ON = 22;
    static final int PROP_CAMERA_FACING = 25;
    static final int PROP_TIMER_MODE = 27;
    static final int PROP_RECORD_MODE = 29;
    static final int PROP_RECORD_STATE = 30;
    static final int PROP_MAX_TIME = 31;
    static final int PROP_RECORD_LIST = 32;
    static final int PROP_CAMERA_STATE = 33;

    private final FilterManager filterManager;
    private final FaceTemplateManager faceTemplateManager;
    private final StickerCatalogNavigation stickerCatalogNavigation = new StickerCatalogNavigation();
    private final TPClipManager clipManager;
    private final AudioCapture audioCapture = new AudioCapture();

    private String recordMode = TPRecordAction.RECORD_MODE_VIDEO;
    private String cameraState = CameraEditor.CAMERA_STATE_STOP;
    private int cameraLensFacing;
    private boolean flashlightOn;
    private boolean selfTimeOpen;
    private int videoAspectRatioMode;
    private int videoSpeedLevel;
    private List<Integer> ratioSupported = new ArrayList<>();
    private FilterRes1 filter;
    private File stickerRes;
    private String stickerId;
    private String stickerName;
    private int maxDurationMillis;
    private boolean musicMutePreview;

    public RecorderModel(FilterManager filterManager, FaceTemplateManager faceTemplateManager, TPClipManager clipManager) {
        this.filterManager = filterManager;
        this.faceTemplateManager = faceTemplateManager;
        this.clipManager = clipManager;
    }

    /** The recorded clips, in order. */
    public List<TPVideoBean> getClipList() {
        return clipManager.getClipList();
    }

    /** Time recorded into the clip being recorded, as the recorder last reported it; 0 with none. */
    public long getRecordingTimeMillis() {
        TPVideoBean clip = clipManager.getClip(clipManager.getClipList().size());
        return clip == null ? 0 : clip.videoTimes;
    }

    /** The recorder reached this time in the clip being recorded. */
    public void onRecordFrame(long timeMillis) {
        clipManager.onRecordFrame(timeMillis);
    }

    /** The clips, the one being recorded included, fill the maximum duration. */
    public boolean isMaxDurationReached() {
        return clipManager.isMaxDurationReached();
    }

    /** The time left can no longer hold one clip of the minimum length. */
    public boolean isReachClipJumpTime() {
        return clipManager.isReachJumpTime();
    }

    public AudioCapture getAudioCapture() {
        return audioCapture;
    }

    /** Writes the recording's aspect ratio into the project. */
    public void commitToProject(Project project) {
        ProjectCompat.setRatio(project, videoAspectRatioMode);
    }

    public FilterManager getFilterManager() {
        return filterManager;
    }

    public FaceTemplateManager getFaceTemplateManager() {
        return faceTemplateManager;
    }

    /** Keeps the beauty settings made on the beauty/filter panel. */
    public void saveBeautyInfo() {
        if (faceTemplateManager != null) {
            faceTemplateManager.saveBeautyInfo();
        }
    }

    /** Keeps the chosen face template's shape. */
    public void saveShapeInfo() {
        if (faceTemplateManager != null) {
            faceTemplateManager.saveShapeInfo();
        }
    }

    public StickerCatalogNavigation getStickerCatalogNavigation() {
        return stickerCatalogNavigation;
    }

    public String getRecordMode() {
        return recordMode;
    }

    public void setRecordMode(String recordMode) {
        this.recordMode = recordMode;
        notifyPropertyChanged(PROP_RECORD_MODE);
    }

    public boolean isPicMode() {
        return TPRecordAction.RECORD_MODE_PIC.equals(recordMode);
    }

    /** The recorder takes a mode once the page chose one. */
    public boolean isRecorderReady() {
        return recordMode != null;
    }

    public int getCameraLensFacing() {
        return cameraLensFacing;
    }

    public void setCameraLensFacing(int facing) {
        this.cameraLensFacing = facing;
        notifyPropertyChanged(PROP_CAMERA_FACING);
    }

    /** Front (0) and back (1) lenses take turns. */
    public void switchCameraLensFacing() {
        setCameraLensFacing(cameraLensFacing == 0 ? 1 : 0);
    }

    public boolean isFlashlightOn() {
        return flashlightOn;
    }

    public void setFlashlightOn(boolean on) {
        this.flashlightOn = on;
        notifyPropertyChanged(PROP_FLASHLIGHT_ON);
    }

    public void setSelfTimeOpen(boolean open) {
        this.selfTimeOpen = open;
        notifyPropertyChanged(PROP_TIMER_MODE);
    }

    public void setVideoAspectRatioMode(int mode) {
        this.videoAspectRatioMode = mode;
        notifyPropertyChanged(PROP_ASPECT_RATIO);
    }

    public void setVideoSpeedLevel(int level) {
        this.videoSpeedLevel = level;
        notifyPropertyChanged(PROP_VIDEO_SPEED);
    }

    public void setRatioSupported(List<Integer> ratios) {
        this.ratioSupported = ratios;
    }

    public void setFilter(FilterRes1 filter) {
        this.filter = filter;
    }

    /** The sticker's unpacked folder, id and name; all null clear it. */
    public void setStickerRes(File res, String id, String name) {
        this.stickerRes = res;
        this.stickerId = id;
        this.stickerName = name;
    }

    public void setMaxDurationMillis(int maxDurationMillis) {
        this.maxDurationMillis = maxDurationMillis;
        clipManager.setMaxTimelineDuration(maxDurationMillis, 1.f);
    }

    public void setMusicMutePreview(boolean mute) {
        this.musicMutePreview = mute;
    }

    /** The recorder started or paused capturing. */
    public void setRecordStateChange() {
        notifyPropertyChanged(PROP_RECORD_STATE);
    }

    /** The camera's last state (CameraEditor's camera_state_* values). */
    public String getCameraState() {
        return cameraState;
    }

    public void setCameraState(String cameraState) {
        this.cameraState = cameraState;
        notifyPropertyChanged(PROP_CAMERA_STATE);
    }

    /** The clip list changed (clips recorded or deleted). */
    public void setRecordListChange() {
        notifyPropertyChanged(PROP_RECORD_LIST);
    }

    /** Applies the settings made so far: the maximum duration is announced. */
    public void commit() {
        notifyPropertyChanged(PROP_MAX_TIME);
    }

    /** A new, empty music track for the recording's project. */
    public AudioTrack newAudioTrack() {
        return new TixelDocument().createNode(AudioTrack.class);
    }

    /** The microphone: the recording takes sound only once its permission is granted. */
    public static class AudioCapture {

        private boolean permissionGranted;

        public void setPermissionGranted(boolean granted) {
            this.permissionGranted = granted;
        }
    }

    /** Where the sticker catalog stands: the sticker picked last. */
    public static class StickerCatalogNavigation {

        private AssetDescriptor current;

        public AssetDescriptor getCurrentMetadata() {
            return current;
        }

    }
}
