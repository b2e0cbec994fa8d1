/*
 * Builds and runs a chain of processors that decide what the yellow top bar shows. create wires
 * the chain through init. process clears every bar on the view, then calls intercept on the head.
 * The processors are linked so each one can hand off to its successors.
 */
package com.alibaba.wireless.im.ui.home.topbar;

import com.alibaba.wireless.depdog.Dog;

public class YellowBarManager {
    WWYellowView wwYellowView;
    BaseBarProcessor headProcessor;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    public static YellowBarManager create(WWYellowView view) {
        YellowBarManager yellowBarManager = new YellowBarManager();
        yellowBarManager.init(view);
        return yellowBarManager;
    }

    public void init(WWYellowView view) {
        this.wwYellowView = view;
        NetWorkBarProcessor netWorkProcessor = new NetWorkBarProcessor(view);
        OfflineBarProcessor offlineProcessor = new OfflineBarProcessor(view);
        NoLoginBarProcessor noLoginProcessor = new NoLoginBarProcessor(view);
        ResourceBarProcessor resourceProcessor = new ResourceBarProcessor(view);
        PCLoginBarProcessor pcLoginProcessor = new PCLoginBarProcessor(view);
        DistributeGuideBarProcessor distributeGuideProcessor = new DistributeGuideBarProcessor(view);
        MsgSettingBarProcessor msgSettingProcessor = new MsgSettingBarProcessor(view);
        // Chain order: network, then not-logged-in, then offline. Offline branches to resource as
        // its main link and to PC login as its second link. Resource leads to the distribution
        // guide, then to message settings.
        netWorkProcessor.setSubProcessor(noLoginProcessor);
        noLoginProcessor.setSubProcessor(offlineProcessor);
        offlineProcessor.setSubProcessor(resourceProcessor);
        offlineProcessor.setSubProcessor1(pcLoginProcessor);
        resourceProcessor.setSubProcessor(distributeGuideProcessor);
        distributeGuideProcessor.setSubProcessor(msgSettingProcessor);
        headProcessor = netWorkProcessor;
    }

    /**
     * Does nothing until init has set the head.
     */
    public void process() {
        if (headProcessor != null) {
            // Reset comes before intercept so bars from the previous pass do not linger.
            wwYellowView.resetAllYellowView();
            headProcessor.intercept();
        }
    }
}
