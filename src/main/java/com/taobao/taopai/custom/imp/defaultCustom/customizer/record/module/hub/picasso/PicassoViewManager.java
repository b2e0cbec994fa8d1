/*
 * Owns the recording screen's controls, each looked up in the fragment's activity: the record,
 * close, beauty, local-video, camera and flash buttons, the countdown text and the course-video
 * container. Clicks are debounced and passed to the fragment through IPicassoViewManagerCallBack,
 * except close, which opens the quit dialog directly. The fragment pushes camera, flash and
 * record-state changes back in, and progress updates drive a remaining-seconds label. The record
 * button stays unclickable until handleCameraReady. When no record state exists yet, a press runs
 * a countdown before recording starts.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.picasso;

import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.util.ScreenUtils;
import com.taobao.taopai.business.view.CountDownTextView;
import com.taobao.taopai.container.edit.mediaeditor.CameraEditor;
import com.taobao.taopai.utils.TPStringUtils;
import com.taobao.taopai.utils.TPViewUtil;

class PicassoViewManager implements View.OnClickListener {

    private Fragment mFragment;
    /**
     * Total recorded milliseconds across all segments, rebuilt from each progress update.
     */
    private long mTotalDuration;
    /**
     * Sum of the earlier segments, saved when a new segment's progress restarts at 0.
     */
    private long mPrevSubDuration;
    private IPicassoViewManagerCallBack mCallBack;
    private CameraEditor mCameraEditor;

    private CheckedTextView mRecordButton;
    private View mCloseButton;
    private View mBeautyButton;
    private View mLoadLocalVideoButton;
    private View mIvSwitchCamera;
    private TextView tvDuration;
    private FrameLayout mVideoContainer;
    private CountDownTextView tvTaoPaiDownText;
    private ImageView mIvSwitchFlashLight;

    /**
     * Target length in whole seconds, shown as the starting value of the remaining-time label.
     */
    private int mTotalSubDuration;

    PicassoViewManager(Fragment fragment, CameraEditor cameraEditor, int duration, IPicassoViewManagerCallBack callBack) {
        mFragment = fragment;
        mCameraEditor = cameraEditor;
        // Float division before ceil rounds partial seconds up: 15500 becomes 16, and 0 stays 0.
        mTotalSubDuration = (int)Math.ceil((float)duration / 1000);
        mCallBack = callBack;
        initView();
    }

    void handleCameraReady() {
        mRecordButton.setClickable(true);
    }

    void handleRecordComplete() {
        mRecordButton.setSelected(true);
    }

    /**
     * Clears the completion marker set by handleRecordComplete; checked means capture is running.
     */
    void handleRecordStateChange(boolean isCaping) {
        mRecordButton.setSelected(false);
        mRecordButton.setActivated(false);
        mRecordButton.setChecked(isCaping);
    }

    void addVideoView(View videoView, int videoRatio) {
        // The height is fixed at 150dp and the width comes from the ratio code: 3 gives 3:4, 2
        // gives 16:9, 1 is square and 0 gives 9:16. Other codes fall back to square. With 150dp at
        // 450px, code 2 gives 16*450/9 = 800px wide.
        int smallSize = ScreenUtils.dpToPx(videoView.getContext(), 150);
        // 根据视频比例计算播放界面的宽度
        int fullSize = smallSize;
        if (3 == videoRatio) {
            fullSize = 3 * smallSize / 4;
        } else if (2 == videoRatio) {
            fullSize = 16 * smallSize / 9;
        } else if (1 == videoRatio) {
            // 默认是1:1
        } else if (0 == videoRatio) {
            fullSize = 9 * smallSize / 16;
        }
        // The container's existing layout params take the new width, and the video view is added
        // at that same size.
        mVideoContainer.getLayoutParams().width = fullSize;
        mVideoContainer.addView(videoView, fullSize, smallSize);
    }

    private void initView() {
        mRecordButton = mFragment.getActivity().findViewById(R.id.btn_record);
        mLoadLocalVideoButton = mFragment.getActivity().findViewById(R.id.v_add_local_video);
        mCloseButton = mFragment.getActivity().findViewById(R.id.btn_back);
        mBeautyButton = mFragment.getActivity().findViewById(R.id.taopai_recorder_filter_text);
        mVideoContainer = mFragment.getActivity().findViewById(R.id.follow_record_video);
        mIvSwitchCamera = mFragment.getActivity().findViewById(R.id.ivSwitchCamera);
        mIvSwitchFlashLight = mFragment.getActivity().findViewById(R.id.ivSwitchFlashLight);
        tvTaoPaiDownText = mFragment.getActivity().findViewById(R.id.tvTaoPaiDownText);
        tvDuration = mFragment.getActivity().findViewById(R.id.tvDuration);

        mRecordButton.setOnClickListener(this);
        mLoadLocalVideoButton.setOnClickListener(this);
        mBeautyButton.setOnClickListener(this);
        mCloseButton.setOnClickListener(this);
        mIvSwitchCamera.setOnClickListener(this);
        mIvSwitchFlashLight.setOnClickListener(this);

        // Disabled until the camera reaches its configured state.
        mRecordButton.setClickable(false);
        setFlashlightEnabled(mCameraEditor.isFlashLightEnable());

        // Shows the full target before any progress arrives.
        tvDuration.setText(TPStringUtils.formatTime(mTotalSubDuration));
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any dispatch.
        if (TPViewUtil.isFastClick()) {
            return;
        }

        // Record and local-video are matched by id, the others by view reference. Record passes 3
        // as the countdown length.
        if (v.getId() == R.id.btn_record){
            handleRecordBtnClicked(3);
        }else if (v.getId() == R.id.v_add_local_video){
            mCallBack.onSelectLocalVideoClick();
        }else if (v == mBeautyButton){
            mCallBack.onBeautyBtnClick();
        }else if (v == mCloseButton) {
            PicassoHelper.showBackDialog(mFragment);
        }else if (v == mIvSwitchCamera) {
            mCallBack.onSwitchCamera();
        }else if (v == mIvSwitchFlashLight){
            mCallBack.onSwitchFlashLight();
        }
    }

    void setFlashlightEnabled(boolean enabled) {
        mIvSwitchFlashLight.setEnabled(enabled);
    }

    void doChangeFlashlight(boolean isOpen) {
        mIvSwitchFlashLight.setSelected(isOpen);
    }

    void handleRecordBtnClicked(int duration) {
        // Presses during a running countdown are ignored, so recording cannot be started twice.
        if(tvTaoPaiDownText.isAnimating()) {
            return;
        }

        // An empty record state means nothing has started, so the countdown runs first and its end
        // triggers the record toggle. Otherwise the toggle starts or pauses at once.
        if (TextUtils.isEmpty(mCallBack.getRecordState())) {
            tvTaoPaiDownText.startAnimation(duration, () -> mCallBack.onRecordBtnClick());
        } else {
            mCallBack.onRecordBtnClick();
        }
    }

    void handleRecordDurationChange(long duration) {
        // Each segment's progress starts at 0, so that moment banks the total so far. After a 4000
        // ms segment, a new one at 2500 ms gives 6500 ms, and with a 16 s target the label shows
        // 16 - 6 = 10.
        if (duration == 0) {
            mPrevSubDuration = mTotalDuration;
        }
        mTotalDuration = mPrevSubDuration + duration;
        int remain = mTotalSubDuration - (int) (mTotalDuration / 1000);
        tvDuration.setText(TPStringUtils.formatTime(remain));
    }

    void hideLocalVideoButton() {
        mLoadLocalVideoButton.setVisibility(View.GONE);
    }

    /**
     * Implemented by the fragment. An empty result from getRecordState means no recording has
     * started.
     */
    interface IPicassoViewManagerCallBack {
        void onRecordBtnClick();

        void onSelectLocalVideoClick();

        void onBeautyBtnClick();

        void onSwitchCamera();

        void onSwitchFlashLight();

        String getRecordState();
    }
}
