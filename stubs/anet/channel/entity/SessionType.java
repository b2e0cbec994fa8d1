/*
 * Replacement for the anet session kinds.
 */
package anet.channel.entity;

public class SessionType {

    public static final int LONG_LINK = 1;
    public static final int SHORT_LINK = 2;
}
