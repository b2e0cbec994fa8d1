// Stand-in for the APM SDK's app preferences: values the monitor records about the app and device.
package com.taobao.application.common;

public interface IAppPreferences {

    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);
}
