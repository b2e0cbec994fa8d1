/*
 * Defines a string-keyed cache and a disk-backed byte array version of it, which stores each entry
 * as a file under one directory, naming the file from hashes of the key. The in-memory mTotalSize
 * starts as the summed size of the files found at construction. put, remove, pruning and clear
 * keep it in step, and put prunes whole files before writing once the total would reach 90% of the
 * limit.
 */
package com.alibaba.sdk.android.media.utils;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @param <T> The value type of the cache
 */
public interface Cache<T> {
	
	/**
	 * Puts the entry with the specified key into the cache.
	 *
	 */
	public boolean put(String key, T value);
	
	public T get(String key);

	public boolean exists(String key);
	
	
	/**
	 * Removes the specified key from the cache if it exists.
	 *
	 */
	public boolean remove(String key);	


	/**
	 * Empties the cache.
	 */
	public void clear();



    /**
	 * An {@link Cache} implementation that caches to disk.
	 * 基于本地磁盘的缓存
	 */
	public final class DiskBasedCache implements Cache<byte[]> {
		private static final String TAG = "DiskBasedCache";

		private final File mRootDirectory;
		private int mTotalSize = 0;
		private static final int DEFAULT_DISK_USAGE_BYTES = 20 * 1024 * 1024;   //20M
		private final int mMaxCacheSizeInBytes;     //最大磁盘使用大小
		/**
		 * put starts pruning when the total plus the new entry reaches this share of the limit:
		 * with the 20 MB default, 18874368 bytes.
		 */
		private static final float HYSTERESIS_FACTOR = 0.9f;

		static {
			Dog.watch(118, "com.alibaba.wireless:divine_video");
		}

		public DiskBasedCache(File rootDirectory, int maxCacheSizeInBytes) {
			mRootDirectory = rootDirectory;
			mMaxCacheSizeInBytes = maxCacheSizeInBytes;
			if (!mRootDirectory.exists()) {
				mRootDirectory.mkdirs();
			}
			listFiles(new Process<File>() {
				static {
					Dog.watch(118, "com.alibaba.wireless:divine_video");
				}

				@Override
				public void perform(File file) {
					mTotalSize += file.length();
				}
			});
		}

        public DiskBasedCache(Context context, String subDirName) {
			// Uses a subdirectory of the app's cache dir and the 20 MB default.
			this(new File(context.getCacheDir(), subDirName), DEFAULT_DISK_USAGE_BYTES);
		}

        private void listFiles(Process<File> process) {
			if (process == null) {
				throw new IllegalArgumentException("Process must not be null");
			}

			// listFiles returns null when the directory cannot be read, so nothing is visited
			// then; only top-level entries are seen.
			File[] files = mRootDirectory.listFiles();
			if (files != null) {
				for (File file : files) {
					if (file != null) {
						process.perform(file);
					}
				}
			}
		}

		/**
		 * Entries of at least the whole limit are refused. The old size is read after pruning, so
		 * a file pruned just now counts as 0. The total then grows by new minus old: 5000 bytes
		 * over a 3000-byte file adds 2000.
		 */
		@Override
		public synchronized boolean put(String key, byte[] data) {
			if (data.length >= mMaxCacheSizeInBytes) {
				MediaLog.d(TAG, "put  data.length >= mMaxCacheSizeInBytes ");
				return false;
			}
			pruneIfNeeded(data.length);
			File file = getFileForKey(key);
			final long oldFileSize = file.length();
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				fos.write(data);
				fos.flush();
				fos.close();
				mTotalSize += file.length() - oldFileSize;
				return true;
			} catch (IOException e) {
				MediaLog.printStack(e);
				return false;
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						MediaLog.printStack(e);
					}
				}
			}
		}

		/**
		 * A key with no file makes delete fail, so false is returned and the total is unchanged.
		 */
		@Override
		public synchronized boolean remove(String key) {
			File file = getFileForKey(key);
			boolean result = true;
			if (file != null) {
				final long fileSize = file.length();
				result = file.delete();
				if (result) {
					mTotalSize -= fileSize;
				}
			}
			return result;
		}

		private void pruneIfNeeded(int neededSpace) {
			final int thresholdSize = (int) (mMaxCacheSizeInBytes * HYSTERESIS_FACTOR);
			if ((mTotalSize + neededSpace) < thresholdSize) {
				return;
			}
			// Deletes files in the order listFiles gives, not by age or use, until the total plus
			// the needed space drops under the threshold; files it cannot delete are logged and
			// skipped.
			listFiles(new Process<File>() {
				static {
					Dog.watch(118, "com.alibaba.wireless:divine_video");
				}

				@Override
				public void perform(File file) {
					// Prune if we haven't already, and delete the file.
					if ((mTotalSize + neededSpace) < thresholdSize) {
						return;
					}
					final long fileSize = file.length();
					if (file.delete()) {
						mTotalSize -= fileSize;
					} else {
						MediaLog.d(TAG, "Could not delete cache entry for filename=" + file.getName());
					}

				}
			});
		}

		/**
		 * Deletes every top-level file and resets the count to zero.
		 */
		@Override
		public synchronized void clear() {
			listFiles(new Process<File>() {
				static {
					Dog.watch(118, "com.alibaba.wireless:divine_video");
				}

				@Override
				public void perform(File file) {
					file.delete();
				}
			});
			mTotalSize = 0;

		}

		/**
		 * 获取key对应的缓存文件
		 * @param key
		 */
		public File getFileForKey(String key) {
			return new File(mRootDirectory, getFilenameForKey(key));
		}

		/**
		 * For example, "abc" splits into "a" and "bc", whose hashCodes 97 and 3137 give "973137";
		 * the minus signs of negative hashes are removed.
		 */
		private String getFilenameForKey(String key) {
			//按一半长度拆分字符串，分别取hashCode后拼接
			int firstHalfLength = key.length() / 2;
			String localFilename = String.valueOf(key.substring(0, firstHalfLength).hashCode());
			localFilename += String.valueOf(key.substring(firstHalfLength).hashCode());
			return localFilename.replaceAll("-", "");
		}

		/**
		 * Not synchronized, unlike put and remove. Reads the file in one read call and returns
		 * null when the file is missing, the read throws, or zero bytes were read.
		 */
		@Override
		public byte[] get(String key) {
			File file = getFileForKey(key);
			if (!file.isFile() || !file.exists()) {
				return null;
			}
			byte[] buf = new byte[(int)file.length()];
			int netLength = 0;
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				netLength = fis.read(buf);
			} catch (IOException e) {
				MediaLog.printStack(e);
			}
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					MediaLog.printStack(e);
				}
			}
			if(netLength == 0) return null;
			return buf;
		}

		@Override
		public boolean exists(String key) {
			File file = getFileForKey(key);
			if (file.isFile() && file.exists()) {
				return true;
			}
			return false;
		}
	}
}
