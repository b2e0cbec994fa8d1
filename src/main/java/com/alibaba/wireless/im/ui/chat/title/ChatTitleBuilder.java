/*
 * Builds the chat page's header and the panels around the message flow from server data.
 * fetchAndBindData sends two independent requests: the page data response fills the header title,
 * subtitles, status icon and right-side items, and its other sections are forwarded to the chat
 * component's layers as NotifyEvents; the top area response is rendered into a buyer-info view
 * that is stacked with a yellow bar in one shared BaseTopView above the message flow. setTarget,
 * setSelfId and setLiveState should run before fetchAndBindData, because the requests and their
 * callbacks read targetLoginId, selfId and liveStateNetResult. Typing notifications temporarily
 * replace the title, and defaultTask restores it.
 */
package com.alibaba.wireless.im.ui.chat.title;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.cyber.v2.container.ContainerRenderer;
import com.alibaba.wireless.cyber.v2.container.IContainerRenderer;
import com.alibaba.wireless.cyber.v2.context.CyberContext;
import com.alibaba.wireless.cyber.v2.model.Protocol;
import com.alibaba.wireless.dai.tipstask.TipsTask;
import com.alibaba.wireless.im.service.request.RequestService;
import com.alibaba.wireless.im.ui.widget.AlertYellowBar;
import com.alibaba.wireless.im.ui.widget.YellowBar;
import com.alibaba.wireless.im.util.IMLogHelper;
import com.alibaba.wireless.im.util.IMNameUtil;
import com.alibaba.wireless.im.util.input.ChatInputHeaderManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.V5RequestListener;
import com.alibaba.wireless.wangwang.mtop.BottomOffer;
import com.alibaba.wireless.wangwang.mtop.LiveStateResponse;
import com.alibaba.wireless.wangwang.mtop.MtopAliWwCbuWwImChatPageDataResponse;
import com.alibaba.wireless.wangwang.mtop.MtopAliWwCbuWwImChatPageDataResponseData;
import com.alibaba.wireless.wangwang.mtop.MtopAliWwImChatPageFootprintOrderResponseData;
import com.alibaba.wireless.wangwang.mtop.ResourceBarResult;
import com.alibaba.wireless.wangwang.mtop.TitleRightItem;
import com.alibaba.wireless.wangwang.ui2.talking.mtop.ChattitlebarinfoResponseData;
import com.alibaba.wireless.wangwang.ui2.talking.mtop.Subtitle;
import com.alibaba.wireless.wangwang.ui2.talking.mtop.WWRequestApi;
import com.alibaba.wireless.wangwang.util.CollectionUtil;
import com.taobao.message.chat.component.composeinput.ChatComponent;
import com.taobao.message.container.common.component.RuntimeContext;
import com.taobao.message.container.common.event.NotifyEvent;
import com.taobao.message.container.common.model.Action;
import com.taobao.message.container.common.model.Attr;
import com.taobao.message.container.common.model.Style;
import com.taobao.message.container.ui.component.dynamic.DynamicViewVO;
import com.taobao.message.container.ui.component.header.HeaderContract;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.uikit.util.DisplayUtil;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatTitleBuilder {
    /**
     * Ends with an empty findLoginId query parameter, so appending a login id completes that
     * parameter.
     */
    public static final String WW_BAR_URL = "https://cybert.m.1688.com/private_domain/private_domain_native/z5JrEs5jB37ajaEwQEfc/index.html?__pageId__=3048868&sceneName=pegasus_3048868&pegasus_pageId=3048868&findLoginId=";
    private final Activity mContext;
    private final Conversation mConversation;
    private ChatComponent chat;
    private HeaderContract.Interface mHeader;
    /**
     * Passed as the last id argument of requestNewChatApi; it starts as an empty string rather
     * than null.
     */
    private String findLastLoginId = "";
    //标题栏接口返回的主标题，为空时用会话名兜底
    private String headerTitle;
    /**
     * Conversation code, fixed in the constructor; it is a request parameter for every call here
     * and is matched against the "cid" of typing notifications.
     */
    private String code;
    public String getFindLastLoginId() {
        return findLastLoginId;
    }

    public void setFindLastLoginId(String findLastLoginId) {
        this.findLastLoginId = findLastLoginId;
    }

    public ChatTitleBuilder(Activity context, HeaderContract.Interface header, ChatComponent chat, Conversation conversation,
                            RuntimeContext runtimeContext) {
        this.mContext = context;
        this.mConversation = conversation;
        this.mHeader = header;
        this.chat = chat;
        // bizType is read only to fill the debug view together with the conversation code.
        int bizType = chat.getRuntimeContext().getParam().getInt("bizType");
        code = conversation.getConversationCode();
        debugView = new DebugView(context);
        debugView.setContent(bizType,code);
        mRuntimeContext = runtimeContext;
        mTopView = new BaseTopView(mContext);
        // The lambda reads headerTitle when it runs, not when it is created, so a server title
        // that arrives later is still the one restored.
        defaultTask = () -> {
            setHeaderTitle(headerTitle != null ? headerTitle : getTargetName());
        };
        // Each context keeps its own protocol and cyber root, so the input header and the top
        // buyer-info area can be rendered and updated without overwriting each other.
        this.cyberContext = new CyberContext("IM");
        this.cyberContextForFootprintOrder = new CyberContext("IM");
    }

    DebugView debugView;

    private RuntimeContext mRuntimeContext;
    private String targetId;
    private String targetLoginId;
    private String selfId;
    private BaseTopView mTopView;
    /**
     * Read only when the top area arrives; if setLiveState has not been called by then, no live
     * icon is added.
     */
    private NetResult liveStateNetResult;

    private CyberContext cyberContext;
    private CyberContext cyberContextForFootprintOrder;

    public void setTarget(String targetId, String targetLoginId) {
        this.targetId = targetId;
        this.targetLoginId = targetLoginId;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public void setLiveState(NetResult netResult) {
        liveStateNetResult = netResult;
    }

    /**
     * Collects offerId and an orderId taken from prev_url, then starts the page-data request, the
     * top-area request and two preload calls; neither response waits for the other.
     */
    public void fetchAndBindData() {
        String offerId = mRuntimeContext.getParam().getString("offerId");
        // The orderId comes from the query string of prev_url: NTool copies each query parameter
        // into the intent's extras. For example, "...?orderId=123&x=1" gives "123". It stays empty
        // when prev_url is empty or no extras are produced, and becomes null when extras exist
        // without orderId.
        String ordertId = "";
        String prv_url = mRuntimeContext.getParam().getString("prev_url");
        if (!TextUtils.isEmpty(prv_url)) {
            Intent intent = new Intent();
            Uri prvUri = Uri.parse(prv_url);
            NTool.parseUrlParam(prvUri.getQuery(), intent);
            Bundle extras = intent.getExtras();
            if (extras != null) {
                ordertId = extras.getString("orderId");
            }
        }
        // The anonymous listener can only capture an effectively final local, hence this copy of
        // the reassigned ordertId.
        String finalOrdertId = ordertId;
        String prev_url = mRuntimeContext.getParam().getString("prev_url");
        WWRequestApi.requestNewChatApi(AliMemberHelper.getService().getLoginId(),
                targetLoginId, code, offerId, finalOrdertId, prev_url, this.findLastLoginId, new V5RequestListener<MtopAliWwCbuWwImChatPageDataResponseData>() {
                    @Override
                    public void onUIProgress(Object userObject, String type, int progress, int total) {

                    }

                    @Override
                    public void onUIDataArrive(Object userObject, MtopAliWwCbuWwImChatPageDataResponseData data) {
                        // With a null response nothing is bound, so the header keeps whatever it
                        // showed before.
                        if(data != null) {
                            if(data.getTitleBar() != null) {
                                ChattitlebarinfoResponseData titleData = data.getTitleBar();
                                if (null == titleData) {
                                    bindTitleData(null, null, null, null, null);
                                    MsgLog.e("Mtop", "ChatTitleBuilder#fetchAndBindData");
                                    return;
                                }
                                // Stored before the header is bound so that defaultTask and the
                                // end of typing fall back to the server title; if it is null, they
                                // use getTargetName().
                                headerTitle = titleData.mainTitleName;
                                // showStr starts as a fixed label. personalTag 3 selects another
                                // fixed label, and personalTag 1 uses the company name and logs an
                                // exposure. Otherwise, when loginUserTag is 1, levelName and the "
                                // | "-joined tags are combined. Example: levelName "L2" with tags
                                // ["a","b"] gives "L2 | a | b", tags alone give "a | b", and
                                // neither keeps the default label.
                                String showStr = "好友";
                                if (3 == titleData.personalTag) {
                                    //内部员工
                                    showStr = "阿里巴巴集团";
                                } else if (1 == titleData.personalTag) {
                                    showStr = titleData.companyName;
                                    IMLogHelper.customExposeEvent("gongsiming", mConversation.getConversationCode());
                                } else {
                                    if (1 == titleData.loginUserTag) {
                                        StringBuilder builder = new StringBuilder();
                                        if (!CollectionUtil.isEmpty(titleData.tagList)) {
                                            for (String str : titleData.tagList) {
                                                // The first element is detected with indexOf, so a
                                                // later duplicate of it is appended without a
                                                // separator: ["a","b","a"] gives "a | ba".
                                                if (titleData.tagList.indexOf(str) == 0) {
                                                    builder.append(str);
                                                } else {
                                                    builder.append(" | " + str);
                                                }
                                            }
                                        }
                                        if (!TextUtils.isEmpty(titleData.levelName) && !TextUtils.isEmpty(builder.toString())) {
                                            showStr = titleData.levelName + " | " + builder;
                                        } else if (!TextUtils.isEmpty(titleData.levelName) && TextUtils.isEmpty(builder.toString())) {
                                            showStr = titleData.levelName;
                                        } else if (TextUtils.isEmpty(titleData.levelName) && !TextUtils.isEmpty(builder.toString())) {
                                            showStr = builder.toString();
                                        }
                                    }
                                }
                                // Binds the title, subtitles, status icon, company link and right
                                // items as a queued task; an empty main title is replaced by the
                                // target name inside bindTitleData.
                                Handler_.getInstance().post(() -> {
                                    bindTitleData(titleData.mainTitleName, titleData.subTitleList, titleData.statusIcon, titleData.companyUrl, data.getTopRightData());
                                });
                                // showStr only decides whether the subtitle exposure is logged;
                                // with personalTag 1 and an empty company name, no exposure is
                                // sent.
                                if (!TextUtils.isEmpty(showStr)) {
                                    UTLog.viewExpose("Msg_WWChat_NavSubtitle");
                                }
                            }
                            // The bottom-plus section is forwarded when it either shows the RTC
                            // button or carries non-empty v2 data; listeners find it under the key
                            // "data".
                            if(data.getBottomPlus() != null && (data.getBottomPlus().isShowRtcButton() ||
                                    (data.getBottomPlus().getV2Data() != null && !data.getBottomPlus().getV2Data().isEmpty()))) {
                                // 更新input
                                NotifyEvent<Void> event = new NotifyEvent<>("updateInput");
                                event.data = new HashMap<>();
                                event.data.put("data", data.getBottomPlus());
                                chat.getRuntimeContext().getLayerManager().notifyLayers(event);
                            }
                            // The quick-buy offer's id, subject, main image and minimum price are
                            // copied into the event map under the keys the listening layer reads.
                            if(data.getQuickBuy() != null && data.getQuickBuy().isShowButton()) {
                                // 底部报价招呼语
                                NotifyEvent<Void> event = new NotifyEvent<>("sendOffer");
                                event.data = new HashMap<>();
                                event.data.put("offerId", data.getQuickBuy().getOfferId());
                                event.data.put("title", data.getQuickBuy().getSubject());
                                event.data.put("picUrl", data.getQuickBuy().getMainImageUrl());
                                event.data.put("price", data.getQuickBuy().getMinPrice());
                                chat.getRuntimeContext().getLayerManager().notifyLayers(event);
                            }
                            if(data.getTopOffer() != null && data.getTopOffer().isShow()) {
                                // 置顶卡片
                                NotifyEvent<Void> event = new NotifyEvent<>("showTopOffer");
                                event.data = new HashMap<>();
                                event.data.put("topOffer", data.getTopOffer());
                                chat.getRuntimeContext().getLayerManager().notifyLayers(event);
                            }
                            // show is compared as the exact string "true", so any other value,
                            // including null, leaves the top order hidden.
                            if(data.getSellerTopOrder() != null && "true".equals(data.getSellerTopOrder().getShow())) {
                                // 置顶订单
                                NotifyEvent<Void> event = new NotifyEvent<>("showSellerTopOrder");
                                event.data = new HashMap<>();
                                event.data.put("sellerTopOrder", data.getSellerTopOrder());
                                chat.getRuntimeContext().getLayerManager().notifyLayers(event);
                            }
                            // The server's bottom offer is stamped with this page's offerId and
                            // the orderId parsed from prev_url before it is forwarded, so
                            // listeners see the ids of the current page.
                            if(data.getBottomOffer() != null && data.getBottomOffer().isShow()) {
                                // 底部报价卡片
                                NotifyEvent<Void> event = new NotifyEvent<>("showBottomOffer");
                                event.data = new HashMap<>();
                                BottomOffer bottomOffer = data.getBottomOffer();
                                bottomOffer.setOfferId(offerId);
                                bottomOffer.setOrderId(finalOrdertId);
                                event.data.put("bottomOffer", bottomOffer);
                                chat.getRuntimeContext().getLayerManager().notifyLayers(event);
                            }

                            // The bottom tab protocol is rendered into the input header as a
                            // queued task.
                            if(data.getBottomTab() != null) {
                                Handler_.getInstance().post(() -> {
                                    addInputHeader(data.getBottomTab());
                                });
                            }
                        }
                    }
                });
        ChatTitleFetcher.getScene(targetLoginId);
        TipsTask.preLoadModel();
        // Second request, issued right after the first and independent of it; its response drives
        // the top buyer-info area.
        WWRequestApi.requestChatTopCyberArea(AliMemberHelper.getService().getLoginId(),
                targetLoginId, code, new V5RequestListener<MtopAliWwImChatPageFootprintOrderResponseData>() {
                    @Override
                    public void onUIProgress(Object userObject, String type, int progress, int total) {

                    }

                    @Override
                    public void onUIDataArrive(Object userObject, MtopAliWwImChatPageFootprintOrderResponseData data) {
                        // The top area is built only when selfId equals the logged-in user's id; a
                        // null or empty selfId skips it.
                        if(!TextUtils.isEmpty(selfId) && selfId.equals(AliMemberHelper.getService().getUserId())) {
                            if (data != null && data.getTopCyberArea() != null) {
                                Handler_.getInstance().post(() -> {
                                    addFlowView(data.getTopCyberArea());
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Order matters: addBanner attaches the shared top view, then the live icon is added above the
     * flow, then the flow scrolls to its last message.
     */
    private void addFlowView(Protocol flowData) {
        if(flowData == null) {
            return;
        }
        addBanner(flowData);
        addLiveStatusIcon();
        chat.getMessageFlowInterface().scrollToBottom();
    }

    /**
     * 对方直播中时，在消息流顶部展示开播图标
     */
    private void addLiveStatusIcon() {
        // The item is looked up by the short form of targetLoginId in the live-state model; a null
        // anywhere in that getter chain is caught below and only logged.
        if(liveStateNetResult != null && liveStateNetResult.isSuccess() && liveStateNetResult.getData() != null) {
            LiveStateResponse liveStateResponse = (LiveStateResponse) liveStateNetResult.getData();
            try {
                Map item = liveStateResponse.getData().getResult().getModel().getItemList().get(IMNameUtil.getShortName(targetLoginId));
                if(item != null ) {
                    // The icon is shown only when the "living" entry is the Boolean TRUE value.
                    if(Boolean.TRUE == item.get("living")) {
                        // String.valueOf turns a missing linkUrl into the text "null", which is
                        // why the click handler checks for that string before navigating.
                        String linkUrl = String.valueOf(item.get("linkUrl"));
                        View liveStatusIcon = LayoutInflater.from(mContext).inflate(R.layout.chat_page_live_status, null);
                        liveStatusIcon.findViewById(R.id.live_status_icon).setOnClickListener(v -> {
                            if (!"null".equals(linkUrl)) {
                                UTLog.pageButtonClick("chat_page_live_icon_click");
                                Nav.from(mContext).to(Uri.parse(linkUrl));
                            }
                        });
                        ImageView imgTest = liveStatusIcon.findViewById(R.id.gif_icon);
                        ImageService imageService = ServiceManager.get(ImageService.class);
                        imageService.
                                bindImage(imgTest,
                                        "https://gw.alicdn.com/imgextra/i3/O1CN01qhSX9h1vpGgmnFiOt_!!6000000006221-1-tps-108-108.gif");
                        // The icon is built immediately, but it is attached to the message flow as
                        // a queued task.
                        Handler_.getInstance().post(() -> {
                            chat.getMessageFlowInterface().addTopMaskView(liveStatusIcon);
                        });
                        UTLog.viewExpose("chat_page_live_status_show");
                    }
                }
            } catch (NullPointerException npe) {
                MsgLog.e("ChatTitleBuilder", "addLiveStatusIcon", npe);
            }
        }
    }

    /**
     * 添加页面底部输入框 header
     */
    private void addInputHeader(Protocol protocol) {
        // The protocol is set before rendering so the "Column" renderer builds from it. The
        // resulting root is stored back in the context so that refreshInputHeader(Protocol) can
        // later update the same view in place, and it is registered under "recommend_icon_view".
        if(cyberContext == null) return;
        cyberContext.setProtocol(protocol);
        IContainerRenderer renderer = ContainerRenderer.INSTANCE.get("Column");
        if(renderer == null) return;
        View inflater = (View) renderer.buildAndRender("root",
                AppUtil.getApplication(),
                cyberContext).getView();
        cyberContext.setCyberRoot(inflater);
        ChatInputHeaderManager.getInstance().addInputHeader("recommend_icon_view", inflater);
    }

    /**
     * 刷新输入框 header 外部可调用
      */
    public void refreshInputHeader() {
        // Re-requests only the bottom bar and ignores every other section; the result data is
        // expected to be the page-data response type, from which only bottomTab is used.
        RequestService.requestChatBottomBar(AliMemberHelper.getService().getLoginId(), targetLoginId, code, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
                if (result == null || result.getData() == null) return;
                MtopAliWwCbuWwImChatPageDataResponseData responseData = ((MtopAliWwCbuWwImChatPageDataResponse)result.getData()).getData();
                if(responseData != null && responseData.getBottomTab() != null) {
                    Handler_.getInstance().post(()-> {
                        refreshInputHeader(responseData.getBottomTab());
                    });
                }
            }

            @Override
            public void onProgress(String errorCode, int curstep, int allStep) {

            }
        });
    }

    /**
     * 刷新页面底部输入框 header
     */
    public void refreshInputHeader(Protocol protocol) {
        // Updates the existing input header through the shared cyberContext instead of building a
        // new one. Because the renderer is checked before the protocol is set, a missing renderer
        // leaves the context's protocol unchanged.
        if(cyberContext == null) return;
        IContainerRenderer renderer = ContainerRenderer.INSTANCE.get("Column");
        if(renderer == null) return;
        cyberContext.setProtocol(protocol);
        renderer.update("root", mContext, cyberContext);
    }

    /**
     * The yellow bar is always added under the "yellowBar" key and buyer info only when rendering
     * produced a view. The shared top view is then attached as a fixed header, which happens only
     * if it has no parent yet.
     */
    private void addBanner(Protocol flowData) {
        View buyerInfoView = getBuyerInfoView(flowData);
        YellowBar bar = new YellowBar(mContext);
        bar.bindData("Page_Chat");
        mTopView.addSubView("yellowBar",bar);

        if (buyerInfoView != null) {
            mTopView.addSubView("buyerInfo",new NewCyberBuyerInfoView(buyerInfoView));
        }
        addMessageFlowHeader(mTopView);
        chat.getMessageFlowInterface().scrollToBottom();
    }

    /**
     * Same render steps as addInputHeader, but it uses the footprint context and returns null when
     * that context or the "Column" renderer is missing.
     */
    private View getBuyerInfoView(Protocol flowData) {
        if(cyberContextForFootprintOrder == null) return null;
        cyberContextForFootprintOrder.setProtocol(flowData);
        IContainerRenderer renderer = ContainerRenderer.INSTANCE.get("Column");
        if(renderer == null) return null;
        View inflater = (View) renderer.buildAndRender("root",
                AppUtil.getApplication(),
                cyberContextForFootprintOrder).getView();
        cyberContextForFootprintOrder.setCyberRoot(inflater);
        return inflater;
    }

    /**
     * extra is a JSON text with "context" as the bar text, "showTime" in seconds and
     * "closeButton". A missing showTime reads as 0 and keeps the bar until something removes it;
     * showTime 5 removes it after 5000 ms.
     */
    public void addYellowBar(String extra) {
        JSONObject extraObj = JSON.parseObject(extra);
        String context_title = extraObj.getString("context");
        int showTime = extraObj.getIntValue("showTime");
        boolean closeButton = extraObj.getBooleanValue("closeButton");
        ResourceBarResult resourceBar = new ResourceBarResult();
        resourceBar.setActionPointContent("");
        resourceBar.setWithActionPoint(true);
        resourceBar.setActionPointUrl("");
        resourceBar.setContent(context_title);
        resourceBar.setWithCloseButton(closeButton);
        AlertYellowBar alertYellowBar = new AlertYellowBar(mContext);
        mTopView.addSubView("yellowBar",alertYellowBar);
        // The shared top view may already hang under the message flow from addBanner; it is
        // attached only when it has no parent.
        if (mTopView.getParent()==null){
            addMessageFlowHeader(mTopView);
        }
        alertYellowBar.bindUI(resourceBar);
        if (showTime!=0){
            // Removal is scheduled on the handler, and an exception while removing is only logged.
            Handler_.getInstance().postDelayed(() -> {
                try {
                    mTopView.removeView(alertYellowBar);
                } catch (Exception e) {
                    MsgLog.e("ChatTitleBuilder","addMessageFlowHeader",e);
                }
            },showTime*1000L);
        }
    }

    private void addMessageFlowHeader(View buyerTopInfoView) {
        // A view that already has a parent is skipped, so repeated calls do not attach it twice.
        // The attach and the scroll to the bottom run as one queued task so the new header comes
        // into view.
        if((ViewGroup)buyerTopInfoView.getParent() != null) return;
        Handler_.getInstance().post(() -> {
            try {
                chat.getMessageFlowInterface().addFixedHeaderView(buyerTopInfoView);
                chat.getMessageFlowInterface().scrollToBottom();
            } catch (Exception e) {
                Log.e("ChatTitleBuilder", "addMessageFlowHeader", e);
            }
        });
    }
    /**
     * Uses the conversation's "displayName" view entry when it is a non-empty String; otherwise it
     * uses the conversation name.
     */
    private String getTargetName() {
        return mConversation.getViewMap().get("displayName")
                instanceof String
                && !TextUtils.isEmpty(
                (String)mConversation.getViewMap().get("displayName"))?
                (String)mConversation.getViewMap().get("displayName"):
                mConversation.getConversationContent().getConversationName();

    }

    /**
     * The title is sent as a rich text holding a text item (at most 15 characters, size 32) and
     * the status icon image (14 by 32), serialized to JSON, with a link action to url. Subtitles
     * are set only when the list is non-null; an empty list still sends "[]".
     */
    private void setTitle(String title, List<Subtitle> subTitle, String tipsIcon,String url){
        List<DynamicViewVO> subTitleViewvo = new ArrayList<>();
        DynamicViewVO titleViewvo = new DynamicViewVO();
        titleViewvo.attr = new Attr();
        titleViewvo.attr.viewType = "text";
        titleViewvo.attr.viewValue = title + " ";
        titleViewvo.style = new Style();
        titleViewvo.style.maxLength = 15;
        titleViewvo.style.fontSize = 32;
        titleViewvo.style.fontColor = "#222222";
        DynamicViewVO subTitleViewvo1 = new DynamicViewVO();
        subTitleViewvo1.attr = new Attr();
        subTitleViewvo1.attr.viewType = "webImage";
        subTitleViewvo1.attr.viewValue = tipsIcon;
        subTitleViewvo1.style = new Style();
        subTitleViewvo1.style.width = 14;
        subTitleViewvo1.style.height = 32;
//数组对象转换成json字符串
        subTitleViewvo.add(titleViewvo);
        subTitleViewvo.add(subTitleViewvo1);
        DynamicViewVO viewVo = new DynamicViewVO();
        viewVo.attr = new Attr();
        viewVo.attr.viewType = "richtext";
        viewVo.attr.viewValue = JSON.toJSONString(subTitleViewvo);
        viewVo.action = new Action();
        viewVo.action.actionType = "link";
        viewVo.action.actionValue = url;
        mHeader.setTitle(viewVo);

        DynamicViewVO dynamicViewVO1 = new DynamicViewVO();
        if (subTitle!=null){
            List<DynamicViewVO> subTitleViewVOList = new ArrayList<>();
            // Only "text" and "webImage" subtitles are converted; other view types are dropped.
            for (Subtitle subtitle : subTitle) {
                if ("text".equals(subtitle.getViewType())) {
                    DynamicViewVO subTitleViewvo2 = new DynamicViewVO();
                    subTitleViewvo2.attr = new Attr();
                    subTitleViewvo2.attr.viewType = "text";
                    subTitleViewvo2.attr.viewValue = " " + subtitle.getViewValue() + " ";
                    subTitleViewvo2.style = new Style();
                    if (subtitle.getFontSize()!=0){
                        // Server font sizes are doubled, so 12 becomes 24. A zero size, length or
                        // dimension leaves the Style default in place.
                        subTitleViewvo2.style.fontSize = subtitle.getFontSize() * 2;
                    }
                    if (!TextUtils.isEmpty(subtitle.getFontColor())){
                        subTitleViewvo2.style.fontColor = subtitle.getFontColor();
                    }
                    if (subtitle.getMaxLength()!=0){
                        subTitleViewvo2.style.maxLength = subtitle.getMaxLength();
                    }
                    subTitleViewVOList.add(subTitleViewvo2);
                } else if ("webImage".equals(subtitle.getViewType())) {
                    DynamicViewVO subTitleViewvo2 = new DynamicViewVO();
                    subTitleViewvo2.attr = new Attr();
                    subTitleViewvo2.attr.viewType = "webImage";
                    subTitleViewvo2.attr.viewValue = subtitle.getViewValue();
                    subTitleViewvo2.style = new Style();
                    if (subtitle.getHeight()!=0){
                        // Image height and width arrive in dp and are converted to pixels for the
                        // current display.
                        subTitleViewvo2.style.height = DisplayUtil.dip2px(mContext,subtitle.getHeight());
                    }
                    if (subtitle.getWidth()!=0){
                        subTitleViewvo2.style.width = DisplayUtil.dip2px(mContext,subtitle.getWidth());
                    }
                    subTitleViewVOList.add(subTitleViewvo2);
                }
            }
            dynamicViewVO1.attr = new Attr();
            dynamicViewVO1.attr.viewType = "richtext";
            dynamicViewVO1.attr.viewValue = JSON.toJSONString(subTitleViewVOList);
            dynamicViewVO1.action = new Action();
            dynamicViewVO1.action.actionType = "link";
            dynamicViewVO1.action.actionValue = url;
            mHeader.setSubTitle(dynamicViewVO1);
        }

    }


    /**
     * Set in the constructor; it is posted again with a 10-second delay on each typing
     * notification to restore the normal title.
     */
    Runnable defaultTask;


    /**
     * The title falls back to the target name when empty. The "more" item is always a local
     * "chat_more" image of 42 by 42 with a link action that has no value; right items follow.
     */
    private void bindTitleData(String title, List<Subtitle> subTitle, String tipsIcon, String url, List<TitleRightItem> rightItem) {
        setTitle(!TextUtils.isEmpty(title) ? title : getTargetName(), subTitle, tipsIcon, url);
        DynamicViewVO moreViewvo = new DynamicViewVO();
        moreViewvo.attr = new Attr();
        moreViewvo.attr.viewType = "localImage";
        moreViewvo.attr.viewValue = "chat_more";
        moreViewvo.style = new Style();
        moreViewvo.style.width = 42;
        moreViewvo.style.height = 42;
        moreViewvo.action = new Action();
        moreViewvo.action.actionType = "link";
        mHeader.setMoreItem(moreViewvo);
        setRightItem(rightItem);
    }

    /**
     * A null list leaves the header's right item untouched. Each entry becomes a 42 by 42 view
     * with an 18 dp left margin converted to pixels, and all of its actions are copied.
     */
    private void setRightItem(List<TitleRightItem> subTitle) {
        if(subTitle == null) return;
        DynamicViewVO itemVo = new DynamicViewVO();
        List<DynamicViewVO> list = new ArrayList<>();
        for (TitleRightItem subtitle : subTitle) {
            DynamicViewVO titleViewvo = new DynamicViewVO();
            titleViewvo.attr = new Attr();
            titleViewvo.attr.viewType = subtitle.getViewType();
            titleViewvo.attr.viewValue = subtitle.getViewValue();
            List<Action> actionList1 = new ArrayList<>();
            for (TitleRightItem.Action action : subtitle.getActionList()) {
                Action action1 = new Action();
                action1.actionType = action.getActionType();
                action1.actionValue = action.getActionValue();
                actionList1.add(action1);
            }
            titleViewvo.actions = actionList1;
            Style info = new Style();
            info.height = 42;
            info.width = 42;
            info.leftMargin = DisplayUtil.dip2px(18.0f);
            titleViewvo.style = info;
            list.add(titleViewvo);
        }
        itemVo.attr = new Attr();
        itemVo.attr.viewType = "richtext";
        itemVo.attr.viewValue = JSON.toJSONString(list);
        //数组对象转换成json字符串
        mHeader.setRightItem(itemVo);
    }

    /**
     * 根据输入状态通知设置标题“正在输入中...”，结束后恢复原标题
     */
    public void setHeaderTitleState(JSONObject notifyObj) {
        // Only notifications whose bizType is "isImLlmEntering" and whose cid is a substring of
        // this conversation's code are handled.
        if(notifyObj == null) return;
        if(notifyObj.get("bizType").equals("isImLlmEntering") && code.contains(notifyObj.getString("cid"))) {
            if(notifyObj.get("isEntering") != null) {
                try {
                    boolean isEntering = (Boolean) notifyObj.get("isEntering");
                    if(isEntering) {
                        setHeaderTitle("正在输入中...");
                        // Removing before re-posting means each new typing notification pushes the
                        // restore back: notifications at 0 s and 4 s restore the title at 14 s.
                        if(defaultTask != null) {
                            Handler_.getInstance().removeCallbacks(defaultTask);
                            Handler_.getInstance().postDelayed(defaultTask, 10000);
                        }
                    } else {
                        // When typing ends the title is restored at once; any pending defaultTask
                        // later sets the same title again.
                        setHeaderTitle(headerTitle != null ? headerTitle : getTargetName());
                    }
                } catch (JSONException e) {
                    Log.e("ChatTitleBuilder","setHeaderTitleState");
                }
            }
        }
    }

    /**
     * Sets a plain text title of size 30 with none of the status icon or link that setTitle adds,
     * so both the typing text and the title restored by defaultTask appear in this plain form.
     */
    private void setHeaderTitle(String title) {
        DynamicViewVO titleViewvo = new DynamicViewVO();
        titleViewvo.attr = new Attr();
        titleViewvo.attr.viewType = "text";
        titleViewvo.attr.viewValue = title + " ";
        titleViewvo.style = new Style();
        titleViewvo.style.maxLength = 15;
        titleViewvo.style.fontSize = 30;
        titleViewvo.style.fontColor = "#222222";
        mHeader.setTitle(titleViewvo);
    }
}
