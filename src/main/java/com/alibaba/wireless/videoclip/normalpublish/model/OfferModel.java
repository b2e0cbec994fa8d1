/*
 * One offer row in the choose-offer list, bound to its view through the UIField keys for title,
 * price, image and layout. checked holds the selection and bkg holds the matching check drawable,
 * and setBkgChecked and setChecked always change both together. The class is Parcelable so it can
 * travel as the offer extra to the publish screen.
 */
package com.alibaba.wireless.videoclip.normalpublish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.OBField;
import com.alibaba.wireless.mvvm.util.UIField;
import com.alibaba.wireless.videoclip.R;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class OfferModel implements Parcelable, IMTOPDataObject {
    public long id;
    @UIField(bindKey = "content")
    public String title;
    @UIField(bindKey = "price")
    public String price;
    public boolean checked;
    @UIField(bindKey = "imageUrl")
    public String imageUrl;
    /**
     * Observable background drawable that starts unchecked and is changed together with checked.
     */
    public OBField<Integer> bkg = new OBField(R.drawable.choose_unchecked);

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public OfferModel() {
    }

    @UIField(bindKey = "layout")
    public Integer itemLayout() {
        return R.layout.publish_item_related_offer;
    }

    protected OfferModel(Parcel in) {
        id = in.readLong();
        title = in.readString();
        price = in.readString();
        imageUrl = in.readString();
        checked = in.readByte() != 0;
    }

    /**
     * Toggles the selection: a checked offer becomes unchecked, and an unchecked one becomes
     * checked.
     */
    public void setBkgChecked() {
        if (checked) {
            checked = false;
            bkg.set(R.drawable.choose_unchecked);
        } else {
            checked = true;
            bkg.set(R.drawable.choose_checked);
        }
    }

    /**
     * Checks without toggling, so calling it twice still leaves the offer checked.
     */
    public void setChecked() {
        checked = true;
        bkg.set(R.drawable.choose_checked);
    }

    public static final Creator<OfferModel> CREATOR = new Creator<OfferModel>() {
        @Override
        public OfferModel createFromParcel(Parcel in) {
            return new OfferModel(in);
        }

        @Override
        public OfferModel[] newArray(int size) {
            return new OfferModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order id, title, price, imageUrl, then checked as one byte. The Parcel
        // constructor reads the same order, so the two must stay in step.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
