/*
 * Thin wrapper over the editor session's record and camera editors, used by the recording
 * fragment. The constructor sets video mode and the max time and posts a permission check. Each
 * toggle both changes the record state and starts or stops the progress helper, so the timer stays
 * in step with capture.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.picasso;

import com.taobao.taopai.container.edit.mediaeditor.CameraEditor;

class PicassoRecordManager {

    private PicassoModule mModule;
    private RecordProgressHelper mProgressHelper;

    PicassoRecordManager(PicassoModule module, int duration, RecordProgressHelper.IRecordProgressCallBack callBack) {
        mModule = module;
        mProgressHelper = new RecordProgressHelper(module, callBack);
        init(duration);
    }

    /**
     * The recording flag is read from the editor each time rather than cached, so the toggle
     * follows whatever state the session reports.
     */
    void toggleRecordState() {
        if (!mModule.editorSession.getRecordEditor().isRecording()) {
            mModule.editorSession.getRecordEditor().setRecordState("record_cap_start");
            mProgressHelper.onRecordStart();
        } else {
            mModule.editorSession.getRecordEditor().setRecordState("record_cap_pause");
            mProgressHelper.onRecordStop();
        }
    }

    void handleRecordComplete() {
        // The pause state is set before the completion state.
        mModule.editorSession.getRecordEditor().setRecordState("record_cap_pause");
        mModule.editorSession.getRecordEditor().setRecordState("record_cap_complate");
    }

    private void init(int duration) {

        mModule.editorSession.getRecordEditor().setRecordMode("record_mode_video");

        //最大录制时间，ms为单位
        mModule.editorSession.getRecordEditor().setMaxRecordTime(duration);

        //权限验证
        mModule.editorSession.postCommand("plugin_checkpermision", "record_mode_video");
    }

    String getRecordState() {
        return mModule.editorSession.getRecordEditor().getRecordState();
    }

    void switchCamera() {
        mModule.editorSession.getCameraEditor().switchCameraFacing();
    }

    /**
     * Flips the flash and returns the state read back from the editor; the fragment ignores this
     * return value.
     */
    boolean switchFlashLight() {
        CameraEditor cameraEditor = mModule.editorSession.getCameraEditor();
        cameraEditor.setFlashOn(!cameraEditor.isFlashOn());
        return mModule.editorSession.getCameraEditor().isFlashOn();
    }
}
