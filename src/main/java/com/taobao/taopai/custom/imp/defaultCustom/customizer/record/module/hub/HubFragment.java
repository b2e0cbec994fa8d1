/*
 * Hosts the default record hub page. It inflates the layout and hands the view, along with the
 * module's params, recorder model and editor session, to a RecordLayer. Back presses, activity
 * results, pause and destroy are then forwarded to that layer. A window-insets listener on the
 * activity's decor view measures the display cutout and feeds curtain heights to the editor
 * session; the cutout height it stores is read by a posted runnable that shifts the top function
 * bar. Focus is granted after a delay in onResume and withdrawn in onPause, so the view's key
 * listener can receive the back key.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.util.KitKatCompat;
import com.taobao.taopai.business.util.TPSupportDisplayCutout;
import com.taobao.taopai.container.plugin.PluginCompat;
import com.taobao.taopai.container.record.module.MediaCaptureToolFragment;
import com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.layer.RecordLayer;
import com.taobao.taopai.media.task.SequenceBuilder;

public class HubFragment extends MediaCaptureToolFragment<HubModule> {

    private RecordLayer mRecordBinding;
    private View mView;
    /**
     * Written by the insets listener and read by the runnable posted in onViewCreated; stays 0
     * when there is no cutout or the device is excluded.
     */
    private int cutOutHeight;
    /**
     * Kept so onPause can cancel a focus request still pending from onResume.
     */
    private Handler mFocusHandler;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lay_default_hub, container, false);
    }

    @Override
    public void onViewCreated(View view, final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mView = view;
        initKeyEvent(view);


        final LinearLayout mTopFunctionLayout = (LinearLayout)view.findViewById(R.id.taopai_recorder_video_topfunction_layout);
        KitKatCompat.setOnApplyWindowInsetsListener(getActivity().getWindow().getDecorView(),
                (v,insets)->{
                    if(!TPSupportDisplayCutout.isCutoutScreen(getActivity(),insets.getWrapper())) {
                        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                    // The listener can run on every insets dispatch, so the height is recomputed
                    // from 0 each time.
                    cutOutHeight = 0;
                    //华为刘海屏手机全屏模式下，不会裁剪到应用内容区，这里对华为手机做特殊处理
                    if(TPSupportDisplayCutout.isCutoutScreen(getActivity().getApplicationContext(), insets.getWrapper())
                            && !Build.MANUFACTURER.equals("HUAWEI")){
                        cutOutHeight = TPSupportDisplayCutout.getCutoutHeight(getActivity().getApplicationContext(), insets.getWrapper());
                    }
                    // Curtain heights in pixels, ordered 3:4, 1:1, 16:9, each pushed down by the
                    // cutout; for example a 100 px cutout turns a 400 px 3:4 offset into 500 px.
                    int []ratios = {
                            getResources().getDimensionPixelOffset(R.dimen.taopai_ratio_3_4) + cutOutHeight,
                            getResources().getDimensionPixelOffset(R.dimen.taopai_ratio_1_1) + cutOutHeight,
                            getResources().getDimensionPixelOffset(R.dimen.taopai_ratio_16_9) + cutOutHeight
                    };
                    new PluginCompat(mModule.editorSession).setCurtainRatio(ratios);
                    return insets;
                }
        );
        // Posting defers reading cutOutHeight until the view's queue runs, giving the insets
        // listener a chance to set it first; it runs once, so later cutout changes do not move the
        // bar again.
        mTopFunctionLayout.post(new Runnable() {
            @Override
            public void run() {
                if(cutOutHeight != 0){
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mTopFunctionLayout.getLayoutParams();
                    // Half the cutout, rounded down: a 75 px cutout adds 37 px to the existing
                    // margin.
                    layoutParams.topMargin += cutOutHeight/2;
                    mTopFunctionLayout.setLayoutParams(layoutParams);
                }
            }
        });

        mRecordBinding = new RecordLayer(view, this, mModule.taopaiParams, mModule.recorderModel, mModule.editorSession);
    }

    private void initKeyEvent(View view) {
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP handles each press once; the down event and other
                // keys return false and keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    mRecordBinding.processBack();
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRecordBinding.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mView != null) {
            mFocusHandler = new Handler();
            // Without focus the view's key listener never receives the back key, so focus is taken
            // here, 200 ms after resuming.
            mFocusHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.setFocusableInTouchMode(true);
                    mView.requestFocus();
                }
            }, 200);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a focus request that has not run yet, so a quickly paused page does not take
        // focus afterwards.
        if (mFocusHandler != null) {
            mFocusHandler.removeCallbacksAndMessages(null);
        }
        if (mView != null) {
            mView.setFocusableInTouchMode(false);
            mView.clearFocus();
        }

        if (mRecordBinding != null) {
            mRecordBinding.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // The decor view outlives this view, and the listener's lambda dereferences getActivity()
        // and mModule, so it is detached here; the check matches the API level where View gained
        // setOnApplyWindowInsetsListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH && getActivity() != null) {
            getActivity().getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecordBinding != null) {
            mRecordBinding.onDestroy();
        }
    }

    @Override
    protected void onComplete(SequenceBuilder sequenceBuilder) {

    }

    @Override
    protected void onStateUpdated(String key, Object data) {

    }

}
