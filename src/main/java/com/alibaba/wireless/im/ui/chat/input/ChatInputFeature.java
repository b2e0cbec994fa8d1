/*
 * Wires the chat page's input bar and its extension panel. On mount it creates an item provider
 * and installs it globally if none is set, waits for the default chat and message-flow components,
 * subscribes to EventBus and registers a callback that fills the input header. Notify events clear
 * the input or rebuild the panel from server data. Bubble events from input items lead to
 * navigation, a microphone permission request, a buyer-info request or tracking. mInputComponent,
 * mMessageFlowOpenComponent and chat are set only after the chat component is observed, so every
 * handler that uses them depends on that having happened first.
 */
package com.alibaba.wireless.im.ui.chat.input;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.service.event.RefreshContactEvent;
import com.alibaba.wireless.im.service.message.IMMessageHelp;
import com.alibaba.wireless.im.util.IMLogHelper;
import com.alibaba.wireless.im.util.IMNameUtil;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.im.util.input.ChatInputHeaderManager;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.V5RequestListener;
import com.alibaba.wireless.wangwang.model.BuyInfoModel;
import com.alibaba.wireless.wangwang.mtop.BottomPlus;
import com.alibaba.wireless.wangwang.mtop.BuyerInfoRequest;
import com.alibaba.wireless.wangwang.mtop.RequireLoginResponseData;
import com.alibaba.wireless.wangwang.ui2.talking.SharePreferenceHelper;
import com.alibaba.wireless.wangwang.uikit.event.AliReplyEvent;
import com.taobao.message.account.AccountContainer;
import com.taobao.message.chat.api.component.chat.ChatContract;
import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.chatinput.model.ChatInputItemVO;
import com.taobao.message.chat.component.composeinput.ChatComponent;
import com.taobao.message.chat.component.composeinput.config.ChatInputConfigManager;
import com.taobao.message.chat.component.composeinput.dynamic.ChatConfigManager;
import com.taobao.message.chat.component.messageflow.MessageFlowComponent;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.event.NotifyEvent;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.uikit.permission.PermissionHelper;
import com.taobao.runtimepermission.PermissionUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatInputFeature extends ChatBizFeature {
    /**
     * Identifier returned by getName.
     */
    public static final String NAME = "extension.message.chat.dynamicInput";

    private static final String TAG = "ChatInputFeature";
    private static final String ALBUM_BROADCAST_ACTION_NAME = "wwAlbum";
    private static final String LOCATE_DESC = "为帮助您使用位置功能，您需要授权我们使用您的位置权限，拒绝后示例应用将无法为您提供该项服务。";

    /**
     * Set by the DefaultChatComponent subscription; the header callback and updateInputButton call
     * it, so both need that subscription to have fired first.
     */
    private ChatComponent chat;

    /**
     * Kept in a field so this same instance is what gets registered with the header manager
     * singleton on mount.
     */
    ChatInputHeaderManager.AddInputHeaderFinishedCallback callback;

    private InputContract.IInput mInputComponent;
    private MessageFlowContract.IMessageFlow mMessageFlowOpenComponent;
    private FrameLayout chatInputHeaderView;

    private String selfId;
    private ChatInputProviderImpl dynamicChatInputProvider;
    /**
     * Each entry is added to the input as a tool when the contentVisible bubble event arrives.
     */
    private List<ChatInputItemVO> chatInputItemVOList = new ArrayList<ChatInputItemVO>();

    /**
     * Static, so it counts mounted instances across all chat pages in the process; it decides when
     * the global provider is cleared.
     */
    private static int providerRegCount = 0;

    @Override
    public void componentWillMount(AbsComponentGroup componentGroup) {
        super.componentWillMount(componentGroup);
        selfId = mRuntimeContext.getParam().getString("userId");
        // Runs before the subscriptions below because the chat-component callback calls
        // dynamicChatInputProvider, which must already exist.
        registerInputProvider();


        // One container is reused for every header update; the callback empties and refills it.
        chatInputHeaderView = new FrameLayout(mContext);


        // Caches the input and message-flow interfaces and hands the chat component to the
        // provider; errors are only logged, which leaves the fields null.
        mDisposables.add(observeComponentById("DefaultChatComponent", ChatContract.IChat.class)
                .subscribe(chatComponent -> {
                    chat = (ChatComponent) chatComponent;
                    mInputComponent = chatComponent.getInputInterface();
                    mMessageFlowOpenComponent = chatComponent.getMessageFlowInterface();
                    dynamicChatInputProvider.setMessageFlowWithInputOpenComponent(chatComponent);
                    mInputComponent.setInputTextHint("输入想咨询的内容");
                }, throwable -> MessageLog.e(TAG, throwable.toString())));
        mDisposables.add(observeComponentById("DefaultMessageFlowComponent", MessageFlowComponent.class).subscribe(
                messageFlowComponent -> messageFlowComponent.setOverScroll(false)
                , throwable -> MessageLog.e(TAG, throwable.toString())));

        // The guard is needed because greenrobot EventBus rejects registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Replaces the header contents with the given views, then reattaches the container.
        // Clearing first stops repeated callbacks from stacking copies of earlier views.
        callback = viewList -> {
            if (chatInputHeaderView.getChildCount() > 0) {
                chatInputHeaderView.removeAllViews();
            }
            for (View view : viewList) {
                chatInputHeaderView.addView(view);
            }
            chat.addInputHeader(chatInputHeaderView, true);
        };
        ChatInputHeaderManager.getInstance().registerCallback(callback);
    }


    /**
     * Each instance creates its own provider, but it is installed globally only when none is set.
     * With two chat pages open the count is 2 and the first page's provider stays installed.
     */
    private void registerInputProvider() {
        providerRegCount++;
        dynamicChatInputProvider = new ChatInputProviderImpl(mIdentity);
        if (null == ChatInputConfigManager.getInstance().getChatInputProvider()) {
            ChatConfigManager.getInstance().setChatInputProvider(dynamicChatInputProvider);
        }
    }

    /**
     * Clears the global provider only when the last instance unmounts. For example, a count of 2
     * drops to 1 and keeps the provider, while 1 drops to 0 and clears it.
     */
    private void unRegisterInputProvider() {
        providerRegCount--;
        if (providerRegCount == 0) {
            ChatConfigManager.getInstance().setChatInputProvider(null);
        }
    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();
        unRegisterInputProvider();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Header views are cleaned before the callback is unregistered.
        ChatInputHeaderManager.getInstance().cleanInputHeaderView();

        ChatInputHeaderManager.getInstance().unRegisterCallback();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshContactEvent refreshContactEvent) {
        // Runs on the main thread and reloads the message flow when contacts change.
        mMessageFlowOpenComponent.smartReload();
    }

    /**
     * Events with empty content are ignored. When the send flag is set, the text goes straight to
     * the conversation. Otherwise it replaces the input text and focuses the input so the user can
     * edit it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(AliReplyEvent event) {

        if (event == null || TextUtils.isEmpty(event.getContent())) {
            return;
        }

        if (event.isSend()) {
            IMMessageHelp.sendMessageByCCode(mConversationCode, mIdentity, event.getContent());

        } else {
            mInputComponent.cleanInputText();
            mInputComponent.setInputText(event.getContent());
            mInputComponent.requestFocus(true);

        }
    }

    @Override
    public void onReceive(NotifyEvent<?> notifyEvent) {
        // The two identity events skip the switch, but like every event they still reach the
        // parent below.
        if (!notifyEvent.name.equals("PERSON_IDENTITY_EVENT") && !notifyEvent.name.equals("PERSON_IDENTITY_VIDEO_EVENT")) {
            switch (notifyEvent.name) {
                case "cleanInput":
                    mInputComponent.cleanInputText();
                    mInputComponent.requestFocus(true);
                    break;
                case "updateInput":
                    updateInputButton(notifyEvent.data);
                    break;
                default:
                    break;
            }
        }

        super.onReceive(notifyEvent);
    }

    /**
     * Becomes true once the video item has been inserted and is never reset here. handleEvent uses
     * it to track exposure when the plus button is tapped.
     */
    private boolean isShowRtcButton = false;

    /**
     * Expects a BottomPlus under key "data" and returns silently for anything else. Any exception
     * is swallowed, which leaves the panel as it was. The provider's getters return fresh lists,
     * so the insertions below do not change the provider and repeated calls do not pile up items.
     */
    private void updateInputButton(Map<String, Object> data) {
        try {
            Object o = data.get("data");
            if (o instanceof BottomPlus) {
                BottomPlus bottomPlus = (BottomPlus) data.get("data");
                if (bottomPlus == null) {
                    return;
                }

                List<ChatInputItemVO> chatInputItemList = dynamicChatInputProvider.getChatInputItemList();
                List<ChatInputItemVO> chatExtendPanelItemList = dynamicChatInputProvider.getChatExtendPanelItemList();

                if (bottomPlus.isShowRtcButton() && MultiAccountManager.isMainAccountIdentity(mIdentity)) {
                    MsgLog.d(TAG, "showRtcButton true");
                    // Index 2 places the video item after photo and album. The provider's panel
                    // always starts with photo, album, position and ends with file, so this index
                    // is in range: photo, album, video, position, ...
                    chatExtendPanelItemList.add(2, ChatInputProviderImpl.getPanelItem(ChatPanelConstants.ACTION_NAME_VIDEOCHAAT, "视频通话", R.drawable.ali_chat_media));
                    isShowRtcButton = true;
                } else {
                    MsgLog.d(TAG, "showRtcButton false");
                }

                // Server icons are appended after the built-in items with their link as actionUrl;
                // taps on them reach handleEvent's ChatInputItemVO branch.
                if (bottomPlus.getV2Data() != null && !bottomPlus.getV2Data().isEmpty()) {
                    for (BottomPlus.IconData data1 : bottomPlus.getV2Data()) {
                        chatExtendPanelItemList.add(ChatInputProviderImpl.getPanelItem(data1.getName(), data1.getIconUrl(), data1.getLinkUrl()));
                    }
                }

                // Input-bar items come first, then panel items, in the single list sent to the
                // layers.
                List<ChatInputItemVO> extendItemVO = new ArrayList<>();
                extendItemVO.addAll(chatInputItemList);
                extendItemVO.addAll(chatExtendPanelItemList);

                NotifyEvent<HashMap> dynamicInput = new NotifyEvent<HashMap>("event.input.panel.update");
                dynamicInput.data = new HashMap<>();
                dynamicInput.data.put("panel", extendItemVO);
                chat.getRuntimeContext().getLayerManager().notifyLayers(dynamicInput);

                // The first-open guide is tied to the video button being shown.
                if (isShowRtcButton) {
                    showExtendPanelWhenFirstOpen();
                }
            } else {
                return;
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public boolean handleEvent(final BubbleEvent<?> event) {
        // Routes by event name. Branches that return true consume the event; the rest fall through
        // to the parent at the end.
        if (event.name.equals(ChatPanelConstants.ACTION_PLUS)) {
            if (isShowRtcButton) {
                DataTrack.getInstance().viewExpose("Msg_WWChat_rtc_button");
            }
        } else if (event.name.equals(ChatPanelConstants.ACTION_VOICE_STATE_CHANGED)) {
            // If the microphone is already granted, the event goes straight to the parent.
            int hasPermission = PackageManager.PERMISSION_GRANTED;
            int hasPermission2 = ContextCompat.checkSelfPermission(AppUtil.getApplication(), Manifest.permission.RECORD_AUDIO);

            if (hasPermission2 == hasPermission) {
                return super.handleEvent(event);
            }
            // The flag allows one pending request. A second tap while the prompt is open goes to
            // the parent without permission. A denial resets the flag, so the next tap asks again.
            if (!isAudioPermissionApplied) {
                isAudioPermissionApplied = true;
            } else {
                return super.handleEvent(event);
            }

            final String[] permissions = new String[]{
                    Manifest.permission.RECORD_AUDIO
            };

            // On grant the original event is replayed to the parent; ChatInputFeature.super
            // reaches the parent's method from inside the anonymous class. This branch does not
            // return, so execution also falls through to the final super call.
            PermissionUtil.buildPermissionTask(mContext, permissions)
                    .setRationalStr(PermissionHelper.getRelationStr(Env.getApplication(), permissions, "当您发送语音消息时需要获取麦克风权限"))
                    .setBizName("message_chat")
                    .setShowRational(true)
                    .setTaskOnPermissionGranted(new Runnable() {
                        @Override
                        public void run() {
                            ChatInputFeature.super.handleEvent(event);
                        }
                    })
                    .setTaskOnPermissionDenied(new Runnable() {
                        @Override
                        public void run() {
                            isAudioPermissionApplied = false;
                            PermissionHelper.onPermissionDenied(mContext, permissions);
                            MessageLog.e(TAG, "permission denied");
                        }
                    })
                    .execute();
        } else if (event.name.equals("event.message.input.contentVisible")) {
            // Adds the stored tools when the input content becomes visible; any failure while
            // adding is ignored.
            if (chatInputItemVOList != null && chatInputItemVOList.size() > 0) {
                try {
                    for (ChatInputItemVO chatInputItemVO : chatInputItemVOList) {
                        mInputComponent.addChatInputTool(chatInputItemVO);
                    }
                } catch (Exception e) {
                }
            }
        } else if (event.name.equals(ChatPanelConstants.ACTION_NAME_ORDER_LIST)) {
            // Opens the offer page only when an account is present, but consumes the event either
            // way.
            if (null != mIAccount) {
                Navn.from(mContext).to(Uri.parse(getSendOfferLink(mTargetNick)));
                UTLog.pageButtonClick("Msg_WWChat_SendOffer");
            }
            return true;
        } else if (event.name.equals(ChatPanelConstants.ACTION_NAME_TRANSFORM)) {
            // The own account's long nick and the target are passed to the contact dispatch
            // screen.
            String selfNick = AccountContainer.getInstance().getAccount(mIdentity).getLongNick();
            IMNavHelp.goContactDispatchActivity(mContext, selfNick, mTargetNick, mTarget.getTargetType(), mConversationCode);
            return true;
        } else if (event.name.equals(ChatPanelConstants.ACTION_NAME_GOODS)) {
            // The buyer id in the page query is the target's short name.
            String url = "https://air.market.example/apps/alim/rax-1688-busine-reach/offer-recommand.html?wh_weex=true&buyerLoginId=" + IMNameUtil.getShortName(mTargetNick);
            Navn.from(mContext).to(Uri.parse(url));
            return true;
        } else if (event.name.equals(ChatPanelConstants.ACTION_NAME_BUSINESS_CARD)) {
            // The event is consumed at once, and navigation happens later in the callback. On
            // success the create page opens when there is no buy info and the preview page
            // otherwise, each with from and receiverid parameters; a failure is only logged.
            BuyerInfoRequest.requestBuyerInfo(new V5RequestListener<RequireLoginResponseData>() {

                @Override
                public void onUIProgress(Object o, String s, int i, int i1) {

                }

                @Override
                public void onUIDataArrive(Object o, RequireLoginResponseData responseData) {
                    if (responseData == null) {
                        return;
                    }

                    BuyInfoModel buyInfoModel = responseData.getBuyInfoModel();
                    if (responseData.isSuccess()) {
                        UTLog.pageButtonClick("wangwang_plusmenu_buyercard_click");
                        String urlStr = null;
                        if (buyInfoModel == null) {
                            //无采购信息，进入创建页
                            urlStr = responseData.getCreate() + "?from=wangwang" + "&receiverid=" + mTargetNick;
                        } else {
                            //已有采购信息，进入预览页
                            urlStr = responseData.getPreview() + "?from=wangwang" + "&receiverid=" + mTargetNick;
                        }

                        Navn.from(mContext).to(Uri.parse(urlStr));

                    } else {
                        MsgLog.i("Mtop", "31003", responseData != null ? responseData.toString() : "", "");
                    }


                }
            });
            return true;
        } else if ("file".equals(event.name)) {
            // Tracks the click and opens file transfer, then still falls through to the parent.
            DataTrack.getInstance().viewClick("Msg_WWChat_File");
            IMNavHelp.goFileTransport(mContext, mTargetNick, mConversationCode);
        } else if ("expose_input_panel".equals(event.name)) {
            // Logs one exposure event for each current panel item's action name.
            List<ChatInputItemVO> chatExtendPanelItemList = dynamicChatInputProvider.getChatExtendPanelItemList();
            for (ChatInputItemVO itemVO : chatExtendPanelItemList) {
                IMLogHelper.customExposeEvent(itemVO.actionName, mConversationCode);
            }
            return true;
        } else if (event.name.equals(ChatPanelConstants.ACTION_NAME_VIDEOCHAAT)) {
            // Opens the call page with the target's short name and is not consumed.
            DataTrack.getInstance().viewClick("Msg_WWChat_rtc");
            String url = "https://air.market.example/kapp/fastx/wangwang-rtc/home?sessionType=1&toLoginId=" + IMNameUtil.getShortName(mTargetNick);
            Navn.from(mContext).to(Uri.parse(url));
        } else if (event.object instanceof ChatInputItemVO) {
            ChatInputItemVO chatInputItemVO = (ChatInputItemVO) event.object;

            String url = chatInputItemVO.actionUrl;
            if (!TextUtils.isEmpty(url)) {
                Navn.from().to(Uri.parse(url));
            }
        }

        return super.handleEvent(event);
    }


    /**
     * Set while a microphone request is pending or after a grant; reset by the denial callback.
     */
    private boolean isAudioPermissionApplied = false;


    /**
     * Splits a nick into a login id and a domain. "cntaobaoabc" gives login id "abc" and domain
     * "cntaobao". A null nick or one with another prefix leaves both empty. replaceFirst takes a
     * regex, but both prefixes are plain letters, so they match literally.
     */
    private String getSendOfferLink(String targetNick) {
        String targetLoginId = "";
        String targetDomain = "";

        if (targetNick != null) {
            if (targetNick.startsWith("cnalichn")) {
                targetLoginId = targetNick.replaceFirst("cnalichn", "");
                targetDomain = "cnalichn";
            } else if (targetNick.startsWith("cntaobao")) {
                targetLoginId = targetNick.replaceFirst("cntaobao", "");
                targetDomain = "cntaobao";
            }
        }
        return "https://show.market.example/live/activity/fwmpk85i.html?__pageId__=228214&cms_id=228214&wh_pha=true&__mtop_subdomain__=wapa&targetLoginId=" + targetLoginId
                + "&targetDomain=" + targetDomain + "&__existtitle__=1";
    }

    @Override
    public String getName() {
        return NAME;
    }


    /**
     * Shown once per device: it opens the panel, tracks the exposure, shows the guide and then
     * stores "guideMediaChat" as true, so later panel updates return early.
     */
    private void showExtendPanelWhenFirstOpen() {

        boolean hasShowGuideForRtcButton = (Boolean) SharePreferenceHelper.getValueWithKey(mContext, "guideMediaChat", false);

        if (hasShowGuideForRtcButton) {
            return;
        }

        mInputComponent.showExtendPanel();

        DataTrack.getInstance().viewExpose("Msg_WWChat_rtc_button");

        showGuide();

        SharePreferenceHelper.putValueWithKey(mContext, "guideMediaChat", true);
    }

    /**
     * The cast requires mContext to be a FragmentActivity; any other context throws
     * ClassCastException. The guide is shown with an empty argument bundle.
     */
    private void showGuide() {

        DataTrack.getInstance().viewExpose("Msg_WWChat_rtc_newer_guide");

        MediaChatGuideFragment guideFragment = new MediaChatGuideFragment();

        Bundle args = new Bundle();
        guideFragment.setArguments(args);
        guideFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "Page_WW");
    }
}
