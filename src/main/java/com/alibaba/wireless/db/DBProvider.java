package com.alibaba.wireless.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Content provider over the app database that {@link #getDBDef()} names; the first path segment of
 * a uri names the table. The authority of the created provider is kept in DB_PROVIDER_AUTHORITY.
 */
public abstract class DBProvider extends ContentProvider {

    public static String DB_PROVIDER_AUTHORITY;

    private SQLiteOpenHelper helper;

    public abstract DBDef getDBDef();

    @Override
    public boolean onCreate() {
        DBDef def = getDBDef();
        DB_PROVIDER_AUTHORITY = def.getDB_PROVIDER_AUTHORITY();
        helper = new SQLiteOpenHelper(getContext(), def.getDB_NAME(), null, def.getDB_VERSION()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }
}
