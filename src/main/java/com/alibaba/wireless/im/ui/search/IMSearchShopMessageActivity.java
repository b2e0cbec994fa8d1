/*
 * Shows the chat-history matches from one conversation, built entirely from Intent extras with no
 * search of its own. Each string in the "conversation_model" extra becomes one
 * IMChatHistorySearchResult that shares the conversation's head image, name, code and user id. The
 * list and the keyword are then handed to IMChatHistorySearchAdapter, which highlights the
 * keyword.
 */
package com.alibaba.wireless.im.ui.search;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.ui.search.adapter.IMChatHistorySearchAdapter;
import com.alibaba.wireless.im.ui.search.model.IMChatHistorySearchResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.wangwang.ui2.WWBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IMSearchShopMessageActivity extends WWBaseActivity {

    protected RecyclerView recyclerView;
    private IMChatHistorySearchAdapter mAdapter;

    /**
     * Comes from the "key_word" extra; the adapter highlights it in each row.
     */
    private String key; // 关键字
    private  String conversationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wave_activity_message_search_list);
        updateTitle();
        initData();
    }

    private void initData() {
        recyclerView = (RecyclerView)this.findViewById(R.id.rv_conversation);
        mAdapter = new IMChatHistorySearchAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        key = getIntent().getStringExtra("key_word");
        ArrayList<String> arrayList = getIntent().getStringArrayListExtra("conversation_model");
        String image = getIntent().getStringExtra("conversation_head");
        String name  = getIntent().getStringExtra("conversation_name");
        String code  = getIntent().getStringExtra("conversation_code");
        String userId  = getIntent().getStringExtra("conversation_userid");

        List<IMChatHistorySearchResult> list = new ArrayList<>();
        // One row per message string. The caller must supply "conversation_model", because
        // iterating a null list throws.
        for(String item: arrayList) {
            IMChatHistorySearchResult searchResult = new IMChatHistorySearchResult();
            searchResult.setContent(item);
            searchResult.setName(name);
            searchResult.setHeadPath(image);
            searchResult.setCode(code);
            searchResult.setId(userId);
            list.add(searchResult);
        }
        // setList and setKey only store their values, so notifyDataSetChanged is what refreshes
        // the RecyclerView.
        mAdapter.setList(list);
        mAdapter.setKey(key);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fixed screen title, not derived from the intent.
     */
    @Override
    protected String getCommonTitle() {
        return "聊天记录";
    }


}
