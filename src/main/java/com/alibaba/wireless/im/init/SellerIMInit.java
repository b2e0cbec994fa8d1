/*
 * Seller-side setup for the IM module, built on BaseIMInit: each override calls the base method
 * first and then adds seller pieces. initWidget registers the seller title view, the system
 * header, the conversation-list item types and the session timeout service. initLoginSetting
 * starts multi-account, conversation, system-message and SGU services on login and, if a user is
 * already logged in, does a similar start at once. On weedout it logs out the main or all
 * accounts, depending on the member service flags, and tears down their conversation state.
 * initChatSetting registers widgets and an action handler that records which page sent an
 * IMYellowBar action.
 */
package com.alibaba.wireless.im.init;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.init.MessageSGUInit;
import com.alibaba.wireless.common.user.mobile.AliMemberServiceSupport;
import com.alibaba.wireless.im.feature.guide.GuideOpenNewMsgPushFeature;
import com.alibaba.wireless.im.feature.input.SellerInputFeature;
import com.alibaba.wireless.im.feature.msgcenter.service.FetchMsgUnreadListener;
import com.alibaba.wireless.im.feature.msgcenter.service.SystemMessageService;
import com.alibaba.wireless.im.feature.order.ChatShowOrderFeature;
import com.alibaba.wireless.im.feature.panel.ServicePanelFeature;
import com.alibaba.wireless.im.feature.reply.manager.QuickPhaseManager;
import com.alibaba.wireless.im.feature.reply.widget.ReplyPhaseFeature;
import com.alibaba.wireless.im.init.abtest.KeepLiveABTestManager;
import com.alibaba.wireless.im.precompile.SellerExportCRegister;
import com.alibaba.wireless.im.service.ChatInputManager;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.IMMessageFetchCallback;
import com.alibaba.wireless.im.service.conversation.group.GroupMessageFetchCallback;
import com.alibaba.wireless.im.service.conversation.group.view.GroupConversationViewItem;
import com.alibaba.wireless.im.service.rehoboam.TouchEventManager;
import com.alibaba.wireless.im.service.session.timeout.SessionTimeOutManager;
import com.alibaba.wireless.im.service.session.timeout.SessionTimeOutService;
import com.alibaba.wireless.im.ui.home.WWMainFragment;
import com.alibaba.wireless.im.ui.home.custom.ConversationViewFactory;
import com.alibaba.wireless.im.util.UnreadCountHelper;
import com.alibaba.wireless.im.widget.MessageCenterHeader;
import com.alibaba.wireless.im.widget.SellerConversationTitleView;
import com.alibaba.wireless.im.widget.convitem.BuyerOrderConversationViewItem;
import com.alibaba.wireless.im.ui.home.custom.MultiAccountItemView;
import com.alibaba.wireless.im.ui.home.custom.SubAccountIMMessageItemView;
import com.alibaba.wireless.im.widget.html.DXCBUHtmlViewWidgetNode;
import com.alibaba.wireless.im.widget.markdown.DXMarkdownWidgetNode;
import com.alibaba.wireless.rehoboam.action.ActionHandlerRegister;
import com.alibaba.wireless.rehoboam.action.IActionHandler;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.wangwang.ui2.detail.MsgSettingUtils;
import com.taobao.message.chat.compat.GlobalCustomFacade;
import com.taobao.unit.center.mdc.MsgDinamicxEngine;

import java.util.HashMap;

public class SellerIMInit extends BaseIMInit {
    @Override
    public void initWidget() {
        super.initWidget();
        ConversationViewFactory.registerTitleView("seller", SellerConversationTitleView.class);
        WWMainFragment.setType("seller");
        // The header and items are registered by constructor reference, so the factory receives a
        // way to build each view rather than a single instance.
        ConversationViewFactory.registerHeader("system", MessageCenterHeader::new);
        // 多子账号会话列表item
        ConversationViewFactory.registerItem(5, MultiAccountItemView::new);
        // 子账号会话列表item
        ConversationViewFactory.registerItem(6, SubAccountIMMessageItemView::new);
        // 买卖家会话列表item
        ConversationViewFactory.registerItem(7, BuyerOrderConversationViewItem::new);
        // 群聊会话列表item
        ConversationViewFactory.registerItem(8, GroupConversationViewItem::new);

        // The timeout service is handed to the singleton manager during widget setup, not at
        // login.
        SessionTimeOutManager.INSTANCE.initService(new SessionTimeOutService());

    }

