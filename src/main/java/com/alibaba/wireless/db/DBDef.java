package com.alibaba.wireless.db;

/**
 * Name, version and provider address of the app database; the app's subclass fills them.
 */
public class DBDef {

    private String DB_NAME;
    private int DB_VERSION;
    private String DB_PROVIDER;
    private String DB_PROVIDER_AUTHORITY;

    public String getDB_NAME() {
        return DB_NAME;
    }

    public void setDB_NAME(String DB_NAME) {
        this.DB_NAME = DB_NAME;
    }

    public int getDB_VERSION() {
        return DB_VERSION;
    }

    public void setDB_VERSION(int DB_VERSION) {
        this.DB_VERSION = DB_VERSION;
    }

    public String getDB_PROVIDER() {
        return DB_PROVIDER;
    }

    public void setDB_PROVIDER(String DB_PROVIDER) {
        this.DB_PROVIDER = DB_PROVIDER;
    }

    public String getDB_PROVIDER_AUTHORITY() {
        return DB_PROVIDER_AUTHORITY;
    }

    public void setDB_PROVIDER_AUTHORITY(String DB_PROVIDER_AUTHORITY) {
        this.DB_PROVIDER_AUTHORITY = DB_PROVIDER_AUTHORITY;
    }
}
