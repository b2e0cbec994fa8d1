package com.taobao.message.chat.notification;

import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

/**
 * Holds the app's notification provider: the icons of system notifications, whether in-app
 * banners are on and which messages they skip. Without one, system notifications use the default
 * icons and no in-app banner pops.
 */
public class NotificationProviderManager {

    private static final NotificationProviderManager INSTANCE = new NotificationProviderManager();

    private volatile NotifyProvider notifyProvider;

    public interface NotifyProvider {

        int getSmallIconRes();

        int getLargeIconRes();

        boolean isOpenInnerCustomerNotify();

        /** True when no banner should pop for this message of this conversation. */
        boolean unNeedPop(Conversation conversation, Message message);
    }

    public static NotificationProviderManager getInstance() {
        return INSTANCE;
    }

    public NotifyProvider getNotifyProvider() {
        return notifyProvider;
    }

    public void setNotifyProvider(NotifyProvider provider) {
        notifyProvider = provider;
    }
}
