/*
 * Immutable account description that Android writes into and rebuilds from a Parcel. writeToParcel
 * and the Parcel constructor must handle the four strings in the same order: long nick, user id,
 * identifier, data source type. Changing one without the other swaps fields after a round trip.
 */
package com.taobao.message.kit.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account a message page works for: its long nick, user id, account identifier and data
 * source type. It travels between pages as the "user_context" intent extra.
 */
public class UserContext implements Parcelable {

    private final String longNick;
    private final String userId;
    private final String identifier;
    private final String dataSourceType;

    public UserContext(String longNick, String userId, String identifier, String dataSourceType) {
        this.longNick = longNick;
        this.userId = userId;
        this.identifier = identifier;
        this.dataSourceType = dataSourceType;
    }

    /**
     * Reads the strings back in writeToParcel's order; CREATOR calls it when the extra is
     * unpacked.
     */
    protected UserContext(Parcel in) {
        longNick = in.readString();
        userId = in.readString();
        identifier = in.readString();
        dataSourceType = in.readString();
    }

    public String getLongNick() {
        return longNick;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(longNick);
        dest.writeString(userId);
        dest.writeString(identifier);
        dest.writeString(dataSourceType);
    }

    @Override
    public int describeContents() {
        // Holds only strings, so no special content flags are reported.
        return 0;
    }

    /**
     * Android finds this field by name to rebuild the object, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<UserContext> CREATOR = new Creator<UserContext>() {
        @Override
        public UserContext createFromParcel(Parcel in) {
            return new UserContext(in);
        }

        @Override
        public UserContext[] newArray(int size) {
            return new UserContext[size];
        }
    };
}
