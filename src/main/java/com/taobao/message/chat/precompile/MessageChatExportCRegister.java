/*
 * Prepares the chat and group chat components for the dynamic container in two static steps.
 * preload asks ClassPool to preload 21 keys with the application context, and every one of them is
 * mapped later in register. register maps 33 string keys to component, layer, message view and
 * menu plugin classes, then adds 22 feature extensions to ComponentExtensionManager. Page configs
 * refer to components by these keys; for example GroupChatActivity renames the chat layer to
 * layer.message.chat.grouplayer, which resolves to GroupChatLayer here.
 */
package com.taobao.message.chat.precompile;

import com.taobao.message.chat.component.audiofloat.AudioFloatOpenComponent;
import com.taobao.message.chat.component.audioinput.AudioRecordComponent;
import com.taobao.message.chat.component.category.view.conversation.DXConversationComponentItem;
import com.taobao.message.chat.component.chat.ChatLayer;
import com.taobao.message.chat.component.chat.TitleEventHandlerFeature;
import com.taobao.message.chat.component.chat.notify.NewMsgNotifyFeature;
import com.taobao.message.chat.component.chatinput.InputComponent;
import com.taobao.message.chat.component.chatinput.NavPanelUrlFeature;
import com.taobao.message.chat.component.chatinput.feature.draft.DraftFeature;
import com.taobao.message.chat.component.composeinput.ChatComponent;
import com.taobao.message.chat.component.composeinput.DisableExpressionFeature;
import com.taobao.message.chat.component.composeinput.ExpressionFeature;
import com.taobao.message.chat.component.composeinput.dynamic.DynamicInputFeature;
import com.taobao.message.chat.component.expression.ExpressionComponent;
import com.taobao.message.chat.component.group.GroupChatComponent;
import com.taobao.message.chat.component.group.GroupChatLayer;
import com.taobao.message.chat.component.group.component.GroupMessageFlowComponent;
import com.taobao.message.chat.component.group.feature.input.GroupInputComponent;
import com.taobao.message.chat.component.group.feature.input.GroupInputFeature;
import com.taobao.message.chat.component.group.feature.input.media.GroupMediaClickFeature;
import com.taobao.message.chat.component.group.feature.menu.GroupDeleteMenuPlugin;
import com.taobao.message.chat.component.group.feature.menu.GroupMessageFlowMenuFeature;
import com.taobao.message.chat.component.group.feature.menu.GroupRevokeMenuPlugin;
import com.taobao.message.chat.component.group.feature.menu.GroupTimeMenuPlugin;
import com.taobao.message.chat.component.messageflow.MessageFlowComponent;
import com.taobao.message.chat.component.messageflow.menuitem.MessageFlowMenuFeature;
import com.taobao.message.chat.component.messageflow.menuitem.delete.DeleteMenuPlugin;
import com.taobao.message.chat.component.messageflow.menuitem.forward.ForwardMenuPlugin;
import com.taobao.message.chat.component.messageflow.menuitem.revoke.RevokeMenuPlugin;
import com.taobao.message.chat.component.messageflow.menuitem.time.TimeMenuPlugin;
import com.taobao.message.chat.component.messageflow.message.CCReadUnreadFeature;
import com.taobao.message.chat.component.messageflow.message.LostCursorDialogFeature;
import com.taobao.message.chat.component.messageflow.message.ResendDialogFeature;
import com.taobao.message.chat.component.pluginpanel.MPMessageMoreOptionsComponent;
import com.taobao.message.chat.component.quoteinput.QuoteFeature;
import com.taobao.message.chat.component.quoteinput.TextQuoteMenuPlugin;
import com.taobao.message.chat.component.recentimage.RecentImageComponent;
import com.taobao.message.chat.facade.CommonExtraFeatureSet;
import com.taobao.message.chat.facade.IMFeatureSet;
import com.taobao.message.chat.message.audio.AudioMessageView;
import com.taobao.message.chat.message.audio.menu.AudioTurnTextMenuPlugin;
import com.taobao.message.chat.message.degrade.DegradeMessageView;
import com.taobao.message.chat.message.image.ImageMessageView;
import com.taobao.message.chat.message.image.ImageSendFeature;
import com.taobao.message.chat.message.image.MediaClickFeature;
import com.taobao.message.chat.message.image.menu.AddExpressionMenuPlugin;
import com.taobao.message.chat.message.loading.LoadingMessageView;
import com.taobao.message.chat.message.system.SystemMessageView;
import com.taobao.message.chat.message.text.QuoteTextMessageView;
import com.taobao.message.chat.message.text.TextMessageView;
import com.taobao.message.chat.message.text.menu.TextCopyMenuPlugin;
import com.taobao.message.chat.message.text.spanclick.ChatSpanClickFeature;
import com.taobao.message.chat.message.video.VideoMessageView;
import com.taobao.message.chat.message.video.VideoSendFeature;
import com.taobao.message.chat.track.ChatUTFeature;
import com.taobao.message.container.common.component.support.ComponentExtensionManager;
import com.taobao.message.container.dynamic.ClassPool;
import com.taobao.message.kit.util.Env;

