/*
 * Local video and cover paths with a duration, plus a file id and name. ShortVideoHandler fills it
 * from the bridge parameters, and the class is Parcelable so it can be passed between screens.
 */
package com.alibaba.wireless.videoclip.normalpublish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VideoModel implements Parcelable, IMTOPDataObject {
    public String localFilePath;
    public int duration;
    public String fileId;
    public String fileName;
    public String localCoverImageUrl;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public VideoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order localFilePath, duration, fileId, fileName, localCoverImageUrl, and
        // the Parcel constructor reads exactly that order. Adding a field means changing both
        // places.
        dest.writeString(localFilePath);
        dest.writeInt(duration);
        dest.writeString(fileId);
        dest.writeString(fileName);
        dest.writeString(localCoverImageUrl);
    }

    protected VideoModel(Parcel in) {
        localFilePath = in.readString();
        duration = in.readInt();
        fileId = in.readString();
        fileName = in.readString();
        localCoverImageUrl = in.readString();
    }

    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };
}
