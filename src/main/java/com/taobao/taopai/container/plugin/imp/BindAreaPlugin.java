/*
 * A plugin named plugin_bindArea that caches data. A call with null data acts as a read: it
 * returns the last stored object, or null if nothing has been stored yet.
 */
package com.taobao.taopai.container.plugin.imp;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.plugin.IPlugin;

public class BindAreaPlugin implements IPlugin {

    Object cacheObject;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public String getName() {
        return "plugin_bindArea";
    }

    @Override
    public void excute(Object data, PluginCallback pluginCallback) {
        // keep the last non-null data and hand it back
        if (data!=null){
            cacheObject = data;
        }
        pluginCallback.callback(cacheObject);
    }
}
