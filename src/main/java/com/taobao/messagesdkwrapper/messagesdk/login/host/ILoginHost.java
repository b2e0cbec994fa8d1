/*
 * Login host interface of the message SDK; it declares no methods.
 */
package com.taobao.messagesdkwrapper.messagesdk.login.host;

public interface ILoginHost {
}
