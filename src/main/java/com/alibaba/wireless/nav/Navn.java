package com.alibaba.wireless.nav;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Navigation by link. A link passes the registered redirectors (each may rewrite it), then the
 * interceptors in the order they were registered (the first that handles it ends the
 * navigation); then the native trigger opens it when one is registered, else the link is opened
 * as an ACTION_VIEW intent resolved against this app's activities through the intent filters of
 * the manifest.
 */
public class Navn {
    private static final String TAG = "Navn";

    private static final Map<String, Interceptor> sInterceptors = new LinkedHashMap<String, Interceptor>();
    private static final Map<String, Redirector> sRedirectors = new LinkedHashMap<String, Redirector>();
    private static Trigger sNativeTrigger;
    private static IMarketingTrigger sActivityTrigger;

    private final Context mContext;

    private Navn(Context context) {
        mContext = context;
    }

    public static Navn from() {
        return from(null);
    }

    /**
     * A null context falls back to the application.
     */
    public static Navn from(Context context) {
        return new Navn(context == null ? AppUtil.getApplication() : context);
    }

    /**
     * Registering a key again replaces its interceptor and keeps its place in the order.
     */
    public void registeInterceptor(String key, Interceptor interceptor) {
        synchronized (sInterceptors) {
            sInterceptors.put(key, interceptor);
        }
    }

    public Interceptor getInterceptor(String key) {
        synchronized (sInterceptors) {
            return sInterceptors.get(key);
        }
    }

    public void registeRedirector(String key, Redirector redirector) {
        synchronized (sRedirectors) {
            sRedirectors.put(key, redirector);
        }
    }

    public void registeNativeTrigger(Trigger trigger) {
        sNativeTrigger = trigger;
    }

    public void registeActivityTrigger(IMarketingTrigger trigger) {
        sActivityTrigger = trigger;
    }

    public boolean to(Uri uri) {
        return to(uri, null);
    }

    /**
     * @return false when the link is null or nothing could open it
     */
    public boolean to(Uri uri, Intent intent) {
        return navigate(mContext, uri, intent, -1);
    }

    public boolean toForResult(Activity activity, Uri uri, Intent intent, int requestCode) {
        return navigate(activity != null ? activity : mContext, uri, intent, requestCode);
    }

    private boolean navigate(Context context, Uri uri, Intent intent, int requestCode) {
        if (uri == null || context == null) {
            Log.w(TAG, "nothing to open: " + uri);
            return false;
        }
        if (intent == null) {
            intent = new Intent();
        }
        List<Redirector> redirectors;
        synchronized (sRedirectors) {
            redirectors = new ArrayList<Redirector>(sRedirectors.values());
        }
        for (Redirector redirector : redirectors) {
            Uri redirected = redirector.redirect(uri, intent);
            if (redirected != null) {
                uri = redirected;
            }
        }
        List<Interceptor> interceptors;
        synchronized (sInterceptors) {
            interceptors = new ArrayList<Interceptor>(sInterceptors.values());
        }
        for (Interceptor interceptor : interceptors) {
            if (interceptor.intercept(context, uri, intent)) {
                Log.d(TAG, uri + " handled by " + interceptor.getKey());
                return true;
            }
        }
        if (sNativeTrigger != null) {
            if (requestCode < 0) {
                sNativeTrigger.triggerActivity(null, context, uri, intent);
            } else {
                sNativeTrigger.triggerActivityForResult(context, uri, intent, requestCode);
            }
            return true;
        }
        return startActivity(context, uri, intent, requestCode);
    }

    /**
     * Opens the activity of this app whose intent filter takes the link as ACTION_VIEW data;
     * a request code of 0 or more starts it for result when the context is an activity.
     *
     * @return false when no activity of the app takes the link
     */
    public static boolean startActivity(Context context, Uri uri, Intent intent, int requestCode) {
        Intent target = intent == null ? new Intent() : new Intent(intent);
        if (target.getAction() == null) {
            target.setAction(Intent.ACTION_VIEW);
        }
        target.setData(uri);
        target.setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(target, 0);
        if (info == null || info.activityInfo == null) {
            Log.w(TAG, "no activity for " + uri);
            return false;
        }
        target.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        if (!(context instanceof Activity)) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            if (requestCode >= 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(target, requestCode);
            } else {
                context.startActivity(target);
            }
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "can not open " + uri, e);
            return false;
        }
        if (sActivityTrigger != null) {
            sActivityTrigger.triggerActivity(null, context, uri, target);
        }
        return true;
    }
}
