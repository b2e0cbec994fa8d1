/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.taobao.messagesdkwrapper.messagesdk.profile.host;

public interface IProfileHost {
}
