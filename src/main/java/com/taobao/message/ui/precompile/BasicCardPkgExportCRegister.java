/*
 * Binds string keys for message-flow card views and a JS bridge component to their classes in the
 * shared ClassPool, and adds a fixed set of feature extensions to ComponentExtensionManager.
 * preload asks the pool to preload the same ten keys that register binds, passing the application
 * from Env. The same ten keys appear in the switch of BasicCardPkgExportCService, so the key lists
 * in both files must change together when a card type is added or removed.
 */
package com.taobao.message.ui.precompile;

import com.taobao.message.chat.component.messageflow.view.extend.compat.BizChatUTFeature;
import com.taobao.message.chat.component.messageflow.view.extend.custom.lastviewhint.LastViewHintMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.custom.mergeforward.MergeForwardMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.custom.videovoicechathint.VideoHintMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.custom.videovoicechathint.VoiceHintMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.dynamic.DynamicMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.goods.GoodsMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.goods.OnGoodsResultFeature;
import com.taobao.message.chat.component.messageflow.view.extend.goods.OnUrlGoodsResultFeature;
import com.taobao.message.chat.component.messageflow.view.extend.goods.TextViewHandlerFeature;
import com.taobao.message.chat.component.messageflow.view.extend.shop.OnShopResultFeature;
import com.taobao.message.chat.component.messageflow.view.extend.template.TemplateMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.unitcenter.DynamicXMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.unitcenter.UnitCenterMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.unitcenter.feature.JSFeature;
import com.taobao.message.chat.component.messageflow.view.extend.unitcenter.jsi.JSIComponent;
import com.taobao.message.chat.component.messageflow.view.extend.wxaction.WxActionSpanClickFeature;
import com.taobao.message.container.common.component.support.ComponentExtensionManager;
import com.taobao.message.container.dynamic.ClassPool;
import com.taobao.message.kit.util.Env;

public class BasicCardPkgExportCRegister {

    /**
     * Only keys are passed here, so each key must match the one register binds below; a key spelt
     * differently here would be preloaded without a class put under it by this file.
     */
    public static void preload() {
        ClassPool.instance().preload(Env.getApplication(), "component.message.flowItem.template");
        ClassPool.instance().preload(Env.getApplication(), "component.message.flowItem.voicehint");
        ClassPool.instance().preload(Env.getApplication(), "component.message.flowItem.videohint");
        ClassPool.instance().preload(Env.getApplication(), "component.message.flowItem.lastviewhint");
        ClassPool.instance().preload(Env.getApplication(), "component.message.flowItem.mergeForwardMessage");
        ClassPool.instance().preload(Env.getApplication(),"component.message.flowItem.unitcenter");
        ClassPool.instance().preload(Env.getApplication(),"component.message.flowItem.dynamicXComponent");
        ClassPool.instance().preload(Env.getApplication(),"component.message.flowItem.dynamic");
        ClassPool.instance().preload(Env.getApplication(),"component.message.flowItem.goods");
        ClassPool.instance().preload(Env.getApplication(),"component.key.base.jsi");
    }

    /**
     * Each put maps one key to one class; for example "component.message.flowItem.goods" resolves
     * to GoodsMessageView.
     */
    public static void register() {
        ClassPool.instance().put("component.message.flowItem.template", TemplateMessageView.class);
        ClassPool.instance().put("component.message.flowItem.voicehint", VoiceHintMessageView.class);
        ClassPool.instance().put("component.message.flowItem.videohint", VideoHintMessageView.class);
        ClassPool.instance().put("component.message.flowItem.lastviewhint", LastViewHintMessageView.class);
        ClassPool.instance().put("component.message.flowItem.mergeForwardMessage", MergeForwardMessageView.class);
        ClassPool.instance().put("component.message.flowItem.unitcenter", UnitCenterMessageView.class);
        ClassPool.instance().put("component.message.flowItem.dynamicXComponent", DynamicXMessageView.class);
        ClassPool.instance().put("component.message.flowItem.dynamic", DynamicMessageView.class);
        ClassPool.instance().put("component.message.flowItem.goods", GoodsMessageView.class);
        ClassPool.instance().put("component.key.base.jsi",JSIComponent.class);


        //Extension
        ComponentExtensionManager.instance().addExtension(new WxActionSpanClickFeature());
        // Seven extension objects are created anew on every call to register and handed to the
        // manager in this fixed order, starting with WxActionSpanClickFeature on the line above.
        ComponentExtensionManager.instance().addExtension(new BizChatUTFeature());
        ComponentExtensionManager.instance().addExtension(new OnShopResultFeature());
        ComponentExtensionManager.instance().addExtension(new JSFeature());
        ComponentExtensionManager.instance().addExtension(new OnGoodsResultFeature());
        ComponentExtensionManager.instance().addExtension(new TextViewHandlerFeature());
        ComponentExtensionManager.instance().addExtension(new OnUrlGoodsResultFeature());


    }
}
