/*
 * Shows either the Dinamic protocol or the business data, read from a shared debug cache and
 * pretty-printed, in a scrollable text view with in-page search. The keyboard search action and
 * the previous and next buttons each set the window searchStart to searchEnd and then call
 * formatSearchText, which finds the first or last match in that window, colours it red and scrolls
 * to it. searchIndex remembers the last hit so each step searches after or before it, and
 * textChanged makes the next step restart once the query is edited. Tapping the text copies it to
 * the clipboard.
 */
package com.alibaba.wireless.roc.debug;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.container.cache.ContainerCache;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.KeyboardUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

/**
 * Dinamic运行时Dubug信息的展示Activity
 */
public class DinamicDebugInfoActivity extends AlibabaBaseLibActivity {

    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_DINAMIC_DEBUG_INFO = "DINAMIC_DEBUG_INFO";
    public static final String KEY_DINAMIC_PROTOCOL = "DINAMIC_PROTOCOL";
    public static final String KEY_DINAMIC_DATA = "DINAMIC_DATA";

    private final ContainerCache mCache = new ContainerCache(KEY_DINAMIC_DEBUG_INFO);
    private String content = "";
    private TextView mContentTv;
    private ScrollView mScrollview;
    private boolean textChanged = false;//文本内容是否变化
    /**
     * Content offset of the most recent match; only updated when a search succeeds.
     */
    private int searchIndex = 0;
    /**
     * Half-open window [searchStart, searchEnd) of content that formatSearchText searches.
     */
    private int searchStart = 0, searchEnd = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roc_debug_activity_layout);
        initView();
    }

    private void initView() {
        AlibabaTitleBarView mTitleBar = (AlibabaTitleBarView) findViewById(R.id.title_bar);
        mTitleBar.setTitle(getIntent().getStringExtra(KEY_TITLE));
        mSearchEditText = (EditText) findViewById(R.id.search_edit_text);
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.dismissKeyboard(mSearchEditText);
                    //查询的内容
                    searchStart = 0;
                    // The keyboard search always covers the whole content and takes the first
                    // match.
                    searchEnd = content.length();
                    formatSearchText(true);
                    return true;
                }
                return false;
            }
        });
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Marks the query as edited so the next button press starts over instead of
                // continuing from searchIndex.
                textChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.previous_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchStart = 0;
                if (textChanged) {
                    //编辑框中文本有变化，那么开头从0开始查找
                    searchEnd = content.length();
                    textChanged = false;
                } else {
                    if (searchIndex >= 0) {
                        // The window ends where the last hit begins, so lastIndexOf finds the
                        // match before it; with content "abab", query "ab" and a hit at 2, the
                        // window is "ab" and the new hit is 0.
                        searchEnd = searchIndex;
                    } else {
                        //上次查询无结果或者这个编辑框中内容是刚打开app后初始的，那么从末尾开始查询搜索内容
                        searchEnd = content.length();
                    }
                }

                // A hit at index 0 gives an empty window, so the search is skipped and the
                // highlight stays.
                if (searchStart < searchEnd) {
                    formatSearchText(false);
                }
                KeyboardUtil.dismissKeyboard(mSearchEditText);
            }
        });
        findViewById(R.id.next_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textChanged) {
                    //编辑框中文本有变化，那么开头从0开始查找
                    searchStart = 0;
                    textChanged = false;
                } else {
                    if (searchIndex >= 0) {
                        // The window starts just past the current hit; with content "abab", query
                        // "ab" and a hit at 0, the search starts at 2 and finds 2.
                        searchStart = searchIndex + mSearchEditText.getText().toString().length();
                    } else {
                        //上次查询无结果或者这个编辑框中内容是刚打开app后初始的，那么从头开始查询搜索内容
                        searchStart = 0;
                    }
                }
                searchEnd = content.length();
                // Once the window starts at or beyond the end, nothing is searched; there is no
                // wrap-around.
                if (searchStart < searchEnd) {
                    formatSearchText(true);
                }
                KeyboardUtil.dismissKeyboard(mSearchEditText);
            }
        });
        mScrollview = (ScrollView) findViewById(R.id.scrollview);
        mContentTv = (TextView) findViewById(R.id.content);
        // Both entries are read from the debug cache as strings; formatJson returns null for a
        // null one.
        String protocol = (String) mCache.getAsObject(KEY_DINAMIC_PROTOCOL);
        String data = (String) mCache.getAsObject(KEY_DINAMIC_DATA);
        // Any type other than "protocol" shows the business data.
        if ("protocol".equals(getIntent().getStringExtra(KEY_TYPE))) {
            content = JsonFormatUtil.formatJson(protocol);
        } else {
            content = JsonFormatUtil.formatJson(data);
        }
        mContentTv.setText(content);
        mContentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the displayed text as a plain string, so the highlight span is not
                // copied.
                copyText(mContentTv.getText().toString());
            }
        });
    }

    private void copyText(String content) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setText(content);
            ToastUtil.showToast("文本已复制");
        }
    }

    /**
     * 查找EditText文本内容，在searchStart和searchEnd范围查找，有则显示
     * @param findNext 查询规则，true：从searchStart到searchEnd范围内查找获取第一个出现的内容，false：从searchStart到searchEnd范围内查找获取最后一个出现的内容
     */
    private void formatSearchText(final boolean findNext) {
        String searchText = mSearchEditText.getText().toString();
        boolean hasFind = false;//是否能查找到内容
        // Built fresh from content on each search, so setting it shows only the newest highlight.
        SpannableString spannableString = new SpannableString(content);
        // Requires 0 <= searchStart <= searchEnd <= content length, which every caller sets up.
        String rang = content.substring(searchStart, searchEnd);
        if (findNext) {//查询范围内第一个出现的内容
            // An empty query matches at the window start with zero length.
            if (rang.indexOf(searchText) >= 0) {
                // The match offset is relative to the window, so searchStart shifts it back to a
                // content offset.
                searchIndex = rang.indexOf(searchText) + searchStart;
                hasFind = true;
            }
        } else {//查询范围内最后一个出现的内容
            if (rang.lastIndexOf(searchText) >= 0) {
                // For an empty query lastIndexOf returns the window length, which can equal
                // content length and is then rejected below.
                searchIndex = rang.lastIndexOf(searchText) + searchStart;
                hasFind = true;
            }
        }

        // On a miss the view keeps its previous text and highlight, and searchIndex keeps its old
        // value.
        if (hasFind && searchIndex >= 0 && searchIndex < content.length()) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
            spannableString.setSpan(foregroundColorSpan, searchIndex, searchIndex + searchText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mContentTv.setText(spannableString);
            // Scrolls by the match's share of the character count; a match at 500 of 1000
            // characters in a 4000-pixel text view scrolls to 2000.
            int scrollY = (int) ((mContentTv.getHeight()) * (searchIndex / (float) content.length()));
            mScrollview.scrollTo(0, scrollY);
        }
    }

    /**
     * Search field, assigned in initView and read by all the listeners and formatSearchText.
     */
    private EditText mSearchEditText;

}
