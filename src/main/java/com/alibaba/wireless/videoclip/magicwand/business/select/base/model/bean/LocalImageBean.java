/*
 * Image variant of the local media bean: it fixes the type to image and adds no fields, so its
 * parcel layout is exactly the base layout.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean;

import android.os.Parcel;

import com.alibaba.wireless.depdog.Dog;

public class LocalImageBean extends BaseLocalMediaBean {

    public LocalImageBean() {
        super(MediaBeanType.TYPE_IMAGE);
    }

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Restores an image bean by building a fresh instance, which sets the type, and then reading
     * the base fields in writeToParcel's order.
     */
    public static final Creator<LocalImageBean> CREATOR = new Creator<LocalImageBean>() {
        @Override
        public LocalImageBean createFromParcel(Parcel in) {
            LocalImageBean bean = new LocalImageBean();
            BaseLocalMediaBean.readFrom(in, bean);
            return bean;
        }

        @Override
        public LocalImageBean[] newArray(int size) {
            return new LocalImageBean[size];
        }
    };

    /**
     * Only delegates to the base writer; any field added here would need a matching read in
     * createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }
}
