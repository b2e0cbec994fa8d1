/*
 * One selectable offer in the chooser. Title, price and image feed the UI through bind keys, and
 * bkg holds the drawable id that shows whether the offer is checked. setChecked and setBkgChecked
 * always update checked and bkg together. The Parcelable methods carry id, title, price, image URL
 * and checked between Android components.
 */
package com.alibaba.wireless.video.publish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.OBField;
import com.alibaba.wireless.mvvm.util.UIField;
import com.alibaba.wireless.video.shortvideo.R;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class OfferModel implements Parcelable, IMTOPDataObject {

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public OfferModel() {
    }


    @UIField(bindKey = "imageUrl")
    public String imageUrl;
    @UIField(bindKey = "content")
    public String title;
    @UIField(bindKey = "price")
    public String price;

    /**
     * Observable drawable id, starting as the unchecked image; views bound to it follow each set
     * call.
     */
    public OBField<Integer> bkg = new OBField<>(R.drawable.choose_unchecked);

    public long id;


    public boolean checked;

    /**
     * Toggles: a checked offer becomes unchecked and the reverse, with the flag and the drawable
     * changed together.
     */
    public void setBkgChecked() {
        if (checked) {
            this.checked = false;
            this.bkg.set(R.drawable.choose_unchecked);
        } else {
            this.checked = true;
            this.bkg.set(R.drawable.choose_checked);
        }
    }

    /**
     * Only sets, never clears; used when a preselected offer is found in a response.
     */
    public void setChecked() {
        this.checked = true;
        this.bkg.set(R.drawable.choose_checked);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.price);
        dest.writeString(this.imageUrl);
        // checked is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the write order: id, title, price, imageUrl, checked.
     */
    protected OfferModel(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.price = in.readString();
        this.imageUrl = in.readString();
        this.checked = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild single offers and arrays of offers from a Parcel.
     */
    public static final Parcelable.Creator<OfferModel> CREATOR = new Parcelable.Creator<OfferModel>() {
        @Override
        public OfferModel createFromParcel(Parcel source) {
            return new OfferModel(source);
        }

        @Override
        public OfferModel[] newArray(int size) {
            return new OfferModel[size];
        }
    };
}
