/*
 * Replacement for the anet connection switches: whether HTTP/3 may be used.
 */
package anet.channel;

public class AwcnConfig {

    private static volatile boolean http3Enable;

    public static void setHttp3Enable(boolean enable) {
        http3Enable = enable;
    }
}
