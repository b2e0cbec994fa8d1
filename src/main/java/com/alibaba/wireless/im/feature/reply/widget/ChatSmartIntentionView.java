/*
 * Shows a vertical list of saved quick phrases that contain what the user is typing, with the
 * typed text coloured in each row. searchSmartIntention filters the full phrase list from
 * QuickPhaseManager and gives the matches and the search key to an IntentionAdapter. It then sizes
 * the container and shows or hides the view. Tapping a row posts an AliReplyEvent carrying that
 * phrase on the default EventBus and hides the view. The conversation, identity and user values
 * and the send callback are stored here, but no method in this class reads them.
 */
package com.alibaba.wireless.im.feature.reply.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.feature.reply.manager.QuickPhaseManager;
import com.alibaba.wireless.im.feature.reply.widget.adapter.IntentionAdapter;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.wangwang.uikit.event.AliReplyEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChatSmartIntentionView extends FrameLayout {
    private Context mContext;
    private String mConversationCode;
    private String mIdentify;
    private String mUserId;
    private LinearLayout intentionLayout;
    private RecyclerView recyclerView;
    private IntentionAdapter adapter;
    private OnSendMessage sendCallback;

    public ChatSmartIntentionView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ChatSmartIntentionView(Context context, String conversationCode, String identify, String userId) {
        super(context);
        mContext = context;
        mConversationCode = conversationCode;
        mIdentify = identify;
        mUserId = userId;
        initView();
    }

    /**
     * Inflates the layout into this frame and then wires up the list. The click listener is set
     * before any data arrives, so every list that searchSmartIntention binds later uses it.
     */
    private void initView() {
        inflate(mContext, R.layout.chat_intention_layout, this);
        recyclerView = findViewById(R.id.intention_messages);
        adapter = new IntentionAdapter(mContext);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(new IntentionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String phase) {
                EventBus.getDefault().post(new AliReplyEvent(phase,false));
                ChatSmartIntentionView.this.setVisibility(View.GONE);
            }
        });
        intentionLayout = findViewById(R.id.intention_layout);
    }

    /**
     * Rebuilds the suggestions for curContent. Empty input only clears the list and leaves the
     * visibility as it was. Otherwise a phrase matches when it contains curContent but is not
     * equal to it. For example, with input "ok", "ok thanks" is kept, while "ok" itself and empty
     * entries are dropped.
     */
    public void searchSmartIntention(String curContent) {
        if (TextUtils.isEmpty(curContent)) {
            adapter.setList(new ArrayList<String>());
            adapter.notifyDataSetChanged();
            return;
        }
        List<String> dataList = null;
        adapter.setKey(curContent);
        if (!TextUtils.isEmpty(curContent)) {
            final List<String> list = QuickPhaseManager.getInstance().getAllPhase();
            if (list != null) {
                dataList = new ArrayList<>();
                for (String data : list) {
                    if (!TextUtils.isEmpty(data) && data.contains(curContent) && !data.equals(curContent)) {
                        dataList.add(data);
                    }
                }
                final List<String> finalList = dataList;
                // With up to three matches, the container wraps its rows. With more, for example
                // five, its height is fixed at 120 dp so the list scrolls inside it.
                if(finalList.size() <= 3) {
                    intentionLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                } else {
                    intentionLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dipToPixel(120.0F)));
                }
                adapter.setList(dataList);
                adapter.notifyDataSetChanged();
                this.setVisibility(finalList.isEmpty() ? GONE : VISIBLE);
            } else {
                // A null phrase list from the manager hides the view without touching the adapter.
                this.setVisibility(GONE);
            }
        } else {
            this.setVisibility(GONE);
        }
    }

    /**
     * Sends message callback
     */
    public interface OnSendMessage {
        void onSend();
    }

    public OnSendMessage getSendCallback() {
        return sendCallback;
    }

    public void setSendCallback(OnSendMessage sendCallback) {
        this.sendCallback = sendCallback;
    }
}
