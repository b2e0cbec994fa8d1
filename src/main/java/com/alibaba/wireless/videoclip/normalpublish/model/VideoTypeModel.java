/*
 * Parcelable holder of a video type's code, display name and size text.
 */
package com.alibaba.wireless.videoclip.normalpublish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VideoTypeModel implements Parcelable, IMTOPDataObject {
    public String videoType;
    public String videoTypeName;
    public String videoTypeSize;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as videoType, videoTypeSize, videoTypeName, which differs from the declaration
        // order. The Parcel constructor reads the same sequence, and any change must keep the two
        // matched.
        dest.writeString(videoType);
        dest.writeString(videoTypeSize);
        dest.writeString(videoTypeName);
    }

    public VideoTypeModel() {
    }

    protected VideoTypeModel(Parcel in) {
        videoType = in.readString();
        videoTypeSize = in.readString();
        videoTypeName = in.readString();
    }

    public static final Creator<VideoTypeModel> CREATOR = new Creator<VideoTypeModel>() {
        @Override
        public VideoTypeModel createFromParcel(Parcel in) {
            return new VideoTypeModel(in);
        }

        @Override
        public VideoTypeModel[] newArray(int size) {
            return new VideoTypeModel[size];
        }
    };
}
