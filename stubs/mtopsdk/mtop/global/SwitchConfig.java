/*
 * Replacement for mtopsdk's SwitchConfig: switches the app sets by reflection at start-up.
 */
package mtopsdk.mtop.global;

public class SwitchConfig {

    private static final SwitchConfig INSTANCE = new SwitchConfig();

    private boolean enableLongParamOptimize;

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }
}
