/*
 * Handles events for a chat screen: bubbled UI events, avatar taps, JSON events sent from web
 * pages through the web-view event service, and activity results. componentWillMount must run
 * first. It sets mContext, builds mMessageSender and registers this object with the global event
 * service, and componentWillUnmount removes it. A web event with id 3005 carries a JSON string
 * with "event" and "param". For the message event, the param's "type" chooses the action: offer
 * cards and buyer orders are sent as NotifyEvents to the component's layers, while seller order
 * and payment-reminder cards go through IMMessageHelp.sendCard. An activity result from file
 * selection starts an upload, and an address-change result reports the order id.
 */
package com.alibaba.wireless.im.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.service.WVEventService;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.im.service.message.IMMessageHelp;
import com.alibaba.wireless.im.ui.chat.file.upload.FileUploaderHelper;
import com.alibaba.wireless.im.util.IMLogHelper;
import com.alibaba.wireless.im.util.IMNameUtil;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.wangwang.ui2.talking.mtop.WWRequestApi;
import com.alibaba.wireless.wangwang.uikit.model.card.BuyerOrderNativeCardModel;
import com.alibaba.wireless.wangwang.uikit.model.card.OfferNativeCardModel;
import com.alibaba.wireless.wangwang.uikit.model.card.SellerOrderNativeCardModel;
import com.alibaba.wireless.wangwang.uikit.model.card.UrgePayOrderModel;
import com.alibaba.wireless.wangwang.util.CollectionUtil;
import com.alibaba.wireless.wangwang.util.WWAliUtil;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.chatinput.model.ChatInputItemVO;
import com.taobao.message.chat.message.MessageSender;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.event.NotifyEvent;
import com.taobao.message.datasdk.ext.model.Goods;
import com.taobao.message.kit.util.MsgLog;

import java.util.HashMap;
import java.util.List;

public class ChatEventHandler extends ChatBizFeature implements WVEventListener {

    /**
     * Returned by getName to identify this feature.
     */
    public static final String NAME = "extension.message.chat.eventHandler";

    /**
     * Compared with the request code in onReceive. The file request acts only on
     * Activity.RESULT_OK. The address request acts only when the result code equals
     * RESPOND_CODE_SUCCESS, not RESULT_OK.
     */
    public static final int REQUEST_CODE_FILE_SELECT = 50001;
    public static final int REQUEST_CODE_MODIFY_ADDRESS = 7000;
    public static final int RESPOND_CODE_SUCCESS = 3001;

    private static final String TAG = "ChatEventHandler ";

    /**
     * Built once per mount from the conversation code, business type, identity and data source.
     */
    private MessageSender mMessageSender;

    @Override
    public void componentWillMount(AbsComponentGroup componentGroup) {
        super.componentWillMount(componentGroup);

        mContext = componentGroup.getRuntimeContext().getContext();
        mMessageSender = new MessageSender(mBizType, mConversation.getConversationCode(),
                mIdentity, mDataSource);
        // Registered with the process-wide singleton. The removal in componentWillUnmount stops
        // web events from reaching this handler after unmount.
        WVEventService.getInstance().addEventListener(this);
    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();
        WVEventService.getInstance().removeEventListener(this);
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        // Input-panel items whose event name does not start with "event" are logged as custom
        // clicks. This happens only when IMLogHelper does not class them as normal logs and the
        // conversation code is known.
        if (event.object instanceof ChatInputItemVO && !event.name.startsWith("event")) {
            if (!IMLogHelper.isNormalLog(event.name, mConversationCode)) {
                if (mConversationCode != null) {
                    IMLogHelper.customClickEvent(event.name, mConversationCode); //message子事件上报
                }
            }
        }
        // 点击 +
        if (event.name.equals("plus")) {
            UTLog.pageButtonClick("Msg_WWChat_ToolPlus");

        }
        // 点击 语音
        if (event.name.equals("voice")) {
            UTLog.pageButtonClick("Msg_WWChat_InputExchange");

        }
        // 点击 表情
        if (event.name.equals("emotion")) {
            UTLog.pageButtonClick("Msg_WWChat_InputEmotion");

        }
        //聊天界面返回按钮
        if (TextUtils.equals("event.header.left.click", event.name)) {
            // None of these click reports return, so the event continues to the later checks and
            // to super.handleEvent.
            UTLog.pageButtonClick("Msg_SessionList_NavBack");
        }

        // A menu-item click with intArg0 equal to 7 is consumed here: only a toast is shown, and
        // returning true keeps super.handleEvent from seeing it.
        if("event.message.msgflow.menuitem.click".equals(event.name) && 7 == event.intArg0) {
            ToastUtil.showToast("转发");
            return true;
        }
        return super.handleEvent(event);
    }

