package com.alibaba.wireless.photopicker.model;

import android.text.TextUtils;

/**
 * One entry of the photo picker's grid: a picture (its path or URL) or, with type "FULL_ITEM", a
 * label row across the grid whose text is the path.
 */
public class Image {

    public static final String TYPE_FULL_ITEM = "FULL_ITEM";

    public String mPath;
    public String mType;
    public long mTime;
    public boolean isSelected;

    public Image(String path, String type, long time) {
        mPath = path;
        mType = type;
        mTime = time;
    }

    public boolean isFullItem() {
        return TYPE_FULL_ITEM.equals(mType);
    }

    /** The same picture: same path and kind. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Image)) {
            return false;
        }
        Image other = (Image) o;
        return TextUtils.equals(mPath, other.mPath) && TextUtils.equals(mType, other.mType);
    }

    @Override
    public int hashCode() {
        return (mPath == null ? 0 : mPath.hashCode()) * 31 + (mType == null ? 0 : mType.hashCode());
    }
}
