package com.taobao.messagesdkwrapper.messagesdk.host;

/**
 * Host service that {@link IHostApplication} hands to the native message SDK; only the native side
 * calls it.
 */
public interface IUTProxy {
}
