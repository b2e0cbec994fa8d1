/*
 * Sets up the forward page. On create it inflates the layout and binds the list to a two-kind
 * adapter. It then gets the controller from the subclass and registers itself for the controller's
 * data callbacks. Next it wires the search box, and it passes the intent to initData last. Every
 * list change goes through the adapter's changeData: the controller's default rows on success, an
 * empty list on failure, and search results as the query is edited. Row taps reach onItemClick,
 * which does nothing at this level.
 */
package com.taobao.message.chat.page.foward;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.wireless.seller.R;
import com.taobao.message.chat.component.forward.BaseController;
import com.taobao.message.chat.component.forward.ForwardingListAdapter;
import com.taobao.message.kit.util.MessageLog;

import java.util.ArrayList;

/**
 * The forward page: a search box over a list of targets. The subclass gives the controller that
 * holds the rows and hands it the page's intent; a tap on a row goes to onItemClick.
 */
public abstract class ForwardActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener, BaseController.ForwardDataListener {
    private static final String TAG = "ForwardActivity";

    protected BaseController mBaseController;
    protected ForwardingListAdapter mAdapter;
    protected ListView mListView;

    protected abstract BaseController initController();

    protected abstract void initData(Intent intent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forwarding_activity);
        mListView = findViewById(R.id.forwarding_listview);
        // Two row kinds: target rows and title rows.
        mAdapter = new ForwardingListAdapter(this, 2);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        // initController must return a non-null controller. The listener is set before initData
        // runs, so anything loaded from the intent can report back.
        mBaseController = initController();
        mBaseController.setForwardDataListener(this);
        EditText searchInput = findViewById(R.id.forwarding_search_input);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces the rows with the controller's search on the trimmed text, so
                // "  ab " searches for "ab".
                mAdapter.changeData(mBaseController.search(s.toString().trim()));
            }
        });
        // Runs last, so the adapter, the listener and the search box all exist before the subclass
        // starts loading.
        initData(getIntent());
    }

    @Override
    public void getForwardDataSuccess(int type) {
        // The type argument is ignored. Any success shows the controller's default data, not
        // search results, even while the box holds a query.
        mAdapter.changeData(mBaseController.getDefaultData());
    }

    @Override
    public void getForwardFailed(String reason) {
        MessageLog.e(TAG, reason);
        // A failure logs the reason and then clears the list.
        mAdapter.changeData(new ArrayList<>());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // What a tap does is the subclass's choice.
    }
}
