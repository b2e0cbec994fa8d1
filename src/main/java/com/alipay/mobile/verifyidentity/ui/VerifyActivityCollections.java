/*
 * Process-wide registry of started verify activities, keyed by each activity's toString and held
 * through ActivityRef. recordActivity adds an activity once per key, and destroy finishes every
 * recorded activity that is still reachable and not already finishing, then empties the map. Both
 * methods synchronize on the single instance, so they do not interleave.
 */
package com.alipay.mobile.verifyidentity.ui;

import android.app.Activity;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.verifyidentity.log.VerifyLogCat;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 用以记录当前启动的VerifyActivity
 */
public class VerifyActivityCollections {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile VerifyActivityCollections instance;

    static {
        Dog.watch(224, "com.alipay.android.phone.wallet:verifyidentitybiz");
    }

    private static final String tag = VerifyActivityCollections.class.getSimpleName();

    private Map<String, ActivityRef> activityRefs = new HashMap<String, ActivityRef>();

    private VerifyActivityCollections(){
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static VerifyActivityCollections getInstance() {
        if(instance == null) {
            synchronized (VerifyActivityCollections.class) {
                if(instance == null) {
                    instance = new VerifyActivityCollections();
                }
            }
        }
        return instance;
    }

    public synchronized void destroy() {
        if (instance != null) {
            // instance is this same object once getInstance has returned it.
            final Collection<ActivityRef> values = instance.activityRefs.values();
            if(values!=null && !values.isEmpty()) {
                for (final ActivityRef activityRef : values) {
                    final Activity activity = activityRef.get();
                    // Activities already collected return null and are skipped; ones already
                    // finishing are not finished again.
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
                // The map is cleared only when it had entries; an empty map is left as it is.
                instance.activityRefs.clear();
            }
        }
    }

    public synchronized void recordActivity(Activity activity) {
        if (activity != null) {
            // Activity does not override toString, so the key is class name plus hash code and the
            // same object always maps to the same key.
            final String key = activity.toString();
            VerifyLogCat.v(tag, "recordActivity(key="+key+")");
            // A repeat record of the same activity keeps the existing reference.
            if (!activityRefs.containsKey(key)) {
                activityRefs.put(key, new ActivityRef(activity));
            }
        }
    }

    /**
     * 以弱引用持有Activity，避免内存泄漏
     */
    private class ActivityRef extends WeakReference<Activity> {

        public ActivityRef(Activity activity) {
            super(activity);
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        public ActivityRef(Activity activity, ReferenceQueue<? super Activity> queue) {
            super(activity, queue);
        }

        @Override
        public String toString() {
            // Falls back to the reference's own toString once the activity has been collected.
            final Activity activity = get();
            return activity != null? activity.toString() : super.toString();
        }
    }
}
