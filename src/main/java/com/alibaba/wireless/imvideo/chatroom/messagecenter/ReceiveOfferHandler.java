/*
 * Reacts to a chat room channel message that carries an offer popup URL. When actionData holds a
 * non-empty popviewUrl, it posts UI work that shows the chatted-offer entry on the view, if that
 * view still exists, and opens the URL in a CTPopupWindow over the top VideoChatActivity. It
 * returns true at once, before the posted work runs.
 */
package com.alibaba.wireless.imvideo.chatroom.messagecenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cybertron.dialog.CTPopupWindow;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.imvideo.chatroom.IShowChattedOffer;
import com.alibaba.wireless.imvideo.view.VideoChatActivity;
import com.alibaba.wireless.util.Handler_;
import com.taobao.application.common.ApmManager;

import java.lang.ref.WeakReference;

public class ReceiveOfferHandler implements IMessageHandler {

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    /**
     * Held weakly, so this handler does not keep the view alive; it may be gone by the time a
     * message arrives.
     */
    private WeakReference<IShowChattedOffer> view;

    public ReceiveOfferHandler(IShowChattedOffer view){
        this.view = new WeakReference<IShowChattedOffer>(view);
    }

    @Override
    public boolean onHandlerChannelMessage(JSONObject message) {



        String actionType = message.getString("actionType");

        JSONObject actionData = message.getJSONObject("actionData");

        // The message must carry an actionData object, since popviewUrl is read from it directly.
        String popviewUrl = actionData.getString("popviewUrl");


        // The action type is not checked; only a non-empty popviewUrl decides whether the message
        // counts as handled.
        if(!TextUtils.isEmpty(popviewUrl)){

            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {

                    // Skipped when the view has already been collected.
                    if(view.get()!=null){
                        view.get().showChattedOfferEntry();
                    }

                    Activity activity = ApmManager.getTopActivity();

                    // The popup opens only over a video chat screen, even when the entry was
                    // shown.
                    if(activity instanceof VideoChatActivity){
                            CTPopupWindow.newInstance(activity, popviewUrl).startShow();
                    }

                }
            });

            return true;

        } else {

            return false;

        }

    }

}