    @Override
    public void initMessageSdk(HashMap<String, Object> config, Application application) {
        // Only delegates to the base class.
        super.initMessageSdk(config, application);
    }

    @Override
    public void initMessageUIConfig() {
        super.initMessageUIConfig();
        SellerExportCRegister.register();
        // Five seller chat features are added to the global facade in this order: input, order
        // display, service panel, push guide and reply phrases.
        GlobalCustomFacade.getInstance().addBCChatExtension(new SellerInputFeature());
        GlobalCustomFacade.getInstance().addBCChatExtension(new ChatShowOrderFeature());
        GlobalCustomFacade.getInstance().addBCChatExtension(new ServicePanelFeature());
        GlobalCustomFacade.getInstance().addBCChatExtension(new GuideOpenNewMsgPushFeature());
        GlobalCustomFacade.getInstance().addBCChatExtension(new ReplyPhaseFeature());
    }

    @Override
    public void initLoginSetting() {
        super.initLoginSetting();
        // Initialized before the listener is added, so the login and logout calls below act on a
        // service that has already run init.
        SystemMessageService.getInstance().init();
        AliMemberHelper.getService().addLoginListener(new LoginListener() {
            private void afterLogin() {
                // Without the AliMemberServiceSupport implementation the logout flags can't be
                // read or reset, so all post-login setup is skipped.
                if (!(AliMemberHelper.getService() instanceof AliMemberServiceSupport)) {
                    return;
                }
                AliMemberServiceSupport support = (AliMemberServiceSupport) AliMemberHelper.getService();
                // Both logout flags are cleared on every successful login.
                support.setHasLogout(false);
                support.setHasAllLogout(false);
                MultiAccountManager.getInstance().initMultiAccount();
                MultiAccountManager.getInstance().initMainMessageArrivedManager();
                ConversationService.getInstance().init();
                MsgSettingUtils.syncNotifySetting();
                // Fetch listeners for conversation types 1 and 8 are added after
                // ConversationService init here; the already-logged-in path below adds them before
                // init.
                ConversationService.getInstance().addConversationFetchEventListener(1, new IMMessageFetchCallback());
                ConversationService.getInstance().addConversationFetchEventListener(8, new GroupMessageFetchCallback());
                KeepLiveABTestManager.getInstance().init();

                // 初始化消息中心
                SystemMessageService.getInstance().login(AliMemberHelper.getService().getUserId());

                if (support.isHasLogout() || support.isHasAllLogout()) {
                    MultiAccountManager.getInstance().getAccount(MultiAccountManager.getInstance().getCurrentUserId()).getConversationService().clearEventListener();
                    MultiAccountManager.getInstance().getAccount(MultiAccountManager.getInstance().getCurrentUserId()).getConversationService().clearAllConversation();
                    MultiAccountManager.getInstance().deleteAccount(MultiAccountManager.getInstance().getCurrentUserId());
                }
                QuickPhaseManager.getInstance().fetchDada();
                // Deferred through Handler_ instead of called inline; the user id is read when the
                // task runs, not when it is posted.
                Handler_.getInstance().postDelayed(() -> MessageSGUInit.login(AliMemberHelper.getService().getUserId()), 0);
            }

            @Override
            public void success() {
                afterLogin();
            }

            @Override
            public void weedout() {
                // Weedout also stops early without AliMemberServiceSupport, so then neither the
                // account teardown nor the system message and SGU logout below runs.
                if (!(AliMemberHelper.getService() instanceof AliMemberServiceSupport)) {
                    return;
                }
                AliMemberServiceSupport support = (AliMemberServiceSupport) AliMemberHelper.getService();
                if (support.isHasLogout()) {
                    MultiAccountManager.getInstance().logoutMainAccount();
                    MultiAccountManager.getInstance().unInitMainMessageArrivedManager();
                    // The account is looked up by current user id for each clear call, and both
                    // run before deleteAccount removes that entry.
                    MultiAccountManager.getInstance().getAccount(MultiAccountManager.getInstance().getCurrentUserId()).getConversationService().clearEventListener();
                    MultiAccountManager.getInstance().getAccount(MultiAccountManager.getInstance().getCurrentUserId()).getConversationService().clearAllConversation();
                    MultiAccountManager.getInstance().deleteAccount(MultiAccountManager.getInstance().getCurrentUserId());
                } else if (support.isHasAllLogout()) {
                    MultiAccountManager.getInstance().logoutAllAccount();
                    MultiAccountManager.getInstance().unInitAllMessageArrivedManager();
                    MultiAccountManager.getInstance().getAccount(MultiAccountManager.getInstance().getCurrentUserId()).getConversationService().clearEventListener();
                    MultiAccountManager.getInstance().getAccount(MultiAccountManager.getInstance().getCurrentUserId()).getConversationService().clearAllConversation();
                    MultiAccountManager.getInstance().deleteAccount(MultiAccountManager.getInstance().getCurrentUserId());

                }

                // Runs whichever flag is set, including neither, and passes the id the member
                // service still reports at weedout time.
                SystemMessageService.getInstance().logout(AliMemberHelper.getService().getUserId());
                MessageSGUInit.logout(AliMemberHelper.getService().getUserId());

            }

            @Override
            public boolean isOnlyCallback() {
                return false;
            }

            // A cancelled or failed login leaves IM state untouched.
            @Override
            public void cancel() {

            }

            @Override
            public void failured() {

            }
        });

        // For a session already active at setup, this starts the same services as afterLogin but
        // uses initAllMessageArrivedManager instead of the main-only one. It does not reset the
        // logout flags, sync notify settings or start KeepLiveABTestManager.
        if (AliMemberHelper.getService().isLogin()) {
            MultiAccountManager.getInstance().initMultiAccount();
            MultiAccountManager.getInstance().initAllMessageArrivedManager();
            ConversationService.getInstance().addConversationFetchEventListener(1, new IMMessageFetchCallback());
            ConversationService.getInstance().addConversationFetchEventListener(8, new GroupMessageFetchCallback());
            ConversationService.getInstance().init();
            SystemMessageService.getInstance().login(AliMemberHelper.getService().getUserId());
            QuickPhaseManager.getInstance().fetchDada();
            // Posted with a delay argument of 100, where afterLogin uses 0.
            Handler_.getInstance().postDelayed(() -> MessageSGUInit.login(AliMemberHelper.getService().getUserId()), 100);

        }
        // MessageSGUInit.init is posted on every call, logged in or not, with delay 0, while the
        // login task above uses 100.
        Handler_.getInstance().postDelayed(MessageSGUInit::init, 0);

    }

