/*
 * Supplies the class name of HomeWarpFragment as the home page name.
 */
package com.alibaba.wireless.home;

import com.alibaba.wireless.seller.home.homepage.HomeWarpFragment;

/**
 * 主页信息
 */
public class HomeInfo {

    public static String getHomeName () {
        return HomeWarpFragment.class.getName();
    }

}
