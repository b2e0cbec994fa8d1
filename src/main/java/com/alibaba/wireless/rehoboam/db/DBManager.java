package com.alibaba.wireless.rehoboam.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.wireless.util.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Read access to the on-device behaviour database (files/DAI/Database/edge_compute.db) for the
 * debug page.
 */
public class DBManager {
    private static final String DB_PATH = "/DAI/Database/edge_compute.db";

    /**
     * The first row the query answers, one "column=value" a column; empty when the database is
     * missing or the query fails.
     */
    public static List<String> queryFirstLine(String query) {
        List<String> line = new ArrayList<>();
        File file = new File(AppUtil.getApplication().getFilesDir().getAbsolutePath() + DB_PATH);
        if (!file.isFile()) {
            return line;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    line.add(cursor.getColumnName(i) + "=" + cursor.getString(i));
                }
            }
        } catch (Exception e) {
            line.clear();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return line;
    }
}
