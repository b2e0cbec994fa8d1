/*
 * Wires the group chat feature into shared registries of the messaging framework.
 * injectDependencies registers exported components, an interactive provider, a default long-press
 * menu list under the group chat menu key, a converter bound to message type 56001, two more view
 * converters, and a data source class under a string key in ClassPool. initPreLoadProcessor
 * separately adds two preload processors to the MessageResProcessorManager singleton. The two
 * methods share no state, and nothing here fixes the order in which they run.
 */
package com.taobao.message.groupchat;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.chat.component.messageflow.convert.MessageViewConverter;
import com.taobao.message.chat.component.messageflow.menuitem.MessageMenuMapping;
import com.taobao.message.chat.component.messageflow.preload.MessageResProcessorManager;
import com.taobao.message.chat.precompile.MessageGroupChatExportCRegister;
import com.taobao.message.container.annotation.annotaion.ModuleTag;
import com.taobao.message.groupchat.chattingroom.TempChattingRoomConverter;
import com.taobao.message.groupchat.dojo.AllGroupSource;
import com.taobao.message.groupchat.groupbroad.preload.BroadCastMessageTypeSupportTipsProcessor;
import com.taobao.message.groupchat.interactive.InteractiveService;
import com.taobao.message.groupchat.interactive.impl.InteractiveProviderImpl;
import com.taobao.message.groupchat.interactive.message.GroupInterAdvMessageConverter;
import com.taobao.message.groupchat.interactive.message.InterLikeMessageConvert;
import com.taobao.message.groupchat.interactive.processor.LikeMsgTypeSupportMessageResProcessor;
import com.taobao.message.lab.comfrm.inner2.ClassPool;

@ModuleTag(name = "com.taobao.message.chat.precompile.MessageGroupChat")
public class GroupChatModule {

    /**
     * JSON array of nine menu item keys built by concatenation, so the result reads
     * ["component.message.menuitem.delete","component.message.menuitem.revoke",...,"component.message.menuitem.report"],
     * with items in the order written here.
     */
    private static final String GROUP_DEFAULT_VALUE = "[\"" +
            "component.message.menuitem.delete" + "\",\"" +
            "component.message.menuitem.revoke" + "\",\"" +
            "component.message.menuitem.forward" + "\",\"" +
            "component.message.menuitem.textquote" + "\",\"" +
            "component.message.menuitem.textcopy" + "\",\"" +
            "component.message.menuitem.audioturntext" + "\",\"" +
            "component.message.menuitem.addexpression" + "\",\"" +
            "component.message.menuitem.time" + "\",\"" +
            "component.message.menuitem.report" +
            "\"]";

    static {
        // Runs once when the class is initialized, before either static method can execute.
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    public static void injectDependencies() {
        MessageGroupChatExportCRegister.register();
        InteractiveService.getInstance().registerInteractiveImpl(new InteractiveProviderImpl());
        //set group default value
        MessageMenuMapping.configDefault("mpm_chat_menu_group", GROUP_DEFAULT_VALUE);
        // The like converter is bound to a single message type, while the next two converters are
        // added without any type key.
        MessageViewConverter.configMessage(56001, new InterLikeMessageConvert());
        MessageViewConverter.addAdvConverter(new GroupInterAdvMessageConverter());
        MessageViewConverter.addAdvConverter(new TempChattingRoomConverter());

        // Registers the class itself under this key, not an instance of it.
        ClassPool.instance().put("source.message.data.allGroup", AllGroupSource.class);
    }

    public static void initPreLoadProcessor() {
        LikeMsgTypeSupportMessageResProcessor likeMsgTypeSupportMessageResProcessor = new LikeMsgTypeSupportMessageResProcessor();
        // Each processor is created and registered on its own, so calling this method twice hands
        // the manager a second pair of new instances.
        MessageResProcessorManager.getInstance().putProcessor(likeMsgTypeSupportMessageResProcessor);
        BroadCastMessageTypeSupportTipsProcessor broadCastMessageTypeSupportTipsProcessor = new BroadCastMessageTypeSupportTipsProcessor();
        MessageResProcessorManager.getInstance().putProcessor(broadCastMessageTypeSupportTipsProcessor);
    }
}
