/*
 * Shows the media of one chat message in a horizontally scrolling RecyclerView. onCreate inflates
 * the layout, then initView creates the list and its ImageDetailAdapter. After that, initData
 * reads the Message passed in the intent extras and converts it with ImageItemConvertUtil into a
 * one-element list for the adapter.
 */
package com.taobao.message.chat.component.group.feature.input.media;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.taobao.message.uikit.media.query.bean.ImageItem;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

import java.util.ArrayList;
import java.util.List;

public class GroupInteractiveDetailActivity extends FragmentActivity {

    RecyclerView swipeRecyclerView;
    ImageDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_interactive_detail_layout);
        // initView must run first, because initData writes into the adapter that initView creates.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager swipeLayoutManager = new LinearLayoutManager(this);
        swipeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        swipeRecyclerView = (RecyclerView) findViewById(R.id.swipeRecyclerView);
        swipeRecyclerView.setLayoutManager(swipeLayoutManager);
        adapter = new ImageDetailAdapter(this);
        swipeRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        // The intent must carry extras holding a Message under this key, because getExtras() is
        // dereferenced directly.
        Message message = (Message) getIntent().getExtras().getSerializable("MEDIA_CHOOSE_ORI_MESSAGE");
        List<ImageItem> list = new ArrayList<>();
        // The list always holds exactly one entry, so the horizontal list shows a single page.
        list.add(ImageItemConvertUtil.convert(message));
        adapter.setMessageVOList(list);
        // setMessageVOList only swaps the list reference, so this call is what makes the
        // RecyclerView bind the new item.
        adapter.notifyDataSetChanged();
    }
}
