/*
 * Keeps oversized saved instance state out of the activity Bundle on Android versions above P.
 * After an activity saves its state, the Bundle is marshalled to bytes. If the bytes reach
 * LIMIT_SIZE, the Bundle is emptied, the bytes are stored in an in-process LRU cache under a
 * random UUID, and only that UUID stays in the Bundle. Before the activity is recreated, the UUID
 * is looked up and the bytes are unmarshalled back into the Bundle. The cache holds at most eight
 * entries and lives only in this process, so after an eviction or a process restart the Bundle
 * keeps only the pointer key.
 */
package com.alibaba.wireless.ha.crashhook;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import androidx.collection.LruCache;

import java.util.UUID;

public class TransactionTooLargeHook {

    private static final String TAG = "TransactionTooLargeHook";
    private static final String BUNDLE_KEY = "TransactionTooLargeOptKey";
    /**
     * 500 << 10 is 500 × 1024 = 512000 bytes.
     */
    private static final int LIMIT_SIZE = 500 << 10; // 500K
    private static final LruCache<String, byte[]> sKey2ContentMap = new LruCache<>(8);

    public static void init(final Application application) {
        // Returns early for a null application or API level 28 and below, because the pre/post
        // lifecycle callbacks used here exist only from API 29.
        if (application == null || Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl() {
            @Override
            public void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {
                byte[] bytes = bundle2Bytes(outState);
                if (bytes != null && bytes.length >= LIMIT_SIZE) {
                    // Clearing before adding the key leaves only the pointer string, so the Bundle
                    // that gets parcelled stays small.
                    outState.clear();
                    String pointer = UUID.randomUUID().toString();
                    sKey2ContentMap.put(pointer, bytes);
                    outState.putString(BUNDLE_KEY, pointer);
                }
            }

            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                if (savedInstanceState != null) {
                    Object pointer = savedInstanceState.get(BUNDLE_KEY);
                    Bundle inBundle = null;
                    if (pointer != null) {
                        byte[] bytes = sKey2ContentMap.get(pointer.toString());
                        if (bytes != null) {
                            inBundle = bytes2Bundle(bytes, activity.getClassLoader());
                        }
                    }
                    if (inBundle != null) {
                        // The contents are replaced in place because the callback cannot swap in a
                        // new Bundle object. Clearing first also drops the pointer key.
                        savedInstanceState.clear();
                        savedInstanceState.putAll(inBundle);
                    }
                }
            }
        });
    }

    private static byte[] bundle2Bytes(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            bundle.writeToParcel(parcel, 0);
            return parcel.marshall();
        } catch (Throwable e) {
            android.util.Log.e(TAG, "bundle2Bytes: ", e);
            return null;
        } finally {
            // Recycling in finally returns the Parcel to the pool on both success and failure.
            parcel.recycle();
        }
    }

    private static Bundle bytes2Bundle(byte[] data, ClassLoader loader) {
        // Empty input gives null, and the caller then leaves savedInstanceState as it is.
        if (data.length == 0) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            // unmarshall leaves the position at the end of the data, so it is rewound to let
            // readBundle start from the first byte.
            parcel.setDataPosition(0);
            return parcel.readBundle(loader);
        } catch (Throwable e) {
            android.util.Log.d(TAG, "bytes2Bundle: ", e);
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
