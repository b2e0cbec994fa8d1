/*
 * Forwards a merge request from the plugin system to the editing activity. excute ignores its data
 * and callback and only calls mearge on the activity callback given at construction.
 */
package com.taobao.taopai.container.plugin.imp.editPlugin;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.edit.ImageMultipleEditActivityRefactor;
import com.taobao.taopai.container.plugin.IPlugin;

public class IEMergePlugin implements IPlugin {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    private ImageMultipleEditActivityRefactor.ActivityCallback mActivityCallback;

    public IEMergePlugin(ImageMultipleEditActivityRefactor.ActivityCallback callback) {
        mActivityCallback = callback;
    }

    @Override
    public String getName() {
        return "plugin_image_merge";
    }

    @Override
    public void excute(Object data, PluginCallback callback) {
        // With a null activity callback, excute does nothing instead of throwing.
        if(mActivityCallback != null) {
            mActivityCallback.mearge();
        }
    }
}
