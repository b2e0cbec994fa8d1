package com.taobao.taopai.business.image.album.entities;

import android.content.Context;
import android.database.Cursor;

public class MediaAlbums {
    private String bucketId;

    private Object coverPath;

    public static String All_BUCKET_ID;

    public static MediaAlbums valueOf(Cursor arg0) {
        return null;
    }

    public Object getBucketDisplayName(Context arg0) {
        return null;
    }

    public void getCount() {
    }

    public Object getCoverPath() {
        return coverPath;
    }

    public String getBucketId() {
        return bucketId;
    }
}
