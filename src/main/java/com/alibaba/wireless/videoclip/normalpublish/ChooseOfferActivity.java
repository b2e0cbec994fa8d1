/*
 * Lets the user pick one offer from a searchable, paged list and returns it to the caller. Typing
 * in the search box is debounced through mhandler and searchRunnable, which rewrite the title and
 * page parameters on the domain model's MtopApi and reload. Pull-to-refresh and load-more events
 * reuse the same request. List clicks keep selectedOffer and the model's checked state in step and
 * enable or disable the confirm button, which hands the choice back under the "offer" extra with
 * RESULT_OK. Load and error events become no-data, no-more-data or reset signals on the view
 * model's event bus.
 */
package com.alibaba.wireless.videoclip.normalpublish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.common.UIKFeatureActivity;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.IDomainModel;
import com.alibaba.wireless.mvvm.event.ClickEvent;
import com.alibaba.wireless.mvvm.event.DataErrorEvent;
import com.alibaba.wireless.mvvm.event.ListItemClickEvent;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.normalpublish.model.ChooseOfferDomainModel;
import com.alibaba.wireless.videoclip.normalpublish.model.ChooseOfferResponse;
import com.alibaba.wireless.videoclip.normalpublish.model.OfferModel;
import com.alibaba.wireless.widget.EditText_;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.taobao.uikit.feature.event.CommonAssembleEvent;
import com.taobao.uikit.feature.event.DragToRefreshFeatureEvent;
import com.taobao.uikit.feature.features.pullrefresh.RefreshEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class ChooseOfferActivity extends UIKFeatureActivity {

    /**
     * Created once in getDomainModel and reused for every search, refresh and load-more; refresh
     * and searchRunnable skip their work while it is still null.
     */
    private ChooseOfferDomainModel chooseRelatedGoodsDomainModel;


    private TextView confirm;

    /**
     * The one checked offer, or null; confirm is enabled exactly when this is non-null, and its id
     * is what changeChecked receives when the selection moves.
     */
    private OfferModel selectedOffer;

    Handler mhandler=new Handler();
    /**
     * Latest search box text; it becomes the title parameter only when refresh runs, so a pending
     * search always uses the newest text.
     */
    String query = "";
    /**
     * Drops the rows already shown so results for the old text do not mix with the new ones, then
     * reloads from page 1.
     */
    Runnable searchRunnable =new Runnable() {
        @Override
        public void run() {
            if(null !=chooseRelatedGoodsDomainModel){
                chooseRelatedGoodsDomainModel.myFollowUIModel.clearData();
                refresh(false);
            }
        }
    };

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView, which builds the model: the offer handed in starts checked.
        selectedOffer = getIntent().getParcelableExtra("offer");
        setContentView(R.layout.publish_activity_search_related_offer);

        //添加titlebar
        AlibabaTitleBarView titleBarView = (AlibabaTitleBarView) findViewById(R.id.title_bar);
        if (null != titleBarView) {
            titleBarView.setVisibility(View.VISIBLE);
            titleBarView.setBarUIElementColorStyle(1);
            titleBarView.setTitle("选择关联商品");
            titleBarView.setBarBackgroundAlpha(0);
            titleBarView.setMoreBtnVisibility(View.INVISIBLE);
        }

        confirm = (TextView) findViewById(R.id.choose_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedOffer == null){
                    ToastUtil.showToast("请选择offer");
                    return;
                }
                Intent result = new Intent();
                result.putExtra("offer", selectedOffer);
                setResult(Activity.RESULT_OK, result);
                ChooseOfferActivity.this.finish();
            }
        });
        if(selectedOffer != null){
            confirm.setEnabled(true);
        }else{
            confirm.setEnabled(false);
        }

        EditText_ searchEdit = (EditText_) findViewById(R.id.search_edit);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the pending post before posting again debounces typing: with edits at
                // 0, 100 and 250 ms, only the run posted at 250 ms fires, at 550 ms, so the burst
                // sends one request.
                query = s.toString();
                mhandler.removeCallbacks(searchRunnable);
                mhandler.postDelayed(searchRunnable,300);
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The editor action goes through the same 300 ms debounce instead of searching at
                // once; returning false leaves the default action handling in place.
                query = v.getText() + "";
                mhandler.removeCallbacks(searchRunnable);
                mhandler.postDelayed(searchRunnable,300);
                return false;
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ClickEvent clickEvent) {
        int id = clickEvent.getSource().getId();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ListItemClickEvent clickEvent) {
        // Clicking the checked offer again clears the selection, and clicking another moves it.
        // Example: with id 7 selected, tapping 7 calls changeChecked(7) and leaves nothing
        // selected, while tapping 9 calls changeChecked(7), then changeChecked(9), and selects 9.
        OfferModel itemData = (OfferModel) clickEvent.getListAdapter().getItemData();
        if (itemData != null) {

            if (selectedOffer != null) {
                chooseRelatedGoodsDomainModel.changeChecked(selectedOffer.id);
                if (selectedOffer.id == itemData.id) {
                    selectedOffer = null;
                    confirm.setEnabled(false);
                    return;
                }
            }
            this.selectedOffer = itemData;
            chooseRelatedGoodsDomainModel.changeChecked(selectedOffer.id);
            confirm.setEnabled(true);
        }

    }

    @Override
    protected IDomainModel getDomainModel() {
        // Page 1, 10 per page, empty title; refresh later overwrites title, page and pageSize on
        // this same MtopApi instance, while isWeigong keeps this value.
        if (chooseRelatedGoodsDomainModel == null) {
            MtopApi mtopApi = new MtopApi();
            mtopApi.API_NAME = "mtop.alibaba.offervideo.searchofferinusershop2";
            mtopApi.responseClass = ChooseOfferResponse.class;
            mtopApi.put("title","");
            mtopApi.put("page", 1);
            mtopApi.put("pageSize", 10);
            mtopApi.put("isWeigong",false);
            chooseRelatedGoodsDomainModel = new ChooseOfferDomainModel(mtopApi,selectedOffer);
        }

        return chooseRelatedGoodsDomainModel;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DragToRefreshFeatureEvent dragToRefreshFeatureEvent) {
        DragToRefreshFeatureEvent.Action action = dragToRefreshFeatureEvent.getAction();
        switch (action) {
            case REFRESH:
                refresh(false);
                break;
            case LOAD_MORE:
                loadMore();
                break;
            default:
                break;
        }

    }

    @Override
    protected void formatLoadMoreMtopApi(MtopApi api) {
        // Asks for the page after the last one loaded, e.g. currentPage 2 gives page 3; refresh
        // sets it back to 1.
        api.put("page", chooseRelatedGoodsDomainModel.myFollowUIModel.currentPage + 1);
    }

    private void refresh(boolean forceRefresh) {
        if(null != chooseRelatedGoodsDomainModel){
            // Changes the model's own request parameters, so the same title also applies to later
            // load-more requests.
            MtopApi mtopApi = chooseRelatedGoodsDomainModel.getApi();
            mtopApi.put("title",query);
            mtopApi.put("page", 1);
            mtopApi.put("pageSize", 10);
            loadData(forceRefresh);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CommonAssembleEvent commonAssembleEvent) {
        CommonAssembleEvent.Action action = commonAssembleEvent.getAction();

        // Each finished load is classified: an empty result posts NO_DATA, the last page posts
        // NO_MORE_DATA, and anything else posts RESET so further pulls stay possible.
        if (action == CommonAssembleEvent.Action.ON_DATA_LOAD || action == CommonAssembleEvent.Action.ON_DATA_LOAD_MORE) {
            if (chooseRelatedGoodsDomainModel.isNoData()) {
                chooseRelatedGoodsDomainModel.getViewModel().getEventBus().post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
            } else {
                if (chooseRelatedGoodsDomainModel.isLastPage()) {
                    chooseRelatedGoodsDomainModel.getViewModel().getEventBus().post(new RefreshEvent(RefreshEvent.NO_MORE_DATA));
                    // The page parameter is read back so that no toast appears when the first page
                    // is already the last, e.g. a search with 4 hits; on page 3 the toast is
                    // shown.
                    int parseInt = Integer.parseInt(chooseRelatedGoodsDomainModel.getApi().get("page").toString());
                    if (parseInt != 1) {
                        ToastUtil.showToast("亲，没有更多数据了");
                    }
                } else {
                    chooseRelatedGoodsDomainModel.getViewModel().getEventBus().post(new RefreshEvent(RefreshEvent.RESET));
                }
            }
        } else if (action.equals(CommonAssembleEvent.Action.RETRY)) {
            loadData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DataErrorEvent dataErrorEvent) {
        // A failed request shows the same empty state as a load with no results.
        chooseRelatedGoodsDomainModel.getViewModel().getEventBus().post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
    }

    @Override
    public void onDestroy() {
        // Removes a pending search so searchRunnable cannot reload after the activity is gone.
        mhandler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }
}
