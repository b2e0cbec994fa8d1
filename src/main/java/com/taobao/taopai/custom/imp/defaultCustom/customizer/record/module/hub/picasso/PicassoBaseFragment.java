/*
 * Recording screen fragment that wires the editor session to three helpers: PicassoViewManager
 * owns the buttons and countdown, PicassoRecordManager drives the record and camera editors, and
 * BeautyFilterManager shows the filter pane. Button clicks come in through the view manager
 * callback and are passed on to the record manager. State changes come back through
 * onEditorDataChanged as string keys and are pushed into the view manager. Recording progress
 * flows from the RecordProgressHelper inside the record manager, through this fragment's progress
 * callback, into the view manager's remaining-time label. Capture durations are read in
 * milliseconds from query parameters of the module's taopaiParams uri.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.picasso;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.beautyfilter.BeautyFilterManager;
import com.taobao.taopai.business.util.UriSupport;
import com.taobao.taopai.container.edit.IObserver;
import com.taobao.taopai.container.record.module.MediaCaptureToolFragment;
import com.taobao.taopai.media.task.SequenceBuilder;

public class PicassoBaseFragment extends MediaCaptureToolFragment<PicassoModule> implements IObserver,
        PicassoViewManager.IPicassoViewManagerCallBack, RecordProgressHelper.IRecordProgressCallBack {

    protected PicassoViewManager mPicassoViewManager;

    private PicassoRecordManager mRecordManager;
    private BeautyFilterManager mBeautyFilterManager;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lay_picasso_hub, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registering lets session data changes reach onEditorDataChanged. The matching removal in
        // onDestroyView stops callbacks into a view that is gone.
        mModule.editorSession.addObserver(this);

        // The view manager looks up its views through the activity, not through this fragment's
        // view. It gets the displayed duration, while the record manager below gets the real
        // maximum.
        mPicassoViewManager = new PicassoViewManager(this, mModule.editorSession.getCameraEditor(),
                getShowCaptureDuration(), this);
        mBeautyFilterManager = new BeautyFilterManager(getActivity().findViewById(R.id.pane_filter), mModule.taopaiParams, mModule.recorderModel, mModule.recorderModel.getFilterManager());
        // Building the record manager at once sets video mode and the max record time, and posts a
        // permission check.
        mRecordManager = new PicassoRecordManager(mModule, getSubCaptureDuration(), this);

        // The back key on this view opens the quit confirmation instead of leaving at once.
        PicassoHelper.initBackListener(view, this);
    }

    @Override
    public void onDestroyView() {
        mModule.editorSession.removeObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onBeautyBtnClick() {
        mBeautyFilterManager.showFilter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The storage warning from checkStorageAvailable also uses REQUEST_QUIT, so its result is
        // handled here as well.
        if (PicassoHelper.REQUEST_QUIT == requestCode && Activity.RESULT_OK == resultCode) {
            // 处理返回事件
            getActivity().finish();
        }
    }

    @Override
    public void onRecordBtnClick() {
        mRecordManager.toggleRecordState();
    }

    @Override
    public void onSelectLocalVideoClick() {
        // The flag is set on the activity's intent before the bridge opens the local video page.
        // With no bridge registered, nothing else happens and the activity stays open.
        getActivity().getIntent().putExtra("select_local_video", true);
        if (PicassoBridgeManager.getInstance().getPicassoBridge() != null) {
            PicassoBridgeManager.getInstance().getPicassoBridge().onOpenLocalVideoPage();
            getActivity().finish();
        }
    }

    @Override
    public void onSwitchCamera() {
        mRecordManager.switchCamera();
    }

    @Override
    public void onSwitchFlashLight() {
        mRecordManager.switchFlashLight();
    }

    @Override
    public String getRecordState() {
        // 根据返回值是否为空判断当前是否录制中
        return mRecordManager.getRecordState();
    }

    @Override
    public void onCommandResponse(String key, Object data) {

    }

    @Override
    public void onPlayStateChanged(String key, Object data) {

    }

    @Override
    protected void onComplete(SequenceBuilder sequenceBuilder) {

    }

    @Override
    protected void onStateUpdated(String key, Object data) {

    }

    /**
     * Dispatches on session key strings; keys not listed are ignored.
     */
    @Override
    public void onEditorDataChanged(String key) {
        switch (key) {
        case "state_data_recordListChange":
            // A record-list change ends recording only once the recorder model reports that the
            // clip jump time is reached.
            if (mModule.recorderModel.isReachClipJumpTime()) {
                mPicassoViewManager.handleRecordComplete();
                mRecordManager.handleRecordComplete();
            }
            break;
        case "state_data_recordStateChange":
            updateRecordState();
            break;
        case "state_data_flashlightEnableChange":
            mPicassoViewManager.setFlashlightEnabled(mModule.editorSession.getCameraEditor().isFlashLightEnable());
            break;
        case "state_data_flashlightStateChange":
            mPicassoViewManager.doChangeFlashlight(mModule.editorSession.getCameraEditor().isFlashOn());
            break;
        case "state_data_cameraStateChange":
            // Opening the camera triggers the free-storage check. The record button becomes
            // clickable only after the configure state.
            String cameraState = mModule.editorSession.getCameraEditor().getCameraState();
            switch (cameraState) {
            case "camera_state_open":
                PicassoHelper.checkStorageAvailable(this);
                break;
            case "camera_state_configure":
                mPicassoViewManager.handleCameraReady();
                break;
            }
            break;
        }
    }

    /**
     * Start checks the record button and pause unchecks it. Any other state, such as the
     * completion state set by the record manager, leaves the button as it is.
     */
    private void updateRecordState() {
        String recordState = mModule.editorSession.getRecordEditor().getRecordState();
        switch (recordState) {
        case "record_cap_start":
            mPicassoViewManager.handleRecordStateChange(true);
            break;
        case "record_cap_pause":
            mPicassoViewManager.handleRecordStateChange(false);
            break;
        }
    }

    @Override
    public void onRecordComplete() {
        // Called by RecordProgressHelper. Unlike the record-list path, this does not mark the
        // record button selected.
        mRecordManager.handleRecordComplete();
    }

    @Override
    public void onRecordDurationChange(long duration) {
        // Raw progress is passed through; the view manager turns it into remaining seconds.
        mPicassoViewManager.handleRecordDurationChange(duration);
    }

    /**
     * 短视频录制时长（毫秒）
     */
    private int getSubCaptureDuration() {
        // Missing params or a missing uri yields 0, which then becomes the record editor's max
        // record time.
        if (mModule.taopaiParams != null && !TextUtils.isEmpty(mModule.taopaiParams.uri)) {
            return UriSupport.parseInt(Uri.parse(mModule.taopaiParams.uri), "sub_capture_duration", 0);
        }
        return 0;
    }

    /**
     * 显示的短视频录制时长（毫秒）
     */
    private int getShowCaptureDuration() {
        // Same lookup under another query key. The view manager rounds it up to whole seconds for
        // its label, so 15500 shows as 16.
        if (mModule.taopaiParams != null && !TextUtils.isEmpty(mModule.taopaiParams.uri)) {
            return UriSupport.parseInt(Uri.parse(mModule.taopaiParams.uri), "sub_capture_show_duration", 0);
        }
        return 0;
    }
}
