/*
 * Shows a customer service panel that slides in from above and fills itself from one
 * RequestService.fetchServicePanelInfo call. setTargetNick must come before fetchData and any
 * button tap, because every request and link splits the nick into short name and prefix. fetchData
 * checks the reply, then posts bindData through Handler_. bindData fills the remark, tag list,
 * platform and shop purchase figures and the coupon row. Editing the remark opens RemarkDialog,
 * whose success callback calls fetchData again so the panel redraws with fresh data.
 */
package com.alibaba.wireless.im.ui.widget.panel;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.panel.Coupon;
import com.alibaba.wireless.im.service.panel.CustomerData;
import com.alibaba.wireless.im.service.panel.CustomerInfo;
import com.alibaba.wireless.im.service.panel.SendCouponData;
import com.alibaba.wireless.im.service.panel.SendCouponResponse;
import com.alibaba.wireless.im.service.panel.ServicePanelData;
import com.alibaba.wireless.im.service.panel.ServicePanelResponse;
import com.alibaba.wireless.im.service.request.RequestService;
import com.alibaba.wireless.im.ui.widget.RemarkDialog;
import com.alibaba.wireless.im.util.IMNameUtil;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.wangwang.R;

import java.util.List;

public class ServicePanelView extends FrameLayout {
    Context mContext;
    ImageView close;
    ImageView open;
    LinearLayout pannelLayout;
    ImageView editTag;//编辑标签
    /**
     * True from the start of the slide-in until hide begins; it stops repeated show or hide calls
     * from restarting the animation.
     */
    private boolean hasShown;
    TextView sendCoupon;//发优惠券
    ImageView editRemarkName;//备注名编辑
    TextView remark;//备注名
    RecyclerView tagList;//标签列表区
    TagAdapter adapter;//标签list 适配器
    TextView addTag;//添加标签，若没有标签则显示，有标签则隐藏
    FrameLayout blankSpace;//空白空间区

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    public void setTargetNick(String targetNick) {
        mTargetNick = targetNick;
    }

    /**
     * Full nick; null until setTargetNick runs, and read again on every request, so changing it
     * affects later taps.
     */
    String mTargetNick;

