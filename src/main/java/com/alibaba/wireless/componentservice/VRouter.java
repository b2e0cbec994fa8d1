package com.alibaba.wireless.componentservice;

import android.util.SparseArray;

import com.alibaba.wireless.componentservice.core.INodeProvider;
import com.alibaba.wireless.componentservice.core.IServiceProvider;
import com.alibaba.wireless.componentservice.node.RouterNode;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the implementation of a component service interface. The generated providers of each
 * module map the interface (by the hash code of its name) to a path and the path to the
 * implementing class; the implementation is created once and kept.
 */
public class VRouter {

    private static final String GEN_PACKAGE = "com.alibaba.wireless.vrouter.gen.";

    /** Generated provider classes of the modules in the app. */
    private static final String[] SERVICE_PROVIDERS = {
            GEN_PACKAGE + "servicepath.MesssageModule_v1v_ServiceProvider",
    };

    private static final String[] NODE_PROVIDERS = {
            GEN_PACKAGE + "router.MessageModule_v1v_MesssageModule_v1v_NodeProvider",
    };

    private static final VRouter sInstance = new VRouter();

    private final SparseArray<String> mServicePaths = new SparseArray<>();
    private final Map<String, Class<?>> mNodes = new HashMap<>();
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private boolean mLoaded;

    public static VRouter instance() {
        return sInstance;
    }

    private void loadProviders() {
        if (mLoaded) {
            return;
        }
        mLoaded = true;
        for (String name : SERVICE_PROVIDERS) {
            try {
                SparseArray paths = ((IServiceProvider) Class.forName(name).newInstance()).getServicePaths();
                for (int i = 0; i < paths.size(); i++) {
                    mServicePaths.put(paths.keyAt(i), (String) paths.valueAt(i));
                }
            } catch (Exception e) {
                android.util.Log.e("VRouter", "service provider " + name + " not loaded", e);
            }
        }
        for (String name : NODE_PROVIDERS) {
            try {
                for (Object node : ((INodeProvider) Class.forName(name).newInstance()).getRouterNodes()) {
                    RouterNode routerNode = (RouterNode) node;
                    mNodes.put(routerNode.path, routerNode.target);
                }
            } catch (Exception e) {
                android.util.Log.e("VRouter", "node provider " + name + " not loaded", e);
            }
        }
    }

    /**
     * The implementation of the service interface, or null when no module serves it.
     */
    public synchronized <T> T service(Class<T> serviceClass) {
        Object service = mServices.get(serviceClass);
        if (service != null) {
            return serviceClass.cast(service);
        }
        loadProviders();
        String path = mServicePaths.get(serviceClass.getName().hashCode());
        Class<?> target = path == null ? null : mNodes.get(path);
        if (target == null || !serviceClass.isAssignableFrom(target)) {
            return null;
        }
        try {
            service = target.newInstance();
        } catch (Exception e) {
            android.util.Log.e("VRouter", "cannot create " + target.getName(), e);
            return null;
        }
        mServices.put(serviceClass, service);
        return serviceClass.cast(service);
    }
}
