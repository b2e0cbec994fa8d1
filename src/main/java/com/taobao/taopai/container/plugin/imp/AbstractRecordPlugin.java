/*
 * Base class for plugins that act on the recording screen. initData stores the context, recorder
 * model, parameters, session and module manager in protected fields, and subclasses read those
 * fields inside excute. initData must therefore run before a subclass executes, because all five
 * fields start null. The string constants are the plugin names and map keys shared by callers and
 * subclasses.
 */
package com.taobao.taopai.container.plugin.imp;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.container.plugin.IPlugin;
import com.taobao.taopai.container.record.CustomModuleManager;

import java.lang.ref.WeakReference;

public abstract class AbstractRecordPlugin implements IPlugin{
    public static final String SHOWCUSTOMMODULE = "showCustomModule";
    public static final String CLOSECUSTOMMODULE = "closeCustomModule";
    public static final String PLUGIN_CALLACTIVITY = "plugin_callactivity";
    public static final String PLUGIN_CHECKPERMISION = "plugin_checkpermision";
    public static final String PLUGIN_MODULE = "plugin_module";
    public static final String MODULE_NAME = "module_name";
    public static final String MODULE_BUNDLE = "module_bundle";
    public static final String ACTION = "action";

    /**
     * The context is held weakly, so the plugin does not keep it alive. Subclasses cast get() to
     * Activity, so an Activity is expected here.
     */
    protected WeakReference<Context> mContext;
    protected RecorderModel mRecorderModel;
    protected TaopaiParams mParams;
    protected SessionClient mSession;
    protected CustomModuleManager mModuleManager;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public void initData(Context context,
                         RecorderModel mRecorderModel,
                         TaopaiParams mParams,
                         SessionClient mSession,
                         CustomModuleManager mModuleManager){
        this.mContext = new WeakReference<>(context);
        this.mRecorderModel = mRecorderModel;
        this.mParams = mParams;
        this.mSession = mSession;
        this.mModuleManager = mModuleManager;
    }
}
