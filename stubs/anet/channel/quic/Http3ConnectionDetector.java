/*
 * Replacement for the anet HTTP/3 detector switch.
 */
package anet.channel.quic;

public class Http3ConnectionDetector {

    private static volatile boolean http3Enable;

    public static void setHttp3Enable(boolean enable) {
        http3Enable = enable;
    }
}
