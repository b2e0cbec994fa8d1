package com.alibaba.tboot.plugin;

/**
 * Makes the plugin registered under a name when a call first needs it.
 */
public interface IPluginFactory {

    IPlugin getPlugin();
}
