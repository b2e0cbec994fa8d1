/*
 * Runs the permission check for the record mode passed as a String. "record_mode_video" checks the
 * video permissions and marks the recorder's audio capture as granted. Any other value checks the
 * picture permissions and marks audio as not granted. The data must be a non-null String.
 */
package com.taobao.taopai.container.plugin.imp;

import android.app.Activity;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.util.PermissionUtil;
import com.taobao.taopai.container.plugin.IPlugin;

public class CheckPermissionPlugin extends AbstractRecordPlugin{
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public String getName() {
        return PLUGIN_CHECKPERMISION;
    }

    @Override
    public void excute(Object data, PluginCallback pluginCallback) {
        String recordMode = (String) data;
        checkPermissions(recordMode);
    }

    private void checkPermissions(String recordMode) {
        if(recordMode.equals("record_mode_video")){
            PermissionUtil.checkTaoPaiVideoPermissions((Activity) mContext.get());
            mRecorderModel.getAudioCapture().setPermissionGranted(true);
        }else{
            PermissionUtil.checkTaoPaiPicPermissions((Activity) mContext.get());
            mRecorderModel.getAudioCapture().setPermissionGranted(false);
        }
    }
}
