/*
 * Maps a string action from the data map onto EditorImageModuleManager calls that show or close
 * image-editor modules. It then hands the same data back through the plugin callback.
 */
package com.taobao.taopai.container.plugin.imp.editPlugin;

import android.os.Bundle;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.image.EditorImageModuleManager;
import com.taobao.taopai.container.plugin.IPlugin;

import java.util.Map;

public class IEModulePlugin implements IPlugin {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public String getName() {
        return "plugin_image_editor_module";
    }

    private EditorImageModuleManager mModuleManager;

    public IEModulePlugin(EditorImageModuleManager moduleManager) {
        mModuleManager = moduleManager;
    }

    @Override
    public void excute(Object data, PluginCallback callback) {
        // data must be a Map holding action, module_name and, for the two show actions,
        // module_bundle. action must not be null, since equals is called on it.
        Map<String, Object> params = (Map<String, Object>) data;
        String action = (String) params.get("action");
        String moduleName = (String) params.get("module_name");
        Bundle bundle = (Bundle) params.get("module_bundle");
        // An action that matches none of the four branches changes nothing, but the callback below
        // still runs.
        if (action.equals("showCustomModule")) {
            mModuleManager.showModule(moduleName, bundle);
        } else if (action.equals("closeCustomModule")) {
            mModuleManager.closeModule(moduleName);
        } else if (action.equals("closePanelModule")) {
            mModuleManager.closePanelModule(moduleName);
        } else if (action.equals("showOverlayModule")) {
            mModuleManager.showOverlayModule(moduleName,bundle);
        }
        // The callback runs after the manager call returns and receives the original map, which
        // this method does not modify.
        callback.callback(data);
    }
}
