/*
 * Declares the native entry points of pie_dynamic: static setters that Pie.init uses to pass
 * environment data, and a nested CacheService. CacheService is a NapiObject whose constructor
 * arguments go to the native constructor and whose key-based insert, get, contains, list and
 * delete methods are all native.
 */
package com.taobao.android.pie;

import com.taobao.android.pie.aki.NapiObject;

import java.util.List;

class pie_dynamic {

    public static native void setUtdid(String utdid);

    public static native void setBuildId(String buildId);

    public static native void setEnv(String appName, boolean isDebug, String brand, String model, int sdkVersion, String locale, String ttid);

    public static native void setAppEnv(String version, int env, String appKey);

    public static native void setSandboxDirectory(String root, String dataBase, String nativeLibrary, String filePath, String cachePath, String downloadFilePath, String sharedPreference);

    /**
     * Declared as a nested class so that binding this wrapper through NapiModule.bindSymbol
     * registers its constructor and native methods.
     */
    public static class CacheService extends NapiObject {
        public CacheService(String name) {
            super(name);
        }

        public CacheService(String name, boolean shared) {
            // shared is boxed into a Boolean inside the varargs array passed to the native
            // constructor.
            super(name, shared);
        }

        public native boolean insertString(String key, String value);

        public native boolean insertNumber(String key, double value);

        public native boolean insertBoolean(String key, boolean value);

        public native boolean insertBinary(String key, String value);

        public native String getString(String key);

        public native double getNumber(String key);

        public native boolean getBoolean(String key);

        public native boolean contains(String key);

        public native List<String> getAllKeys();

        public native boolean deleteKey(String key);

    }
}
