package com.alibaba.tboot.plugin;

/**
 * How long a plugin instance lives: one for the whole process, or one for each page.
 */
public enum PluginScope {
    PLUGIN_SCOPE_GLOBAL,
    PLUGIN_SCOPE_PAGE
}
