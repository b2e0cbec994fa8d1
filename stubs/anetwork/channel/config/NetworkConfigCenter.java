/*
 * Replacement for the anetwork switch board: the protocol and path switches the app sets and the
 * developer settings read back.
 */
package anetwork.channel.config;

public class NetworkConfigCenter {

    private static volatile boolean spdyEnabled = true;
    private static volatile boolean sslEnabled = true;
    private static volatile boolean httpsValidationEnabled = true;
    private static volatile boolean bindServiceOptimize;
    private static volatile boolean multiPathABEnable;
    private static volatile boolean multiPathOpened;

    public static boolean isSpdyEnabled() {
        return spdyEnabled;
    }

    public static void setSpdyEnabled(boolean enabled) {
        spdyEnabled = enabled;
    }

    public static boolean isSSLEnabled() {
        return sslEnabled;
    }

    public static void setSSLEnabled(boolean enabled) {
        sslEnabled = enabled;
    }

    public static void setHttpsValidationEnabled(boolean enabled) {
        httpsValidationEnabled = enabled;
    }

    public static void setBindServiceOptimize(boolean enabled) {
        bindServiceOptimize = enabled;
    }

    public static void setMultiPathABEnable(boolean enabled) {
        multiPathABEnable = enabled;
    }

    public static void setMultiPathOpened(boolean opened) {
        multiPathOpened = opened;
    }
}
