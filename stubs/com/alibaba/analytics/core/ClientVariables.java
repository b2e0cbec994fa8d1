// Stand-in for the analytics SDK's client variables: the app key, as the app gave it at sign-in set-up.
package com.alibaba.analytics.core;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;

public class ClientVariables {

    private static final ClientVariables INSTANCE = new ClientVariables();

    public static ClientVariables getInstance() {
        return INSTANCE;
    }

    public String getAppKey() {
        return DataProviderFactory.getDataProvider().getAppkey();
    }
}
