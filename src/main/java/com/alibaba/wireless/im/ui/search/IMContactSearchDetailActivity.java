/*
 * Searches the user's contacts by keyword and lists the matches; tapping a contact opens its
 * friend detail page. Text changes, the search button and the editor action call search(), which
 * queries ContactService.searchAllUser. setData posts the results and drops them if the input no
 * longer equals the query. When there are no local matches, a remote-search row labelled with the
 * input is shown instead. Tapping that row calls searchRemoteUser, which opens the first remote
 * match or shows a toast. loginId comes from the "loginId" intent extra, or from LoginStorage when
 * that extra is empty.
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

import com.alibaba.wireless.im.service.contact.ContactService;
import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.im.ui.search.adapter.IMContactSearchAdapter;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.mvvm.view.MvvmLinearLayoutManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.wangwang.ui2.WWBaseActivity;
import com.alibaba.wireless.wangwang.ui2.share.IBaseData;
import com.alibaba.wireless.wangwang.ui2.util.KeyboardUtil;
import com.alibaba.wireless.widget.EditText_;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerView;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Relation;

import java.util.ArrayList;
import java.util.List;

public class IMContactSearchDetailActivity extends WWBaseActivity {
    /**
     * Intent extra name for the keyword, read in handleKeyWord.
     */
    public static String SEARCH_KEY_WORD = "key_word";
    public static String TYPE = "type";
    private EditText_ input;
    protected IMContactSearchAdapter adapter;
    private AliRecyclerView recyclerView;
    private String key;
    /**
     * Stays null if there is no intent; it is protected so subclasses can read it.
     */
    protected String loginId;
    /**
     * Row shown only by setRemoteView; tapping it runs the remote user search.
     */
    View searchRemote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_contact_search_detail);

        if (getIntent() != null) {
            loginId = getIntent().getStringExtra("loginId");
            if (TextUtils.isEmpty(loginId)) {
                loginId = LoginStorage.getInstance().getLoginId();
            }
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchRemote = findViewById(R.id.search_remote);
        searchRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchUserRemote();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideInputKeyboard(IMContactSearchDetailActivity.this);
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
                search();
            }
        });

        input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes the Enter key-down so the EditText does not handle it itself; the
                // editor action listener performs the search.
                return (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                KeyboardUtil.hideInputKeyboard(IMContactSearchDetailActivity.this);
                search();
                // Returns false, so the default editor-action handling still runs.
                return false;
            }
        });

        adapter = new IMContactSearchAdapter(IMContactSearchDetailActivity.this);
        recyclerView = (AliRecyclerView) findViewById(R.id.search_listview);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new MvvmLinearLayoutManager(IMContactSearchDetailActivity.this));
        adapter.setViewClick(new IMContactSearchAdapter.ViewClick() {
            @Override
            public void onViewClick(final View view, final IBaseData data) {
                // Only IMContactModel items open a detail page; other IBaseData clicks do nothing.
                if (data instanceof IMContactModel) {
                    IMContactModel contactModel = (IMContactModel) data;
                    IMNavHelp.goFriendDetail(view.getContext(), contactModel.getID());
                }
            }
        });
        // Called after the input and adapter are set up, because setText fires the watcher, which
        // searches and fills the adapter.
        handleKeyWord();
    }

    private void handleKeyWord() {
        String keyWord = getIntent().getStringExtra(SEARCH_KEY_WORD);
        if (!TextUtils.isEmpty(keyWord)) {
            if (null != input) {
                // No explicit search() call here; the text watcher triggered by setText starts the
                // search.
                input.setText(keyWord);
            }
        }
    }

    private void searchUserRemote() {
        // Searches by the current input text, independently of the local search results.
        ContactService.getInstance().searchRemoteUser(input.getText().toString(), new DataCallback<List<Relation>>() {
            @Override
            public void onData(List<Relation> relationList) {
                if (relationList.isEmpty()) {
                    ToastUtil.showToast("没有匹配的用户");
                } else {
                    // Opens only the first relation, using an id made by concatenating its target
                    // domain and target login id.
                    IMNavHelp.goFriendDetail(IMContactSearchDetailActivity.this,
                            relationList.get(0).getRelationParam().getTargetDomain() + relationList.get(0).getRelationParam().getTargetLoginId());
                }
            }

            @Override
            public void onError(String s, String s1, Object o) {
                ToastUtil.showToast("查询失败，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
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

    private void search() {
        if (input == null) {
            return;
        }

        // This local key shadows the field, and the callback captures it, so setData receives the
        // exact query that produced the results.
        String key = input.getText().toString();
        if (TextUtils.isEmpty(key)) {
            setEmptyView();
            return;
        }
        this.key = key;
        ContactService.getInstance().searchAllUser(key, new ContactService.ContactCallBack() {
            @Override
            public void onResult(List<IMContactModel> data) {
                // The adapter is given its own ArrayList copy rather than the list the service
                // passed back.
                List<IMContactModel> datalist = new ArrayList<>(data);
                setData(datalist, key);
            }
        });
    }

    /**
     * In setEmptyView, setDataView and setRemoteView, each method makes exactly one of the list,
     * the empty view and the remote row visible.
     */
    protected void setEmptyView() {
        findViewById(R.id.search_listview).setVisibility(View.GONE);
        findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        findViewById(R.id.search_remote).setVisibility(View.GONE);
    }

    protected void setDataView() {
        findViewById(R.id.search_listview).setVisibility(View.VISIBLE);
        findViewById(R.id.empty_view).setVisibility(View.GONE);
        findViewById(R.id.search_remote).setVisibility(View.GONE);
    }

    protected void setRemoteView() {
        findViewById(R.id.search_remote).setVisibility(View.VISIBLE);
        findViewById(R.id.search_listview).setVisibility(View.GONE);
        findViewById(R.id.empty_view).setVisibility(View.GONE);
        TextView textView = (TextView) findViewById(R.id.search_name);
        // Shows the current input text, which is the same text searchUserRemote will send.
        textView.setText(input.getText());
    }

    public void setData(final List<IMContactModel> datalist, final String key) {
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Results for a query that no longer matches the input are dropped.
                if (input != null && !TextUtils.equals(key, input.getText().toString())) {
                    return;
                }
                // No local matches leads to the remote-search row, not the empty view; the empty
                // view is used only for empty input.
                if (datalist == null || datalist.isEmpty()) {
                    setRemoteView();
                } else {
                    // The search string is set before the list and the notify call, so the
                    // rebinding rows see the matching query.
                    adapter.setSearchString(key);
                    adapter.setList(datalist);
                    adapter.notifyDataSetChanged();
                    setDataView();
                }
            }
        });

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down outside the input, the keyboard is hidden if it is shown. The event is
        // always dispatched normally afterwards.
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
