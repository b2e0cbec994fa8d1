/*
 * Replacement for the anetwork speed monitor. No request goes out here, so there is no slow link
 * to report: the level is Fast.
 */
package anetwork.channel.monitor;

import anetwork.channel.monitor.speed.NetworkSpeed;

public class Monitor {

    public static NetworkSpeed getNetworkSpeed() {
        return NetworkSpeed.Fast;
    }
}
