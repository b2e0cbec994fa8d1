/*
 * Shows a card-exchange popup when a chat room channel message is a card request or acceptance.
 * For either action type it reads the factory and buyer login ids from actionData, then posts UI
 * work. That work tells the weakly held view to show its person card and opens a bottom-anchored
 * CTPopupWindow on the configured change-card URL. The popup's vertical offset comes from the card
 * height and bottom margin that ChatRoomConfigHelper provides.
 */
package com.alibaba.wireless.imvideo.chatroom.messagecenter;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cybertron.dialog.CTPopupWindow;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.imvideo.chatroom.ChatRoomConfigHelper;
import com.alibaba.wireless.imvideo.chatroom.IShowPersonCard;
import com.alibaba.wireless.util.Handler_;
import com.taobao.android.dinamicx.widget.utils.DXScreenTool;
import com.taobao.application.common.ApmManager;

import java.lang.ref.WeakReference;

public class ReceivePersonCardHandler implements IMessageHandler {

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    /**
     * Weak reference, so the pending runnable does not keep the view alive.
     */
    private WeakReference<IShowPersonCard> view;

    public ReceivePersonCardHandler(IShowPersonCard view){
        this.view = new WeakReference<IShowPersonCard>(view);
    }


    @Override
    public boolean onHandlerChannelMessage(JSONObject message) {

        String actionType = message.getString("actionType");

        // Any other action type returns false without reading actionData.
        if("reqestExchangeCard".equals(actionType) || "acceptCard".equals(actionType)){

            // "acceptCard" maps to type USER; "reqestExchangeCard" (spelled as the message sends
            // it) maps to FACTORY.
            String type = "acceptCard".equals(actionType) ? "USER" : "FACTORY";

            JSONObject actionData = message.getJSONObject("actionData");

            final String facLoginId  = actionData.getString("facLoginId");

            final String buyerLoginId = actionData.getString("buyerLoginId");

            final String finalType = type;
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if(view.get()!=null){
                        view.get().showPersonCard();
                    }

                    // Unlike ReceiveOfferHandler, the popup is shown over whatever activity is on
                    // top, with no type check.
                    Activity activity = ApmManager.getTopActivity();

                    int ap_card_h = ChatRoomConfigHelper.getInstance().getCardHeight();

                    int dip_card_bottom = ChatRoomConfigHelper.getInstance().getCardBottomMargin();

                    // The configured card height is in ap units and becomes pixels here; the
                    // variable name does not match its content.
                    int card_bottom_margin = DXScreenTool.ap2px(activity, ap_card_h);

                    // The offset adds the card height in px to the bottom margin converted from
                    // dip; for example, 400 px plus 30 px gives popupY 430.
                    int popupY = card_bottom_margin + DXScreenTool.dip2px(activity, dip_card_bottom);

                    // Parameters are joined with "&", so the configured URL must already contain a
                    // query. Login ids are Uri-encoded, while type is one of two fixed words.
                    CTPopupWindow.newInstance(activity, ChatRoomConfigHelper.getInstance().getChangeCardUrl() + "&type=" + finalType + "&facLoginId=" + Uri.encode(facLoginId) + "&buyerLoginId=" + Uri.encode(buyerLoginId)).layout(CTPopupWindow.Orientation.fromBottom, -1, popupY).duration(10).startShow();

                }
            });

            return true;
        }

        return false;


    }
}
