// Replacement for WindVane's environments.
package android.taobao.windvane.config;

public enum EnvEnum {
    ONLINE,
    PRE,
    DAILY
}
