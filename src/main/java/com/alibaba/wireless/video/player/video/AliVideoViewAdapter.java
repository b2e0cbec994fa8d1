/*
 * Connects the video player's config and logging hooks to the app's services. Config reads go to
 * OrangeConfig with the caller's default passed through unchanged, and each log level maps to the
 * matching AdapterForTLog call. AliLiveImageViewDX3 passes one instance as both adapters.
 */
package com.alibaba.wireless.video.player.video;

import com.taobao.adapter.ConfigAdapter;
import com.taobao.adapter.LogAdapter;
import com.taobao.orange.OrangeConfig;
import com.taobao.tlog.adapter.AdapterForTLog;

public class AliVideoViewAdapter implements ConfigAdapter, LogAdapter {

    @Override
    public String getConfig(String group, String key, String defaultValue) {
        return OrangeConfig.getInstance().getConfig(group, key, defaultValue);
    }

    @Override
    public void onLogv(String tag, String content) {
        AdapterForTLog.logv(tag, content);
    }

    @Override
    public void onLogd(String tag, String content) {
        AdapterForTLog.logd(tag, content);
    }

    @Override
    public void onLogi(String tag, String content) {
        AdapterForTLog.logi(tag, content);
    }

    @Override
    public void onLogw(String tag, String content) {
        AdapterForTLog.logw(tag, content);
    }

    @Override
    public void onLoge(String tag, String content) {
        AdapterForTLog.loge(tag, content);
    }
}