    @Override
    public void initChatSetting() {
        super.initChatSetting();
        registerRehAction();
        UnreadCountHelper.getInstance().setFetchUnreadListener(new FetchMsgUnreadListener());
        ChatInputManager.getInstance().addInputPanel();
        // Each long key is bound to one widget node class in the Dinamicx engine.
        MsgDinamicxEngine.registerWidget(-4738336568362183093L, DXMarkdownWidgetNode.class);
        MsgDinamicxEngine.registerWidget(-9189078935924869355L, DXCBUHtmlViewWidgetNode.class);
    }


    private static void registerRehAction() {
        // Handles the action IMYellowBar with biz code 500; it only sets one TouchEventManager
        // flag per page.
        ActionHandlerRegister.register(new IActionHandler() {
            @Override
            public String getActionName() {
                return "IMYellowBar";
            }

            @Override
            public String getBizCode() {
                return "500";
            }

            @Override
            public void handleAction(JSONObject argObject) {
                // The constant is compared on the left, so a missing sceneName (null) matches
                // neither branch and no flag is set.
                String sceneName = argObject.getString("sceneName");
                if ("Page_Menu_Wangwang".equals(sceneName)) {
                    TouchEventManager.getInstance().setHasIMListPageEvent(true);
                } else if ("Page_Chat".equals(sceneName)) {
                    TouchEventManager.getInstance().setHasChatPageEvent(true);
                }
            }
        });
    }
}
