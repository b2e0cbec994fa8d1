/*
 * Applies the results of recording-screen actions to a shared RecorderModel and to the camera,
 * session project, clip list and music player that are handed in at construction. Most response
 * methods forward a value to the model. Some also push it to the camera, so the model and the
 * device stay in step. Sticker selection parses the sticker asynchronously and records its id in
 * the params at once, while the model only gets the sticker when the parse yields a file. Record
 * start, pause and complete go to a RecorderModelOperation callback, which must be set first or
 * those requests are dropped. Clip-list changes are reported through
 * CustomModuleManager.updateState.
 */
package com.taobao.taopai.container.record;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.ali.alihadeviceevaluator.AliHAHardware;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.api.assets.AssetDescriptor;
import com.taobao.taopai.business.bean.record.VideoRatio;
import com.taobao.taopai.business.beautysticker.JsonParse;
import com.taobao.taopai.business.beautysticker.json.FilterRes1;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.media.MusicPlayerManager;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.util.OrangeUtil;
import com.taobao.taopai.business.util.UgcExtraUtils;
import com.taobao.taopai.clip.TPClipManager;
import com.taobao.taopai.social.SocialRecordTracker;
import com.taobao.tixel.api.android.camera.CameraClient;
import com.taobao.tixel.api.session.SessionUsage;
import com.taobao.tixel.dom.v1.AudioTrack;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * @desc action 兼容 RecordModel 工具
 **/
public class RecorderModelCompat {
    /**
     * Source of the default aspect ratio and lens facing used by responseReset, and the place
     * where selected sticker ids are recorded.
     */
    private TaopaiParams mParams;

    private RecorderModel mRecorderModel;

    private CameraClient mCameraClient;

    private SessionClient mSessionClient;

    private TPClipManager mClipManager;

    private MusicPlayerManager mMusicManager;

    private CustomModuleManager mCustomModuleManager;

    /**
     * Tid of the last sticker whose async parse produced a file. It keeps that value when the
     * sticker is later removed.
     */
    private String mPasterId;

    /**
     * Null until setRecorderModelOperation is called; while null, responseRecordState returns
     * without doing anything.
     */
    RecorderModelOperation recorderModelOperation;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public String getPasterId() {
        return this.mPasterId;
    }

    /**
     * No argument is null-checked here. Only responseFlash and doApplyCaptureMode guard the camera
     * and session clients; the other methods dereference their fields directly.
     */
    public RecorderModelCompat(TaopaiParams params, RecorderModel recorderModel, CameraClient cameraClient, SessionClient sessionClient, TPClipManager clipManager, MusicPlayerManager musicManager,CustomModuleManager customModuleManager) {
        mParams = params;
        mRecorderModel = recorderModel;
        mCameraClient = cameraClient;
        mSessionClient = sessionClient;
        mClipManager = clipManager;
        mMusicManager = musicManager;
        mCustomModuleManager = customModuleManager;
    }

    public RecorderModel getmRecorderModel() {
        return mRecorderModel;
    }

    public CameraClient getmCameraClient() {
        return mCameraClient;
    }

    public void responseTimer(Boolean result) {
        mRecorderModel.setSelfTimeOpen(result);
    }

    /**
     * The ratio mode is passed on unchanged; responseReset reuses this with the default aspect
     * ratio from the params.
     */
    public void responseRatio(Integer result) {
        mRecorderModel.setVideoAspectRatioMode(result);
    }

    public void responseSpeed(Integer result) {
        mRecorderModel.setVideoSpeedLevel(result);
    }

    /**
     * The model is updated only when a camera client exists, so it never records a flash state
     * that was not sent to a camera.
     */
    public void responseFlash(Boolean result) {
        if (mCameraClient != null) {
            mCameraClient.setFlashlight(result);
            mRecorderModel.setFlashlightOn(result);
        }
    }

    /**
     * A facing of 0 is applied only when hasFrontFacingCamera reports true; otherwise nothing
     * changes. Any other value sets facing 1. In both cases the camera is then set from the
     * model's value, so the two agree.
     */
    public void responseChangeCamera(Integer facing) {
        if (facing == 0) {
            if (mCameraClient.hasFrontFacingCamera()) {
                mRecorderModel.setCameraLensFacing(0);
                mCameraClient.setFacing(mRecorderModel.getCameraLensFacing());
            }
        } else {
            mRecorderModel.setCameraLensFacing(1);
            mCameraClient.setFacing(mRecorderModel.getCameraLensFacing());
        }
    }

    /**
     * Toggles the model first, then copies the model's new facing to the camera.
     */
    public void responseSwitchCamera() {
        mRecorderModel.switchCameraLensFacing();
        mCameraClient.setFacing(mRecorderModel.getCameraLensFacing());
    }

