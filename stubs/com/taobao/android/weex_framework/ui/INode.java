// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): a node of a rendered
// page.
package com.taobao.android.weex_framework.ui;

public interface INode {
}
