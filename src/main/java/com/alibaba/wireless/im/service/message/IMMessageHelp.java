package com.alibaba.wireless.im.service.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.im.service.RequestService;
import com.alibaba.wireless.im.util.IMNameUtil;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SendMessageModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends IM messages for pages that are not a chat page.
 */
public class IMMessageHelp {

    private static final String TAG = "IMMessageHelp";

    /** Message types of a text and of a picture, as the message views number them. */
    public static final int MSG_TYPE_TEXT = 101;
    public static final int MSG_TYPE_IMAGE = 102;

    /** Message type of a card (its fields as JSON). */
    public static final int MSG_TYPE_CARD = 110;

    /**
     * Sends the card model (its fields as JSON) to the target through the message service of the
     * account; without a running message SDK for the account nothing is sent.
     */
    public static void sendCard(String targetNick, String identity, Object card) {
        IDataSDKServiceFacade dataService = GlobalContainer.getInstance().get(IDataSDKServiceFacade.class, identity, "im_bc");
        if (dataService == null) {
            MsgLog.e(TAG, "sendCard: no message service for " + identity);
            return;
        }
        Map<String, Object> originalData = new HashMap<>((JSONObject) JSON.toJSON(card));
        originalData.put("cardType", card.getClass().getSimpleName());
        SendMessageModel model = new SendMessageModel(null, MSG_TYPE_CARD, originalData, "[card]",
                new HashMap<>(), new HashMap<>(), Collections.singletonList(Target.obtain(targetNick)));
        dataService.getMessageService().sendMessages(Collections.singletonList(model), null, null);
    }

    /**
     * Sends a text to the target as the account selfId.
     */
    public static void sendMessage(String targetNick, String selfId, String text) {
        Map<String, Object> originalData = new HashMap<>();
        originalData.put("text", text);
        send(targetNick, selfId, MSG_TYPE_TEXT, originalData, text);
    }

    /**
     * Sends the picture at imageUrl to the target as the account selfId.
     */
    public static void sendImage(String targetNick, String selfId, String imageUrl) {
        Map<String, Object> originalData = new HashMap<>();
        originalData.put("url", imageUrl);
        send(targetNick, selfId, MSG_TYPE_IMAGE, originalData, "[image]");
    }

    /**
     * Sends the offer's card to the target; the backend sends it into their chat.
     */
    public static void sendOffer(String targetNick, String selfId, String offerId) {
        RequestService.sendOfferCard(offerId, IMNameUtil.getShortName(targetNick), IMNameUtil.getPrefix(targetNick),
                new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        if (netResult == null || !netResult.isSuccess()) {
                            MsgLog.e(TAG, "sendOffer failed: " + (netResult == null ? null : netResult.getErrDescription()));
                        }
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {
                    }
                });
    }

    private static void send(String targetNick, String identity, int type, Map<String, Object> originalData, String summary) {
        IDataSDKServiceFacade dataService = GlobalContainer.getInstance().get(IDataSDKServiceFacade.class, identity, "im_bc");
        if (dataService == null) {
            MsgLog.e(TAG, "send: no message service for " + identity);
            return;
        }
        SendMessageModel model = new SendMessageModel(null, type, originalData, summary,
                new HashMap<>(), new HashMap<>(), Collections.singletonList(Target.obtain(targetNick)));
        dataService.getMessageService().sendMessages(Collections.singletonList(model), null, null);
    }
}