public class MessageChatExportCRegister {

    /**
     * Covers components, layers and message item views only; the menu plugins and the more-options
     * component are registered but not preloaded.
     */
    public static void preload() {
        // Each preload call passes the application context from Env, so it does not depend on any
        // activity.
        ClassPool.instance()
                .preload(Env.getApplication(), "component.message.chat.MessageFlowWithInput");
        ClassPool.instance().preload(Env.getApplication(), "component.message.group.flow");
        ClassPool.instance()
                .preload(Env.getApplication(), "component.message.group.MessageFlowWithInput");
        ClassPool.instance().preload(Env.getApplication(), "component.message.group.input");
        // Group layer key that GroupChatActivity's page config is rewritten to use.
        ClassPool.instance().preload(Env.getApplication(), "layer.message.chat.grouplayer");
        ClassPool.instance().preload(Env.getApplication(), "component.message.chat.expression");
        ClassPool.instance().preload(Env.getApplication(), "component.message.chat.input");
        ClassPool.instance().preload(Env.getApplication(), "component.message.chat.audioRecord");
        // Plain chat layer key, preloaded alongside the group layer.
        ClassPool.instance().preload(Env.getApplication(), "layer.message.chat.chat");
        ClassPool.instance().preload(Env.getApplication(), "component.message.chat.audioFloat");
        ClassPool.instance()
                .preload(Env.getApplication(), "component.message.category.conversation2");
        ClassPool.instance().preload(Env.getApplication(), "component.message.chat.flow");
        ClassPool.instance().preload(Env.getApplication(), "component.message.chat.recentImage");
        // The flowItem keys name the message item views, one per message type.
        ClassPool.instance().preload(Env.getApplication(), "component.message.flowItem.video");
        ClassPool.instance().preload(Env.getApplication(), "component.message.flowItem.text");
        ClassPool.instance().preload(Env.getApplication(), "component.message.flowItem.quoteText");
        ClassPool.instance().preload(Env.getApplication(), "component.message.flowItem.system");
        ClassPool.instance().preload(Env.getApplication(), "component.message.flowItem.image");
        ClassPool.instance().preload(Env.getApplication(), "component.message.flowItem.audio");
        ClassPool.instance().preload(Env.getApplication(), "component.message.flowItem.degrade");
        ClassPool.instance().preload(Env.getApplication(), "component.message.flowItem.loading");
    }

