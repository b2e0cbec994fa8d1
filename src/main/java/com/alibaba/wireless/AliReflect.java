package com.alibaba.wireless;

import android.app.Activity;
import android.app.Application;

import com.alibaba.wireless.core.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Reflection helpers. Failures are logged and give null (or no change).
 */
public class AliReflect {
    private static final String TAG = "AliReflect";

    /**
     * The value of the field declared by cls (private ones too) in target.
     */
    public static Object fieldGet(Class<?> cls, Object target, String name) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            Log.e(TAG, "fieldGet " + cls.getName() + "." + name, e);
            return null;
        }
    }

    public static void fieldSet(Class<?> cls, Object target, String name, Object value) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (Exception e) {
            Log.e(TAG, "fieldSet " + cls.getName() + "." + name, e);
        }
    }

    /**
     * Gives the application's activity lifecycle callbacks the created, started and resumed
     * calls of an activity that was already resumed when they were registered.
     */
    public static void invokeLostActivityLifeCycles(Application application, Activity activity) {
        Object callbacks = fieldGet(Application.class, application, "mActivityLifecycleCallbacks");
        if (!(callbacks instanceof Collection)) {
            return;
        }
        ArrayList<Object> list;
        synchronized (callbacks) {
            list = new ArrayList<Object>((Collection<?>) callbacks);
        }
        for (Object item : list) {
            Application.ActivityLifecycleCallbacks callback = (Application.ActivityLifecycleCallbacks) item;
            callback.onActivityCreated(activity, null);
            callback.onActivityStarted(activity);
            callback.onActivityResumed(activity);
        }
    }
}
