/*
 * Stand-in for the anet session center, one per configuration (app key and environment). It
 * keeps the preset sessions registered with it; no connection is opened here, so a session asked
 * for is never there (null), as without network.
 */
package anet.channel;

import java.util.HashMap;
import java.util.Map;

import anet.channel.util.HttpUrl;

public class SessionCenter {

    private static final Map<String, SessionCenter> CENTERS = new HashMap<String, SessionCenter>();

    private final Map<String, SessionInfo> sessionInfos = new HashMap<String, SessionInfo>();

    public static synchronized SessionCenter getInstance(Config config) {
        String key = config.getAppkey() + "$" + config.getEnv();
        SessionCenter center = CENTERS.get(key);
        if (center == null) {
            center = new SessionCenter();
            CENTERS.put(key, center);
        }
        return center;
    }

    public synchronized void registerSessionInfo(SessionInfo info) {
        if (info != null) {
            sessionInfos.put(info.host, info);
        }
    }

    public Object get(HttpUrl url, int type, long timeout) {
        return null;
    }
}
