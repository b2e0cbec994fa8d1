/*
 * Fills the shared ClassPool with five seller chat features, each keyed by its class's NAME
 * constant. A page config can resolve one of these names only after register has run.
 */
package com.alibaba.wireless.im.precompile;

import com.alibaba.wireless.im.feature.guide.GuideOpenNewMsgPushFeature;
import com.alibaba.wireless.im.feature.input.SellerInputFeature;
import com.alibaba.wireless.im.feature.order.ChatShowOrderFeature;
import com.alibaba.wireless.im.feature.panel.ServicePanelFeature;
import com.alibaba.wireless.im.feature.reply.widget.ReplyPhaseFeature;
import com.taobao.message.container.dynamic.ClassPool;

/**
 * Binds the names of the seller module's chat extensions to their classes, so page configs can
 * name them.
 */
public class SellerExportCRegister {

    /**
     * Static and stateless: it keeps no flag, so each call puts all five bindings again.
     */
    public static void register() {
        ClassPool.instance().put(SellerInputFeature.NAME, SellerInputFeature.class);
        ClassPool.instance().put(ChatShowOrderFeature.NAME, ChatShowOrderFeature.class);
        ClassPool.instance().put(ServicePanelFeature.NAME, ServicePanelFeature.class);
        ClassPool.instance().put(GuideOpenNewMsgPushFeature.NAME, GuideOpenNewMsgPushFeature.class);
        ClassPool.instance().put(ReplyPhaseFeature.NAME, ReplyPhaseFeature.class);
    }
}
