/*
 * Replacement for mtopsdk's EnvModeEnum: the backend environment an Mtop instance talks to.
 */
package mtopsdk.mtop.domain;

public enum EnvModeEnum {
    ONLINE,
    PREPARE,
    TEST
}
