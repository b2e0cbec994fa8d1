/*
 * Contract for fetching a bottom-bar item list and returning it through a callback.
 */
package com.alibaba.wireless.anchor.frame.assist;

public interface IAnchorBottomDelegate {
    public void getDynamicBottomConfiguration(RealAnchorBottomDelegate.IAnchorBottomCallback callback, String localConfigKey, String settingKey);
}
