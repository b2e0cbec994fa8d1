/*
 * Implements a slide-down customer panel for a chat. show animates the panel in and calls
 * fetchData, which requests the panel data for the target nick and posts bindData through
 * Handler_. bindData fills in the remark, the tags, the platform purchase figures, the shop
 * figures chosen by customer type and the first coupon offer. hasShown is the shared state: show
 * and hide toggle it, and fetchData sends nothing while it is false. setTargetNick should be
 * called before show, because every request and link is built from mTargetNick.
 */
package com.alibaba.wireless.im.feature.panel.widget;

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

import com.alibaba.wireless.im.feature.panel.adapter.TagAdapter;
import com.alibaba.wireless.im.feature.panel.service.Coupon;
import com.alibaba.wireless.im.feature.panel.service.CustomerData;
import com.alibaba.wireless.im.feature.panel.service.CustomerInfo;
import com.alibaba.wireless.im.feature.panel.service.SendCouponData;
import com.alibaba.wireless.im.feature.panel.service.SendCouponResponse;
import com.alibaba.wireless.im.feature.panel.service.ServicePanelData;
import com.alibaba.wireless.im.feature.panel.service.ServicePanelResponse;
import com.alibaba.wireless.im.service.RequestService;
import com.alibaba.wireless.im.util.IMNameUtil;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;

import java.util.List;

public class ServicePanelView extends FrameLayout {

    TextView remark;
    RecyclerView tagList;
    TagAdapter adapter;
    LinearLayout pannelLayout;
    ImageView close, open, editRemarkName, editTag;
    FrameLayout blankSpace;
    TextView sendCoupon, addTag;
    Context mContext;
    /**
     * True from show until hide starts; it guards repeat calls so that a second show neither
     * refetches nor restarts the slide.
     */
    private boolean hasShown;
    String mTargetNick;

    public ServicePanelView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public void setTargetNick(String targetNick){
        mTargetNick = targetNick;
    }

