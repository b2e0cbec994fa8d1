// Stand-in for the older security guard SDK's key store: like the newer one in this folder
// (com.alibaba.wireless.security.open), app keys come from the system property
// "security.guard.appkeys" (comma-separated, by index); without it there is no key. Of its
// components only the key store exists (no native LiteVM: getInterface answers null for it).
package com.taobao.wireless.security.sdk;

import android.content.Context;

import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

public class SecurityGuardManager {
    private static volatile SecurityGuardManager sInstance;

    private SecurityGuardManager() {
    }

    public static SecurityGuardManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SecurityGuardManager.class) {
                if (sInstance == null) {
                    sInstance = new SecurityGuardManager();
                }
            }
        }
        return sInstance;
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
