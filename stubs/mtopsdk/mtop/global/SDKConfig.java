/*
 * Replacement for mtopsdk's SDKConfig: the application context the first Mtop instance was made
 * with.
 */
package mtopsdk.mtop.global;

import android.content.Context;

public class SDKConfig {

    private static final SDKConfig INSTANCE = new SDKConfig();

    private volatile Context globalContext;

    public static SDKConfig getInstance() {
        return INSTANCE;
    }

    public Context getGlobalContext() {
        return globalContext;
    }

    public void setGlobalContext(Context context) {
        this.globalContext = context;
    }
}
