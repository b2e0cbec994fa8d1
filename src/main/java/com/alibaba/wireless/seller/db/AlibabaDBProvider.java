/*
 * Plugs this app's database definition into the shared DBProvider. Each getDBDef call builds a new
 * AlibabaDBDef.
 */
package com.alibaba.wireless.seller.db;

import com.alibaba.wireless.db.DBDef;
import com.alibaba.wireless.db.DBProvider;

public class AlibabaDBProvider extends DBProvider {
    @Override
	public DBDef getDBDef() {
        return new AlibabaDBDef();
	}
}
