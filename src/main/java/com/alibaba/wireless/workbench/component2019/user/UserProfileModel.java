/*
 * Holds profile data parsed by fastjson. The three nested objects arrive through setters, which
 * copy their values into the public @UIField fields used for view binding. Field initializers set
 * the background URL, the default tag2 text and GONE visibility for both tags before any setter
 * runs. The getters return empty strings when identity or member is absent, but they pass through
 * null inner values.
 */
package com.alibaba.wireless.workbench.component2019.user;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.util.UIField;
import com.alibaba.wireless.roc.data.ComponentData;

public class UserProfileModel implements ComponentData {

    @UIField
    public String changeText;

    @UIField
    public String imgUrl;

    @UIField
    public String name;

    @UIField
    public String tag1;

    @UIField
    public String tag2;

    @UIField
    public int tag1Visiable = View.GONE;

    @UIField
    public int tag2Visiable = View.GONE;

    @UIField
    public String imgClickUrl;

    @UIField
    public String bgImgUrl;

    private Identity identity;
    private Member member;
    private Invitation invitation;

    static {
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
        Dog.watch(37, "com.alibaba.wireless:divine_roc");
    }

    {
        bgImgUrl = "https://gw.alicdn.com/tfs/TB1jcp1prY1gK0jSZTEXXXDQVXa-1500-600.png";
        tag2 = "领取采购名片";
    }

    public Identity getIdentity() {
        return identity;
    }

    public Invitation getInvitation() {
        return invitation;
    }

    public Member getMember() {
        return member;
    }

    public String getChangeTargetUrl() {
        return identity == null ? "" : identity.target;
    }

    public String getMemberName() {
        return member == null ? "" : member.memberName;
    }

    public String getIdentityText() {
        return identity == null ? "" : identity.text;
    }

    public String getRole() {
        return identity == null ? "" : identity.identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
        // A null identity leaves changeText as it was.
        if (this.identity != null) {
            this.changeText = this.identity.text;
        }
    }

    public void setInvitation(Invitation invitation) {
        this.invitation = invitation;
        if (this.invitation != null) {
            // tag1 is overwritten even with an empty name, but its visibility then stays GONE.
            this.tag1 = this.invitation.name;
            if (!TextUtils.isEmpty(tag1)) {
                this.tag1Visiable = View.VISIBLE;
            }
        }
    }


    public void setMember(Member member) {
        this.member = member;
        if (this.member != null) {
            this.name = this.member.memberName;
            this.imgUrl = this.member.memberImg;
            // Any non-null buyInfoModel replaces the default tag2. If the identity key is missing,
            // fastjson's getString returns null and tag2 becomes null.
            if (this.member.buyInfoModel != null) {
                this.tag2 = this.member.buyInfoModel.getString("identity");
            }
        }
    }

    public class Identity implements ComponentData {
        public String text;

        public String target;

        public String identity;
    }

    public class Invitation implements ComponentData {
        public String name;

        public String url;
    }

    public class Member implements ComponentData {
        public String memberName;

        public String memberImg;

        public JSONObject buyInfoModel;
    }
}
