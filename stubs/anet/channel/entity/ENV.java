/*
 * Replacement for the anet environments.
 */
package anet.channel.entity;

public enum ENV {
    ONLINE,
    PREPARE,
    TEST
}
