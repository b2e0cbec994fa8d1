/*
 * A Parcelable bundle of share arguments (feed id, offer prop id, forward flag, list position,
 * page, buyer-show data, dynamic flag) that can travel between Android components. writeToParcel
 * and the Parcel constructor must read and write the same fields in the same order, and CREATOR
 * rebuilds instances from a Parcel. The GOODS, DYNAMIC and DYNAMIC_NEW codes are static, not
 * final, and are never written to the parcel.
 */
package com.alibaba.wireless.privatedomain.distribute.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareArgs implements Parcelable {
    // 货源
    public static int GOODS = 0;
    // 老动态
    public static int DYNAMIC = 1;
    // 新动态
    public static int DYNAMIC_NEW = 2;


    /**
     * Neither public constructor sets this, so it stays 0 until setOfferPropId is called.
     */
    public long offerPropId;
    public long feedId;
    public int forwardFeed;
    /**
     * Stays -1 when the three-argument constructor is used.
     */
    public int position = -1;
    public int page = 0;
    /**
     * No constructor sets buyerShow, buyerShowOfferid or isDynamic, so callers assign these public
     * fields directly.
     */
    public boolean buyerShow = false;
    public long buyerShowOfferid = -1;
    public boolean isDynamic = false;

    public ShareArgs(long feedId, int formwardFeed, int page) {
        this.feedId = feedId;
        this.forwardFeed = formwardFeed;
        this.page = page;
    }

    public ShareArgs(long feedId, int formwardFeed, int position, int page) {
        this.feedId = feedId;
        this.forwardFeed = formwardFeed;
        this.position = position;
        this.page = page;
    }

    public void setOfferPropId(long offerPropId) {
        this.offerPropId = offerPropId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, because a Parcel has no
        // field names; swapping two writes would misread every later field.
        dest.writeLong(this.feedId);
        dest.writeLong(this.offerPropId);
        dest.writeInt(this.forwardFeed);
        dest.writeInt(this.position);
        dest.writeInt(this.page);
        // Each boolean takes one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte(this.buyerShow ? (byte) 1 : (byte) 0);
        dest.writeLong(this.buyerShowOfferid);
        dest.writeByte(this.isDynamic ? (byte) 1 : (byte) 0);
    }

    /**
     * Only CREATOR calls this, reading the values in the order writeToParcel wrote them.
     */
    protected ShareArgs(Parcel in) {
        this.feedId = in.readLong();
        this.offerPropId = in.readLong();
        this.forwardFeed = in.readInt();
        this.position = in.readInt();
        this.page = in.readInt();
        this.buyerShow = in.readByte() != 0;
        this.buyerShowOfferid = in.readLong();
        this.isDynamic = in.readByte() != 0;
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, so this name
     * cannot change.
     */
    public static final Creator<ShareArgs> CREATOR = new Creator<ShareArgs>() {
        @Override
        public ShareArgs createFromParcel(Parcel source) {
            return new ShareArgs(source);
        }

        @Override
        public ShareArgs[] newArray(int size) {
            return new ShareArgs[size];
        }
    };
}
