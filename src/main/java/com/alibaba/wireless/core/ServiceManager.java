/*
 * Finds and keeps one object per service interface, created by reflection from class names. The
 * static block fills the name lists through the string overload of register, which leaves a
 * service unregistered when its interface class is not in the build. get walks a service's list in
 * order, skips names that fail to load, do not implement the interface or can not be constructed,
 * and caches the first object it makes. Both public methods are synchronized on the class, so the
 * two maps are only touched under one lock, and creation with its init calls runs under that lock
 * too.
 */
package com.alibaba.wireless.core;

import android.content.Context;
import android.provider.Settings;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AppUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Arrays;

/**
 * Registry of the app's services. Each service interface is registered with the names of its
 * implementations, the real one first and the null object after it. The first get creates the
 * first implementation that is present, initialises it with the application context and the
 * service settings, runs its lazy init and keeps it; later gets return the same object.
 */
public class ServiceManager {
    private static final String TAG = "ServiceManager";

    /**
     * Service interface to its implementation class names in order of preference; a later register
     * for the same interface replaces the whole list.
     */
    private static final Map<Class<?>, List<String>> sImplementations = new HashMap<Class<?>, List<String>>();
    /**
     * Service interface to the object get created for it; nothing in this class removes an entry,
     * so a service is created at most once per process.
     */
    private static final Map<Class<?>, Object> sServices = new HashMap<Class<?>, Object>();

    static {
        // Interfaces and implementations are given by name so this class needs no compile-time
        // link to them; where a list has two names, the second is tried only when the first is
        // absent or can not be created.
        register("com.alibaba.wireless.net.NetService",
                "com.alibaba.wireless.net.support.NetServiceSupportByMtopSDK");
        register("com.alibaba.wireless.image.ImageService",
                "com.alibaba.wireless.image.phenix.support.ImageServiceSupportByPhenix");
        register("com.alibaba.wireless.user.AliMemberService",
                "com.alibaba.wireless.common.user.mobile.AliMemberServiceSupport",
                "com.alibaba.wireless.user.NullAliMemberService");
        register("com.alibaba.wireless.mvvm.BindService",
                "com.alibaba.wireless.mvvm.support.BindServiceSupport");
        register("com.alibaba.wireless.cache.CacheService",
                "com.alibaba.wireless.cache.support.CacheServiceSupport");
        register("com.alibaba.wireless.update.updateversion.UpdateService",
                "com.alibaba.wireless.update.updateversion.UpdateServiceImpl",
                "com.alibaba.wireless.update.updateversion.NullUpdateService");
        register("com.alibaba.wireless.divine.DiagnoseService",
                "com.alibaba.wireless.divine.NullDiagnoseService");
        register("com.alibaba.wireless.sku.SkuService",
                "com.alibaba.wireless.sku.NullSkuService");
        register("com.alibaba.wireless.flow.FlowService",
                "com.alibaba.wireless.flow.NullFlowService");
        register("com.alibaba.wireless.seller.rfq.RFQService",
                "com.alibaba.wireless.seller.rfq.NullRfqService");
    }

    /**
     * A missing interface class only logs a warning, so the static block goes on with the other
     * services.
     */
    private static void register(String service, String... implementations) {
        try {
            register(Class.forName(service), implementations);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "service not in this build: " + service);
        }
    }

    /**
     * Registers the implementations of a service by class name, the preferred one first. A
     * service already created keeps its object.
     */
    public static synchronized void register(Class<?> service, String... implementations) {
        // Arrays.asList wraps the varargs array as a fixed-size list; a call with no names
        // registers an empty list, which makes get return null without logging anything.
        sImplementations.put(service, Arrays.asList(implementations));
    }

    /**
     * Returns the service's object, or null when no registered implementation can be created.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> service) {
        // A cached object is returned as it is, without init or lazyInit running again.
        Object instance = sServices.get(service);
        if (instance != null) {
            return (T) instance;
        }
        // A null list means the interface was never registered, which is logged as an error; a
        // list whose names all fail instead returns null after one log line per name.
        List<String> implementations = sImplementations.get(service);
        if (implementations == null) {
            Log.e(TAG, "no implementation registered for " + service.getName());
            return null;
        }
        // Names are tried in list order: for AliMemberService the support class wins, and
        // NullAliMemberService is built only when the support class is missing, does not implement
        // the interface, or can not be constructed.
        for (String name : implementations) {
            try {
                Class<?> cls = Class.forName(name);
                // Without this check a wrongly registered name would be cached and only fail
                // later, when the caller's cast to T runs.
                if (!service.isAssignableFrom(cls)) {
                    Log.e(TAG, name + " does not implement " + service.getName());
                    continue;
                }
                // Class.newInstance needs an accessible no-argument constructor; exceptions it
                // throws, including those from the constructor, are caught below and the next name
                // is tried.
                instance = cls.newInstance();
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "implementation not in this build: " + name);
                continue;
            } catch (Exception e) {
                Log.e(TAG, "can not create " + name, e);
                continue;
            }
            // The object is cached before init and lazyInit run, so if either throws, the
            // exception leaves get and later gets return this object without initialising it
            // again.
            sServices.put(service, instance);
            // Objects that do not implement Service are cached and returned without init or
            // lazyInit.
            if (instance instanceof Service) {
                Service s = (Service) instance;
                Context context = AppUtil.getApplication();
                // init runs before lazyInit, so a LazyInitService's doLazyInit already has the
                // settings; if no application is known yet, context is null and createConfig
                // leaves DEVICEID out.
                s.init(context, createConfig(context));
                s.lazyInit();
            }
            return (T) instance;
        }
        // Reached when every name failed; nothing is cached, so the next get for this service
        // tries the whole list again.
        return null;
    }

    private static ServiceConfig createConfig(Context context) {
        ServiceConfig config = new ServiceConfig();
        // A fresh ServiceConfig is built for each service created, so these values are read when
        // that service is created, not once per process.
        config.put("env_mode", EnvEnum.fromEnvKey(AliConfig.getENV_KEY()).getEnvMode());
        config.put("IS_DEBUG", String.valueOf(Global.isDebug()));
        config.put("ttid", AppUtil.getTTID());
        config.put("PRODUCT_VERSION", AppUtil.getVersionName());
        if (context != null) {
            // Reading ANDROID_ID needs the context's ContentResolver, hence the null check above.
            config.put("DEVICEID", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        return config;
    }
}
