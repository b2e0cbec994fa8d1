/*
 * Full search screen for chat. Every edit of the search box starts two lookups at once: a local
 * message full-text search, and a data-engine request through a network pipeline and a contact
 * pipeline. Each result list becomes a card from AllSearchCardFactory, which is swapped into a
 * fixed slot of the result layout. Two fields tie the callbacks together. keyWord holds the latest
 * query so callbacks from older queries drop out. count starts at 2 for each query and drops when
 * a source yields nothing, and at 0 the no-data state is shown.
 */
package com.alibaba.wireless.im.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.contact.ContactService;
import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.im.ui.contact.IMFriendSearchResultctivity;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.model.DataEngine;
import com.alibaba.wireless.model.Request;
import com.alibaba.wireless.model.Response;
import com.alibaba.wireless.model.observable.IDataSubscriber;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.wangwang.R;
import com.alibaba.wireless.wangwang.ui2.WWBaseActivity;
import com.alibaba.wireless.wangwang.ui2.search.AllSearchCardFactory;
import com.alibaba.wireless.wangwang.ui2.search.IMContactPipeline;
import com.alibaba.wireless.wangwang.ui2.search.NetPipeline;
import com.alibaba.wireless.wangwang.ui2.share.AllSearchBaseResultData;
import com.alibaba.wireless.widget.EditText_;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.search.api.SearchEngineAPI;
import com.taobao.message.search.engine.module.MessageFts;
import com.taobao.message.search.engine.module.MessageSearchModelWap;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IMAllSearchActivity extends WWBaseActivity {

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    /**
     * Contexts that are not an Activity are ignored, so the launch never needs a new-task flag.
     */
    public static void startSearch(Context context){
        if(context instanceof Activity){
            context.startActivity(new Intent(context, IMAllSearchActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_all_search);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Cancel hides the keyboard before finishing.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                finish();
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
                // A full search runs on every edit, deletions included. An edit that empties the
                // box returns to the empty view.
                search();
            }
        });

        input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is consumed on key-down, so it neither inserts text nor submits anything.
                // Search runs only from text changes.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    return true;
                }
                return false;
            }
        });

        linearLayout = (LinearLayout) findViewById(R.id.ll_result);
        // The screen starts in the empty state until the first keystroke.
        setEmptyView();
    }

    protected EditText_ input;
    protected LinearLayout linearLayout;

    private InputMethodManager inputMethodManager;

    public void search(){
        if(input == null){
            return;
        }
        // Reset for every query, with one unit for each source that can still report results.
        count = 2;
        final String key = input.getText().toString();
        // Captured before the async calls start. Each callback compares its own key with keyWord
        // and ignores itself once newer text has been typed.
        keyWord = key;
        if (TextUtils.isEmpty(key)){
            setEmptyView();
            return;
        }

        // Local message search. Results arrive under the "message" key as one entry per
        // conversation, each holding its matched messages.
        SearchEngineAPI.getInstance(TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId())).search(null, key, -1, new DataCallback<Map<String, Object>>() {
            @Override
            public void onData(Map<String, Object> data) {
                Log.e("AllSearch", "message search result keys: " + data.keySet());
                if(data.containsKey("message")){
                    List<AllSearchBaseResultData> allSearchBaseResultData = new ArrayList<>();
                    List<MessageSearchModelWap> m = (List<MessageSearchModelWap>) data.get("message");
                    if(!keyWord.equals(key)){
                        return;
                    }
                    // An empty or missing message list uses up one of the two units of count.
                    if(m == null || m.size() == 0){
                        count--;
                    }
                    final List<AllSearchBaseResultData> list = new ArrayList<>();
                    if(m != null){
                        for(MessageSearchModelWap msg : m){
                            AllSearchBaseResultData allSearchBaseResultData1 = new AllSearchBaseResultData();
                            List<MessageFts> messageFtsList = msg.getMessageFtsList();
                            // A conversation with several hits shows a count such as "3条相关信息"; a
                            // single hit shows its matched text.
                            if(messageFtsList.size() > 1){
                                allSearchBaseResultData1.setContent(messageFtsList.size() + "条相关信息");

                            } else {
                                allSearchBaseResultData1.setContent(msg.getMessageFtsList().get(0).getSearchText());
                            }
                            allSearchBaseResultData1.setName(msg.getConversationViewMapFts().getConversationName());
                            allSearchBaseResultData1.setHeadPath(msg.getConversationViewMapFts().getAvatarURL());
                            allSearchBaseResultData1.setId(msg.getConversationViewMapFts().getTargetId());
                            allSearchBaseResultData1.setCode(msg.getConversationViewMapFts().getConvCode());
                            allSearchBaseResultData1.setMessageSearchModelWap(msg);
                            list.add(allSearchBaseResultData1);
                        }
                    }
                    // Checked again after building the list, because the typed text may have
                    // changed meanwhile.
                    if(!keyWord.equals(key)){
                        return;
                    }
                    // View changes are posted to the main handler. Even an empty list replaces the
                    // conversation card and shows the result layout.
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            setDataView();
                            notifyDataSetChange("im_conversation", list, key);
                        }
                    });
                }
            }

            @Override
            public void onComplete() {
                // Example: the message search finds nothing (count goes 2→1) and the contact
                // pipeline returns an empty list (1→0). The completion that follows shows the
                // no-data view and the network-search row for the key.
                if(count == 0 && keyWord.equals(key)){
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            setNoDataView();
                            setNetData(key);
                        }
                    });
                }

            }

            @Override
            public void onError(String errorCode, String errorMsg, Object ext) {
                // An error from a stale query is ignored. For the current query it counts as that
                // source finding nothing.
                if(!keyWord.equals(key)){
                    return;
                }
                count--;
                if(count == 0){
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            setNoDataView();
                            setNetData(key);
                        }
                    });
                }
            }
        });
        // Second lookup: the keyword goes in as key_word, with NetPipeline and IMContactPipeline
        // run asynchronously. Their results are told apart below by the response's source tag.
        Request request = Request.create();
        request.addParam("key_word", key);
        DataEngine.create().setRequest(request).async(new NetPipeline()).async(new IMContactPipeline()).subscribe(new IDataSubscriber() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onAsyncResult(Response... response) {
                if(response == null || response.length <= 0){
                    return;
                }
                // Only the first response is read.
                Response response1 = response[0];
                if(response1 == null){
                    return;
                }
                if(!keyWord.equals(key)){
                    return;
                }
                Object data = response1.data;
                switch (response1.source){
                    // A "net" result only refreshes the network-search row with the current key.
                    case "net":
                        setNetData(key);
                        break;
                    case "contact":
                        // The contact card is replaced even when the list is empty. A non-empty
                        // list shows the result layout, and an empty one lowers count by one.
                        List<AllSearchBaseResultData> d = (List<AllSearchBaseResultData>) data;
                        notifyDataSetChange("contact", d, key);
                        if(data != null && d.size() != 0){
                            setDataView();
                        } else {
                            count --;
                        }
                        break;
                }
            }

            @Override
            public void onSyncResult(Response... response) {

            }

            @Override
            public void onCompleted() {
                // This path switches only to the no-data view. Unlike the message-search path, it
                // does not refresh the network-search row.
                if(count == 0){
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            setNoDataView();
                        }
                    });
                }
            }
        }).run();

    }

    /**
     * Labels the row with the key. A tap looks the key up as a user profile: no match shows a
     * toast, one match opens that user's detail page, and several open a result list with them
     * passed as the "data" extra.
     */
    private void setNetData(final String key){
        TextView textView = (TextView) findViewById(R.id.tv_net_search);
        if(textView != null){
            textView.setText("网络查找联系人：" + key);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A one-element array, so the anonymous callback can set it. It stops a later
                    // callback for the same tap from navigating a second time.
                    final boolean[] hasJump = {false};
                    ContactService.getInstance().searchUserProfile(key, new ContactService.ContactCallBack() {
                        @Override
                        public void onResult(List<IMContactModel> result) {
                            if(result == null || result.size() == 0){
                                ToastUtil.show(IMAllSearchActivity.this, "查找不到该用户");
                                return;
                            }
                            if(hasJump[0]){
                                return;
                            }
                            if(result.size() == 1){
                                IMNavHelp.goFriendDetail(IMAllSearchActivity.this, result.get(0).getUserId(), result.get(0).getLoginId());
                                hasJump[0] = true;
                            } else {
                                UTLog.pageButtonClick("all_search_net");
                                Intent intent = new Intent();
                                intent.setClass(IMAllSearchActivity.this, IMFriendSearchResultctivity.class);
                                intent.putExtra("data", (Serializable)result);
                                startActivity(intent);
                                hasJump[0] = true;
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * Replaces the child at the card's sort index with the card's view, so the layout must already
     * hold a child at that index. An empty type or a null card changes nothing.
     */
    protected void notifyDataSetChange(String type, List<AllSearchBaseResultData> data, String key){
        if(TextUtils.isEmpty(type)){
            return;
        }
        ISearchCard card = AllSearchCardFactory.getCard(type, data, this, getLayoutInflater(), key, null);
        if(card != null){
            int index = card.getSortIndex();
            View view = card.getCardView();
            linearLayout.removeViewAt(index);
            linearLayout.addView(view, index);
        }
    }

    /**
     * Shared by all callbacks started in search(); see there for how both fields are used.
     */
    private int count = 2;
    private String keyWord = "";

    /**
     * Only the empty placeholder is visible.
     */
    protected void setEmptyView(){
        findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_net).setVisibility(View.GONE);
        findViewById(R.id.ll_result).setVisibility(View.GONE);
        findViewById(R.id.no_data_view).setVisibility(View.GONE);
    }

    /**
     * Results are shown along with the network-search row.
     */
    protected void setDataView(){
        findViewById(R.id.ll_net).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_result).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_empty).setVisibility(View.GONE);
        findViewById(R.id.no_data_view).setVisibility(View.GONE);
    }

    /**
     * The no-data message and the network-search row are shown, with results hidden.
     */
    protected void setNoDataView(){
        findViewById(R.id.no_data_view).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_net).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_empty).setVisibility(View.GONE);
        findViewById(R.id.ll_result).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The keyboard is closed whenever the screen stops, not only on cancel.
        hideSoftInput();
    }

    /**
     * Uses the search box's window token. It does nothing until onCreate has fetched the manager.
     */
    private void hideSoftInput(){
        if(inputMethodManager != null){
            inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }


    /**
     * A card built by AllSearchCardFactory. getSortIndex picks the slot in the result layout that
     * the view from getCardView replaces.
     */
    public interface ISearchCard{

        void build(Activity activity, Object data, LayoutInflater layoutInflater, String key);

        int getSortIndex();

        View getCardView();

        void setParams(Map<String, Boolean> data);
    }


}
