/*
 * An access id of the message SDK; the class holds no state.
 */
package com.taobao.messagesdkwrapper.messagesdk.model;

public class AccessID {
}
