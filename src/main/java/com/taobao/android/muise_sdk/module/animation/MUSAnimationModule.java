/*
 * Exposes the animation module to the script bridge with a single method, commit. onDispatchMethod
 * routes that name to commit, which hands work to dispatchMethodToMain; there the raw arguments
 * become a node id and a JSONArray for MUSAnimationModuleSpec. The nested Factory builds module
 * instances and describes the method table.
 */
package com.taobao.android.muise_sdk.module.animation;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_sdk.MUSDKInstance;
import com.taobao.android.muise_sdk.MUSValue;
import com.taobao.android.muise_sdk.bridge.MUSInvokable;
import com.taobao.android.muise_sdk.module.MUSModule;
import com.taobao.android.muise_sdk.module.ModuleFactory;
import com.taobao.android.muise_sdk.util.MUSUtils;
import com.taobao.android.muise_sdk.util.RunnableEx;

public class MUSAnimationModule extends MUSModule {
    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    public MUSAnimationModule(String name, MUSDKInstance instance) {
        super(name, instance);
    }
    @Override
    public Object onDispatchMethod(MUSModule originModule, String method, MUSValue[] arguments, Object executeContext) {
        // Other method names are ignored, and null is returned in every case, so callers get no
        // result value.
        switch (method) {
            case "commit":
                commit(originModule, arguments, executeContext);
                break;
        }
        return null;
    }
    protected void commit(final MUSModule originModule, final MUSValue[] arguments, final Object executeContext) {
        dispatchMethodToMain(new RunnableEx() {
            @Override
            public void safeRun() {
                // Argument 0 is parsed as the int node id and argument 1 as the animation list;
                // parsing happens inside the runnable, not at dispatch time.
                MUSAnimationModuleSpec.commit(
                        originModule,
                        MUSUtils.parseArgument(getInstance(), executeContext, int.class, getArgument(arguments, 0)),
                        MUSUtils.parseArgument(getInstance(), executeContext, JSONArray.class, getArgument(arguments, 1))
                );
            }
        });
    }
    @Override
    public boolean isGenerated() {
        return true;
    }
    public static final class Factory implements ModuleFactory<MUSAnimationModule> {
        static {
            Dog.watch(191, "com.taobao.android:muise_sdk");
        }

        public Factory() {
        }

        @Override
        public MUSAnimationModule buildModule(String moduleName, MUSDKInstance instance) {
            return new MUSAnimationModule(moduleName, instance);
        }

        @Override
        public String getMethods() {
            // The method list is a JSON array string, while the sync list below is comma-separated
            // with a trailing comma; keep both in step when adding methods.
            return "[\"commit\"]";
        }

        @Override
        public String getAsyncMethods() {
            return "";
        }

        @Override
        public String getSyncMethods() {
            return "commit,";
        }

        @Override
        public MUSInvokable<MUSAnimationModule> getMethodInvoker(String method) {
            // No per-method invoker is supplied; commit is reached through onDispatchMethod above.
            return null;
        }
    }
}
