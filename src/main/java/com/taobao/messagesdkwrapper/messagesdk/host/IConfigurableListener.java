package com.taobao.messagesdkwrapper.messagesdk.host;

/**
 * Told when the host's configuration changes.
 */
public interface IConfigurableListener {
    void onConfigChanged();
}
