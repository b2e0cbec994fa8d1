/*
 * Carries one forward target between screens as a Parcelable. writeToParcel writes nine fields and
 * the Parcel constructor reads them back in the same order, and CREATOR lets Android and
 * MsgCenterForwardingDataObject.deepCopy rebuild copies. The getters feed row display and the
 * search by name and nick.
 */
package com.taobao.message.chat.component.forward;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One target of the forward page (a contact "CC" or a group "GP"); it travels back to the chat
 * page in the result intent.
 */
public class ForwardingData implements Parcelable {
    private String userId;
    private String userType;
    private String ccCode;
    /**
     * Second line of a row; the row hides it when it is empty.
     */
    private String taoFriendName;
    private String name;
    private int contactType;
    private String nickName;
    /**
     * Avatar picture url; rows use it in preference to headIcon.
     */
    private String headUrl;
    /**
     * Drawable resource id shown when headUrl is empty; only values above 0 are used.
     */
    private int headIcon;

    public ForwardingData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field means changing
     * both, or later fields read the wrong values.
     */
    protected ForwardingData(Parcel in) {
        userId = in.readString();
        userType = in.readString();
        ccCode = in.readString();
        taoFriendName = in.readString();
        name = in.readString();
        contactType = in.readInt();
        nickName = in.readString();
        headUrl = in.readString();
        headIcon = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userType);
        dest.writeString(ccCode);
        dest.writeString(taoFriendName);
        dest.writeString(name);
        dest.writeInt(contactType);
        dest.writeString(nickName);
        dest.writeString(headUrl);
        dest.writeInt(headIcon);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    public static final Creator<ForwardingData> CREATOR = new Creator<ForwardingData>() {
        @Override
        public ForwardingData createFromParcel(Parcel in) {
            return new ForwardingData(in);
        }

        @Override
        public ForwardingData[] newArray(int size) {
            // Android uses this to size arrays of parcelled targets.
            return new ForwardingData[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setCcCode(String ccCode) {
        this.ccCode = ccCode;
    }

    public String getTaoFriendName() {
        return taoFriendName;
    }

    public void setTaoFriendName(String taoFriendName) {
        this.taoFriendName = taoFriendName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(int headIcon) {
        this.headIcon = headIcon;
    }
}
