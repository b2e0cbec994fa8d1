/*
 * Keeps statistics values in memory, grouped first by an integer business id and then by a string
 * key. All state lives in one static map shared by every caller, and each method that touches it
 * directly is static synchronized, so they all lock on the class. The typed readers go through
 * getValue, so they get the same locking and return a fallback when the stored value is missing or
 * of another type.
 */
package com.alipay.android.msp.framework.statistics.cache;

import android.annotation.SuppressLint;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点数据缓存类
 * 
 */
public class StatisticCache {

	/** 默认的BizId */
	public static final int BIZ_ID_DEFAULT = -1;
	/** 是否用支付密码支付 */
	public static final String KEY_IS_BY_PWD = "KeyIsByPwd";
	/** 是否指纹开通 */
	public static final String KEY_IS_FP_OPEN = "KeyIsFpOpen";
	/** 是否指纹支付 */
	public static final String KEY_IS_FP_PAY = "KeyIsFpPay";

	/**
	 * Key under which a session id can be stored; like the other keys, any string works because
	 * the inner map accepts whatever key is passed in.
	 */
	public static final String KEY_SESSION_ID = "KeySessionId";

	static {
		Dog.watch(225, "com.alipay.android.app:minipaysdk");
	}

	/**
	 * Outer map from business id to a per-id key/value map; an id has no entry until the first
	 * putValue for it, and clearValue drops the whole inner map at once.
	 */
	@SuppressLint("UseSparseArrays")
	private static Map<Integer, Map<String, Object>> mCache = new HashMap<Integer, Map<String, Object>>();

	/**
	 * 清除某BizId的缓存
	 * @param bizId
	 */
	public static synchronized void clearValue(int bizId) {
		mCache.remove(bizId);
	}

	/**
	 * 将Key-Value值缓存
	 * @param bizId BizId
	 * @param key 数据key
	 * @param value 要缓存的值
	 */
	public static synchronized void putValue(int bizId, String key, Object value) {
		Map<String, Object> valueMap;
		// An entry that exists but holds null is treated like a missing one, so a fresh inner map
		// replaces it.
		if (mCache.containsKey(bizId) && mCache.get(bizId) != null) {
			valueMap = mCache.get(bizId);
		} else {
			valueMap = new HashMap<String, Object>();
			mCache.put(bizId, valueMap);
		}
		valueMap.put(key, value);
	}

	/**
	 * 通过key取出对应的值
	 * @param bizId
	 * @param key
	 * @return 对应的值
	 */
	public static synchronized Object getValue(int bizId, String key) {
		if (!mCache.containsKey(bizId)) {
			return null;
		}
		Map<String, Object> valueMap = mCache.get(bizId);
		// A key that is stored with a null value and a key that is absent both come back as null.
		if (valueMap.containsKey(key)) {
			return valueMap.get(key);
		}
		return null;
	}

	/**
	 * 通过key取出String类型的缓存数据
	 * @param bizId
	 * @param key
	 * @return
	 */
	public static String getString(int bizId, String key) {
		String result = null;
		Object stored = getValue(bizId, key);
		if (stored != null && stored instanceof String) {
			result = (String) stored;
		}
		return result;
	}

	/**
	 * 通过key取出Boolean型的缓存数据
	 * @param bizId
	 * @param key
	 * @return
	 */
	public static Boolean getBoolean(int bizId, String key) {
		// Starts at false, so a missing key, a null value or a value that is not a Boolean all
		// yield false rather than null.
		Boolean result = false;
		Object stored = getValue(bizId, key);
		if (stored != null && stored instanceof Boolean) {
			result = (Boolean) stored;
		}
		return result;
	}
}
