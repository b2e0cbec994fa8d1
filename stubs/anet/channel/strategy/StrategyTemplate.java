/*
 * Replacement for the anet per-host protocol table.
 */
package anet.channel.strategy;

import java.util.concurrent.ConcurrentHashMap;

public class StrategyTemplate {

    private static final StrategyTemplate INSTANCE = new StrategyTemplate();

    private final ConcurrentHashMap<String, ConnProtocol> protocols = new ConcurrentHashMap<String, ConnProtocol>();

    public static StrategyTemplate getInstance() {
        return INSTANCE;
    }

    public void registerConnProtocol(String host, ConnProtocol protocol) {
        if (host != null && protocol != null) {
            protocols.put(host, protocol);
        }
    }
}
