/*
 * Process-wide bitmap memory cache. A single instance, created when the class loads, wraps an
 * LruCache whose budget is one eighth of the VM's maximum heap. Each bitmap is weighed by its
 * pixel bytes, and an existing key is never overwritten.
 */
package com.alibaba.wireless.seller.util;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class BitmapLruCacheUtils {
	private static final String TAG = "BitmapCacheUtils";

	private static BitmapLruCacheUtils instance = new BitmapLruCacheUtils();

	private BitmapLruCache cache = null;

	private BitmapLruCacheUtils() {
		int maxMemory = (int) Runtime.getRuntime().maxMemory();

		// Both the budget and sizeOf are in bytes. For example, a 256 MB max heap gives a 32 MB
		// cache.
		int cacheSize = maxMemory / 8;
		cache = new BitmapLruCache(cacheSize);
	}

	public static BitmapLruCacheUtils getInstance() {
		return instance;
	}

	/**
	 * 添加Bitmap到内存缓存
	 */
	public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		if (key == null || bitmap == null || cache == null) {
			return;
		}

		// If the key is already cached, the new bitmap is dropped and the old one stays. The
		// lookup also counts as a use for LRU order.
		if (getBitmapFromMemoryCache(key) == null) {
			/*
			 * 当不存在缓存 才加入缓存 避免重复缓存
			 */
			cache.put(key, bitmap);
		}
	}

	/**
	 * 从内存缓存中获取Bitmap
	 */
	public Bitmap getBitmapFromMemoryCache(String key) {
		if (key == null || cache == null) {
			return null;
		}

		return cache.get(key);
	}

	/**
	 * inner class
	 */
	private class BitmapLruCache extends LruCache<String, Bitmap> {

		public BitmapLruCache(int maxSize) {
			super(maxSize);
		}

		@Override
		protected int sizeOf(String key, Bitmap value) {
			// Pixel bytes per row times the number of rows. For example, a 100×100 ARGB_8888
			// bitmap gives 400 × 100 = 40000 bytes.
			return value.getRowBytes() * value.getHeight();
		}
	}
}
