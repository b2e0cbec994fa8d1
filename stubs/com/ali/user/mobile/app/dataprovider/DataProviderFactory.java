// Stand-in for the account SDK's provider registry: the app context and data provider that sign-in was set
// up with (Login.init).
package com.ali.user.mobile.app.dataprovider;

import android.content.Context;

public class DataProviderFactory {

    private static Context applicationContext;
    private static DataProvider dataProvider = new DataProvider();

    public static void setDataProvider(Context context, DataProvider provider) {
        applicationContext = context.getApplicationContext();
        if (provider != null) {
            dataProvider = provider;
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static DataProvider getDataProvider() {
        return dataProvider;
    }
}
