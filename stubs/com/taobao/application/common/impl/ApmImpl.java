// Stand-in for the APM SDK's monitor: follows the activity lifecycle (once started by
// TBAPMAdapterLauncherPart2.init) for the top activity, foreground/background events and launch completion,
// and holds the app preferences that DeviceHelper writes.
package com.taobao.application.common.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.taobao.application.common.Apm;
import com.taobao.application.common.IAppPreferences;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApmImpl implements Application.ActivityLifecycleCallbacks {

    public static final int EVENT_BACKGROUND = 1;
    public static final int EVENT_FOREGROUND = 2;
    public static final int LAUNCH_COMPLETED = 4;

    private static final ApmImpl INSTANCE = new ApmImpl();

    private final List<Apm.OnApmEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final List<Apm.OnAppLaunchListener> launchListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Object> preferences = new ConcurrentHashMap<>();
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private int startedActivities;
    private boolean launched;
    private Application application;

    public static ApmImpl instance() {
        return INSTANCE;
    }

    /** Starts following the app's activities; a later call with the same application changes nothing. */
    public synchronized void start(Application app) {
        if (app != null && app != application) {
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(this);
            }
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    /** A null value leaves no entry for the key. */
    public void putPreference(String key, Object value) {
        if (value == null) {
            preferences.remove(key);
        } else {
            preferences.put(key, value);
        }
    }

    public IAppPreferences getAppPreferences() {
        return new IAppPreferences() {
            @Override
            public int getInt(String key, int defaultValue) {
                Object value = preferences.get(key);
                return value instanceof Number ? ((Number) value).intValue() : defaultValue;
            }

            @Override
            public String getString(String key, String defaultValue) {
                Object value = preferences.get(key);
                return value == null ? defaultValue : String.valueOf(value);
            }
        };
    }

    public void addApmEventListener(Apm.OnApmEventListener listener) {
        if (listener != null) {
            eventListeners.add(listener);
        }
    }

    public void removeApmEventListener(Apm.OnApmEventListener listener) {
        eventListeners.remove(listener);
    }

    public void addAppLaunchListener(Apm.OnAppLaunchListener listener) {
        if (listener != null) {
            launchListeners.add(listener);
        }
    }

    private void fireEvent(int event) {
        for (Apm.OnApmEventListener listener : eventListeners) {
            listener.onEvent(event);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0 && launched) {
            fireEvent(EVENT_FOREGROUND);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
        if (!launched) {
            launched = true;
            preferences.put("launchType", "COLD");
            for (Apm.OnAppLaunchListener listener : launchListeners) {
                listener.onLaunchChanged(0, LAUNCH_COMPLETED);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            fireEvent(EVENT_BACKGROUND);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (topActivity.get() == activity) {
            topActivity = new WeakReference<>(null);
        }
    }
}
