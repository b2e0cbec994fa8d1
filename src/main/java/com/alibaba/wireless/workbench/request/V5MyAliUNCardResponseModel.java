/*
 * Holds a member profile returned through mtopsdk, as it implements IMTOPDataObject: strings for
 * medal levels, member id, company name, member name, super-member flag and image, plus a nested
 * BuyInfoModel. Each field is set and read through its own setter and getter, and only the buyer
 * medal level getter changes what it returns.
 */
package com.alibaba.wireless.workbench.request;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class V5MyAliUNCardResponseModel implements IMTOPDataObject {
    /**
     * May be null or empty when unset; getBuyerMedalRateLevel turns that into "0".
     */
    private String    buyerMedalRateLevel;
    private String    sellerMedalRateLevel;
    private String    memberId;
    private String    companyName;
    private String    memberName;
    /**
     * Kept as a String, not a boolean, so callers compare its text.
     */
    private String    isSuperMember;
    private String    memberImg;
    private BuyInfoModel buyInfoModel;

    static {
        // Runs once, when the class is initialized.
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMemberImg() {
        return memberImg;
    }

    public void setMemberImg(String memberImg) {
        this.memberImg = memberImg;
    }

    public String getBuyerMedalRateLevel() {
        // TextUtils.isEmpty is true for both null and "", so either gives "0"; a stored "3" comes
        // back as "3".
        return TextUtils.isEmpty(buyerMedalRateLevel) ? "0" : buyerMedalRateLevel;
    }

    public void setBuyerMedalRateLevel(String buyerMedalRateLevel) {
        this.buyerMedalRateLevel = buyerMedalRateLevel;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getSellerMedalRateLevel() {
        // Returned as stored, so it can be null or empty, unlike the buyer level.
        return sellerMedalRateLevel;
    }

    public void setSellerMedalRateLevel(String sellerMedalRateLevel) {
        this.sellerMedalRateLevel = sellerMedalRateLevel;
    }

    public String getIsSuperMember() {
        return isSuperMember;
    }

    public void setIsSuperMember(String isSuperMember) {
        this.isSuperMember = isSuperMember;
    }

    public BuyInfoModel getBuyInfoModel() {
        return buyInfoModel;
    }

    public void setBuyInfoModel(BuyInfoModel buyInfoModel) {
        this.buyInfoModel = buyInfoModel;
    }

}
