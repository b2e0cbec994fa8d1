package com.alibaba.wireless.voiceofusers.monitor;

import android.app.Activity;

/**
 * A monitor added at runtime; page monitors are tied to the page they return.
 */
public interface IExtraMonitor {

    Activity currentPage();
}
