/*
 * Replacement for the anet strategy center: remembers the context it was initialised with.
 */
package anet.channel.strategy;

import android.content.Context;

public class StrategyCenter {

    private static final StrategyCenter INSTANCE = new StrategyCenter();

    private volatile Context context;

    public static StrategyCenter getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context;
    }
}
