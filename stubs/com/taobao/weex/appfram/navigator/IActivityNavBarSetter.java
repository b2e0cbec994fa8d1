// Stand-in for the Weex renderer (com.taobao.weex): the native title bar of a page's screen, which
// a page's components set their title and menu items on.
package com.taobao.weex.appfram.navigator;

public interface IActivityNavBarSetter {

    boolean setNavBarTitle(String param);

    boolean setNavBarMoreItem(String param);
}
