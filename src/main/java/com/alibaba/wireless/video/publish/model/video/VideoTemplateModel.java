/*
 * One selectable video template. Cover, name, tag text and offer amount bind to the UI by key,
 * while link, code, duration and config travel along with it. bkg holds the drawable id for the
 * checked state, and the two setters keep it in step with checked. line and count are computed
 * bindings. The Parcelable pair carries every field, including the nested config and the checked
 * flag.
 */
package com.alibaba.wireless.video.publish.model.video;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.OBField;
import com.alibaba.wireless.mvvm.util.UIField;
import com.alibaba.wireless.video.shortvideo.R;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VideoTemplateModel implements Parcelable, IMTOPDataObject {
    @UIField(bindKey = "imageUrl")
    public String coverImage;
    @UIField(bindKey = "content")
    public String name;
    @UIField(bindKey = "type")
    public String templateTagText;
    /**
     * The count method below is bound under the same key and returns this value with a unit
     * appended.
     */
    @UIField(bindKey = "count")
    public String offerAmount;
    public String link;
    public String code;
    public String duration;
    /**
     * Nested Parcelable that may be null; writeParcelable and readParcelable both accept null.
     */
    public VideoTypeData config;

    /**
     * Drawable id observed by views, starting as the unchecked image.
     */
    public OBField<Integer> bkg = new OBField<>(R.drawable.video_unchecked);

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * Reads in the write order: code, name, coverImage, templateTagText, offerAmount, link,
     * duration, config, checked. A restored template shows the drawable that matches checked.
     */
    protected VideoTemplateModel(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.coverImage = in.readString();
        this.templateTagText = in.readString();
        this.offerAmount = in.readString();
        this.link = in.readString();
        this.duration = in.readString();
        // VideoTypeData's class loader lets Parcel locate the nested type's CREATOR.
        this.config = in.readParcelable(VideoTypeData.class.getClassLoader());
        this.checked = in.readByte() != 0;
        this.bkg.set(this.checked ? R.drawable.video_checked : R.drawable.video_unchecked);
    }


    public VideoTemplateModel() {

    }

    @UIField(bindKey = "line")
    public Integer line() {
        // TextUtils.isEmpty treats null and the empty string alike, so both give GONE.
        if (!TextUtils.isEmpty(this.templateTagText)) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    @UIField(bindKey = "count")
    public String count() {
        // Example: offerAmount "12" produces "12件商品".
        return this.offerAmount + "件商品";
    }

    /**
     * Toggles between checked and unchecked, changing the flag and the drawable together.
     */
    public void setBkgChecked() {
        if (checked) {
            this.checked = false;
            this.bkg.set(R.drawable.video_unchecked);
        } else {
            this.checked = true;
            this.bkg.set(R.drawable.video_checked);
        }
    }

    /**
     * Only sets, never clears.
     */
    public void setChecked() {
        this.checked = true;
        this.bkg.set(R.drawable.video_checked);
    }

    /**
     * Change it only through setChecked or setBkgChecked so that bkg stays in step.
     */
    public boolean checked;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.coverImage);
        dest.writeString(this.templateTagText);
        dest.writeString(this.offerAmount);
        dest.writeString(this.link);
        dest.writeString(this.duration);
        dest.writeParcelable(this.config, flags);
        // Written last as a single byte, matching the final readByte in the Parcel constructor.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Android uses CREATOR to rebuild templates and arrays of templates from a Parcel.
     */
    public static final Creator<VideoTemplateModel> CREATOR = new Creator<VideoTemplateModel>() {
        @Override
        public VideoTemplateModel createFromParcel(Parcel source) {
            return new VideoTemplateModel(source);
        }

        @Override
        public VideoTemplateModel[] newArray(int size) {
            return new VideoTemplateModel[size];
        }
    };
}
