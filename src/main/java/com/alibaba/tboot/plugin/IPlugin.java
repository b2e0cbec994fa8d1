package com.alibaba.tboot.plugin;

/**
 * A native plugin that pages call by its name; its methods marked with
 * {@link com.alibaba.tboot.plugin.anno.Action} are the actions it answers.
 */
public interface IPlugin {

    PluginScope getPluginScope();

    String getPluginName();

    void onCreate();

    void onDestroy();
}
