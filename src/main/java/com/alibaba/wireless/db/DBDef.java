/*
 * Holds the values DBProvider reads in its onCreate. The name and version go to the
 * SQLiteOpenHelper, and the authority goes into DBProvider's static field.
 */
package com.alibaba.wireless.db;

/**
 * Name, version and provider address of the app's database; an app fills it in its subclass.
 */
public class DBDef {

    private String DB_NAME;
    /**
     * Starts at 1 because SQLiteOpenHelper throws IllegalArgumentException for a version below 1.
     */
    private int DB_VERSION = 1;
    private String DB_PROVIDER;
    private String DB_PROVIDER_AUTHORITY;

    public String getDB_NAME() {
        return DB_NAME;
    }

    public void setDB_NAME(String name) {
        DB_NAME = name;
    }

    public int getDB_VERSION() {
        return DB_VERSION;
    }

    public void setDB_VERSION(int version) {
        DB_VERSION = version;
    }

    public String getDB_PROVIDER() {
        return DB_PROVIDER;
    }

    public void setDB_PROVIDER(String provider) {
        DB_PROVIDER = provider;
    }

    public String getDB_PROVIDER_AUTHORITY() {
        return DB_PROVIDER_AUTHORITY;
    }

    public void setDB_PROVIDER_AUTHORITY(String authority) {
        DB_PROVIDER_AUTHORITY = authority;
    }
}
