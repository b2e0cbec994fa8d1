/*
 * Replacement for the anetwork speed levels.
 */
package anetwork.channel.monitor.speed;

public enum NetworkSpeed {
    Slow,
    Fast
}
