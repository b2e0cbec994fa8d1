/*
 * Replacement for the anet preset-session description: the host and whether to connect early
 * and keep the link alive.
 */
package anet.channel;

public class SessionInfo {

    public final String host;
    public final boolean isAccs;
    public final boolean isKeepAlive;

    private SessionInfo(String host, boolean isAccs, boolean isKeepAlive) {
        this.host = host;
        this.isAccs = isAccs;
        this.isKeepAlive = isKeepAlive;
    }

    public static SessionInfo create(String host, boolean isAccs, boolean isKeepAlive, Object auth, Object dataFrameCb, Object heartbeat) {
        return new SessionInfo(host, isAccs, isKeepAlive);
    }
}
