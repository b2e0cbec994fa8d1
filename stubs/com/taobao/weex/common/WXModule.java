// Stand-in for the Weex renderer (com.taobao.weex): the base of a module that pages call by name
// (WXSDKEngine.registerModule); the bridge creates one and calls its methods.
package com.taobao.weex.common;

public abstract class WXModule {
}
