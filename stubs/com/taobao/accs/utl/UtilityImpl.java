// Stand-in for the ACCS push SDK's utilities: whether the running process is the app's main process.
package com.taobao.accs.utl;

import android.app.Application;
import android.content.Context;

public class UtilityImpl {

    public static boolean isMainProcess(Context context) {
        return context != null && context.getPackageName().equals(Application.getProcessName());
    }
}
