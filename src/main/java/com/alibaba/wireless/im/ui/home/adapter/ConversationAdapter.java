/*
 * Lays out adapter positions as an optional header, then mList, then an optional footer, and every
 * position method shifts by headerCount. Conversation rows take their view type from the
 * conversation type; one ConversationViewItem per type, built by ConversationViewFactory and
 * cached, creates and binds every row of that type and handles its clicks. The refresh container
 * reports dragging through onDragging, which turns long presses off while it lasts. Helper methods
 * walk mList for unread rows and for the rows' login ids and conversation codes.
 */
package com.alibaba.wireless.im.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.ui.home.custom.ConversationViewFactory;
import com.alibaba.wireless.im.ui.home.custom.ConversationViewItem;
import com.alibaba.wireless.wangwang.util.widget.WWRefreshContainer;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversation list: an optional header view, one row per conversation (its view picked by
 * conversation type from ConversationViewFactory) and an optional footer view. Long presses are
 * ignored while the refresh container is being dragged.
 */
public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements WWRefreshContainer.OnDraggingListener {

    /**
     * Negative so they differ from conversation types, as long as none of those is -1 or -2.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;

    private final Context mContext;
    private final Map<Integer, ConversationViewItem> itemViews = new HashMap<>();
    private List<ConversationItem> mList = new ArrayList<>();
    private View customHeader;
    private View customFooter;
    private boolean dragging;
    private int lastUnreadPosition = -1;

    public ConversationAdapter(Context context) {
        mContext = context;
    }

    public ConversationAdapter(Activity activity, WWRefreshContainer refreshContainer) {
        mContext = activity;
    }

    @Override
    public void onDragging(boolean dragging) {
        this.dragging = dragging;
    }

    public boolean hasHeader() {
        return customHeader != null;
    }

    public void setCustomHeader(View header) {
        customHeader = header;
        notifyDataSetChanged();
    }

    public boolean hasFooter() {
        return customFooter != null;
    }

    public void setCustomFooter(View footer) {
        customFooter = footer;
        notifyDataSetChanged();
    }

    public List<ConversationItem> getList() {
        return mList;
    }

    public void setList(List<ConversationItem> list) {
        // Copies the list; nothing is redrawn here, so the change shows when the adapter is next
        // notified.
        mList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private int headerCount() {
        return customHeader == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // With a header, three conversations and a footer this is 5: position 0 is the header, 1
        // to 3 are rows 0 to 2, and 4 is the footer.
        return headerCount() + mList.size() + (customFooter == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        int index = position - headerCount();
        if (index >= mList.size()) {
            return TYPE_FOOTER;
        }
        return mList.get(index).getConversationType();
    }

    private ConversationViewItem itemView(int type) {
        ConversationViewItem item = itemViews.get(type);
        if (item == null) {
            item = ConversationViewFactory.getItem(type);
            itemViews.put(type, item);
        }
        return item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            View view = viewType == TYPE_HEADER ? customHeader : customFooter;
            // A view can have only one parent, so the header or footer is taken off its old one
            // before RecyclerView adds it again.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }
        // The view item must return an AliRecyclerAdapter.AliViewHolder, since onBindViewHolder
        // casts to it.
        return itemView(viewType).onCreateView(parent.getContext(), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            return;
        }
        final ConversationItem item = mList.get(position - headerCount());
        final ConversationViewItem itemView = itemView(type);
        itemView.onBindView(mContext, (AliRecyclerAdapter.AliViewHolder) holder, item);
        // Listeners are set on every bind so a reused row always acts on the item it now shows.
        holder.itemView.setOnClickListener(v -> itemView.onItemClick(clickContext(), item));
        holder.itemView.setOnLongClickListener(v -> {
            if (dragging) {
                // Returning false leaves the long press unhandled while the list is being dragged.
                return false;
            }
            itemView.onItemLongClick(clickContext(), item);
            return true;
        });
    }

    /**
     * The activity behind the list's context: the rows' menus need one.
     */
    private Context clickContext() {
        Context context = mContext;
        // Unwraps ContextWrapper layers until an Activity turns up; when none does, the original
        // context is used.
        while (!(context instanceof Activity) && context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() != null) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? context : mContext;
    }

    /**
     * The adapter position of the next row with unread messages after the one returned last,
     * starting over from the top; the first row when none has unread messages.
     */
    public int getNextUnreadPosition() {
        int size = mList.size();
        for (int i = 1; i <= size; i++) {
            // The search starts one past the last hit and wraps: with 5 rows and the last hit at 3
            // it checks 4, 0, 1, 2, 3; the first call starts at 0 since lastUnreadPosition begins
            // at -1.
            int index = (lastUnreadPosition + i) % size;
            if (mList.get(index).getUnReadCount() > 0) {
                lastUnreadPosition = index;
                // The list index is kept for the next search; the caller gets the adapter
                // position, shifted past the header.
                return index + headerCount();
            }
        }
        // Also reached when the list is empty, as the loop never runs.
        return 0;
    }

    /**
     * The other side's login id per row, in row order (parallel to getConversationCodeList).
     */
    public List<String> getLoginIdList() {
        List<String> ids = new ArrayList<>();
        for (ConversationItem item : mList) {
            ids.add(item.getTargetId());
        }
        return ids;
    }

    public List<String> getConversationCodeList() {
        List<String> codes = new ArrayList<>();
        for (ConversationItem item : mList) {
            codes.add(item.getConversationCode());
        }
        return codes;
    }

    /**
     * Login ids ("userTagIds") and conversation codes ("userTagsCodes") of the rows first..end,
     * both ends included; null when the range holds no row.
     */
    public Map<String, List<String>> getVisibleUserId(int first, int end) {
        // first and end are list indices, not adapter positions, so the header is not counted.
        if (mList.isEmpty() || first < 0 || first >= mList.size()) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        // end is clamped to the last row: with 10 rows, first 8 and end 20, only rows 8 and 9 are
        // read.
        for (int i = first; i <= Math.min(end, mList.size() - 1); i++) {
            ConversationItem item = mList.get(i);
            // Rows without a login id are left out of both lists, which keeps them the same length
            // and order.
            if (item.getTargetId() != null) {
                ids.add(item.getTargetId());
                codes.add(item.getConversationCode());
            }
        }
        Map<String, List<String>> map = new HashMap<>();
        map.put("userTagIds", ids);
        map.put("userTagsCodes", codes);
        return map;
    }
}
