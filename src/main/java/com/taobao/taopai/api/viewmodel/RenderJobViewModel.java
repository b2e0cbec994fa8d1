/*
 * Data-binding model that exposes a video render time, which starts at zero and can be changed by
 * subclasses.
 */
package com.taobao.taopai.api.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.alibaba.wireless.depdog.Dog;

public class RenderJobViewModel extends BaseObservable
{
    protected float videoRenderTime = 0;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Bound views refresh only after a notify call follows a change to videoRenderTime.
     */
    @Bindable
    public float getVideoRenderTime() {
        return videoRenderTime;
    }
}
