/*
 * Resolves a component key string to the view or component class that implements it, as the
 * ExportComponentService lookup for this card package. It covers exactly the ten keys that
 * BasicCardPkgExportCRegister puts into the ClassPool and answers null for any other key.
 */
package com.taobao.message.ui.precompile;

import com.taobao.message.chat.component.messageflow.view.extend.custom.lastviewhint.LastViewHintMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.custom.mergeforward.MergeForwardMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.custom.videovoicechathint.VideoHintMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.custom.videovoicechathint.VoiceHintMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.dynamic.DynamicMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.goods.GoodsMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.template.TemplateMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.unitcenter.DynamicXMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.unitcenter.UnitCenterMessageView;
import com.taobao.message.chat.component.messageflow.view.extend.unitcenter.jsi.JSIComponent;
import com.taobao.message.container.common.component.IComponentized;
import com.taobao.message.container.dynamic.component.ExportComponentService;

public class BasicCardPkgExportCService extends ExportComponentService {

    @Override
    public Class<? extends IComponentized> getClassByName(String path) {
        // Stays null for any key not listed, so the default branch makes the method return null
        // and callers must handle that.
        Class<? extends IComponentized> clz = null;
        // A switch on a String throws NullPointerException for a null path, so a null key never
        // reaches the default branch.
        switch (path) {
            case "component.message.flowItem.template":
                // For example, "component.message.flowItem.template" returns
                // TemplateMessageView.class.
                clz = TemplateMessageView.class;
                break;
            case "component.message.flowItem.voicehint":
                clz = VoiceHintMessageView.class;
                break;
            case "component.message.flowItem.videohint":
                clz = VideoHintMessageView.class;
                break;
            case "component.message.flowItem.lastviewhint":
                clz = LastViewHintMessageView.class;
                break;
            case "component.message.flowItem.mergeForwardMessage":
                clz = MergeForwardMessageView.class;
                break;
            case "component.message.flowItem.unitcenter":
                clz = UnitCenterMessageView.class;
                break;
            case "component.message.flowItem.dynamicXComponent":
                clz = DynamicXMessageView.class;
                break;
            case "component.message.flowItem.dynamic":
                clz = DynamicMessageView.class;
                break;
            case "component.message.flowItem.goods":
                clz = GoodsMessageView.class;
                break;
            case "component.key.base.jsi":
                clz = JSIComponent.class;
                break;
            default:
                break;
        }
        return clz;
    }
}
