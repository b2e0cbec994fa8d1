/*
 * Exposes chat room actions to H5 pages through the WindVane JS bridge, acting only on calls that
 * the base plugin's execute accepts. "sendMessage" passes the page's raw params on as an
 * in-process local broadcast and reports success at once. "getChatRoomContext" answers with a JSON
 * object built from the VideoEngine singleton and the logged-in user. Any other action, or a call
 * the base class turns down, returns false.
 */
package com.alibaba.wireless.imvideo.chatroom.bridge;

import static com.alibaba.wireless.imvideo.core.VideoConstants.CHAT_ROOM_SEND_MESSAGE_ACTION;
import static com.alibaba.wireless.imvideo.core.VideoConstants.CHAT_ROOM_SEND_MESSAGE_DATA;
import static com.alibaba.wireless.imvideo.core.VideoConstants.TYPE_START_CHAT_ROOM;

import android.content.Intent;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.imvideo.core.VideoEngine;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomH5Plugin extends BaseAliWvApiPlugin {

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callBack) {
        // Both action branches run only when the base plugin reports it accepted the call;
        // otherwise false comes back and the callback is never touched.
        if (super.execute(action, params, callBack)) {
            if ("sendMessage".equals(action)) {
                Intent intent = new Intent(CHAT_ROOM_SEND_MESSAGE_ACTION);
                // Empty or null params leave the intent with no data extra, so receivers must
                // handle a missing extra.
                if (!TextUtils.isEmpty(params)) {
                    intent.putExtra(CHAT_ROOM_SEND_MESSAGE_DATA, params);
                }
                // The broadcast is sent from the application context, and success is reported
                // without waiting for any receiver.
                LocalBroadcastManager.getInstance(AppUtil.getApplication()).sendBroadcast(intent);
                callBack.success();
                return true;
            } else if ("getChatRoomContext".equals(action)) {
                Map<String, String> map = new HashMap<>();
                map.put("uniqueId", VideoEngine.getInstance().getUniqueId());
                map.put("topic", VideoEngine.getInstance().getCallId());
                // Roles depend on how the room was opened: with TYPE_START_CHAT_ROOM the local
                // user is the seller and the remote user the buyer; any other open type swaps
                // them.
                map.put("sellerLoginId", TYPE_START_CHAT_ROOM.equals(VideoEngine.getInstance().getOpenType()) ? LoginStorage.getInstance().getLoginId() : VideoEngine.getInstance().getRemoteLoginId());
                map.put("buyerLoginId", !TYPE_START_CHAT_ROOM.equals(VideoEngine.getInstance().getOpenType()) ? LoginStorage.getInstance().getLoginId() : VideoEngine.getInstance().getRemoteLoginId());
                // The title is always sent as an empty string.
                map.put("chatRoomTitle", "");
                callBack.success(JSONObject.toJSONString(map));
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

}
