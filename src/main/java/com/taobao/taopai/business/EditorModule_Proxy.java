/*
 * Gives a public static way to create the package-private EditorModule. The private constructor
 * stops the proxy itself from being instantiated.
 */
package com.taobao.taopai.business;

import com.alibaba.wireless.depdog.Dog;

public final class EditorModule_Proxy {
  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
  }

  private EditorModule_Proxy() {}

  public static EditorModule newInstance() {
    return new EditorModule();
  }
}
