// Stand-in for the older security guard SDK's static data store (see SecurityGuardManager).
package com.taobao.wireless.security.sdk.staticdatastore;

public interface IStaticDataStoreComponent {
    String getAppKeyByIndex(int index);
}