    public ServicePanelView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.layout_service_panel, this);
        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(v -> {
            hide();
        });
        open = (ImageView) findViewById(R.id.open);
        open.setOnClickListener(v -> {
            show();
        });
        pannelLayout = (LinearLayout) findViewById(R.id.panel_layout);
        editRemarkName = (ImageView) findViewById(R.id.edit_remark);
        editTag = (ImageView) findViewById(R.id.edit_tag);
        editTag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a page through Navn with the nick's short name and prefix as query values;
                // changes made there appear here only after the next fetchData.
                Navn.from().to(Uri.parse("https://air.market.example/apps/alim/rax-busine-reach/profile-tags.html?wh_weex=true&findLoginId=" + IMNameUtil.getShortName(mTargetNick) + "&findDomain=" + IMNameUtil.getPrefix(mTargetNick)));
            }
        });
        sendCoupon = (TextView) findViewById(R.id.send_coupon);
        remark = (TextView) findViewById(R.id.remark);
        tagList = (RecyclerView) findViewById(R.id.tag_list);
        // Tags scroll in a single horizontal row.
        tagList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter = new TagAdapter(mContext);
        tagList.setAdapter(adapter);
        addTag = (TextView) findViewById(R.id.add_tag);
        blankSpace = (FrameLayout) findViewById(R.id.blank_space);
        // Tapping the empty area closes the panel the same way as the close icon.
        blankSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

    }

    public void show() {
        if (hasShown) {
            return;
        }
        // The open button is hidden while the panel is out; hide brings it back only when its
        // animation ends.
        open.setVisibility(GONE);
        pannelLayout.setVisibility(VISIBLE);
        // Slides the panel from 1600 pixels above its resting place down to 0 over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(pannelLayout, "translationY", -1600, 0);
        animator.setDuration(500);
        animator.start();
        hasShown = true;
    }

    public void hide() {
        if (!hasShown) {
            return;
        }
        // Reverse slide; the panel stays visible until onAnimationEnd hides it and restores the
        // open button.
        ObjectAnimator animator = ObjectAnimator.ofFloat(pannelLayout, "translationY", 0, -1600);
        animator.setDuration(500);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pannelLayout.setVisibility(GONE);
                open.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Cleared at once rather than on animation end, so a show call during the slide-out passes
        // the guard.
        hasShown = false;
    }

    public void fetchData() {
        RequestService.fetchServicePanelInfo(IMNameUtil.getShortName(mTargetNick), IMNameUtil.getPrefix(mTargetNick), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // A null response, null data or an unsuccessful result leaves the panel as it was,
                // with no message.
                ServicePanelResponse response = (ServicePanelResponse) netResult.getData();
                ServicePanelData servicePanelData = response == null ? null : response.getData();
                if (servicePanelData == null || !servicePanelData.isSuccess()) {
                    return;
                }
                // View updates are posted to Handler_ instead of running inside the network
                // listener.
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        bindData(servicePanelData);
                    }
                });
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    /**
     * Expects getCustomerData().getData() and getCustomerInfo() to be non-null; only the remark
     * and the tag list are checked for empty values.
     */
    private void bindData(ServicePanelData data) {
        //备注
        if (!TextUtils.isEmpty(data.getRemark())) {
            // An empty remark leaves whatever text the view already shows, so a remark cleared on
            // the server is not blanked here.
            remark.setText(data.getRemark());
        }
        // The listener is replaced on each bind and captures this data, so the dialog is
        // pre-filled with the remark from the latest fetch.
        editRemarkName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                RemarkDialog dialog = new RemarkDialog(mContext);
                dialog.setmTargetNick(mTargetNick);
                dialog.setRemark(data.getRemark());
                dialog.setCallback(new RemarkDialog.EditRemarkCallback() {
                    @Override
                    public void onSuccess() {
                        // Refetching after a successful edit rebinds everything, which also
                        // installs a new listener holding the updated remark.
                        fetchData();
                    }
                });
                dialog.show();
            }
        });
        //标签
        if (data.getTags() == null || data.getTags().size() == 0) {
            // With no tags the add-tag prompt takes the list's place; otherwise the adapter gets
            // the new list and is told to redraw, since setList alone does not notify.
            tagList.setVisibility(GONE);
            addTag.setVisibility(VISIBLE);
        } else {
            tagList.setVisibility(VISIBLE);
            adapter.setList(data.getTags());
            adapter.notifyDataSetChanged();
            addTag.setVisibility(GONE);
        }
        //平台内交易数据
        initPlatformPurchaseInfo(data.getCustomerData().getData());
        //店铺内交易数据
        initShopPurchaseInfo(data.getCustomerInfo());
        //优惠券
        initCouponInfo(data.getCustomerInfo().getOperate());
    }

    /**
     * Copies six text values from the platform-wide purchase result into their TextViews; nothing
     * is converted or checked.
     */
    private void initPlatformPurchaseInfo(CustomerData.Result data) {
        ((TextView) findViewById(R.id.main_purchase_category)).setText(data.getCurrOrderAmt());
        ((TextView) findViewById(R.id.purchase_num_1y)).setText(data.getMainCategorys());

        ((TextView) findViewById(R.id.customized)).setText(data.getCp());
        ((TextView) findViewById(R.id.puchase_scale_1y)).setText(data.getCurrMordCnt());

        ((TextView) findViewById(R.id.purchase_count_hy)).setText(data.getPurchaseScale());

        ((TextView) findViewById(R.id.channel)).setText(data.getSalesChannel());
    }

    private void initShopPurchaseInfo(CustomerInfo info) {
        String type = info.getCustomerType();
        TextView name1 = ((TextView) findViewById(R.id.name1));
        TextView name2 = ((TextView) findViewById(R.id.name2));
        TextView name3 = ((TextView) findViewById(R.id.name3));
        TextView info1 = ((TextView) findViewById(R.id.info1));
        TextView info2 = ((TextView) findViewById(R.id.info2));
        TextView info3 = ((TextView) findViewById(R.id.info3));
        CustomerInfo.Result data = info.getData();
        // The third row is made visible again first because the new-customer branch hides it and
        // the same views are reused on every rebind.
        name3.setVisibility(VISIBLE);
        info3.setVisibility(VISIBLE);
        // customerType picks the labels. "loyal" shows 30-day and 1-year amount and count pairs
        // plus days without purchase. "potential" shows favourites, cart adds and whether the shop
        // is followed. Any other value, including null, falls to the two-row new-customer layout.
        if ("loyal".equals(type)) {
            name1.setText("近30天采购");
            name2.setText("未采购天数");
            name3.setText("近1年采购");

            info1.setText(data.getPayAmount30D() + "｜" + data.getPayCount30D());
            info2.setText(data.getNoPayDayCount());
            info3.setText(data.getPayAmount365D() + "|" + data.getPayCount365D());
        } else if ("potential".equals(type)) {
            name1.setText("近30天收藏商品数");
            name2.setText("近30天加购商品数");
            name3.setText("是否关注店铺");

            info1.setText(data.getFavor());
            info2.setText(data.getPurchaseOrder());
            if (info.isAttentionNew()) {
                info3.setText("是");
            } else {
                info3.setText("否");
            }
        } else {//新客
            name1.setText("累计访问次数");
            name2.setText("访问来源");
            name3.setVisibility(GONE);

            info1.setText(data.getVisitTimes());
            info2.setText(data.getRever());
            info3.setVisibility(GONE);
        }
    }

    /**
     * Shows the first entry whose type is "coupon" and hides the row when the list is null, empty
     * or has no such entry; for types ["gift", "coupon"] the second entry is shown.
     */
    private void initCouponInfo(List<Coupon> infos) {
        LinearLayout couponLayout = (LinearLayout) findViewById(R.id.coupon_layout);
        if (infos == null || infos.size() == 0) {
            couponLayout.setVisibility(GONE);
            return;
        }
        TextView coupon_name = findViewById(R.id.coupon_name);

        // A fresh Coupon is the fallback; if the loop finds no match it stays, and the type check
        // below hides the row.
        Coupon coupon = new Coupon();
        for (Coupon info : infos) {//只处理优惠券类型
            if ("coupon".equals(info.getType())) {
                coupon = info;
                break;
            }
        }
        if (!"coupon".equals(coupon.getType())) {
            couponLayout.setVisibility(GONE);
            return;
        }
        couponLayout.setVisibility(VISIBLE);
        coupon_name.setText(coupon.getTitle());
        // The button text is padded with two spaces on each side.
        sendCoupon.setText("  " + coupon.getButtonDesc() + "  ");
        // Effectively final copy so the lambda can capture the chosen coupon.
        final Coupon ret = coupon;
        sendCoupon.setOnClickListener((v) -> {
            // Unlike the other requests here, this one passes the full nick rather than its short
            // name and prefix.
            RequestService.sendCoupon(mTargetNick, ret.getCouponId(), ret.getCouponType(), ret.getDiscountFee(), ret.getStartFee(), new NetDataListener() {
                @Override
                public void onDataArrive(NetResult netResult) {
                    SendCouponResponse sendCouponResponse = (SendCouponResponse) netResult.getData();
                    // A missing response or data counts as a failure; a reply with isSuccess false
                    // shows the server's error message instead.
                    if (sendCouponResponse == null || sendCouponResponse.getData() == null) {
                        ToastUtil.showToast("发送失败");
                        return;
                    }
                    SendCouponData sendCouponData = sendCouponResponse.getData();
                    if (sendCouponData.isSuccess()) {
                        ToastUtil.showToast("发送成功");
                    } else {
                        ToastUtil.showToast(sendCouponData.getErrorMsg());
                    }
                }

                @Override
                public void onProgress(String s, int i, int i1) {

                }
            });
        });

    }


}
