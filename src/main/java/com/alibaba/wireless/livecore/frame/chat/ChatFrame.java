/*
 * Builds a RecyclerView of chat lines into the container it is given. As an event observer, it
 * appends each chat-message event's ChatMessage to the adapter and jumps to the newest line. Scene
 * and anchor are only stored here for callers and subclasses. The list exists only after
 * onCreateView.
 */
package com.alibaba.wireless.livecore.frame.chat;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.livecore.adapter.ChatListAdapter;
import com.alibaba.wireless.livecore.core.MessageProviderExtend;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.frame.IFrame;
import com.taobao.taolive.sdk.model.message.ChatMessage;

/**
 * The chat list of a live room: every chat message event (5001) adds a line at the bottom. The
 * scene says which room shows it (1 anchor, 2 assistant), anchor whether the anchor looks at it.
 */
public class ChatFrame extends IFrame {

    public static final int EVENT_CHAT_MESSAGE = 5001;

    protected ChatListAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    private int mScene;
    private boolean mAnchor;

    public ChatFrame(Context context, boolean landscape) {
        super(context, landscape);
    }

    public void setScene(int scene) {
        mScene = scene;
    }

    public int getScene() {
        return mScene;
    }

    public void setAnchor(boolean anchor) {
        mAnchor = anchor;
    }

    public boolean isAnchor() {
        return mAnchor;
    }

    @Override
    public void onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        mAdapter = new ChatListAdapter();
        mRecyclerView = new RecyclerView(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // With a null parent the list is built but never attached, so messages still pile up off
        // screen.
        if (parent != null) {
            parent.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onEvent(InteractiveEvent event) {
        // Events of other types, or a 5001 whose data isn't a ChatMessage, are ignored. mAdapter
        // stays null until onCreateView runs.
        if (event.getType() == EVENT_CHAT_MESSAGE && event.getData() instanceof ChatMessage && mAdapter != null) {
            mAdapter.addMessage((ChatMessage) event.getData());
            // Jumps without animation to the adapter's last position so the newest line shows.
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * An offer shown in the chat was tapped.
     */
    protected void goodsClick(MessageProviderExtend.OfferModel offerModel) {
    }
}