    @Override
    public boolean intercept(BubbleEvent<?> event) {

        // Avatar tap. If the tapped nick, shortened by IMNameUtil, matches the signed-in login id,
        // a fixed web page opens. Any other case, including a null nick, opens the friend detail
        // page. Returning true stops further interception.
        if ("event.message.msgflow.headClick".equals(event.name)) {
            String targetNick = (String) event.data.get("goalTargetNick");
            if (targetNick != null && IMNameUtil.getShortName(targetNick).equals(AliMemberHelper.getService().getLoginId())) {
                Nav.from(mContext).to(Uri.parse("https://show.1688.com/vip/other/rfwbnp7w.html?spm=a2637k.pagelist.0.0.6c66370a1IhL2K&__pageId__=130435&cms_id=130435&wh_pha=true&__tpl_name__=common-new"));
            } else {
                IMNavHelp.goFriendDetail(mContext, targetNick, mTarget.getTargetId(), mIdentity, mConversationCode);
            }
            return true;
        }
        return super.intercept(event);
    }

    @Override
    public WVEventResult onEvent(int i, WVEventContext wvEventContext, Object... objects) {
        // Only event id 3005 with a non-empty String as the first argument is handled. Every path
        // returns null, so no result goes back to the event service.
        if (i == 3005) {//H5页面发来的JSON事件
            Object object = objects[0];
            if (object instanceof String) {
                String paramJsonStr = (String) object;
                if (!TextUtils.isEmpty(paramJsonStr)) {
                    // "param" is itself a JSON string, which the message branch parses again.
                    JSONObject jsonObject = JSON.parseObject(paramJsonStr);
                    String event = jsonObject.getString("event");
                    String param = jsonObject.getString("param");
                    if (!TextUtils.isEmpty(event)) {
                        switch (event) {
                            case "1688:Message":
                                JSONObject paramJson = JSON.parseObject(param);
                                String type = paramJson.getString("type");
                                // A type that matches no case does nothing.
                                switch (type) {
                                    case "sendOffers"://发送商品卡片
                                        // "data" is a JSON array of offers. Each offer becomes its
                                        // own "sendOffer" notification, so three offers send three
                                        // events. The VIP price is used when hasVipPrice is set.
                                        List<OfferNativeCardModel> offerList = JSONArray.parseArray(paramJson.getString("data"), OfferNativeCardModel.class);
                                        if (!CollectionUtil.isEmpty(offerList)) {
                                            for (OfferNativeCardModel offerModel : offerList) {
                                                Goods card = new Goods();
                                                card.id = offerModel.offerId;
                                                card.pic_url = offerModel.imgUrl;
                                                if (offerModel.hasVipPrice) {
                                                    card.price = offerModel.vipPrice;
                                                } else {
                                                    card.price = offerModel.price;
                                                }
                                                card.title = offerModel.offerTtitle;
                                                card.sellCount = offerModel.saleCount;
                                                NotifyEvent notifyEvent = new NotifyEvent("sendOffer");
                                                notifyEvent.data = new HashMap();
                                                notifyEvent.data.put("offerId", card.id);
                                                notifyEvent.data.put("title", card.title);
                                                notifyEvent.data.put("picUrl", card.pic_url);
                                                notifyEvent.data.put("price", card.price);
                                                mComponent.getRuntimeContext().getLayerManager().notifyLayers(notifyEvent);
                                            }
                                        }


                                        break;
                                    case "checkOrder"://发送订单卡片
                                        // sumPayment is converted with WWAliUtil.fenToYuan before
                                        // the card is sent straight to mTargetNick, without
                                        // notifying the layers.
                                        SellerOrderNativeCardModel orderCardModel = paramJson.getObject("data", SellerOrderNativeCardModel.class);
                                        orderCardModel.sumPayment = WWAliUtil.fenToYuan(orderCardModel.sumPayment);
                                        IMMessageHelp.sendCard(mTargetNick, mIdentity, orderCardModel);
                                        break;
                                    case "sendOrder":
                                        // sumPayment is converted here, but only the order id goes
                                        // into the "sendOrder" event.
                                        BuyerOrderNativeCardModel buyerOrderNativeCardModel = paramJson.getObject("data", BuyerOrderNativeCardModel.class);
                                        buyerOrderNativeCardModel.sumPayment = WWAliUtil.fenToYuan(buyerOrderNativeCardModel.sumPayment);
                                        NotifyEvent notifyEvent = new NotifyEvent("sendOrder");
                                        notifyEvent.data = new HashMap();
                                        notifyEvent.data.put("orderId", buyerOrderNativeCardModel.id);
                                        mComponent.getRuntimeContext().getLayerManager().notifyLayers(notifyEvent);

                                        break;
                                    case "payForOrderASAP"://发送订单卡片催付
                                        UrgePayOrderModel orderModel = paramJson.getObject("data", UrgePayOrderModel.class);
                                        // The fields are logged before conversion, so the logged
                                        // sumPayment is the raw value as received.
                                        MsgLog.d("im_chain_message", "ChatEventHandler payForOrderASAP",
                                                "carriage:" + orderModel.carriage + ",coverImg:" + orderModel.coverImg + ",deliveryAddress:" + orderModel.deliveryAddress + ","
                                                        + "id:" + orderModel.id + ",offerTypeCount:" + orderModel.offerTypeCount + "," +
                                                        "orderName:" + orderModel.orderName + ",orderStatus:" + orderModel.orderStatus +
                                                        ",skuInfo:" + orderModel.skuInfo + ",sumPayment:" + orderModel.sumPayment);
                                        orderModel.sumPayment = WWAliUtil.fenToYuan(orderModel.sumPayment);
                                        IMMessageHelp.sendCard(mTargetNick, mIdentity, orderModel);
                                        break;

                                }
                                // Any other event name is ignored.
                                break;
                        }


                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onReceive(NotifyEvent event) {
        super.onReceive(event);
        // The parent handles the event first. Only activity results are handled here, and a null
        // Intent returns early, so a successful result that has no data is dropped.
        if (event.name.equals("event.base.container.onActivityResult")) {
            int requestCode = event.intArg0;
            int resultCode = event.intArg1;
            Intent data = (Intent)event.object;
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case REQUEST_CODE_FILE_SELECT://文件上传
                    if (Activity.RESULT_OK == resultCode) {
                        uploadFile(data);
                    }
                    break;
                case REQUEST_CODE_MODIFY_ADDRESS://修改地址
                    if (RESPOND_CODE_SUCCESS == resultCode) {//修改地址
                        // The "FINISH_DATA" extra is parsed as a JSON object to read the orderId
                        // to report.
                        JSONObject jsonObject = JSONObject.parseObject(data.getStringExtra("FINISH_DATA"));
                        String orderId = jsonObject.getString("orderId");
                        WWRequestApi.updateModifyAddressStatus(orderId);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Passes the picked file's Uri to the singleton upload helper, then resets the helper straight
     * after the upload call.
     */
    private void uploadFile(Intent data){
        FileUploaderHelper fileUploaderHelper = FileUploaderHelper.getInstance();
        Uri fileUri = data.getData();
        fileUploaderHelper.uploadMessageFile(mContext,fileUri);
        fileUploaderHelper.resetFileUploaderHelper();
    }

    @Override
    public String getName() {
        return NAME;
    }
}
