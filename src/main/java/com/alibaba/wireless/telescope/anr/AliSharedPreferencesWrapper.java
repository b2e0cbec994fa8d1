/*
 * Implements SharedPreferences by forwarding every read, the editor and listener registration to
 * the wrapped instance, adding no behaviour of its own.
 */
package com.alibaba.wireless.telescope.anr;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences handed out by the application: every call goes to the framework instance
 * it wraps, which is named by {@code name}.
 */
public class AliSharedPreferencesWrapper implements SharedPreferences {

    private final String name;
    private final SharedPreferences base;

    public AliSharedPreferencesWrapper(String name, SharedPreferences base) {
        this.name = name;
        this.base = base;
    }

    @Override public Map<String, ?> getAll() { return base.getAll(); }
    @Override public String getString(String key, String defValue) { return base.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return base.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return base.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return base.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return base.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return base.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return base.contains(key); }
    /**
     * Writes go through the wrapped instance's own editor, so commit and apply behave exactly as
     * they do on it.
     */
    @Override public Editor edit() { return base.edit(); }
    /**
     * Listeners are registered on the wrapped instance, so the SharedPreferences they are called
     * with is that instance, not this wrapper.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { base.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { base.unregisterOnSharedPreferenceChangeListener(l); }
}
