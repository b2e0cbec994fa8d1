/*
 * Carries a video type, its size text and its display name between Android components as three
 * public strings. Any of them may be null, because Parcel writeString and readString both accept
 * null.
 */
package com.alibaba.wireless.video.publish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VideoTypeModel implements Parcelable, IMTOPDataObject {
    public String videoType;
    public String videoTypeSize;
    public String videoTypeName;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // videoType, videoTypeSize and videoTypeName go into the parcel, and the constructor reads them back
        // in this same order.
        dest.writeString(this.videoType);
        dest.writeString(this.videoTypeSize);
        dest.writeString(this.videoTypeName);
    }

    /**
     * Empty constructor for code that fills the public fields directly.
     */
    public VideoTypeModel() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them.
     */
    protected VideoTypeModel(Parcel in) {
        this.videoType = in.readString();
        this.videoTypeSize = in.readString();
        this.videoTypeName = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<VideoTypeModel> CREATOR = new Parcelable.Creator<VideoTypeModel>() {
        @Override
        public VideoTypeModel createFromParcel(Parcel source) {
            return new VideoTypeModel(source);
        }

        @Override
        public VideoTypeModel[] newArray(int size) {
            return new VideoTypeModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
