/*
 * Holds the settings of a live broadcast (title, cover, description, preview state, location,
 * tags, quality and feed flags, offer lists) and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must stay in step, with each value written
 * and read in the same order and type. CREATOR builds instances through that constructor.
 */
package com.alibaba.wireless.anchor.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveParams implements Parcelable {
    public String title;
    public String coverImg;
    public String desc;
    public boolean isPre = false;
    public String preId = "";//直播预告ID
    public String location;
    public String tags;
    public String houseNo;
    public boolean is720 = false;
    public boolean isSelfLive = true;
    public int feedAttribute = 0;

    public String offerIds;
    public List<String> preOfferIds;
    public boolean supportOneDeal;
    public String extraInfo;

    public LiveParams() {
    }

    public String getLocation() {
        // When location is null or empty this returns a fixed placeholder text, so callers always
        // get a string they can display.
        return TextUtils.isEmpty(location) ? "在火星" : location;
    }

    protected LiveParams(Parcel in) {
        // Booleans are sent as single bytes, and any non-zero byte reads back as true. The read
        // order mirrors writeToParcel, so adding or moving one read shifts every value after it.
        isPre = in.readByte() != 0;
        is720 = in.readByte() != 0;
        isSelfLive = in.readByte() != 0;
        title = in.readString();
        preId = in.readString();
        coverImg = in.readString();
        desc = in.readString();
        location = in.readString();
        tags = in.readString();
        houseNo = in.readString();
        feedAttribute = in.readInt();
        supportOneDeal = in.readByte() != 0;
        extraInfo = in.readString();
        // readList fills a new ArrayList, so preOfferIds is non-null after unparceling even if it
        // was null when written.
        preOfferIds = new ArrayList<>();
        in.readList(preOfferIds,String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isPre ? 1 : 0));
        dest.writeByte((byte) (is720 ? 1 : 0));
        dest.writeByte((byte) (isSelfLive ? 1 : 0));
        dest.writeString(title);
        dest.writeString(preId);
        dest.writeString(coverImg);
        dest.writeString(desc);
        dest.writeString(location);
        dest.writeString(tags);
        dest.writeString(houseNo);
        dest.writeInt(feedAttribute);
        dest.writeByte((byte) (supportOneDeal ? 1 : 0));
        dest.writeString(extraInfo);
        dest.writeList(preOfferIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveParams> CREATOR = new Creator<LiveParams>() {
        @Override
        public LiveParams createFromParcel(Parcel in) {
            return new LiveParams(in);
        }

        @Override
        public LiveParams[] newArray(int size) {
            return new LiveParams[size];
        }
    };
}
