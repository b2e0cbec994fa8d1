package com.alibaba.wireless.comp;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * The one place the app queries content providers (contacts, media, settings), so that every such
 * read is logged; a provider that refuses the read gives null as if it held nothing.
 */
public class QContentResolver {

    private static final String TAG = "QContentResolver";

    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder) {
        Log.i(TAG, "query " + uri);
        try {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (SecurityException e) {
            Log.w(TAG, "query refused: " + uri, e);
            return null;
        }
    }
}
