/*
 * Popup that searches categories as the user types and lists the results. Each non-blank edit
 * starts an asynchronous search through AliApiProxy, and only the reply for the most recent
 * keyword updates the list. Failures and empty results are shown as toasts. The close button and a
 * row tap in CateoryAdapter both end the popup by posting a PopFinishEvent that names this class
 * on the default EventBus.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.cateory;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.view.pulishoffer.popup.BasePopUp;
import com.alibaba.wireless.anchor.view.pulishoffer.popup.PopFinishEvent;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.util.CollectionUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class CateorySelectPopUp extends BasePopUp {

    private CateorySelectView mCateorySelectView;
    public final static String CATEORY = "cateory";
    /**
     * Keyword of the newest search; it is volatile because the network callback reads it while the
     * text watcher writes it, possibly from different threads.
     */
    private volatile String mLatestKeyword;

    public CateorySelectPopUp(Activity context) {
        super(context);

        // mActvity is the activity kept by BasePopUp, and CateorySelectView casts its context to
        // Activity, so it must be one.
        mCateorySelectView = new CateorySelectView(mActvity);

        setContentView(mCateorySelectView);

        mCateorySelectView.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        mCateorySelectView.setClose(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The close event carries no params, so whatever receives it gets no category from
                // it.
                InputMethodManager ims = (InputMethodManager) mActvity.getSystemService(Context.INPUT_METHOD_SERVICE);
                ims.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                PopFinishEvent event = new PopFinishEvent();
                event.setFinish(CateorySelectPopUp.class.getCanonicalName());

                EventBus.getDefault().post(event);

            }
        });

        mCateorySelectView.setEdit(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Text made only of spaces starts no search; any other text is sent as typed,
                // spaces included. Example: three spaces are skipped, while ' bag' is searched as
                // ' bag'.
                if (s.toString().replace(" ", "").length() > 0) {
                    doSearch(s.toString());
                }
            }
        });

    }


    @Override
    public void onResume(HashMap params) {
        super.onResume(params);

        // Setting the default text fires the text watcher, so a non-blank default also starts a
        // search.
        String cateoryNameEdit = (String) params.get("cateorydefault");
        if (!TextUtils.isEmpty(cateoryNameEdit)){
            mCateorySelectView.setEditText(cateoryNameEdit);
        }

    }

    private void doSearch(final String keyword) {

        // Recorded before the live-data check, so even when that check stops this search, replies
        // to earlier keywords are still dropped.
        mLatestKeyword = keyword;

        final CateoryRequest request = new CateoryRequest();
        request.setOfferType("market");
        request.setScene("offer");
        request.setKeywords(keyword);

        HashMap<String, String> otherParams = new HashMap<>();

        AliLiveAnchorDetailData liveData = LiveDataManager.getInstance().getLiveData();
        // Without live data there is no member id, so the search ends silently with no request and
        // no toast.
        if (liveData == null || liveData.feedModel == null) {
            return;
        }
        request.setMemberId(liveData.feedModel.memberId);

        AliApiProxy.getApiProxy().asyncApiCall(request, CateoryResponse.class, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult ret) {
                if (Global.isDebug()) {
                    Log.i("doSearch", "onDataArrive");
                }

                // Once the popup has finished, the reply is ignored.
                if (isFinish()) {
                    return;
                }

                // A reply for a keyword other than the latest one is dropped.
                if (!keyword.equals(mLatestKeyword)) {
                    return;
                }

                if (ret == null) {
                    ToastUtil.showToast("获取类目失败");
                    return;
                } else if (!"SUCCESS".equals(ret.errCode)) {
                    ToastUtil.showToast("获取类目失败");
                    return;
                }

                // The prompt for an empty result depends on isPm(): one text when it returns false
                // and another when it returns true.
                String msgPrompt = "";
                if (!LiveDataManager.getInstance().isPm()){
                    msgPrompt = "没有类目信息";
                }else{
                    msgPrompt = "没有授权类目";
                }


                if (ret.getData() != null && ((CateoryResponse) ret.getData()).getData() != null) {

                    List<CateoryResponse.DataBean.CateoryItemData> cateIds = ((CateoryResponse) ret.getData()).getData().getResult();

                    // An empty result leaves the previously shown list in place and only shows the
                    // prompt.
                    if (CollectionUtil.isEmpty(cateIds)) {
                        ToastUtil.showToast(msgPrompt);
                        return;
                    }

                    setData(cateIds);


                } else {
                    ToastUtil.showToast(msgPrompt);
                }

            }

            @Override
            public void onProgress(String phase, int current, int total) {

            }

        }, otherParams);

    }

    /**
     * The list is updated through a Runnable posted to Handler_, not directly from the network
     * callback.
     */
    private void setData(final List<CateoryResponse.DataBean.CateoryItemData> datas) {

        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                mCateorySelectView.setData(datas);
            }
        });

    }
}