    /**
     * Maps each incoming ratio through VideoRatio.getRealScope, keeping order. An empty list
     * yields an empty supported list.
     */
    public void responseSupportRatio(ArrayList<Integer> ratios) {
        ArrayList<Integer> realScopes = new ArrayList<>();
        for (int i = 0; i < ratios.size(); i++) {
            realScopes.add(VideoRatio.getRealScope(ratios.get(i)));
        }
        mRecorderModel.setRatioSupported(realScopes);
    }

    //filter turn new
    public void responseChangeFilter(Object result) {
        // Null selects the filter manager's filterNone entry. Any other object is cast to
        // FilterRes1 and throws ClassCastException if it is another type.
        if (result == null) {
            mRecorderModel.setFilter(mRecorderModel.getFilterManager().filterNone);
        } else {
            mRecorderModel.setFilter((FilterRes1) result);
        }
    }

    //music turn new
    public void responseChangeMusic(Object result) {
        // Null removes the project's audio track. Otherwise the object must be an AudioTrack,
        // whose audio type is set to 0 before it is attached to the project.
        final Project project = mSessionClient.getProject();
        if (result == null) {
            ProjectCompat.clearAudioTrack(project);
        } else {
            AudioTrack audioTrack = (AudioTrack) result;
            ProjectCompat.setAudioType(audioTrack, 0);
            ProjectCompat.setAudioTrack(project, audioTrack);
        }
    }

    /**
     * A non-null result must be an AssetDescriptor, or the cast throws.
     */
    public void responseChangePaster(Object result) {
        if (result == null) {
            onPasterItemUpdate(null);
        } else {
            onPasterItemUpdate((AssetDescriptor) result);
        }
    }

    /**
     * Null clears the model's sticker and the sticker ids in the params synchronously. For an
     * item, the parse of item.zipPath runs asynchronously with the HD choice from
     * checkIfUseHDSticker. A non-empty tid is added to the params immediately, before the parse
     * finishes and whether or not it succeeds. The callback ignores the throwable, so a failed
     * parse leaves the model and mPasterId unchanged.
     */
    public void onPasterItemUpdate(final AssetDescriptor item) {
        if (item == null) {
            if (mRecorderModel != null) {
                mRecorderModel.setStickerRes(null, null, null);
            }
            UgcExtraUtils.clearStickerIds(mParams);
        } else {
            JsonParse.parseStickerAsync(item.zipPath, checkIfUseHDSticker()).subscribe((File res, Throwable throwable) -> {
                if (res != null) {
                    if (mRecorderModel != null) {
                        mRecorderModel.setStickerRes(res, item.tid, item.name);
                        mPasterId = item.tid;
                    }
                }
            });
            if (!TextUtils.isEmpty(item.tid)) {
                UgcExtraUtils.addStickerId(mParams, item.tid);
            }


        }
    }

    /**
     * HD is used only when the enable string parses as true, the memory-level string is non-empty,
     * and the device level is non-zero and at most that limit. With limit "2", device level 1
     * gives true, while 3 or 0 gives false. Any exception, such as a non-numeric limit, returns
     * false.
     */
    private boolean checkIfUseHDSticker() {
        boolean useHDSticker = false;
        try {
            String enableHDSticker = OrangeUtil.getEnableHDStickerStr();
            String hdStickerMemLevelStr = OrangeUtil.getHDStickerMemLevelStr();
            if (!TextUtils.isEmpty(enableHDSticker) && Boolean.parseBoolean(enableHDSticker) && !TextUtils.isEmpty(hdStickerMemLevelStr)) {
                AliHAHardware aliHAHardware = AliHAHardware.getInstance();
                AliHAHardware.MemoryInfo memoryInfo = aliHAHardware.getMemoryInfo();
                int memLimit = Integer.parseInt(hdStickerMemLevelStr);
                useHDSticker = (memoryInfo.deviceLevel <= memLimit && memoryInfo.deviceLevel != 0);
            }
        } catch (Throwable e) {

        }
        return useHDSticker;
    }

    /**
     * The model is committed right after the duration is set, so the new limit takes effect
     * immediately.
     */
    public void responseMaxTime(Integer result) {
        mRecorderModel.setMaxDurationMillis(result);
        mRecorderModel.commit();
    }

    /**
     * Video mode is applied only when the recorder is ready; otherwise the call returns with no
     * change. Picture mode is applied unconditionally. Any other string, including
     * RECORD_MODE_TEMPLATE, matches no case and is ignored. The tracker state is 0 for video and 1
     * for picture.
     */
    public void responseRecordMode(String result) {
        switch (result) {
            case TPRecordAction.RECORD_MODE_VIDEO: {
                if (!mRecorderModel.isRecorderReady()) {
                    return;
                }
                mRecorderModel.setRecordMode(TPRecordAction.RECORD_MODE_VIDEO);
                SocialRecordTracker.setState(0);
                doApplyCaptureMode();
                break;
            }
            case TPRecordAction.RECORD_MODE_PIC: {
                mRecorderModel.setRecordMode(TPRecordAction.RECORD_MODE_PIC);
                SocialRecordTracker.setState(1);
                doApplyCaptureMode();
            }
        }
    }