    /**
     * Class mappings come first and feature extensions follow; every extension is a new instance
     * created on each call.
     */
    public static void register() {
        // The chat and group pages use separate MessageFlowWithInput keys, chat mapping to
        // ChatComponent and group to GroupChatComponent.
        ClassPool.instance().put("component.message.chat.MessageFlowWithInput", ChatComponent.class);
        ClassPool.instance().put("component.message.group.flow", GroupMessageFlowComponent.class);
        ClassPool.instance()
                .put("component.message.group.MessageFlowWithInput", GroupChatComponent.class);
        // Group menu plugins use the component.group.menuitem prefix, so they do not clash with
        // the component.message.menuitem keys of the same actions registered further down.
        ClassPool.instance()
                .put("component.group.menuitem.revoke", GroupRevokeMenuPlugin.class);
        ClassPool.instance()
                .put("component.group.menuitem.time", GroupTimeMenuPlugin.class);
        ClassPool.instance()
                .put("component.group.menuitem.delete", GroupDeleteMenuPlugin.class);
        // Group input component, separate from the component.message.chat.input key mapped below.
        ClassPool.instance().put("component.message.group.input", GroupInputComponent.class);
        // Target of the layer rename in GroupChatActivity.convertLiteLayer.
        ClassPool.instance().put("layer.message.chat.grouplayer", GroupChatLayer.class);
        ClassPool.instance().put("component.message.chat.expression", ExpressionComponent.class);
        ClassPool.instance().put("component.message.chat.input", InputComponent.class);
        ClassPool.instance().put("component.message.chat.audioRecord", AudioRecordComponent.class);
        // Original chat layer key, mapped to the plain ChatLayer.
        ClassPool.instance().put("layer.message.chat.chat", ChatLayer.class);
        ClassPool.instance().put("component.message.chat.audioFloat", AudioFloatOpenComponent.class);
        // Text quote menu plugin; QuoteFeature is added as an extension further down.
        ClassPool.instance()
                .put("component.message.menuitem.textquote", TextQuoteMenuPlugin.class);
        // Registered without a preload entry, so nothing warms this class before first use.
        ClassPool.instance()
                .put("component.message.chat.MessageMoreOptions", MPMessageMoreOptionsComponent.class);
        ClassPool.instance()
                .put("component.message.category.conversation2", DXConversationComponentItem.class);
        // Shared message menu plugins under the component.message.menuitem prefix, separate from
        // the interactive menu keys.
        ClassPool.instance()
                .put("component.message.menuitem.forward", ForwardMenuPlugin.class);
        ClassPool.instance()
                .put("component.message.menuitem.time", TimeMenuPlugin.class);
        ClassPool.instance()
                .put("component.message.menuitem.delete", DeleteMenuPlugin.class);
        ClassPool.instance()
                .put("component.message.menuitem.revoke", RevokeMenuPlugin.class);
        // Message flow used by the plain chat page; the group page uses
        // component.message.group.flow.
        ClassPool.instance().put("component.message.chat.flow", MessageFlowComponent.class);
        ClassPool.instance().put("component.message.chat.recentImage", RecentImageComponent.class);
        // Message item views follow, one class per flowItem key from preload.
        ClassPool.instance().put("component.message.flowItem.video", VideoMessageView.class);
        ClassPool.instance().put("component.message.flowItem.text", TextMessageView.class);
        ClassPool.instance()
                .put("component.message.flowItem.quoteText", QuoteTextMessageView.class);
        // Menu plugins for specific message types are mapped next to the views they act on.
        ClassPool.instance()
                .put("component.message.menuitem.textcopy", TextCopyMenuPlugin.class);
        ClassPool.instance().put("component.message.flowItem.system", SystemMessageView.class);
        ClassPool.instance()
                .put("component.message.menuitem.addexpression", AddExpressionMenuPlugin.class);
        ClassPool.instance().put("component.message.flowItem.image", ImageMessageView.class);
        ClassPool.instance().put("component.message.flowItem.audio", AudioMessageView.class);
        // Audio-to-text menu plugin, placed beside the audio message view.
        ClassPool.instance()
                .put("component.message.menuitem.audioturntext", AudioTurnTextMenuPlugin.class);
        // Degrade and loading views complete the flowItem keys listed in preload.
        ClassPool.instance().put("component.message.flowItem.degrade", DegradeMessageView.class);
        ClassPool.instance().put("component.message.flowItem.loading", LoadingMessageView.class);
        // Extensions start with the input expression features, then the group-specific ones.
        ComponentExtensionManager.instance().addExtension(new ExpressionFeature());
        ComponentExtensionManager.instance().addExtension(new DisableExpressionFeature());
        ComponentExtensionManager.instance().addExtension(new DynamicInputFeature());
        // Group features for the message menu, media clicks and input, added before the general
        // chat features.
        ComponentExtensionManager.instance().addExtension(new GroupMessageFlowMenuFeature());
        ComponentExtensionManager.instance().addExtension(new GroupMediaClickFeature());
        ComponentExtensionManager.instance().addExtension(new GroupInputFeature());
        ComponentExtensionManager.instance().addExtension(new DraftFeature());
        ComponentExtensionManager.instance().addExtension(new NavPanelUrlFeature());
        ComponentExtensionManager.instance().addExtension(new TitleEventHandlerFeature());
        ComponentExtensionManager.instance().addExtension(new NewMsgNotifyFeature());
        ComponentExtensionManager.instance().addExtension(new QuoteFeature());
        // General message flow menu and message state features.
        ComponentExtensionManager.instance().addExtension(new MessageFlowMenuFeature());
        ComponentExtensionManager.instance().addExtension(new CCReadUnreadFeature());
        ComponentExtensionManager.instance().addExtension(new ResendDialogFeature());
        ComponentExtensionManager.instance().addExtension(new LostCursorDialogFeature());
        // Chat tracking, media sending and span click features.
        ComponentExtensionManager.instance().addExtension(new ChatUTFeature());
        ComponentExtensionManager.instance().addExtension(new VideoSendFeature());
        ComponentExtensionManager.instance().addExtension(new ChatSpanClickFeature());
        ComponentExtensionManager.instance().addExtension(new ImageSendFeature());
        ComponentExtensionManager.instance().addExtension(new MediaClickFeature());
        // Two feature sets close the list.
        ComponentExtensionManager.instance().addExtension(new IMFeatureSet());
        ComponentExtensionManager.instance().addExtension(new CommonExtraFeatureSet());
    }
}
