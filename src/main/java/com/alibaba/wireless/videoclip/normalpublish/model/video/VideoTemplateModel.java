/*
 * One selectable video template row. Server fields are bound to list item views through UIField
 * keys, and a checked flag is mirrored into the observable bkg drawable. The two selection methods
 * keep checked and bkg in step. Parcelable support carries the model, including its nested
 * VideoTypeData, between Android components.
 */
package com.alibaba.wireless.videoclip.normalpublish.model.video;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.OBField;
import com.alibaba.wireless.mvvm.util.UIField;
import com.alibaba.wireless.videoclip.R;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VideoTemplateModel implements Parcelable, IMTOPDataObject {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public VideoTypeData config;
    @UIField(bindKey = "content")
    public String name;
    @UIField(bindKey = "imageUrl")
    public String coverImage;
    /**
     * Observable background drawable. It starts unchecked and is not written to the parcel; the
     * Parcel constructor rebuilds it from checked.
     */
    public OBField<Integer> bkg = new OBField<>(R.drawable.video_unchecked);
    @UIField(bindKey = "type")
    public String templateTagText;
    @UIField(bindKey = "count")
    public String offerAmount;
    public String link;
    public String code;
    public String duration;
    public boolean checked;

    /**
     * Shows the line only when tag text exists: a null or empty templateTagText gives GONE, and
     * any other value gives VISIBLE.
     */
    @UIField(bindKey = "line")
    public Integer line() {
        if (!TextUtils.isEmpty(templateTagText)) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    @UIField(bindKey = "count")
    public String count() {
        return offerAmount + "件商品";
    }

    /**
     * Flips the selection. If checked is true it becomes false with the unchecked drawable; if
     * false, it becomes true with the checked drawable.
     */
    public void setBkgChecked() {
        if (checked) {
            checked = false;
            bkg.set(R.drawable.video_unchecked);
        } else {
            checked = true;
            bkg.set(R.drawable.video_checked);
        }
    }

    /**
     * Selects unconditionally, so calling it on an item that is already checked changes nothing.
     */
    public void setChecked() {
        checked = true;
        bkg.set(R.drawable.video_checked);
    }

    public VideoTemplateModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later value.
     */
    protected VideoTemplateModel(Parcel in) {
        code = in.readString();
        name = in.readString();
        coverImage = in.readString();
        templateTagText = in.readString();
        offerAmount = in.readString();
        link = in.readString();
        duration = in.readString();
        config = in.readParcelable(VideoTypeData.class.getClassLoader());
        checked = in.readByte() != 0;
        bkg.set(checked ? R.drawable.video_checked : R.drawable.video_unchecked);
    }

    public static final Creator<VideoTemplateModel> CREATOR = new Creator<VideoTemplateModel>() {
        @Override
        public VideoTemplateModel createFromParcel(Parcel in) {
            return new VideoTemplateModel(in);
        }

        @Override
        public VideoTemplateModel[] newArray(int size) {
            return new VideoTemplateModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the format shared with the Parcel constructor. checked goes last
        // as one byte, 1 for true and 0 for false.
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(coverImage);
        dest.writeString(templateTagText);
        dest.writeString(offerAmount);
        dest.writeString(link);
        dest.writeString(duration);
        dest.writeParcelable(config, flags);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

}
