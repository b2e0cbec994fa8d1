package com.alibaba.wireless.im.service.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
}
