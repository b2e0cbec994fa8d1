/*
 * Callback for a switch row: receives a requested state and returns the resulting one.
 */
package com.alibaba.wireless.windvane.setting;

public interface OnSettingChangeListener {

    boolean handler(boolean result);

}
