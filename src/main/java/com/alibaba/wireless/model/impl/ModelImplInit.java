/*
 * Registers nine cache-backed plugins with the shared PluginMgr singleton and then starts it. Each
 * braced block builds its own PluginContext with the application context, a file cache name, a
 * cache size cap in bytes, a cache lifetime and a plugin key, then passes it to one plugin
 * constructor. The braces scope the local variable so every block can reuse the same name. All
 * registrations happen before the single start() call at the end, so every plugin is already known
 * to the manager when it starts.
 */
package com.alibaba.wireless.model.impl;

import android.content.Context;

import com.alibaba.wireless.model.impl.category.CategoryPlugin;
import com.alibaba.wireless.model.impl.commonmem.CommonMemPlugin;
import com.alibaba.wireless.model.impl.home.CainixhPlugin;
import com.alibaba.wireless.model.impl.roc.RocFsDataPlugin;
import com.alibaba.wireless.model.impl.roc.WeexRocPlugin;
import com.alibaba.wireless.model.impl.weex.WeexDataPlugin;
import com.alibaba.wireless.model.impl.weex.WeexInnerPlugin;
import com.alibaba.wireless.model.impl.weex.WeexJSPlugin;
import com.alibaba.wireless.model.impl.workbench.WorkbenchPlugin;
import com.alibaba.wireless.mx.plugin.PluginContext;
import com.alibaba.wireless.mx.plugin.PluginMgr;

public class ModelImplInit {

    public static void setup(Context context){
        {
            PluginContext pluginContext = new PluginContext();
            pluginContext.context = context;
            pluginContext.fileCacheName = "roc_workbench_1_0";
            // 10 * 1024 * 1024 = 10,485,760 bytes.
            pluginContext.fileCacheSize = 10 * 1024 * 1024;
            // The largest long value is used as this cache's lifetime, as it is for most plugins
            // here.
            pluginContext.fileCacheTime = Long.MAX_VALUE;
            pluginContext.plugin = "roc_workbench";
            PluginMgr.getInstance().registPlugin(new WorkbenchPlugin(pluginContext));
        }
        {
            PluginContext pluginContext = new PluginContext();
            pluginContext.context = context;
            pluginContext.fileCacheName = "homepage_category_1_0";
            pluginContext.fileCacheSize = 30*1024*1024;
            pluginContext.fileCacheTime = Long.MAX_VALUE;
            // This key equals CategoryPlugin.NAME, the name that plugin returns when it claims a
            // request.
            pluginContext.plugin = "homepage_category";
            PluginMgr.getInstance().registPlugin(new CategoryPlugin(pluginContext));
        }

        {
            PluginContext pluginContext = new PluginContext();
            pluginContext.context = context;
            pluginContext.fileCacheName = "weex_roc_plugin_1_0";
            pluginContext.fileCacheSize = 50*1024*1024;
            pluginContext.fileCacheTime = Long.MAX_VALUE;
            pluginContext.plugin = "weex_roc_plugin";
            PluginMgr.getInstance().registPlugin(new WeexRocPlugin(pluginContext));
        }


        {
            PluginContext pluginContext = new PluginContext();
            pluginContext.context = context;
            pluginContext.fileCacheName = "weex_datas_plugin_1_0";
            pluginContext.fileCacheSize = 50*1024*1024;
            // 2 * 24 * 3600 * 1000 = 172,800,000, two days in milliseconds. It stays below
            // Integer.MAX_VALUE (2,147,483,647), so the int multiplication does not overflow.
            pluginContext.fileCacheTime = 2 * 24 * 3600 * 1000;
            pluginContext.plugin = "weex_datas_plugin";
            PluginMgr.getInstance().registPlugin(new WeexDataPlugin(pluginContext));
        }
        {
            PluginContext pluginContext = new PluginContext();
            pluginContext.context = context;
            pluginContext.fileCacheName = "weex_js_plugin_1_0";
            // 100 * 1024 * 1024 = 104,857,600 bytes, the largest cache cap registered here.
            pluginContext.fileCacheSize = 100*1024*1024;
            // Integer.MAX_VALUE (2,147,483,647) is far smaller than the Long.MAX_VALUE used
            // elsewhere. Read in milliseconds, like the two-day value above, it is about 24.8
            // days.
            pluginContext.fileCacheTime = Integer.MAX_VALUE;
            pluginContext.plugin = "weex_js_plugin";
            PluginMgr.getInstance().registPlugin(new WeexJSPlugin(pluginContext));
        }
        {
            PluginContext pluginContext = new PluginContext();
            pluginContext.context = context;
            pluginContext.fileCacheName = "weex_inner_js_plugin_1_0";
            pluginContext.fileCacheSize = 10*1024*1024;
            pluginContext.fileCacheTime = Integer.MAX_VALUE;
            pluginContext.plugin = "weex_inner_js_plugin";
            PluginMgr.getInstance().registPlugin(new WeexInnerPlugin(pluginContext));
        }

        {
            PluginContext pluginContext = new PluginContext();
            pluginContext.context = context;
            pluginContext.fileCacheName = "roc_fsdata_plugin_1_0";
            pluginContext.fileCacheSize = 50*1024*1024;
            pluginContext.fileCacheTime = Long.MAX_VALUE;
            pluginContext.plugin = "roc_fsdata_plugin";
            PluginMgr.getInstance().registPlugin(new RocFsDataPlugin(pluginContext));
        }

        {
            PluginContext pluginContext = new PluginContext();
            pluginContext.context = context;
            pluginContext.fileCacheName = "home_cainixih_1_0";
            pluginContext.fileCacheSize = 5*1024*1024;
            pluginContext.fileCacheTime = Long.MAX_VALUE;
            pluginContext.plugin = "home_cainixih";
            PluginMgr.getInstance().registPlugin(new CainixhPlugin(pluginContext));
        }
        {
            PluginContext pluginContext = new PluginContext();
            pluginContext.context = context;
            pluginContext.fileCacheName = "common_mem_1_0";
            pluginContext.fileCacheSize = 5*1024*1024;
            pluginContext.fileCacheTime = Long.MAX_VALUE;
            pluginContext.plugin = "common_mem";
            PluginMgr.getInstance().registPlugin(new CommonMemPlugin(pluginContext));
        }


        // Runs only after all nine registerPlugin calls above.
        PluginMgr.getInstance().start();
    }
}