    private void initView() {
        inflate(mContext, R.layout.layout_service_panel, this);
        close = findViewById(R.id.close);
        close.setOnClickListener((v) -> {
            hide();
        });

        open = findViewById(R.id.open);
        open.setOnClickListener((v) -> {
            show();
        });

        pannelLayout = findViewById(R.id.panel_layout);

        editRemarkName = findViewById(R.id.edit_remark);
        editTag = findViewById(R.id.edit_tag);
        editTag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile-tags page with the login id and domain taken from the nick,
                // the same split used by the data requests.
                Navn.from().to(Uri.parse("https://air.1688.com/apps/alim/rax-1688-busine-reach/profile-tags.html?" +
                        "wh_weex=true&findLoginId=" + IMNameUtil.getShortName(mTargetNick) + "&findDomain=" + IMNameUtil.getPrefix(mTargetNick)));
            }
        });
        sendCoupon = findViewById(R.id.send_coupon);
        remark = findViewById(R.id.remark);

        tagList = findViewById(R.id.tag_list);
        // Horizontal list, so the tags scroll sideways in a single row.
        tagList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TagAdapter(mContext);
        tagList.setAdapter(adapter);
        addTag = findViewById(R.id.add_tag);
        blankSpace = findViewById(R.id.blank_space);
        // A tap on the empty area below the panel closes it, like the close icon does.
        blankSpace.setOnClickListener(new OnClickListener() {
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
        // Must be set before fetchData, which returns at once while hasShown is false.
        hasShown = true;
        fetchData();
        open.setVisibility(GONE);
        pannelLayout.setVisibility(VISIBLE);
        // Slides the panel from 1600 px above its place down to 0 over 500 ms; the offset is in
        // pixels and does not depend on the panel's height.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(pannelLayout, "translationY", -1600, 0);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    public void hide() {
        if (!hasShown) {
            return;
        }
        // Cleared as soon as hiding starts, so any fetchData call from here on sends nothing.
        hasShown = false;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(pannelLayout, "translationY", 0, -1600);
        objectAnimator.setDuration(500);
        objectAnimator.start();
        // The panel stays visible while it slides, and only when the animation ends is it set to
        // GONE and the open button restored.
        objectAnimator.addListener(new Animator.AnimatorListener() {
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
    }

    public void fetchData() {
        if (!hasShown) {
            return;
        }
        // Refetching after a remark edit reuses this path, so a successful edit rebinds the whole
        // panel.
        RequestService.fetchServicePanelInfo(IMNameUtil.getShortName(mTargetNick), IMNameUtil.getPrefix(mTargetNick), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // The cast assumes the body is a ServicePanelResponse; a null body, or data that
                // reports failure, leaves the current views unchanged.
                ServicePanelResponse response = (ServicePanelResponse) netResult.getData();
                ServicePanelData data = response == null ? null : response.getData();
                if (data == null || !data.isSuccess()) {
                    return;
                }
                // View work is deferred to a Handler_ post instead of being done inside the
                // network callback.
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        bindData(data);
                    }
                });
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    private void bindData(ServicePanelData data) {
        // An empty remark leaves the previous text in place rather than blanking the view.
        if (!TextUtils.isEmpty(data.getRemark())) {
            remark.setText(data.getRemark());
        }

        // Rebound on every bind, so the dialog opens with the latest remark; the icon does nothing
        // before the first successful bind.
        editRemarkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemarkDialog dialog = new RemarkDialog(mContext);
                dialog.setmTargetNick(mTargetNick);
                dialog.setRemark(data.getRemark());
                dialog.setCallback(new RemarkDialog.EditRemarkCallback() {
                    @Override
                    public void onSuccess() {
                        fetchData();
                    }
                });
                dialog.show();
            }
        });

        // With no tags only the add-tag hint shows; the tag list is hidden.
        if (data.getTags() == null || data.getTags().size() == 0) {
            // With no tags, only the add-tag hint shows and the tag list is hidden.
            tagList.setVisibility(GONE);
            addTag.setVisibility(VISIBLE);
        } else {
            tagList.setVisibility(VISIBLE);
            adapter.setList(data.getTags());
            adapter.notifyDataSetChanged();
            addTag.setVisibility(GONE);
        }
        // customerData and its Result are read without a null check, as are customerInfo and its
        // coupon list on the next lines.
        initPlatformPurchaseInfo(data.getCustomerData().getData());
        initShopPurchaseInfo(data.getCustomerInfo());
        initCouponInfo(data.getCustomerInfo().getOperate());
    }

    /**
     * Copies six strings into fixed views, pairing each view id with the field written beside it
     * here; change both sides together.
     */
    private void initPlatformPurchaseInfo(CustomerData.Result data) {
        TextView mainPurchaseCategory = findViewById(R.id.main_purchase_category);
        TextView purchaseCount1y = findViewById(R.id.purchase_num_1y);
        TextView customized = findViewById(R.id.customized);
        TextView purchaseScale1y = findViewById(R.id.puchase_scale_1y);
        TextView purchaseCountHy = findViewById(R.id.purchase_count_hy);
        TextView channel = findViewById(R.id.channel);

        mainPurchaseCategory.setText(data.getCurrOrderAmt());
        purchaseCount1y.setText(data.getMainCategorys());
        customized.setText(data.getCp());
        purchaseScale1y.setText(data.getCurrMordCnt());
        purchaseCountHy.setText(data.getPurchaseScale());
        channel.setText(data.getSalesChannel());
    }

    /**
     * Chooses three label and value pairs by customerType. For example, "potential" with
     * attentionNew true shows favourites, cart adds and 是. Any unknown or null type shows the
     * visit count and source and hides the third pair.
     */
    private void initShopPurchaseInfo(CustomerInfo info) {
        String customerType = info.getCustomerType();
        TextView title1 = findViewById(R.id.name1);
        TextView title2 = findViewById(R.id.name2);
        TextView title3 = findViewById(R.id.name3);
        TextView num1 = findViewById(R.id.info1);
        TextView num2 = findViewById(R.id.info2);
        TextView num3 = findViewById(R.id.info3);

        CustomerInfo.Result data = info.getData();
        // Null data returns before any label is set, so the labels and values from the previous
        // bind stay.
        if (data == null) {
            return;
        }

        // The third pair is made visible first because the fallback branch hides it and a later
        // bind may bring a different type.
        title3.setVisibility(VISIBLE);
        num3.setVisibility(VISIBLE);
        if ("loyal".equals(customerType)) {
            title1.setText("近30天采购");
            title2.setText("未采购天数");
            title3.setText("近1年采购");

            // Amount and count are joined, so "1200" and "8" give "1200｜8".
            num1.setText(data.getPayAmount30D() + "｜" + data.getPayCount30D());
            num2.setText(data.getNoPayDayCount());
            num3.setText(data.getPayAmount365D() + "|" + data.getPayCount365D());
        } else if ("potential".equals(customerType)) {
            title1.setText("近30天收藏商品数");
            title2.setText("近30天加购商品数");
            title3.setText("是否关注店铺");
            num1.setText(data.getFavor());
            num2.setText(data.getPurchaseOrder());
            if(info.isAttentionNew()){
                num3.setText("是");
            } else {
                num3.setText("否");
            }
        } else {
            title1.setText("累计访问次数");
            title2.setText("访问来源");
            title3.setVisibility(GONE);
            num1.setText(data.getVisitTimes());
            num2.setText(data.getRever());
            num3.setVisibility(GONE);
        }
    }

    /**
     * Shows only the first coupon whose type is "coupon"; a null or empty list, or a list with no
     * such item, hides the block.
     */
    private void initCouponInfo(List<Coupon> coupons) {
        LinearLayout couponLayout = findViewById(R.id.coupon_layout);
        if (coupons == null || coupons.size() == 0) {
            couponLayout.setVisibility(GONE);
        } else {
            TextView couponName = findViewById(R.id.coupon_name);
            // This default Coupon is kept when no item matches, and the type check below then
            // hides the block.
            Coupon coupon = new Coupon();
            for (Coupon item : coupons) {
                if ("coupon".equals(item.getType())) {
                    coupon = item;
                    break;
                }
            }
            if (!"coupon".equals(coupon.getType())) {
                couponLayout.setVisibility(GONE);
                return;
            }
            couponLayout.setVisibility(VISIBLE);
            couponName.setText(coupon.getTitle());
            // Two spaces on each side pad the button text.
            sendCoupon.setText("  " + coupon.getButtonDesc() + "  ");
            // An effectively final copy, which the click lambda needs.
            Coupon finalCoupon = coupon;
            sendCoupon.setOnClickListener((v) -> {
                // Sends the full nick, while the other requests here split it into short name and
                // prefix.
                RequestService.sendCoupon(mTargetNick, finalCoupon.getCouponId(), finalCoupon.getCouponType(),
                        finalCoupon.getDiscountFee(), finalCoupon.getStartFee(), new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        SendCouponResponse response = (SendCouponResponse)netResult.getData();
                        SendCouponData data = response == null ? null : response.getData();
                        // A null body or null data shows a generic failure; non-null data that
                        // reports failure shows the server's errorMsg instead.
                        if (data == null) {
                            ToastUtil.showToast("发送失败");
                            return;
                        }
                        if(data.isSuccess()){
                            ToastUtil.showToast("发送成功");
                        } else {
                            ToastUtil.showToast(data.getErrorMsg());
                        }
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {

                    }
                });
            });
        }
    }
}
