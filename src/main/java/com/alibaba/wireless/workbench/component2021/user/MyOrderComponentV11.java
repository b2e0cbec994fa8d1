/*
 * Builds a buyer order summary card with five order-status buttons that carry count badges, plus a
 * marquee strip that lists orders awaiting payment with countdowns. createView inflates the
 * layout, wires the clicks, sizes the views in pixels and creates one marquee adapter. bindData
 * must run after createView, because it relies on the views and the adapter stored in fields. It
 * reads the counts from the model and shows or hides the badges and the marquee. It then turns the
 * model's order list into marquee items through initMarqueeData and starts an asynchronous count
 * request in getDealNumber.
 */
package com.alibaba.wireless.workbench.component2021.user;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.workbench.component2020.user.data.CountModels;
import com.alibaba.wireless.workbench.component2020.user.data.DealListData;
import com.alibaba.wireless.workbench.component2020.user.data.DealListDataResponse;
import com.alibaba.wireless.workbench.util.DxMeasureUtils;
import com.taobao.android.dinamicx.widget.utils.DXScreenTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are looked up once in createView and kept in fields, so every later bindData call reuses
 * the same view instances.
 */
public class MyOrderComponentV11 extends RocUIComponent<MyOrderV11Model> implements View.OnClickListener {

    private TextView paymentTv;
    private TextView deliveryTv;
    private TextView takeTV;
    private TextView evaluationTv;
    private TextView refundTv;
    private ImageView paymentIv;
    private ImageView deliveryIv;
    private ImageView takeIv;
    private ImageView evaluationIv;
    private ImageView refundIv;
    /**
     * Badge labels over each status icon; bindData shows a badge with its number only when the
     * matching count is above zero.
     */
    private TextView waitPayCount;
    private TextView waitDeliveryCount;
    private TextView waitTakeCount;
    private TextView waitEvaluationCount;
    private TextView waitRefundCount;
    /**
     * Marquee strip of pending-payment orders; initMarqueeData gives it the adapter and the item
     * count on every bind.
     */
    private OrderMarqueeTimerContainer mContainer;
    /**
     * Rebuilt from scratch on each bind, then handed to the adapter.
     */
    private List<MarqueeItemModel> mdata;

    /**
     * Its bottom padding switches between 15 and 5 dip, depending on whether the marquee is shown.
     */
    private View infoWrapper;
    private LinearLayout myOrderAreaLl;
    /**
     * Created once in createView and reused by every initMarqueeData call.
     */
    private OrderMarqueeAdapter mMarqueeAdapter;


    public MyOrderComponentV11(Context context) {
        super(context);
    }

    @Override
    public Class<MyOrderV11Model> getTransferClass() {
        return MyOrderV11Model.class;
    }

