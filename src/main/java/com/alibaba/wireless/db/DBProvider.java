package com.alibaba.wireless.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's database behind a content provider. The database is the one its DBDef names; the last
 * path segment of a content URI names the table (content://authority/table).
 */
public abstract class DBProvider extends ContentProvider {

    /**
     * The authority of the provider that was created in this process.
     */
    public static String DB_PROVIDER_AUTHORITY;

    private SQLiteOpenHelper mHelper;

    public abstract DBDef getDBDef();

    @Override
    public boolean onCreate() {
        DBDef def = getDBDef();
        DB_PROVIDER_AUTHORITY = def.getDB_PROVIDER_AUTHORITY();
        mHelper = new SQLiteOpenHelper(getContext(), def.getDB_NAME(), null, def.getDB_VERSION()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created by the parts that own them.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mHelper.getReadableDatabase().query(uri.getLastPathSegment(), projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mHelper.getWritableDatabase().insert(uri.getLastPathSegment(), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mHelper.getWritableDatabase().delete(uri.getLastPathSegment(), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mHelper.getWritableDatabase().update(uri.getLastPathSegment(), values, selection, selectionArgs);
    }
}
