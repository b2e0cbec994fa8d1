/*
 * Supplies this app's database name, version and content provider address to the shared DBDef base
 * by setting them in the constructor.
 */
package com.alibaba.wireless.seller.db;

import com.alibaba.wireless.db.DBDef;

public class AlibabaDBDef extends DBDef {
    /**
     * 基本数据库名称
     */
    public static final String DATABASE_NAME = "Alibaba_DB";
    /**
     * 数据库版本
     */
    public static final int DATABASE_VERSION = 6;
    public final static String DB_PROVIDER = "content://com.alibaba.seller.library.db.DBProvider";
    public final static String DB_PROVIDER_AUTHORITY = "com.alibaba.seller.library.db.DBProvider";

    public AlibabaDBDef(){
        super();
        this.setDB_NAME(DATABASE_NAME);
        this.setDB_VERSION(DATABASE_VERSION);
        this.setDB_PROVIDER(DB_PROVIDER);
        this.setDB_PROVIDER_AUTHORITY(DB_PROVIDER_AUTHORITY);
    }
}
