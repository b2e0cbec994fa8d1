// Stand-in for the media SDK's config adapter: the player asks the app for its remote config values.
package com.taobao.adapter;

public interface ConfigAdapter {

    String getConfig(String group, String key, String defaultValue);
}
