package com.alibaba.wireless.im.ui.home.custom;

import com.alibaba.wireless.core.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the IM start registers for the message home: the title view per home type, the list header
 * per list type and the row view per conversation type.
 */
public class ConversationViewFactory {

    private static final String TAG = "ConversationViewFactory";

    public interface ItemViewBuilder {
        ConversationViewItem getItem();
    }

    public interface HeaderBuilder {
        ConversationHeader getHeader();
    }

    private static final Map<String, Class<? extends ConversationTitleView>> titleViews = new ConcurrentHashMap<>();
    private static final Map<String, HeaderBuilder> headers = new ConcurrentHashMap<>();
    private static final Map<Integer, ItemViewBuilder> items = new ConcurrentHashMap<>();

    public static void registerTitleView(String type, Class<? extends ConversationTitleView> titleView) {
        titleViews.put(type, titleView);
    }

    /**
     * A new title view of the class registered for the type; the plain one when none is.
     */
    public static ConversationTitleView getTitleView(String type) {
        Class<? extends ConversationTitleView> cls = type == null ? null : titleViews.get(type);
        if (cls != null) {
            try {
                return cls.newInstance();
            } catch (Exception e) {
                Log.e(TAG, "title view " + cls.getName() + " failed: " + e.getMessage());
            }
        }
        return new ConversationTitleView();
    }

    public static void registerHeader(String type, HeaderBuilder builder) {
        headers.put(type, builder);
    }

    /**
     * A new header for the list type, or null when the type has none.
     */
    public static ConversationHeader getHeaders(String type) {
        HeaderBuilder builder = type == null ? null : headers.get(type);
        return builder == null ? null : builder.getHeader();
    }

    /**
     * No list type registers a footer.
     */
    public static ConversationFooterView getFooter(String type) {
        return null;
    }

    public static void registerItem(int conversationType, ItemViewBuilder builder) {
        items.put(conversationType, builder);
    }

    /**
     * A new row view for the conversation type; the default row when the type has none.
     */
    public static ConversationViewItem getItem(int conversationType) {
        ItemViewBuilder builder = items.get(conversationType);
        return builder == null ? new DefaultConversationViewItem() : builder.getItem();
    }
}
