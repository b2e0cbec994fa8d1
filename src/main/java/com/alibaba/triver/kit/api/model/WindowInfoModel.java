/*
 * Window and navigation-bar settings held as public fields, with no logic.
 */
package com.alibaba.triver.kit.api.model;

import com.alibaba.wireless.depdog.Dog;

public class WindowInfoModel {
	/**
	 * The bar and its title are shown by default.
	 */
	public boolean showNavigationBar = true;
    public boolean showNavigationBarTitle = true;
    /**
     * A Boolean rather than a boolean, so null means "not set" and stays distinct from an explicit
     * true or false.
     */
    public Boolean showNavigationBarLogo = null;
    public String navigationBarBackgroundBg;
    public String navigationBarTitleBg;
    public boolean translucent;
    public boolean navigationBarForceEnable;
    public String backgroundImageUrl;
    public String backgroundImageResize;
    /**
     * Defaults to 0.
     */
    public int pullInterceptDistance;
    public boolean showTitleLoading;
    public String navigationBarTag;
    public String titleBarColor;
    /**
     * 接受格式：black | white, black : dark mode, white : light mode.
     */
    public String navigationBarTextStyle;

    /**
     * 外部传入的默认标题
     */
    public String defaultTitle;

    static {
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }
}
