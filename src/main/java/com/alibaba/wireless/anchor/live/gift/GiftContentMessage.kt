/*
 * Holds one gift notification so it can be passed between components either as Serializable or as
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order
 * and with the same encoding, or every field after a mismatch is read wrongly.
 */
package com.alibaba.wireless.anchor.live.gift

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class GiftContentMessage(var liveUrl: String? = null,
                              var feedId:String? = null,
                              var companyName: String? = null,
                              var giftCode: Int? = null,
                              var giftName: String? = null,
                              var audienceLoginId: String? = null,
                              var giftPrority: Int = -1,
                              var giftResourceUrl: String? = null,
                              var isSelf: Boolean = false) : Serializable, Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(liveUrl)
            writeString(feedId)
            writeString(companyName)
            // A nullable Int is written as a presence flag followed by the value: giftCode 5
            // writes 1 then 5, while null writes only 0.
            giftCode?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            writeString(giftName)
            writeString(audienceLoginId)
            writeInt(giftPrority)
            writeString(giftResourceUrl)
            // The Boolean is stored as an int, and the reader treats any non-zero value as true.
            writeInt(if (isSelf) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GiftContentMessage> {
        override fun createFromParcel(parcel: Parcel): GiftContentMessage {
            // Arguments follow the constructor order and read the parcel in write order. The
            // conditional reads the flag first and reads a second int only when the flag is
            // non-zero.
            return GiftContentMessage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GiftContentMessage?> {
            return arrayOfNulls(size)
        }
    }
}
