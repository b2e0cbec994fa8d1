package com.alibaba.wireless.im.util;

import com.alibaba.wireless.im.feature.msgcenter.service.SystemMessageService;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

/**
 * The unread totals that the app's message badge shows, summed over the message-centre categories
 * kept by {@link SystemMessageService}: categories set to "do not disturb" only add to the red
 * point count, the others to the numbered count.
 */
public class UnreadCountHelper {

    private static final UnreadCountHelper INSTANCE = new UnreadCountHelper();

    /**
     * Fetches the unread numbers that the totals are summed from.
     */
    public interface FetchUnreadListener {
        void onFetchUnread();
    }

    private volatile FetchUnreadListener fetchUnreadListener;

    public static UnreadCountHelper getInstance() {
        return INSTANCE;
    }

    public int getAllNoPointUnreadCount() {
        return sum(false);
    }

    public int getAllPointUnreadCount() {
        return sum(true);
    }

    private int sum(boolean point) {
        int total = 0;
        for (MsgCategoryEntity entity : SystemMessageService.getInstance().getMainCategories()) {
            if (entity.notDisturbRemind == point) {
                total += parse(entity.unreadNum);
            }
        }
        return total;
    }

    private static int parse(String unreadNum) {
        if (unreadNum == null) {
            return 0;
        }
        try {
            return Integer.parseInt(unreadNum.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setFetchUnreadListener(FetchUnreadListener listener) {
        fetchUnreadListener = listener;
    }

    /**
     * Asks for fresh unread numbers; nothing happens before a fetcher is set.
     */
    public void fetchUnread() {
        if (fetchUnreadListener != null) {
            fetchUnreadListener.onFetchUnread();
        }
    }
}
