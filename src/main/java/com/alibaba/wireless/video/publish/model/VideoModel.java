/*
 * Carries a picked video between Android components: its local file path, duration, file id, file
 * name and local cover image URL. writeToParcel and the Parcel constructor handle these five
 * fields in the same order, and that order must be kept when a field is added.
 */
package com.alibaba.wireless.video.publish.model;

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
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public VideoModel() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.localFilePath);
        // duration is written as an int between localFilePath and fileId, and must be read back at
        // the same position.
        dest.writeInt(this.duration);
        dest.writeString(this.fileId);
        dest.writeString(this.fileName);
        dest.writeString(this.localCoverImageUrl);
    }

    /**
     * Reads in write order; reading one field out of place would shift every field after it.
     */
    protected VideoModel(Parcel in) {
        this.localFilePath = in.readString();
        this.duration = in.readInt();
        this.fileId = in.readString();
        this.fileName = in.readString();
        this.localCoverImageUrl = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<VideoModel> CREATOR = new Parcelable.Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel source) {
            return new VideoModel(source);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
