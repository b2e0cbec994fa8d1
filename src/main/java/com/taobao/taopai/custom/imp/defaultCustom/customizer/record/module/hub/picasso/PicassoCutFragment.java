/*
 * Variant of the base recording fragment that hides the local-video button. It must run after
 * super.onViewCreated, which creates the view manager.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.picasso;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

public class PicassoCutFragment extends PicassoBaseFragment{

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 不显示加载本地视频按钮
        mPicassoViewManager.hideLocalVideoButton();
    }
}
