package com.taobao.taopai.container.plugin;

public interface IPlugin {
    String getName();

    void excute(Object arg0, PluginCallback arg1);

    public interface PluginCallback {
        /** The plugin's answer to the command it ran. */
        void callback(Object data);
    }
}
