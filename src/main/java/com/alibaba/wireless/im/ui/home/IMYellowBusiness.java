/*
 * Wraps a yellow top-bar view together with a YellowBarManager built from it in the constructor.
 * Each call to check hands the work to that same manager's process.
 */
package com.alibaba.wireless.im.ui.home;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.ui.home.topbar.WWYellowView;
import com.alibaba.wireless.im.ui.home.topbar.YellowBarManager;

public class IMYellowBusiness {

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    public static String KEY_MSG_SHOW = "key_message_show";

    public static String KEY_DISTRIBUTE = "key_distribute";

    private WWYellowView yellowView;
    private YellowBarManager manager;
    private boolean hasResourceBar;
    private String loginId;

    public IMYellowBusiness(WWYellowView yellowView) {
        this.yellowView = yellowView;
        manager = YellowBarManager.create(yellowView);
    }

    public void check() {
        manager.process();
    }


}
