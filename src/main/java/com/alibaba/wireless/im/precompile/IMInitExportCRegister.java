package com.alibaba.wireless.im.precompile;

import com.alibaba.wireless.im.init.ChatFeatureSet;
import com.alibaba.wireless.im.ui.assistant.OfficialAssistantFeature;
import com.alibaba.wireless.im.ui.chat.ChatEventHandler;
import com.alibaba.wireless.im.ui.chat.receive.ChatMessageRingFeature;
import com.alibaba.wireless.im.ui.chat.title.FlowAreaFeature;
import com.taobao.message.chat.component.group.GroupChatComponent;
import com.taobao.message.chat.component.group.GroupChatLayer;
import com.taobao.message.container.dynamic.ClassPool;

/**
 * Binds the names of the IM module's chat extensions (and of the group chat page's layer and body)
 * to their classes, so page configs can name them.
 */
public class IMInitExportCRegister {

    public static void register() {
        ClassPool.instance().put(FlowAreaFeature.NAME, FlowAreaFeature.class);
        ClassPool.instance().put(ChatEventHandler.NAME, ChatEventHandler.class);
        ClassPool.instance().put(OfficialAssistantFeature.NAME, OfficialAssistantFeature.class);
        ClassPool.instance().put(ChatMessageRingFeature.NAME, ChatMessageRingFeature.class);
        ClassPool.instance().put(ChatFeatureSet.NAME, ChatFeatureSet.class);
        // The group chat page's layer and its body, as the chat export register names them.
        ClassPool.instance().put(GroupChatLayer.NAME, GroupChatLayer.class);
        ClassPool.instance().put(GroupChatComponent.NAME, GroupChatComponent.class);
    }
}
