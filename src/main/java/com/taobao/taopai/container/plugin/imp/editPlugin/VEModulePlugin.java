/*
 * Translates a string action from the data map into EditorModuleManagerV2 calls. These show or
 * close a video-editor module, or roll back or commit its changes, each keyed by module_name.
 */
package com.taobao.taopai.container.plugin.imp.editPlugin;

import android.os.Bundle;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.edit.module.EditorModuleManagerV2;
import com.taobao.taopai.container.plugin.IPlugin;

import java.util.Map;

public class VEModulePlugin implements IPlugin {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public String getName() {
        return "plugin_video_editor_module";
    }

    private EditorModuleManagerV2 mModuleManager;

    public VEModulePlugin(EditorModuleManagerV2 moduleManager) {
        mModuleManager = moduleManager;
    }

    @Override
    public void excute(Object data, PluginCallback callback) {
        // Only showCustomModule uses module_bundle. action must be non-null, since equals is
        // called on it.
        Map<String, Object> params = (Map<String, Object>) data;
        String action = (String) params.get("action");
        String moduleName = (String) params.get("module_name");
        Bundle bundle = (Bundle) params.get("module_bundle");
        if (action.equals("showCustomModule")) {
            mModuleManager.showModule(moduleName, bundle);
        } else if (action.equals("closeCustomModule")) {
            mModuleManager.closeModule(moduleName);
        } else if (action.equals("rollback")) {
            mModuleManager.moduleRollback(moduleName);
        } else if (action.equals("commit")) {
            mModuleManager.moduleCommit(moduleName);
        }

    }
}
