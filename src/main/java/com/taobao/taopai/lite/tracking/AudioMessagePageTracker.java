/*
 * Exposes one public static, mutable TRACKER field.
 */
package com.taobao.taopai.lite.tracking;

public class AudioMessagePageTracker {
    public static AudioMessagePageTracker TRACKER;
}
