// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the image loader an
// instance's nodes use.
package com.taobao.android.weex_framework.adapter;

public interface IMUSImageAdapter {
}
