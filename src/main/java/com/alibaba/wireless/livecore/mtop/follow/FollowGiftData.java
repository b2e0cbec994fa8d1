package com.alibaba.wireless.livecore.mtop.follow;

/**
 * What the page tells of a follow with a gift: whether the follow went through, the coupon the
 * viewer got for it, or why the gift failed.
 */
public class FollowGiftData {

    private FollowGiftError errorMap;
    private FollowGiftCoupon couponInfo;
    private Boolean attentionResult;

    public class FollowGiftError {
        public String errorCode;
        public String errorMsg;
    }

    public class FollowGiftCoupon {
        public String couponType;
        public String couponDesc;
        public String discount;
        public String validTime;
    }

    public FollowGiftError getErrorMap() {
        return errorMap;
    }

    public void setErrorMap(FollowGiftError errorMap) {
        this.errorMap = errorMap;
    }

    public FollowGiftCoupon getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(FollowGiftCoupon couponInfo) {
        this.couponInfo = couponInfo;
    }

    /** True when the follow went through; an absent result counts as not followed. */
    public boolean isAttentionResult() {
        return attentionResult != null && attentionResult;
    }

    public void setAttentionResult(Boolean attentionResult) {
        this.attentionResult = attentionResult;
    }
}
