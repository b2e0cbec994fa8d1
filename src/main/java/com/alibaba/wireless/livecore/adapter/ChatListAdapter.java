/*
 * Keeps chat messages in arrival order in an in-memory list and shows each as one white TextView
 * row. addMessage appends and notifies only the new last position, so the list only grows. Each
 * bind builds the row text from the message's nick (or user id) and content, and sets a long-press
 * handler tied to that row's message.
 */
package com.alibaba.wireless.livecore.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.taolive.sdk.model.message.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat lines of the live room, oldest first, each as "nick: text"; a long press is handed to
 * the long-click callback.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ChatHolder> {

    private final List<ChatMessage> mMessages = new ArrayList<>();
    private ChatItemLongClick mLongClick;

    public void setLongClick(ChatItemLongClick longClick) {
        mLongClick = longClick;
    }

    public void addMessage(ChatMessage message) {
        mMessages.add(message);
        // Runs after the add, so size() - 1 is the new message's index; only that row is inserted
        // rather than the whole list rebound.
        notifyItemInserted(mMessages.size() - 1);
    }

    public ChatMessage getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setTextColor(0xFFFFFFFF);
        textView.setPadding(16, 6, 16, 6);
        return new ChatHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ChatHolder holder, int position) {
        final ChatMessage message = mMessages.get(position);
        // An empty or null nick falls back to the user id, so user 42 saying hello shows "42:
        // hello"; null content shows "42: ".
        String nick = TextUtils.isEmpty(message.mUserNick) ? String.valueOf(message.mUserId) : message.mUserNick;
        ((TextView) holder.itemView).setText(nick + ": " + (message.mContent == null ? "" : message.mContent));
        holder.itemView.setOnLongClickListener(v -> {
            if (mLongClick == null) {
                // With no callback set, returning false leaves the long press unconsumed, so
                // default handling still applies.
                return false;
            }
            mLongClick.onLongClick(message);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    public interface ChatItemLongClick {
        void onLongClick(ChatMessage chatMessage);
    }

    static class ChatHolder extends RecyclerView.ViewHolder {
        ChatHolder(TextView itemView) {
            super(itemView);
        }
    }
}
