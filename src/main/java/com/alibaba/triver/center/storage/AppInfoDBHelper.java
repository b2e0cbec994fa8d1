/*
 * Creates the local SQLite database at version 1 with three tables: cached app info keyed by app
 * id, cached plugin info, and plugin subscriptions that link a plugin id to an app id.
 */
package com.alibaba.triver.center.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;

public class AppInfoDBHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "app_info_center";

    static {
        Dog.watch(74, "com.taobao.android:triver");
    }

    public AppInfoDBHelper(@Nullable Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The appId primary key lets the table hold at most one row per app id, together with that
        // row's version.
        db.execSQL("CREATE TABLE IF NOT EXISTS cached_app_info2(" +
            "appId TEXT PRIMARY KEY," +
            "appInfo TEXT," +
            "lastUsedTimeStamp INTEGER," +
            "lastRequestTimeStamp INTEGER," +
            "version TEXT, " +
            "type TEXT, " +
            "extra TEXT)");

        // Plugin rows are keyed by an autoincrement id rather than by pluginId, so the schema does
        // not stop several rows for one plugin.
        db.execSQL("CREATE TABLE IF NOT EXISTS cached_plugin_info(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "pluginId TEXT," +
            "pluginInfo TEXT," +
            "lastUsedTimeStamp INTEGER," +
            "lastRequestTimeStamp INTEGER," +
            "version TEXT, " +
            "type TEXT, " +
            "extra TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS cached_plugin_subscription(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "pluginId TEXT," +
            "appId TEXT," +
            "lastRequestTimeStamp INTEGER," +
            "extra TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
