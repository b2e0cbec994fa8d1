/*
 * Static helpers for the Weex inspector. Loading the class registers the DOM storage agent and the
 * config agent under "Weex". setContext opens the "Weex.Inspector" preferences and restores a
 * cache-disabled flag tied to the app version. The class also converts between instance ids and
 * "Weex_"-prefixed session ids. showDebugHint and recordNetwork both just report whether the
 * inspector is connected.
 */
package com.taobao.android.weex_framework.devtool;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.android.riverlogger.inspector.Inspector;
import com.taobao.android.weex_framework.MUSEnvironment;

public class WeexInspector {

  private static final String cacheDisabledKey = "cacheDisabled";
  private static String _appVersion;
  private static boolean _cacheDisabled = false;
  private static SharedPreferences _sharedPref = null;

  /**
   * Returns null, not defVal, until setContext has opened the preferences.
   */
  static String getSharedString(String key, String defVal) {
    if (_sharedPref == null) {
      return null;
    }
    return _sharedPref.getString(key, defVal);
  }

  static void putSharedString(String key, String value) {
    if (_sharedPref != null) {
      _sharedPref.edit().putString(key, value).apply();
    }
  }

  static {
    Inspector.registerAgent(new WeexDOMStorageInspectorAgent(), "Weex");
    Inspector.registerAgent(WeexConfigInspectorAgent.Instance(), "Weex");
  }

  public static boolean cacheDisabled() {
    return _cacheDisabled;
  }

  public static void setCacheDisabled(boolean disabled) {
    if (_cacheDisabled == disabled) {
      return;
    }
    _cacheDisabled = disabled;
    if (disabled) {
      // The current app version is stored as the value, so the flag survives only while the
      // version stays the same (see setContext).
      _sharedPref.edit().putString(cacheDisabledKey, _appVersion).apply();
    } else {
      _sharedPref.edit().remove(cacheDisabledKey).apply();
    }
  }

  public static boolean showDebugHint() {
    return Inspector.connected();
  }

  public static boolean recordNetwork() {
    return Inspector.connected();
  }

  public static void setContext(Application application) {
    // Only the first call has any effect.
    if (_sharedPref != null) {
      return;
    }
    _sharedPref = application.getSharedPreferences("Weex.Inspector", Context.MODE_PRIVATE);
    _appVersion = MUSEnvironment.getWXConfig("appVersion");
    if (TextUtils.isEmpty(_appVersion)) {
      _appVersion = "unknown";
    }
    String version = _sharedPref.getString(cacheDisabledKey, null);
    // If "1.2.0" was stored and the app is still "1.2.0", cache stays disabled. After an upgrade
    // to "1.3.0" the versions differ, so it is enabled again. An empty appVersion is compared as
    // "unknown".
    _cacheDisabled = version != null && _appVersion.contentEquals(version);
  }

  private static final String sessionPrefix = "Weex_";

  /**
   * "Weex_42" gives 42 and "Weex_-3" gives -3. A null id, another prefix, or a non-numeric rest
   * such as "Weex_x" all give 0.
   */
  public static int getInstanceId(String sessionId) {
    if (sessionId == null ||
        !sessionId.startsWith(sessionPrefix)) {
      return 0;
    }
    try {
      return Integer.parseInt(sessionId.substring(sessionPrefix.length()));
    } catch (NumberFormatException e) {

    }
    return 0;
  }

  /**
   * The inverse of getInstanceId: 42 becomes "Weex_42".
   */
  public static String getSessionId(int instanceId) {
    return sessionPrefix + instanceId;
  }
}
