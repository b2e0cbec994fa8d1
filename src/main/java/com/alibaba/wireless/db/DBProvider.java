/*
 * Maps each content URI to a table by its first path segment and runs the matching SQLiteDatabase
 * call on the helper's writable database. Queries register their cursor for the URI, and insert,
 * update and delete notify that URI, so open cursors on it hear of changes. onCreate must run
 * before any other method, since it builds the helper and publishes the authority from the
 * subclass's DBDef.
 */
package com.alibaba.wireless.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's database provider: content://AUTHORITY/TABLE reads and writes the table TABLE of the
 * database that the subclass's DBDef names. Tables are created by their users (execSQL through
 * getDatabase) before use.
 */
public abstract class DBProvider extends ContentProvider {

    /**
     * The authority of the provider, known once it is created.
     */
    public static String DB_PROVIDER_AUTHORITY;

    private SQLiteOpenHelper mHelper;

    public abstract DBDef getDBDef();

    @Override
    public boolean onCreate() {
        DBDef def = getDBDef();
        DB_PROVIDER_AUTHORITY = def.getDB_PROVIDER_AUTHORITY();
        // Both hooks are empty, so a new database file has no tables and raising the version
        // changes no schema.
        mHelper = new SQLiteOpenHelper(getContext(), def.getDB_NAME(), null, def.getDB_VERSION()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    public SQLiteDatabase getDatabase() {
        return mHelper.getWritableDatabase();
    }

    private static String table(Uri uri) {
        if (uri.getPathSegments().isEmpty()) {
            throw new IllegalArgumentException("No table in " + uri);
        }
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Passes no grouping or having clause, so only selection and sortOrder shape the result.
        Cursor cursor = getDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = getDatabase().insert(table(uri), null, values);
        // SQLiteDatabase.insert returns -1 on failure; no change is notified then, and the caller
        // gets null.
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = getDatabase().delete(table(uri), selection, selectionArgs);
        // Observers are notified even when no row matched and count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = getDatabase().update(table(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
