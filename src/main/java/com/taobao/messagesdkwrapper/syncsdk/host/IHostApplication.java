/*
 * Declares an empty interface; an implementer has no method to supply.
 */
package com.taobao.messagesdkwrapper.syncsdk.host;

public interface IHostApplication {
}
