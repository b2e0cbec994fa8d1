/* Stand-in for the crash/business-error reporting SDK (motu/ha): writes each reported error to the log. */
package com.alibaba.ha.bizerrorreporter;

import android.content.Context;
import android.util.Log;

import com.alibaba.ha.bizerrorreporter.module.BizErrorModule;

public class BizErrorReporter {

    private static final String TAG = "BizErrorReporter";

    private static final BizErrorReporter INSTANCE = new BizErrorReporter();

    public static BizErrorReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Context goes unused and nothing is uploaded, unlike the SDK, which sends the error.
     */
    public void send(Context context, BizErrorModule module) {
        Log.w(TAG, module.businessType + " " + module.aggregationType + " id=" + module.exceptionId
                + " code=" + module.exceptionCode + " detail=" + module.exceptionDetail
                + " arg1=" + module.exceptionArg1
                + " thread=" + (module.thread == null ? null : module.thread.getName()), module.throwable);
    }
}
