/*
 * Replacement for the anet host dispatcher: the hosts whose strategies the app wants resolved.
 */
package anet.channel.strategy.dispatch;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class HttpDispatcher {

    private static final HttpDispatcher INSTANCE = new HttpDispatcher();

    private final Set<String> hosts = new CopyOnWriteArraySet<String>();

    public static HttpDispatcher getInstance() {
        return INSTANCE;
    }

    public void addHosts(List<String> hosts) {
        if (hosts != null) {
            this.hosts.addAll(hosts);
        }
    }
}
