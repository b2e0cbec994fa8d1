/*
 * Builds a fixed set of bar processors over one shared WWYellowView, links them through their
 * sub-processor setters, and keeps only the network processor as the entry point. process() clears
 * the view and calls intercept() on that entry processor, but only when a user is logged in and
 * init has run. What happens past the entry point depends on the linked processors' own intercept
 * logic.
 */
package com.alibaba.wireless.im.feature.yellowbar;

import com.alibaba.wireless.im.ui.home.topbar.BaseBarProcessor;
import com.alibaba.wireless.im.ui.home.topbar.DistributeGuideBarProcessor;
import com.alibaba.wireless.im.ui.home.topbar.MsgSettingBarProcessor;
import com.alibaba.wireless.im.ui.home.topbar.NetWorkBarProcessor;
import com.alibaba.wireless.im.ui.home.topbar.OfflineBarProcessor;
import com.alibaba.wireless.im.ui.home.topbar.PCLoginBarProcessor;
import com.alibaba.wireless.im.ui.home.topbar.ResourceBarProcessor;
import com.alibaba.wireless.im.ui.home.topbar.WWYellowView;
import com.alibaba.wireless.user.AliMemberHelper;

public class YellowBarManager {

    /**
     * Entry processor of the linked set; it stays null until init runs, and process() checks for
     * that.
     */
    BaseBarProcessor headProcessor;

    WWYellowView wwYellowView;

    /**
     * Constructs and wires the manager in one step, so callers can call process() right away.
     */
    public static YellowBarManager create(WWYellowView wwYellowView) {
        YellowBarManager manager = new YellowBarManager();
        manager.init(wwYellowView);
        return manager;
    }

    /**
     * Every processor gets the same view, so they all draw into one bar area; calling init again
     * replaces the whole set with fresh instances.
     */
    public void init(WWYellowView wwYellowView) {
        this.wwYellowView = wwYellowView;
        NetWorkBarProcessor netWorkBarProcessor = new NetWorkBarProcessor(wwYellowView);
        OfflineBarProcessor offlineBarProcessor = new OfflineBarProcessor(wwYellowView);
        ResourceBarProcessor resourceBarProcessor = new ResourceBarProcessor(wwYellowView);
        PCLoginBarProcessor pcLoginBarProcessor = new PCLoginBarProcessor(wwYellowView);
        DistributeGuideBarProcessor distributeGuideBarProcessor = new DistributeGuideBarProcessor(wwYellowView);
        MsgSettingBarProcessor msgSettingBarProcessor = new MsgSettingBarProcessor(wwYellowView);

        // 网络
        netWorkBarProcessor.setSubProcessor(offlineBarProcessor);
        offlineBarProcessor.setSubProcessor(resourceBarProcessor);
        // The offline processor gets a second link through setSubProcessor1 (PC login) besides its
        // resource link, so it is the one branching point in the wiring.
        offlineBarProcessor.setSubProcessor1(pcLoginBarProcessor);
        // 资源检查
        resourceBarProcessor.setSubProcessor(distributeGuideBarProcessor);
        //消息提示
        distributeGuideBarProcessor.setSubProcessor(msgSettingBarProcessor);
        // Only the head is kept as a field; the other processors are reachable only through the
        // links set above.
        headProcessor = netWorkBarProcessor;
    }

    public void process() {
        boolean isLogin = AliMemberHelper.getService().isLogin();

        // When logged out or before init, nothing runs and the view is not reset.
        if (isLogin && headProcessor != null) {
            // The view is cleared before the chain starts, so bars from an earlier run do not stay
            // on screen.
            wwYellowView.resetAllYellowView();
            headProcessor.intercept();
        }

    }
}
