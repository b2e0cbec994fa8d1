/*
 * Video variant of the local media bean: it fixes the type to video and adds a duration and a
 * rotation, which it parcels after the base fields.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.wireless.depdog.Dog;

public class LocalVideoBean extends BaseLocalMediaBean implements Parcelable {

    public long duration;

    public int rotation;

    public LocalVideoBean() {
        super(MediaBeanType.TYPE_VIDEO);
    }

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static final Creator<LocalVideoBean> CREATOR = new Creator<LocalVideoBean>() {
        @Override
        public LocalVideoBean createFromParcel(Parcel in) {
            LocalVideoBean bean = new LocalVideoBean();
            // The base fields must be read first because writeToParcel writes them first; duration
            // and then rotation follow in that same order.
            BaseLocalMediaBean.readFrom(in, bean);
            bean.duration = in.readLong();
            bean.rotation = in.readInt();
            return bean;
        }

        @Override
        public LocalVideoBean[] newArray(int size) {
            return new LocalVideoBean[size];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the base fields before the two video fields; createFromParcel depends on this
        // order.
        super.writeToParcel(parcel, flags);
        parcel.writeLong(duration);
        parcel.writeInt(rotation);
    }
}