    /**
     * Both hints come from the model's current record mode. Only RECORD_MODE_PIC counts as image
     * capture; any other mode, such as template, gives a recording hint of true and VIDEO_CAPTURE
     * usage. Each client is null-checked separately, so one can be updated without the other.
     */
    public void doApplyCaptureMode() {
        if (null != mCameraClient) {

            boolean captureVideo = !TPRecordAction.RECORD_MODE_PIC.equals(mRecorderModel.getRecordMode());
            mCameraClient.setRecordingHint(captureVideo);
        }

        if (null != mSessionClient) {
            boolean isVideoModel = TPRecordAction.RECORD_MODE_PIC.equals(mRecorderModel.getRecordMode());
            if (isVideoModel) {
                mSessionClient.setUsageHint(SessionUsage.IMAGE_CAPTURE);
            } else {
                mSessionClient.setUsageHint(SessionUsage.VIDEO_CAPTURE);
            }
        }
    }

    /**
     * Start and pause both call ontoggleRecorder, so the callback decides which one happens.
     * Complete calls onrecorderComplete, and any other string is ignored.
     */
    public void responseRecordState(String result) {
        if (recorderModelOperation == null)
            return;
        switch (result) {
            case "record_cap_start":
            case "record_cap_pause": {
                recorderModelOperation.ontoggleRecorder();
                break;
            }
            case "record_cap_complate": {
                recorderModelOperation.onrecorderComplete();
                break;
            }
            default: {
                break;
            }
        }

    }

    public void responseMuteMusic(Boolean result) {
        mRecorderModel.setMusicMutePreview(result);
    }

    /**
     * Order: ratio, camera, sticker, music, filter. Because responseSwitchCamera toggles, it is
     * called only when the current facing differs from the default. The sticker is set to the
     * catalog's current metadata rather than cleared. The project gets a fresh audio track from
     * the model.
     */
    public void responseReset() {
        responseRatio(this.mParams.defaultAspectRatio);
        if (mParams.getDefaultLensFacing() != mRecorderModel.getCameraLensFacing()) {
            responseSwitchCamera();
        }
        responseChangePaster(mRecorderModel.getStickerCatalogNavigation().getCurrentMetadata());
        responseChangeMusic(mRecorderModel.newAudioTrack());
        responseChangeFilter(mRecorderModel.getFilterManager().filterNone);
    }

    /**
     * Zero does nothing. Otherwise the in-point is offset by the total recorded clip duration. For
     * example, param 1000 with 3000 ms of clips sets the in-point to 4000 ms before recording
     * starts.
     */
    public void responseSeekPlayer(int param) {
        if (param != 0) {
            mMusicManager.setInPointMillis(param + mClipManager.getDuration());
            mMusicManager.recordStart();
        }
    }

    /**
     * The count sent with RECORD_STATE_LIST_CHANGE is read after clearing, and then the model is
     * flagged that its list changed.
     */
    public void responseDeleteAllClip() {
        mClipManager.clear();
        mCustomModuleManager.updateState(TPRecordAction.RECORD_STATE_LIST_CHANGE, mClipManager.getClipCount());
        mRecorderModel.setRecordListChange();
    }

    /**
     * Does nothing on an empty list. Unlike responseDeleteAllClip, it sends no state update.
     */
    public void responseDeleteLastClip() {
        if (mClipManager.getClipCount() > 0) {
            mClipManager.removeLastClip();
        }
    }


    public void setRecorderModelOperation(RecorderModelOperation recorderModelOperation) {
        this.recorderModelOperation = recorderModelOperation;
    }

    /**
     * Implemented by the recording host; it receives the start/pause toggle and completion
     * requests from responseRecordState.
     */
    public interface RecorderModelOperation {
        void onrecorderComplete();
        void ontoggleRecorder();
    }

    //add extra clip
    public void addClip(String path){
        // The listener payload holds the added path under "path" and a cloned clip list under
        // "clip", taken after the add so it already includes the new clip.
        mClipManager.addTPVideoBean(path);
        Map<String,Object> value=new ArrayMap<>();
        value.put("path",path);
        value.put("clip",mClipManager.getCloneClipList());
        mCustomModuleManager.updateState(TPRecordAction.RECORD_STATE_VIDEO_EXTRA_ADD, value);
    }
}
