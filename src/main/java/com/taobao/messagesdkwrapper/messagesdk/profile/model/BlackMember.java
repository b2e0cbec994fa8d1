/*
 * Declares an empty class; it adds no state or behavior at all.
 */
package com.taobao.messagesdkwrapper.messagesdk.profile.model;

public class BlackMember {
}
