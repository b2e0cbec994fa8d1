/*
 * Wraps ContentResolver.query so that any Throwable it raises is passed to Trackers.sendError with
 * code 0 and turned into a null result.
 */
package com.taobao.taopai.android.content;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.ut.Trackers;

public class ContentSupport {
    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Callers must null-check the result; null covers both a failed query and a null returned by
     * the resolver itself.
     */
    @Nullable
    public static Cursor query(@NonNull ContentResolver resolver, @NonNull Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder) {
        try {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        }catch (Throwable exp){
            Trackers.sendError(0,exp);
        }
        return null;
    }

}
