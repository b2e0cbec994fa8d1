/*
 * Searches the logged-in user's chat history for the typed keyword and lists the matching
 * conversations. Every text change, search-button tap or editor action calls search(), which
 * increments searchSeq and queries SearchEngineAPI. It turns the "message" result group into one
 * IMChatHistorySearchResult per conversation and hands the list to setData on the handler. Results
 * that carry an older sequence number are dropped, and an empty keyword shows the empty view. A
 * "key_word" intent extra prefills the input and starts a search. The keyboard is shown on resume
 * and hidden on pause and on touches outside the input.
 */
package com.alibaba.wireless.im.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.ui.search.adapter.IMChatHistorySearchAdapter;
import com.taobao.message.search.api.SearchEngineAPI;
import com.taobao.message.search.engine.module.MessageFts;
import com.taobao.message.search.engine.module.MessageSearchModelWap;
import com.alibaba.wireless.im.ui.search.model.IMChatHistorySearchResult;
import com.taobao.message.search.engine.module.SearchModelWap;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.wangwang.ui2.WWBaseActivity;
import com.alibaba.wireless.wangwang.ui2.util.KeyboardUtil;
import com.alibaba.wireless.widget.EditText_;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IMChatHistorySearchDetailActivity extends WWBaseActivity {
    private IMChatHistorySearchAdapter mAdapter;
    protected RecyclerView recyclerView;
    /**
     * Last non-empty query, passed to the adapter together with the results it produced.
     */
    private String key;
    protected EditText_ input;
    // Counts searches started on the main thread; results of an older search are dropped.
    private int searchSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_search_chat_history);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideInputKeyboard(IMChatHistorySearchDetailActivity.this);
                search();
            }
        });
        input = (EditText_) findViewById(R.id.search_text);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a new search, so typing "abc" runs three searches, and
                // searchSeq lets only the last one's results show.
                search();
            }
        });

        input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes the Enter key-down so the EditText does not handle it itself; searching
                // on Enter is left to the editor action listener.
                return (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                KeyboardUtil.hideInputKeyboard(IMChatHistorySearchDetailActivity.this);
                search();
                // Returns false, so the default editor-action handling still runs after the
                // search.
                return false;
            }
        });
        // Runs after input is assigned, because initData checks input and may call search.
        initData();
    }

    protected void initData() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_result);
        mAdapter = new IMChatHistorySearchAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // 处理意图带过来的参数
        key = getIntent().getStringExtra("key_word");
        if (!TextUtils.isEmpty(key)) {
            if (null != input) {
                // setText also fires afterTextChanged and starts a search, so two searches start
                // here; the first gets the lower sequence number and its results are dropped.
                input.setText(key);
                search();
            }
        }

    }

    /**
     * 关键字搜索
     */
    public void search() {
        if (input == null) {
            return;
        }

        // The counter is incremented before the empty check, so clearing the input also
        // invalidates pending results. For example, searching "a" and then clearing the input
        // leaves seq 1 results arriving while searchSeq is 2, so they are dropped and the empty
        // view stays.
        final int seq = ++searchSeq;
        String keyWord = input.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
            setEmptyView();
            return;
        }
        key = keyWord;
        // The search engine instance is selected by an identifier built from the current member's
        // user id.
        SearchEngineAPI.getInstance(TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId())).search(null, keyWord, -1, new DataCallback<Map<String, Object>>() {
            @Override
            public void onData(Map<String, Object> map) {
                // Only the "message" group is read; if it is absent nothing is posted and the
                // previous results stay on screen.
                if (map.containsKey("message")) {
                    SearchModelWap messageSearchModelWap = (SearchModelWap) map.get("message");
                    List<MessageSearchModelWap> list = messageSearchModelWap.dataList;
                    List<IMChatHistorySearchResult> modelList = new ArrayList<>();
                    for (MessageSearchModelWap messageSearchModelWap1 : list) {
                        IMChatHistorySearchResult result = new IMChatHistorySearchResult();
                        List<MessageFts> messageFtsList = messageSearchModelWap1.getMessageFtsList();
                        // A conversation with several matching messages shows a count, for example
                        // 3 matches gives "3条相关信息"; with one match its text is shown. get(0)
                        // requires at least one entry.
                        if (messageFtsList.size() > 1) {
                            result.setContent(messageFtsList.size() + "条相关信息");
                        } else {
                            result.setContent(messageSearchModelWap1.getMessageFtsList().get(0).getSearchText());
                        }
                        result.setName(messageSearchModelWap1.getConversationViewMapFts().getConversationName());
                        result.setHeadPath(messageSearchModelWap1.getConversationViewMapFts().getAvatarURL());
                        result.setId(messageSearchModelWap1.getConversationViewMapFts().getTargetId());
                        result.setCode(messageSearchModelWap1.getConversationViewMapFts().getConvCode());
                        result.setMessageSearchModelWap(messageSearchModelWap1);
                        modelList.add(result);
                    }
                    final List<IMChatHistorySearchResult> results = modelList;
                    // The sequence check runs inside the posted runnable, on the same handler
                    // where searchSeq is compared, so only the newest search's list reaches
                    // setData.
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (seq == searchSeq) {
                                setData(results);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String s, String s1, Object o) {
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (seq == searchSeq) {
                            setEmptyView();
                        }
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void setData(final List<IMChatHistorySearchResult> list) {
        // Captures the sequence again and checks it once more when the second post runs, so a
        // search started between the two posts still wins.
        final int seq = searchSeq;
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (seq != searchSeq) {
                    return;
                }
                // An empty result list shows the empty view instead of clearing the adapter.
                if (list == null || list.isEmpty()) {
                    setEmptyView();
                } else {
                    mAdapter.setList(list);
                    // key is read when the post runs; no newer search has started, so it holds
                    // the query that produced this list.
                    mAdapter.setKey(key);
                    mAdapter.notifyDataSetChanged();
                    setDataView();
                }
            }
        });

    }

    /**
     * setEmptyView and setDataView switch between the result list and the empty view by visibility
     * only; the adapter keeps its old data.
     */
    protected void setEmptyView() {
        findViewById(R.id.rv_result).setVisibility(View.GONE);
        findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
    }

    protected void setDataView() {
        findViewById(R.id.rv_result).setVisibility(View.VISIBLE);
        findViewById(R.id.empty_view).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyboardUtil.showInputKeyboard(this, input);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtil.hideInputKeyboard(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down outside the input, the keyboard is hidden if it is shown. The event is
        // always passed on to the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!KeyboardUtil.isTouchInside(input, ev)) {
                //隐藏键盘
                if (KeyboardUtil.isSoftInPutDisplayed(this)) {
                    KeyboardUtil.hideInputKeyboard(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
