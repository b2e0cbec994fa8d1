/*
 * Holds the fields shared by local image and video entries and writes them to a Parcel in one
 * fixed order. Each subclass creator builds a new instance of its own type and calls readFrom to
 * restore those same fields. Subclasses that add fields write and read them after the base fields.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.wireless.depdog.Dog;

public abstract class BaseLocalMediaBean implements Parcelable {
    @MediaBeanType
    public final int type;

    public String name;
    public String mediaPath;
    public Uri mediaUri;
    public String thumbnailPath;
    public long id;
    public long size;
    public int width;
    public int height;
    public long lastModifyTime;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The type is final and is only ever set here, so a bean rebuilt from a parcel takes its type
     * from whichever subclass constructor its creator calls.
     */
    public BaseLocalMediaBean(@MediaBeanType int type) {
        this.type = type;
    }

    // Reads the fields in the order written by writeToParcel; the type is not parcelled.
    public static final void readFrom(Parcel parcel, BaseLocalMediaBean bean) {
        bean.id = parcel.readLong();
        bean.name = parcel.readString();
        bean.size = parcel.readLong();
        // The bean's own class loader is used to unmarshal the Uri; a null Uri written by
        // writeParcelable reads back as null.
        bean.mediaUri = parcel.readParcelable(bean.getClass().getClassLoader());
        bean.mediaPath = parcel.readString();
        bean.thumbnailPath = parcel.readString();

        bean.width = parcel.readInt();
        bean.height = parcel.readInt();
        bean.lastModifyTime = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order or to a field's type must be made in readFrom as well, or every
        // later field will be read from the wrong bytes.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeParcelable(mediaUri, flags);
        dest.writeString(mediaPath);
        dest.writeString(thumbnailPath);

        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(lastModifyTime);
    }
}
