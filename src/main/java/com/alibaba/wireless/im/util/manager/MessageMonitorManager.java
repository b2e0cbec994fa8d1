package com.alibaba.wireless.im.util.manager;

import com.alibaba.wireless.im.util.IMLoginHelp;
import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.kit.util.MsgLog;

/**
 * Checks, when the message home shows, that the signed-in user's message channel is logged in,
 * so that messages can arrive.
 */
public class MessageMonitorManager {

    private static final String TAG = "MessageMonitorManager";

    public interface Callback {
        void onSuccess();

        void onFailed(String msg);
    }

    private static final MessageMonitorManager INSTANCE = new MessageMonitorManager();

    public static MessageMonitorManager getInstance() {
        return INSTANCE;
    }

    public void startMonitor(Callback callback) {
        String userId = AliMemberHelper.getService().getUserId();
        if (userId == null || userId.isEmpty()) {
            callback.onFailed("not signed in");
        } else if (!IMLoginHelp.isLogin(userId)) {
            MsgLog.e(TAG, "message channel not logged in for " + userId);
            callback.onFailed("message channel not logged in");
        } else {
            callback.onSuccess();
        }
    }
}
