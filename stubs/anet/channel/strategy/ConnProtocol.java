/*
 * Replacement for the anet connection protocol: protocol, handshake (rtt) and public key name.
 */
package anet.channel.strategy;

public class ConnProtocol {

    public final String protocol;
    public final String rtt;
    public final String publicKey;

    private ConnProtocol(String protocol, String rtt, String publicKey) {
        this.protocol = protocol;
        this.rtt = rtt;
        this.publicKey = publicKey;
    }

    public static ConnProtocol valueOf(String protocol, String rtt, String publicKey) {
        return new ConnProtocol(protocol, rtt, publicKey);
    }
}
