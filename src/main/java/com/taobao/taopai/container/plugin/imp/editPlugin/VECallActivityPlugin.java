/*
 * Routes a navigation request from the video editor to the activity callback. The class entry of
 * the data map chooses between opening the merge activity and opening the cover selector.
 */
package com.taobao.taopai.container.plugin.imp.editPlugin;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.edit.BaseEditorContainerV2;
import com.taobao.taopai.container.plugin.IPlugin;

import java.util.Map;

public class VECallActivityPlugin implements IPlugin {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public String getName() {
        return "plugin_video_callactivity";
    }

    private BaseEditorContainerV2.ActivityCallback mActivityCallback;

    public VECallActivityPlugin(BaseEditorContainerV2.ActivityCallback callback) {
        mActivityCallback = callback;
    }

    @Override
    public void excute(Object data, PluginCallback callback) {
        Map<String, Object> params = (Map<String, Object>) data;
        // The class entry must be present, since equals is called on it. A value that matches
        // neither activity_mearge nor activity_selectcover does nothing, and the plugin callback
        // is never used.
        if(params.get("class").equals("activity_mearge")) {
            mActivityCallback.gotoMergeActivity();
        } else if(params.get("class").equals("activity_selectcover")){
            mActivityCallback.openSelectCover();
        }
    }
}
