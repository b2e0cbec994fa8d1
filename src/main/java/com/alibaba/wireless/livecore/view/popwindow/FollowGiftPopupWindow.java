/*
 * Builds a vertical column of text lines in code and fills it from a follow-gift result. setData
 * chooses between an error and a coupon, writes the title, fills or hides the coupon lines, and
 * shows the window; when the data has neither, it does nothing. The views are created during the
 * base constructor, so they exist before any setData call.
 */
package com.alibaba.wireless.livecore.view.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.livecore.mtop.follow.FollowGiftData;
import com.alibaba.wireless.livecore.util.AndroidUtils;

/**
 * The follow gift's answer in the room: the coupon the viewer got for following (its kind,
 * discount and validity), or why no gift came.
 */
public class FollowGiftPopupWindow extends BasePopupWindow {

    /**
     * These fields are assigned from onCreateContentView while the base constructor runs; adding
     * an initializer such as = null would reset them after that and leave them empty.
     */
    private TextView mTitleView;
    private TextView mDiscountView;
    private TextView mDescView;
    private TextView mValidTimeView;

    public FollowGiftPopupWindow(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = AndroidUtils.dipToPixel(16);
        root.setPadding(padding, padding, padding, padding);
        // The order of these calls is the vertical order on screen: title, discount, description,
        // validity, then the dismiss button.
        mTitleView = addText(root, 16, Color.parseColor("#FF333333"));
        mDiscountView = addText(root, 24, Color.parseColor("#FFFF4000"));
        mDescView = addText(root, 14, Color.parseColor("#FF333333"));
        mValidTimeView = addText(root, 12, Color.parseColor("#FF999999"));
        TextView ok = addText(root, 14, Color.parseColor("#FFFF4000"));
        ok.setText("知道了");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    /**
     * Sizes are taken in sp, the unit the single-argument setTextSize uses; each line is only as
     * wide as its text and sits in the middle of the column.
     */
    private TextView addText(LinearLayout root, int sizeSp, int color) {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Shows the gift: a failed gift shows its error message; else the coupon, when there is one.
     */
    public void setData(FollowGiftData data) {
        // data must not be null. An error wins over a coupon when both are present.
        FollowGiftData.FollowGiftError error = data.getErrorMap();
        FollowGiftData.FollowGiftCoupon coupon = data.getCouponInfo();
        if (error != null) {
            mTitleView.setText(TextUtils.isEmpty(error.errorMsg) ? "关注礼领取失败" : error.errorMsg);
            // Clears and hides the coupon lines so values from an earlier coupon do not show
            // beneath an error.
            setCoupon(null);
        } else if (coupon != null) {
            // The title tells whether the coupon came from the follow that just happened or is
            // shown on its own.
            mTitleView.setText(data.isAttentionResult() ? "关注成功，送你一张优惠券" : "优惠券");
            setCoupon(coupon);
        } else {
            // Neither an error nor a coupon means there is nothing to say, so the window stays
            // hidden.
            return;
        }
        show();
    }

    private void setCoupon(FollowGiftData.FollowGiftCoupon coupon) {
        setText(mDiscountView, coupon == null ? null : coupon.discount);
        setText(mDescView, coupon == null ? null : coupon.couponDesc);
        setText(mValidTimeView, coupon == null ? null : coupon.validTime);
    }

    /**
     * Null or empty text hides the line with GONE, so the column closes the gap instead of leaving
     * a blank row.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