    @Override
    protected View createView() {
        // Inflated without a parent. The casts to RelativeLayout.LayoutParams below only succeed
        // if each label, icon and badge sits directly inside a RelativeLayout in this layout, and
        // they throw ClassCastException otherwise.
        View view = LayoutInflater.from(mContext).inflate(R.layout.workbench_my_order_v11, null);

        // All six clickable views share this component as their listener; onClick tells them apart
        // by view id.
        view.findViewById(R.id.btn_payment).setOnClickListener(this);
        view.findViewById(R.id.btn_delivery).setOnClickListener(this);
        view.findViewById(R.id.btn_take).setOnClickListener(this);
        view.findViewById(R.id.btn_evaluation).setOnClickListener(this);
        view.findViewById(R.id.btn_refund).setOnClickListener(this);
        view.findViewById(R.id.my_order_top_banner).setOnClickListener(this);

        paymentTv = view.findViewById(R.id.payment_tv);
        deliveryTv = view.findViewById(R.id.delivery_tv);
        takeTV = view.findViewById(R.id.tv_take);
        evaluationTv = view.findViewById(R.id.evaluation_tv);
        refundTv = view.findViewById(R.id.refund_tv);


        // DxMeasureUtils already returns pixels, so the size is set with COMPLEX_UNIT_PX to stop
        // Android from scaling 13 dip a second time.
        paymentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DxMeasureUtils.dipToPixel(13));
        deliveryTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DxMeasureUtils.dipToPixel(13));
        takeTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, DxMeasureUtils.dipToPixel(13));
        evaluationTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DxMeasureUtils.dipToPixel(13));
        refundTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DxMeasureUtils.dipToPixel(13));

        // Each label gets a 3 dip top margin, which spaces it below its icon.
        RelativeLayout.LayoutParams paymentTvParams = (RelativeLayout.LayoutParams) paymentTv.getLayoutParams();
        paymentTvParams.topMargin = DxMeasureUtils.dipToPixel(3);
        paymentTv.setLayoutParams(paymentTvParams);

        RelativeLayout.LayoutParams deliveryTvParams = (RelativeLayout.LayoutParams) deliveryTv.getLayoutParams();
        deliveryTvParams.topMargin = DxMeasureUtils.dipToPixel(3);
        deliveryTv.setLayoutParams(deliveryTvParams);

        RelativeLayout.LayoutParams takeTVParams = (RelativeLayout.LayoutParams) takeTV.getLayoutParams();
        takeTVParams.topMargin = DxMeasureUtils.dipToPixel(3);
        takeTV.setLayoutParams(takeTVParams);

        RelativeLayout.LayoutParams evaluationTvParams = (RelativeLayout.LayoutParams) evaluationTv.getLayoutParams();
        evaluationTvParams.topMargin = DxMeasureUtils.dipToPixel(3);
        evaluationTv.setLayoutParams(evaluationTvParams);

        RelativeLayout.LayoutParams refundTvParams = (RelativeLayout.LayoutParams) refundTv.getLayoutParams();
        refundTvParams.topMargin = DxMeasureUtils.dipToPixel(3);
        refundTv.setLayoutParams(refundTvParams);


        paymentIv = view.findViewById(R.id.iv_payment);
        deliveryIv = view.findViewById(R.id.iv_delivery);
        takeIv = view.findViewById(R.id.iv_take);
        evaluationIv = view.findViewById(R.id.iv_evaluation);
        refundIv = view.findViewById(R.id.iv_refund);

        // Each icon is forced to 30 by 30 dip with a 14 dip top margin, whatever the XML sizes
        // are.
        RelativeLayout.LayoutParams paymentIvParams = (RelativeLayout.LayoutParams) paymentIv.getLayoutParams();
        paymentIvParams.width = DxMeasureUtils.dipToPixel(30);
        paymentIvParams.height = DxMeasureUtils.dipToPixel(30);
        paymentIvParams.topMargin = DxMeasureUtils.dipToPixel(14);
        paymentIv.setLayoutParams(paymentIvParams);

        RelativeLayout.LayoutParams deliveryIvParams = (RelativeLayout.LayoutParams) deliveryIv.getLayoutParams();
        deliveryIvParams.width = DxMeasureUtils.dipToPixel(30);
        deliveryIvParams.height = DxMeasureUtils.dipToPixel(30);
        deliveryIvParams.topMargin = DxMeasureUtils.dipToPixel(14);
        deliveryIv.setLayoutParams(deliveryIvParams);

        RelativeLayout.LayoutParams takeIvParams = (RelativeLayout.LayoutParams) takeIv.getLayoutParams();
        takeIvParams.width = DxMeasureUtils.dipToPixel(30);
        takeIvParams.height = DxMeasureUtils.dipToPixel(30);
        takeIvParams.topMargin = DxMeasureUtils.dipToPixel(14);
        takeIv.setLayoutParams(takeIvParams);

        RelativeLayout.LayoutParams evaluationIvParams = (RelativeLayout.LayoutParams) evaluationIv.getLayoutParams();
        evaluationIvParams.width = DxMeasureUtils.dipToPixel(30);
        evaluationIvParams.height = DxMeasureUtils.dipToPixel(30);
        evaluationIvParams.topMargin = DxMeasureUtils.dipToPixel(14);
        evaluationIv.setLayoutParams(evaluationIvParams);

        RelativeLayout.LayoutParams refundIvParams = (RelativeLayout.LayoutParams) refundIv.getLayoutParams();
        refundIvParams.width = DxMeasureUtils.dipToPixel(30);
        refundIvParams.height = DxMeasureUtils.dipToPixel(30);
        refundIvParams.topMargin = DxMeasureUtils.dipToPixel(14);
        refundIv.setLayoutParams(refundIvParams);

        // The badge is 16 dip tall. The negative margins move it 12 dip left and 7 dip up from its
        // laid-out spot, so it overlaps the icon's corner. The 5.5 dip side padding widens it as
        // the number grows.
        waitPayCount = view.findViewById(R.id.txt_count_payment);
        RelativeLayout.LayoutParams waitPayCountParams = (RelativeLayout.LayoutParams) waitPayCount.getLayoutParams();
        waitPayCountParams.height = DxMeasureUtils.dipToPixel(16);
        waitPayCountParams.leftMargin = DxMeasureUtils.dipToPixel(-12);
        waitPayCountParams.topMargin = DxMeasureUtils.dipToPixel(-7);
        waitPayCount.setLayoutParams(waitPayCountParams);
        waitPayCount.setPadding(DxMeasureUtils.dipToPixel(5.5f),0,DxMeasureUtils.dipToPixel(5.5f),0);

        waitDeliveryCount = view.findViewById(R.id.txt_deliveryCount);
        RelativeLayout.LayoutParams waitDeliveryCountParams = (RelativeLayout.LayoutParams) waitDeliveryCount.getLayoutParams();
        waitDeliveryCountParams.height = DxMeasureUtils.dipToPixel(16);
        waitDeliveryCountParams.leftMargin = DxMeasureUtils.dipToPixel(-12);
        waitDeliveryCountParams.topMargin = DxMeasureUtils.dipToPixel(-7);
        waitDeliveryCount.setLayoutParams(waitDeliveryCountParams);
        waitDeliveryCount.setPadding(DxMeasureUtils.dipToPixel(5.5f),0,DxMeasureUtils.dipToPixel(5.5f),0);

        waitTakeCount = view.findViewById(R.id.txt_takeCount);
        RelativeLayout.LayoutParams waitTakeCountParams = (RelativeLayout.LayoutParams) waitTakeCount.getLayoutParams();
        waitTakeCountParams.height = DxMeasureUtils.dipToPixel(16);
        waitTakeCountParams.leftMargin = DxMeasureUtils.dipToPixel(-12);
        waitTakeCountParams.topMargin = DxMeasureUtils.dipToPixel(-7);
        waitTakeCount.setLayoutParams(waitTakeCountParams);
        waitTakeCount.setPadding(DxMeasureUtils.dipToPixel(5.5f),0,DxMeasureUtils.dipToPixel(5.5f),0);

        waitEvaluationCount = view.findViewById(R.id.txt_evaluationCount);
        RelativeLayout.LayoutParams waitEvaluationCountParams = (RelativeLayout.LayoutParams) waitEvaluationCount.getLayoutParams();
        waitEvaluationCountParams.height = DxMeasureUtils.dipToPixel(16);
        waitEvaluationCountParams.leftMargin = DxMeasureUtils.dipToPixel(-12);
        waitEvaluationCountParams.topMargin = DxMeasureUtils.dipToPixel(-7);
        waitEvaluationCount.setLayoutParams(waitEvaluationCountParams);
        waitEvaluationCount.setPadding(DxMeasureUtils.dipToPixel(5.5f),0,DxMeasureUtils.dipToPixel(5.5f),0);


        waitRefundCount = view.findViewById(R.id.txt_refundCount);
        RelativeLayout.LayoutParams waitRefundCountParams = (RelativeLayout.LayoutParams) waitRefundCount.getLayoutParams();
        waitRefundCountParams.height = DxMeasureUtils.dipToPixel(16);
        waitRefundCountParams.leftMargin = DxMeasureUtils.dipToPixel(-12);
        waitRefundCountParams.topMargin = DxMeasureUtils.dipToPixel(-7);
        waitRefundCount.setLayoutParams(waitRefundCountParams);
        waitRefundCount.setPadding(DxMeasureUtils.dipToPixel(5.5f),0,DxMeasureUtils.dipToPixel(5.5f),0);

        // Its 47 dip height matches the 47 dip row height that OrderMarqueeAdapter sets in
        // RowViewHolder.create.
        mContainer = view.findViewById(R.id.info_area);

        ViewGroup.LayoutParams mContainerParams = mContainer.getLayoutParams();
        mContainerParams.height =DxMeasureUtils.dipToPixel(47);
        mContainer.setLayoutParams(mContainerParams);

        infoWrapper = view.findViewById(R.id.info_wrapper);
        myOrderAreaLl = view.findViewById(R.id.my_order_v11_area_ll);
        mMarqueeAdapter = new OrderMarqueeAdapter();
        return view;
    }

    @Override
    public void bindData(Object o) {
        if (o instanceof MyOrderV11Model) {
            MyOrderV11Model model = (MyOrderV11Model) o;

            if (model.model != null) {
                MyOrderV11Model.Model detail = model.model;

                // The card margins (6 dip on the sides, 9 dip at the bottom) are reapplied on
                // every bind through DXScreenTool. The cast requires the area's parent to be a
                // FrameLayout.
                FrameLayout.LayoutParams cl = (FrameLayout.LayoutParams) myOrderAreaLl.getLayoutParams();
                cl.leftMargin = DXScreenTool.dip2px(mContext,6);
                cl.rightMargin = DXScreenTool.dip2px(mContext,6);
                cl.bottomMargin = DXScreenTool.dip2px(mContext,9);
                myOrderAreaLl.setLayoutParams(cl);

                // 待付款
                if (detail.waitBuyerPayCount > 0) {
                    waitPayCount.setVisibility(View.VISIBLE);
                    // The empty-string concatenation turns the int count into text; setText with a
                    // bare int would be treated as a resource id.
                    waitPayCount.setText("" + detail.waitBuyerPayCount);

                    // The countdown marquee appears only when the payment count is positive and
                    // the order list is non-empty. For example, waitBuyerPayCount 2 with an empty
                    // orderList shows the badge "2", hides the marquee and uses 5 dip of bottom
                    // padding.
                    if (detail.orderList != null && detail.orderList.size() > 0) {
                        //倒计时的卡片
                        mContainer.setVisibility(View.VISIBLE);
                        infoWrapper.setPadding(0, 0, 0, DxMeasureUtils.dipToPixel(15));
                    } else {
                        // 卡片没数据
                        mContainer.setVisibility(View.GONE);
                        infoWrapper.setPadding(0, 0, 0, DxMeasureUtils.dipToPixel(5));
                    }

                } else {
                    // 待付款不显示倒计时卡片
                    mContainer.setVisibility(View.GONE);
                    infoWrapper.setPadding(0, 0, 0, DxMeasureUtils.dipToPixel(5));
                    // INVISIBLE rather than GONE keeps the badge's space, so hiding a zero count
                    // does not shift the surrounding layout. The same holds for the other four
                    // badges.
                    waitPayCount.setVisibility(View.INVISIBLE);

                }

                // 待发货
                if (detail.waitSellerSendGoodCount > 0) {
                    waitDeliveryCount.setVisibility(View.VISIBLE);
                    waitDeliveryCount.setText("" + detail.waitSellerSendGoodCount);
                } else {
                    waitDeliveryCount.setVisibility(View.INVISIBLE);
                }

                // 待收货
                if (detail.waitBuyerReceiveCount > 0) {
                    waitTakeCount.setVisibility(View.VISIBLE);
                    waitTakeCount.setText("" + detail.waitBuyerReceiveCount);
                } else {
                    waitTakeCount.setVisibility(View.INVISIBLE);
                }

                // 待评价
                if (detail.waitBuyerRatedCount > 0) {
                    waitEvaluationCount.setVisibility(View.VISIBLE);
                    waitEvaluationCount.setText("" + detail.waitBuyerRatedCount);
                } else {
                    waitEvaluationCount.setVisibility(View.INVISIBLE);
                }

                // 待售后
                if (detail.waitSellerAgreeCount > 0) {
                    waitRefundCount.setVisibility(View.VISIBLE);
                    waitRefundCount.setText("" + detail.waitSellerAgreeCount);
                } else {
                    waitRefundCount.setVisibility(View.INVISIBLE);
                }

                // The marquee data is rebuilt even when the container was hidden above, so the
                // adapter always reflects the latest list.
                initMarqueeData(detail.orderList);

                // Every successful bind starts a new network request.
                getDealNumber();
            }
        }
    }

    /**
     * Entries without a statusLabel are skipped, and the other fields are copied only when
     * present. Each element is cast to JSONObject, so a non-object element throws. For example,
     * [{statusLabel:"a", id:"1"}, {imageUrl:"u"}] produces one item with state "a" and id "1" and
     * no timeJson.
     */
    private void initMarqueeData(JSONArray json) {
        mdata = new ArrayList<>();
        // The null check inside the loop condition makes a null array produce an empty list, so
        // the container is given zero items.
        for (int i = 0; json != null && i < json.size(); i++) {
            MarqueeItemModel marqueeItemModel = new MarqueeItemModel();
            if (((JSONObject) json.get(i)).getString("statusLabel") == null) {
                continue;
            }
            if (((JSONObject) json.get(i)).getString("statusLabel") != null) {
                marqueeItemModel.state = ((JSONObject) json.get(i)).getString("statusLabel");
            }
            if (((JSONObject) json.get(i)).getString("imageUrl") != null) {
                marqueeItemModel.imageUrl = ((JSONObject) json.get(i)).getString("imageUrl");
            }
            // payTimeout arrives as a string holding a JSON object. It is parsed into timeJson,
            // which OrderMarqueeAdapter later turns into remaining milliseconds.
            if (((JSONObject) json.get(i)).getString("payTimeout") != null && JSON.parseObject(((JSONObject) json.get(i)).getString("payTimeout")) != null) {
                marqueeItemModel.timeJson = JSON.parseObject(((JSONObject) json.get(i)).getString("payTimeout"));
            }

            if (((JSONObject) json.get(i)).getString("id") != null) {
                marqueeItemModel.id = ((JSONObject) json.get(i)).getString("id");
            }
            mdata.add(marqueeItemModel);
        }

        // The adapter receives the new list before it is set on the container, and the item count
        // comes from the same list.
        mMarqueeAdapter.setData(mdata);
        mContainer.setMarqueeAdapter(mMarqueeAdapter);
        mContainer.setMarqueeItemCount(mdata.size());
    }

    @Override
    public void onClick(View v) {
        // Each id maps to one fixed page. The first three buttons open the same order list with
        // different status filters, the banner opens it unfiltered, and any other id does nothing.
        if (v.getId() == R.id.btn_payment) {
            Navn.from().to(Uri.parse("https://trade2.m.market.example/page/buyerOrderList.html?status=waitbuyerpay"));
        } else if (v.getId() == R.id.btn_delivery) {
            Navn.from().to(Uri.parse("https://trade2.m.market.example/page/buyerOrderList.html?status=waitsellersend"));
        } else if (v.getId() == R.id.btn_take) {
            Navn.from().to(Uri.parse("https://trade2.m.market.example/page/buyerOrderList.html?status=waitbuyerreceive"));
        } else if (v.getId() == R.id.btn_evaluation) {
            Navn.from().to(Uri.parse("https://air.market.example/app/ctf-m-page/trade-m-rate/rate-list.html?disableNav=YES&needLogin=true&__existtitle__=1&__removesafearea__=1"));
        } else if (v.getId() == R.id.btn_refund) {
            Navn.from().to(Uri.parse("https://air.market.example/app/ctf-m-page/refund/buyer-refund-list.html?__removesafearea__=1&__existtitle__=1"));
        } else if (v.getId() == R.id.my_order_top_banner) {
            Navn.from().to(Uri.parse("https://trade2.m.market.example/page/buyerOrderList.html"));
        }
    }

    /**
     * Asks for the buyer's order counts by status, with session and ecode required. The result
     * arrives asynchronously through the listener below.
     */
    private void getDealNumber() {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.1688.MtopContractTradeService.queryContractCountByStatus";
        api.VERSION = "1.0";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.put("userType", "buyer");
        NetRequest request = new NetRequest(api, DealListDataResponse.class);
        NetService service = (NetService) ServiceManager.get(NetService.class);
        service.asynConnect(request, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // The callback stops without touching any view on a null result, an API failure, a
                // null response body or a data object that is not successful.
                if (netResult == null) {
                    return;
                }
                if (!netResult.isApiSuccess()) {
                    return;
                }
                DealListDataResponse response = (DealListDataResponse) netResult.getData();
                if (response == null) {
                    return;
                }
                if (response.getData() != null && response.getData().isSuccess()) {
                    final DealListData dealList = response.getData();
                    // It also stops when the model or its count list is missing, when
                    // hasContractInfo is not exactly the string "true", or when the list does not
                    // hold exactly four entries. This size check keeps the loop within the
                    // four-slot array below.
                    if (dealList.getModel() == null ||
                            dealList.getModel().getCountModels() == null ||
                            !TextUtils.equals(response.getData().getModel().getHasContractInfo(), "true") ||
                                    dealList.getModel().getCountModels().size() != 4
                            ) {
                        return;
                    }

                    // The parsing is posted through Handler_ rather than run inline in the network
                    // callback.
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            List<CountModels> countModels = dealList.getModel().getCountModels();
                            int[] counts = new int[4];
                            try {
                                // Counts are parsed in list order into matching slots. A
                                // non-numeric entry throws, which ends the loop and leaves the
                                // later slots at 0. For example, "3", "x", "5", "1" gives 3, 0, 0,
                                // 0, and the exception is swallowed.
                                for (int i = 0; i < countModels.size(); ++i) {
                                    String countStr = countModels.get(i).getCount();
                                    int num = Integer.parseInt(countStr);
                                    counts[i] = num;

                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                }
            }

            @Override
            public void onProgress(String s, int hasDoneSize, int totalLen) {
            }
        });
    }
}
