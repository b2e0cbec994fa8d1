// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the host's way of
// opening pages for an instance.
package com.taobao.android.weex_framework;

public interface IMUSActivityNav {
}
