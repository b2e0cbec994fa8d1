// Stand-in for the older security guard SDK. App keys come from the system property
// "security.guard.appkeys" (comma-separated, by index), as in the newer SDK's stand-in; of its
// components only the key store exists (no native LiteVM: getInterface answers null for it).
package com.taobao.wireless.security.sdk;

import android.content.Context;

import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

public class SecurityGuardManager {
    private static final SecurityGuardManager sInstance = new SecurityGuardManager();

    public static SecurityGuardManager getInstance(Context context) {
        return context == null ? null : sInstance;
    }

    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return new IStaticDataStoreComponent() {
            @Override
            public String getAppKeyByIndex(int index) {
                String keys = System.getProperty("security.guard.appkeys");
                if (keys == null) {
                    return null;
                }
                String[] parts = keys.split(",");
                return index >= 0 && index < parts.length ? parts[index].trim() : null;
            }
        };
    }

    public <T> T getInterface(Class<T> component) {
        if (component == IStaticDataStoreComponent.class) {
            return component.cast(getStaticDataStoreComp());
        }
        return null;
    }
}
