/*
 * Controls the beauty and filter panel view. The constructor makes the panel its own click
 * listener and builds the BeautyFilterWindow inside it. showFilter makes the panel visible and
 * reports exposure of the current tab. A click on the panel hides it, saves the beauty and
 * face-shape settings through the recorder model, and then notifies the optional dismiss listener.
 */
package com.taobao.taopai.business.beautyfilter;

import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.logging.Log;

import javax.inject.Inject;

public class BeautyFilterManager implements View.OnClickListener {
    private static final String TAG = "BeautyFilterManager";
    private final View contentView;
    private final TaopaiParams params;
    private RecorderModel mRecorderModel;
    private WindowDismissListener windowDismissListener;
    private BeautyFilterWindow beautyFilterWindow;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public void setWindowDismissListener(WindowDismissListener windowDismissListener) {
        this.windowDismissListener = windowDismissListener;
    }

    @Inject
    public BeautyFilterManager(
            View view,
            TaopaiParams params,
            RecorderModel model,
            FilterManager filterManager) {
        mRecorderModel = model;
        contentView = view;
        this.params = params;
        // A click that reaches the panel itself, rather than a child control that handles its own
        // clicks, closes the panel through onClick.
        contentView.setOnClickListener(this);
        Log.e(TAG, "showFilter: new BeautyFilterWindow");
        beautyFilterWindow = new BeautyFilterWindow(contentView, model, filterManager, params);
    }

    /**
     * Hides nothing on its own. The panel is only made visible here, and hiding happens in
     * onClick.
     */
    public void showFilter() {
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }

        if (beautyFilterWindow != null) {
            beautyFilterWindow.onShowTrack();
        }
    }

    @Override
    public void onClick(View v) {
        //消失窗口
        contentView.setVisibility(View.INVISIBLE);
        //保存美颜
        mRecorderModel.saveBeautyInfo();
        //保存美型
        mRecorderModel.saveShapeInfo();
        // The listener is optional and is set through setWindowDismissListener.
        if (windowDismissListener != null) {
            windowDismissListener.windowDismiss();
        }
    }
}
