/*
 * Builds a combined IM search screen. Each edit of the input box, and each tap on the search
 * button, runs search(), which asks the per-account search engine for matches and places one card
 * view per result type into the result layout. Three helper methods switch between the empty,
 * result and no-data panels. searchSeq is shared between the UI thread and the engine callbacks:
 * each search() takes a new number and every callback checks it first, so only the latest query's
 * results reach the screen.
 */
package com.alibaba.wireless.im.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.message.search.api.SearchEngineAPI;
import com.taobao.message.search.engine.module.SearchModelWap;
import com.alibaba.wireless.im.ui.search.present.ISearchCard;
import com.alibaba.wireless.im.ui.search.present.SearchCardFactory;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.wangwang.ui2.WWBaseActivity;
import com.alibaba.wireless.wangwang.ui2.util.KeyboardUtil;
import com.alibaba.wireless.widget.EditText_;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;

import java.util.Map;
import java.util.Set;

public class IMSearchActivity extends WWBaseActivity {

    protected EditText_ input;

    protected LinearLayout linearLayout;
    /**
     * Last query text read from the input; search() overwrites it every time, even when the text
     * is empty.
     */
    private String keyWord ="";
    /** Incremented on every search() call; replies from any earlier call are ignored. */
    private volatile int searchSeq = 0;
    /**
     * Number of result types with a non-empty data list for the current query; search() resets it
     * and onData increments it.
     */
    int resultCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_search_all);
        View mSearchTextView = findViewById(R.id.tv_search);
        mSearchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only hides the keyboard and re-runs the search; the query always
                // comes from the input box.
                KeyboardUtil.hideInputKeyboard(IMSearchActivity.this);

                search();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        input = (EditText_) findViewById(R.id.search_text);
        // Searches on every text change, so typing sends one engine query per edit; searchSeq
        // discards replies to all but the newest.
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
                // Returning true consumes Enter's key-down so it never reaches the edit box;
                // searching already happens through the text watcher.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    return true;
                }
                return false;
            }
        });

        linearLayout = (LinearLayout) findViewById(R.id.ll_result);
        findViewById(R.id.search_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMNavHelp.goSearchContact(IMSearchActivity.this);
            }
        });

        findViewById(R.id.search_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMNavHelp.goSearchChatHistory(IMSearchActivity.this);
            }
        });

        // Start on the empty panel until the first non-empty query.
        setEmptyView();
    }

    /**
     * Each of the three panel methods shows exactly one of ll_empty, ll_result and no_data and
     * hides the other two.
     */
    protected void setEmptyView() {
        findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_result).setVisibility(View.GONE);
        findViewById(R.id.no_data).setVisibility(View.GONE);
    }

    protected void setDataView() {
        findViewById(R.id.ll_result).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_empty).setVisibility(View.GONE);
        findViewById(R.id.no_data).setVisibility(View.GONE);
    }

    protected void setNoDataView() {
        findViewById(R.id.ll_result).setVisibility(View.GONE);
        findViewById(R.id.ll_empty).setVisibility(View.GONE);
        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the keyboard on the input whenever the screen returns; onPause hides it again.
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

    public void search() {
        resultCount = 0;
        // Taken before the null and empty checks, so clearing the box also invalidates a query
        // still in flight: if "ab" got seq 5, clearing makes searchSeq 6, seq 5's replies are
        // dropped, and the empty panel stays.
        final int seq = ++searchSeq;
        if (input == null) {
            return;
        }
        final String key = input.getText().toString();
        keyWord = key;
        if (TextUtils.isEmpty(key)) {
            setEmptyView();
            return;
        }

        // The engine instance is selected by an identifier derived from the logged-in user's id.
        final String accountId = TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId());

        SearchEngineAPI
                .getInstance(accountId)
                .search(null, key, -1, new DataCallback<Map<String, Object>>() {
                    @Override
                    public void onData(Map<String, Object> stringObjectMap) {
                        // A reply to an earlier query returns here without touching resultCount or
                        // the layout.
                        if (seq != searchSeq) {
                            return;
                        }
                        // Each map key names a result type, which SearchCardFactory maps to a
                        // card; types with no card, or whose value is not a SearchModelWap, are
                        // skipped.
                        Set<String> typeKey = stringObjectMap.keySet();
                        for (String type : typeKey) {
                            final ISearchCard card = SearchCardFactory.getInstance().getSearchCard(type);
                            Object citiesName = stringObjectMap.get(type);
                            if (card != null && citiesName instanceof SearchModelWap) {
                                SearchModelWap searchModelWap = (SearchModelWap) citiesName;
                                if(!searchModelWap.dataList.isEmpty()){
                                    // Counts only types with at least one hit, but a type with an
                                    // empty list still gets its card view built and placed.
                                    resultCount++;
                                }
                                // The card view is built on the callback's thread; only the layout
                                // change is posted.
                                final View view = card.getCardView(IMSearchActivity.this, searchModelWap, key);
                                Handler_.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked again here because a newer search() can start
                                        // between onData and this run.
                                        if (seq != searchSeq) {
                                            return;
                                        }
                                        // Each card owns a fixed slot given by getIndex(): the
                                        // child at that index is removed and the new view is added
                                        // in its place. Repeated searches therefore replace cards
                                        // rather than append them, which requires the layout to
                                        // already hold a child at every card index.
                                        linearLayout.removeViewAt(card.getIndex());
                                        linearLayout.addView(view, card.getIndex());
                                    }
                                });
                            }

                        }


                    }

                    @Override
                    public void onComplete() {
                        // The panel switch is posted as well, and it is skipped if a newer query
                        // has started.
                        Handler_.getInstance().post(new Runnable() {

                            @Override
                            public void run() {
                                if (seq != searchSeq) {
                                    return;
                                }
                                // With no hits the result view still shows: the contact card
                                // then offers the remote user search.
                                if(resultCount > 0) {
                                    setDataView();
                                } else {
                                    setDataView();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage, Object errorObj) {
                        // Errors are only logged; whichever panel is showing stays as it is.
                        Log.e("IMSearchError", errorCode + errorMessage + errorObj.toString());
                    }
                });


    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a finger-down outside the input while the soft keyboard is open, the keyboard is
        // hidden; the touch is still dispatched normally in every case.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (!KeyboardUtil.isTouchInside(input, event)) {
                if (KeyboardUtil.isSoftInPutDisplayed(this)) {
                    KeyboardUtil.hideInputKeyboard(this);
                    return super.dispatchTouchEvent(event);
                }
            }

        }

        return super.dispatchTouchEvent(event);
    }
}
