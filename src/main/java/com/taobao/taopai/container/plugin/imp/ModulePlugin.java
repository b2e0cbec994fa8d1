/*
 * Shows or closes a custom module through the module manager set by initData. The action, module
 * name and bundle are read from a map keyed by the shared constants. An action other than the two
 * known ones does nothing, and the callback is never invoked.
 */
package com.taobao.taopai.container.plugin.imp;

import android.os.Bundle;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.plugin.IPlugin;

import java.util.Map;

public class ModulePlugin extends AbstractRecordPlugin{
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public String getName() {
        return PLUGIN_MODULE;
    }

    @Override
    public void excute(Object data, PluginCallback pluginCallback) {
        Map<String,Object> params = (Map<String, Object>) data;
        String action = (String) params.get(ACTION);
        String moduleName = (String) params.get(MODULE_NAME);
        Bundle bundle = (Bundle) params.get(MODULE_BUNDLE);
        if(action.equals(SHOWCUSTOMMODULE)){
            mModuleManager.showModule(moduleName,bundle);
        }else if(action.equals(CLOSECUSTOMMODULE)){
            mModuleManager.closeModule(moduleName);
        }
    }
}
