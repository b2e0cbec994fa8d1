// Stand-in for the muise renderer (com.taobao.android.muise_sdk): a module that a page's script
// calls by name; the renderer hands each call to onDispatchMethod.
package com.taobao.android.muise_sdk.module;

import android.os.Handler;
import android.os.Looper;

import com.taobao.android.muise_sdk.MUSDKInstance;
import com.taobao.android.muise_sdk.MUSValue;

public abstract class MUSModule {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final MUSDKInstance mInstance;

    public MUSModule(String name, MUSDKInstance instance) {
        mInstance = instance;
    }

    public MUSDKInstance getInstance() {
        return mInstance;
    }

    public abstract Object onDispatchMethod(MUSModule originModule, String method, MUSValue[] arguments, Object executeContext);

    public boolean isGenerated() {
        return false;
    }

    /**
     * Runs the task on the main thread: at once when called there, else posted.
     */
    protected void dispatchMethodToMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            sMainHandler.post(task);
        }
    }

    /**
     * The argument at index, or null when the call passed fewer.
     */
    protected MUSValue getArgument(MUSValue[] arguments, int index) {
        return arguments != null && index >= 0 && index < arguments.length ? arguments[index] : null;
    }
}
