/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.taobao.messagesdkwrapper.syncsdk.model;

public interface DataCallbackRebaseInfo {
}
