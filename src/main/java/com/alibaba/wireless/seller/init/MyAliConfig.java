/*
 * Supplies AliConfig with environment, app key, resource and device values for the seller app. The
 * environment key comes from an integer resource unless changeEnv has stored an override in
 * InitDataPre and set the env_changed flag. isOnline is true only for key 0, and getAppKey picks
 * its SecurityGuard index from that key.
 */
package com.alibaba.wireless.seller.init;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.wireless.AliBaseApplication;
import com.alibaba.wireless.AliConfigDelegate;
import com.alibaba.wireless.InitDataPre;
import com.alibaba.wireless.cache.CacheManager;
import com.alibaba.wireless.seller.R;
import com.taobao.wireless.security.sdk.SecurityGuardManager;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyAliConfig implements AliConfigDelegate {
	public MyAliConfig() {
	}

	/**
	 * Cached after the first non-empty lookup, so an environment change later in the same process
	 * does not change the returned key.
	 */
	String appkey = null;

	@Override
	public boolean isOnline() {
		return getENV_KEY() == 0;
	}


    @Override
    public int getENV_KEY() {
        if (isOpenEnivChanged()) {
			// Falls back to the resource value if env_key was never written.
			return InitDataPre.getInstance().getInt("env_key", getInteger(R.integer.env_key));
        } else {
            return getInteger(R.integer.env_key);
        }
    }

	@Override
	public boolean isOpenEnivChanged() {
		return InitDataPre.getInstance().getBoolean("env_changed", false);
	}

    @Override
    public void setOpenEnivChanged(boolean val) {
        InitDataPre.getInstance().setBoolean("env_changed", val);
    }

    @Override
    public void changeEnv(int key) {
		 // Keys outside 0 to 2 are ignored, leaving both the stored key and the flag unchanged.
		 if (key >= 0 && key <= 2) {
			 InitDataPre.getInstance().setInt("env_key", key);
            setOpenEnivChanged(true);
        }
    }

    @Override
    public String getAppKey() {
        if (TextUtils.isEmpty(appkey)) {
            int key = 0;
		// Environment 2 reads index 1 from the static data store; any other key reads index 0.
		if (getENV_KEY() == 2) {
                key = 1;
            }
			SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(
					AliBaseApplication.getInstance());
            appkey = securityGuardManager.getStaticDataStoreComp().getAppKeyByIndex(key);
        }
        return appkey;
    }

	@Override
	public String getString(int key) {
		Application application = AliBaseApplication.getInstance();
		if (application == null) {
			// Without an application instance, the numeric resource id is returned as text;
			// getInteger and getBoolean have no such fallback.
			return String.valueOf(key);
		}
        return application.getResources().getString(key);
	}

	@Override
	public int getInteger(int key) {
		return AliBaseApplication.getInstance().getResources().getInteger(key);
	}

	@Override
	public String getTTID() {
        return getString(R.string.ttid);
	}

	@Override
	public boolean getBoolean(int key) {
		return AliBaseApplication.getInstance().getResources().getBoolean(key);
	}

	@Override
	public String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	@Override
	public String getPhoneType() {
		return Build.MODEL;
	}

	@Override
	public HashMap<String, String> parseUrlParams(String url) {
		HashMap<String, String> params = new HashMap<String, String>();
		// E.g. "?a=1&&b=&c#x" gives a="1" and b="": "&+" consumes the double "&", and c has no "="
		// so it is dropped. The lazy key stops at the first "=", so "?k=v=w" gives k="v=w", and a
		// repeated key keeps its last value.
		Pattern pattern = Pattern.compile("(\\?|&+)([^&]+?)=([^&]*)");
		Matcher matcher = pattern.matcher(url);
		while (matcher.find()) {
			params.put(matcher.group(2), matcher.group(3));
		}
		return params;
	}

	@Override
	public void putCacheKeyContent(String cacheKey, String cacheValue) {
		CacheManager.putPersisted(cacheKey, cacheValue);
	}

	@Override
	public String getCacheKeyContent(String cacheKey) {
		Object object = CacheManager.getPersisted(cacheKey);
		return object == null ? null : (String) object;
	}

	@Override
	public String getOsImei() {
		return "";
	}

	@Override
	public String getOsImsi() {
		return "";
	}
}
