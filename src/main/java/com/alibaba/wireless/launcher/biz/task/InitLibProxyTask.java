/*
 * Registers lazy suppliers at launch. The first is an IWXLib supplier with ProxyManager, whose
 * red-point counts are read from the IWW service in ApplicationBundleContext. The second is a
 * loading view supplier with CommonViewManager, keyed by the AlibabaLoadingView class name.
 * Neither service nor view is created here; each is built when its supplier's get is called.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.alibaba.wireless.proxy.ProxyManager;
import com.alibaba.wireless.proxy.Supplier;
import com.alibaba.wireless.proxy.impl.IWXLib;
import com.alibaba.wireless.sharelibrary.ApplicationBundleContext;
import com.alibaba.wireless.sharelibrary.wwbundle.IWW;
import com.alibaba.wireless.widget.view.AlibabaLoadingView;
import com.alibaba.wireless.widget.view.CommonViewManager;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

public class InitLibProxyTask extends TaggedTask {
    public InitLibProxyTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> params) {
        // Every get call returns a new anonymous IWXLib. Both methods look up IWW on each call, so
        // they keep working if that service is only registered later.
        ProxyManager.register(IWXLib.class, new Supplier<Object>() {
            @Override
            public IWXLib get() {
                return new IWXLib() {

                    @Override
                    public int getNoRedPointNum() {
                        // When no IWW service is available, the count is 0 instead of failing;
                        // getRedPointNum below follows the same rule.
                        IWW iww = (IWW) ApplicationBundleContext.getInstance().getService(IWW.class);
                        if (iww != null) {
                            return iww.getNoRedPointNum();
                        }
                        return 0;
                    }

                    @Override
                    public int getRedPointNum() {
                        IWW iww = (IWW) ApplicationBundleContext.getInstance().getService(IWW.class);
                        if (iww != null) {
                            return iww.getRedPointNum();
                        }
                        return 0;
                    }
                };
            }
        });
        registerCommonView(application.getApplicationContext());
    }

    private void registerCommonView(final Context applicationContext) {
        // Keyed by the class name string. Each view is built from the application context captured
        // here, not from an activity context.
        CommonViewManager.register("com.alibaba.wireless.widget.view.AlibabaLoadingView", new Supplier<View>() {
            @Override
            public AlibabaLoadingView get() {
                return new AlibabaLoadingView(applicationContext);
            }
        });
    }
}
