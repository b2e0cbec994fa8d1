/*
 * Lists a live room's seller coupons in a bottom sheet, ten per page, and sends a tapped coupon.
 * The send uses sendCouponByFc with the feed and coupon id, or asstSendCoupon with the login id
 * and topic after setAsst(true). LiveCouponModel holds the request and its paging state. The
 * onEvent handlers react to close clicks, refresh, load-more, data-load, retry and error events.
 * showPackage rebinds the room and topic, resets paging, shows the window and loads from the first
 * page.
 */
package com.alibaba.wireless.anchor.live.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.ILiveNetworkListener;
import com.alibaba.wireless.anchor.mtop.LiveAnchorApiConst;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveSendData;
import com.alibaba.wireless.livecore.util.AndroidUtils;
import com.alibaba.wireless.livecore.view.popwindow.BaseMVVMWindow;
import com.alibaba.wireless.mvvm.IDomainModel;
import com.alibaba.wireless.mvvm.event.ClickEvent;
import com.alibaba.wireless.mvvm.event.DataErrorEvent;
import com.alibaba.wireless.mvvm.event.ListItemClickEvent;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.uikit.feature.event.CommonAssembleEvent;
import com.taobao.uikit.feature.event.DragToRefreshFeatureEvent;
import com.taobao.uikit.feature.features.pullrefresh.RefreshEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class CouponsPopWindow extends BaseMVVMWindow {

    private LiveCouponModel homeModel;
    private String feedId;
    private String liveId;
    private String topic;

    private String mainUserLoginId;//用户信息
    /**
     * Chooses the send path in the click handler. It is false by default, which sends by feed id
     * and coupon id.
     */
    private boolean asst;

    public CouponsPopWindow(String liveId, String feedId, Context context) {
        super(context);
        this.liveId = liveId;
        this.feedId = feedId;

        // Places the window at the bottom-left, full width and 500dp tall.
        WindowManager.LayoutParams sl = getWindow().getAttributes();
        sl.gravity = Gravity.LEFT | Gravity.BOTTOM;
        sl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        sl.height = AndroidUtils.dipToPixel(500);
        getWindow().setAttributes(sl);
    }

    @Override
    public View onCreateContentView() {
        return executeBinding(R.layout.live_anchor_pop_coupon);
    }

    @Override
    protected IDomainModel getDomainModel() {
        // Built once, then reused and edited by showPackage. pageIndex must stay a Long and
        // pageSize an Integer, because formatLoadMoreMtopApi and LiveCouponModel.transferData cast
        // them to those types.
        if (null == homeModel) {
            MtopApi moctoApi = LiveAnchorApiConst.apiDefine(LiveAnchorApiConst.LIVE_ASST_QUERY_LIVEROOM_SELLER_COUPONS);
            moctoApi.put("liveId", liveId);
            moctoApi.put("pageIndex", 1L);
            moctoApi.put("pageSize", 10);
            moctoApi.responseClass = LiveCouponResponse.class;
            homeModel = new LiveCouponModel(moctoApi);
        }
        return homeModel;
    }


    //选择优惠券
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ListItemClickEvent listItemClickEvent){
        final LiveCouponData.Coupons coupon = (LiveCouponData.Coupons) listItemClickEvent.getListAdapter().getItemData();
        // Already-sent coupons (sellerSendStatus "1") are skipped, so they cannot be sent a second
        // time from here.
        if(!TextUtils.isEmpty(coupon.sellerSendStatus) && "1".equals(coupon.sellerSendStatus)){
            return;
        }
        ILiveNetworkListener listener = new ILiveNetworkListener<AliLiveSendData>() {
            @Override
            public void onError(AliLiveSendData aliLiveSendData) {
                // The message is read straight from errorMsg on the response object, not from
                // resultModel.
                ToastUtil.showToast(aliLiveSendData.errorMsg);
            }

            @Override
            public void onSuccess(AliLiveSendData aliLiveSendData) {
                ToastUtil.showToast("发送成功");
                CouponsPopWindow.this.dismiss();
            }
        };
        // With asst false only the feed id and coupon id are sent. With asst true the login id and
        // topic set earlier go along with the whole coupon.
        if(!asst) {
            AnchorBusiness.sendCouponByFc(feedId, coupon.couponId, listener);
        }else {
            AnchorBusiness.asstSendCoupon(mainUserLoginId, feedId, topic, coupon, listener);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ClickEvent clickEvent){
        // Closes only for the close button and ignores any other click source.
        if(clickEvent.getSource().getId() == R.id.coupons_close) {
            dismiss();
        }
    }

    /**
     * 下拉刷新
     *
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DragToRefreshFeatureEvent event){
        switch (event.getAction()){
            case REFRESH:
                // Refresh goes back to page 1 and clears isLastPage, so loading is not stuck on a
                // list that once reached its end.
                homeModel.getApi().put("pageIndex", 1l);
                homeModel.isLastPage = false;
                loadData(false);
                break;
            case LOAD_MORE:
                loadMore();

                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CommonAssembleEvent event) {
        if(event.getAction() == CommonAssembleEvent.Action.ON_DATA_LOAD
                || CommonAssembleEvent.Action.ON_DATA_LOAD_MORE == event.getAction()){
            // An empty result rebuilds the empty-state container with a freshly inflated
            // no-coupons view. The paging branches below run only when there is data.
            if (homeModel.isNoData()) {
                //空数据页面
                RelativeLayout lay_empty = (RelativeLayout)findViewById(R.id.lay_empty);
                lay_empty .setVisibility(View.GONE);
                lay_empty.removeAllViews();
                View empty_view = View.inflate(mContext, R.layout.anchor_fav_empty_item, null);

                lay_empty.setVisibility(View.VISIBLE);

                TextView text = (TextView) empty_view.findViewById(R.id.anchor_goods_empty_text);
                text.setText("没有任何优惠券");
                lay_empty.addView(empty_view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }else {
                //判断是否还有数据未加载完（如果加载过）
                if (homeModel.isLastPage){
                    //没有更多数据
                    homeModel.getViewModel().getEventBus().post(new RefreshEvent(RefreshEvent.NO_MORE_DATA));
                    // isLastPage means the latest page came back short, for example 4 coupons when
                    // pageSize is 10. After NO_MORE_DATA is posted, the empty view is cleared and
                    // a toast is shown unless pageIndex is 0.
                    if (Long.parseLong(homeModel.getApi().get("pageIndex").toString()) != 0) {
                        RelativeLayout lay_empty = (RelativeLayout)findViewById(R.id.lay_empty);//有数据有刷新, 状态和空状态互斥
                        if (lay_empty != null) {
                            lay_empty.setVisibility(View.GONE);
                            lay_empty.removeAllViews();
                        }
                        ToastUtil.showToast("亲，没有更多数据了");

                    }
                }else {
                    //加载更多
                    RelativeLayout lay_empty = (RelativeLayout)findViewById(R.id.lay_empty);
                    if (lay_empty != null) {
                        lay_empty.setVisibility(View.GONE);
                        lay_empty.removeAllViews();
                    }
                    // Another page may exist, so the list footer gets a RESET event.
                    homeModel.getViewModel().getEventBus().post(new RefreshEvent(RefreshEvent.RESET));
                }
            }

        }else if(event.getAction().equals(CommonAssembleEvent.Action.RETRY)){
            //空数据页面
            RelativeLayout lay_empty = (RelativeLayout)findViewById(R.id.lay_empty);
            if (lay_empty != null) {
                lay_empty.setVisibility(View.GONE);
                lay_empty.removeAllViews();
            }
            loadData(true);
        }
    }

    @Override
    protected void formatLoadMoreMtopApi(MtopApi mtopApi) {
        // Adds one to the page number, for example from 2 to 3. The cast requires pageIndex to be
        // held as a Long.
        mtopApi.put("pageIndex", (Long)mtopApi.get("pageIndex") + 1);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DataErrorEvent dataErrorEvent){
        // Any data error is shown as the NO_DATA state through the model's view-model event bus.
        homeModel.getViewModel().getEventBus().post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_DATA));
    }

    public void showPackage(String liveId, String feedId, String topic) {
        this.liveId = liveId;
        this.feedId = feedId;
        this.topic = topic;
        if(homeModel != null){
            // Only pageIndex, liveId and isLastPage are reset in an existing request. feedId and
            // topic are kept in fields for the send call.
            homeModel.getApi().put("pageIndex", 1l);
            homeModel.getApi().put("liveId", liveId);
            homeModel.isLastPage = false;
        }
        show();
        loadData(true);
    }

    public void setMainUserLoginId(String mainUserLoginId) {
        this.mainUserLoginId = mainUserLoginId;
    }

    /**
     * Must be set before a coupon is tapped, since the click handler reads it to choose the send
     * path.
     */
    public void setAsst(boolean asst) {
        this.asst = asst;
    }
}
