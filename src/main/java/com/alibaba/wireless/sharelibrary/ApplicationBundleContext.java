/*
 * Process-wide registry that serves bundle services through a replaceable IServiceHelper and
 * records bundle class loaders. A request with init params for a service not yet present parks
 * those params. When addService later registers that class, the bundle gets preInit with them and
 * its init is queued. Service methods lock the single instance, so a parked request and its add
 * cannot interleave.
 */
package com.alibaba.wireless.sharelibrary;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class ApplicationBundleContext {
    private static ApplicationBundleContext mInstance;
    /**
     * Parked init params per service class; a later request for the same absent class overwrites
     * them.
     */
    private HashMap<Class, JSONObject> mInitParams = new HashMap<>();
    private IServiceHelper mServiceHelper = new BundleServiceHelper();
    private BundleRecord mBundleRecord = new BundleRecord();
    
    public void setServiceHelper(IServiceHelper helper){
        this.mServiceHelper = helper;
    }
    
    
    public static synchronized ApplicationBundleContext getInstance() {
        if (mInstance == null) {
            mInstance = new ApplicationBundleContext();
        }
        return mInstance;
    }
    
    private ApplicationBundleContext() {
        
    }
    
    public void recordBundle(String bundleName, ClassLoader loader) {
        mBundleRecord.recordBundle(bundleName, loader);
    }

    public BundleRecord getRecordBundle() {
        return mBundleRecord;
    }
    
    public synchronized <T> T getService(Class service) {
        return (T) mServiceHelper.getService(service);
    }
    
    public synchronized <T> T getService(Class service, JSONObject params) {
        T t = (T) mServiceHelper.getService(service);
        if (t == null) {
            // remember init params until the service is added
            mInitParams.put(service, params);
            return null;
        }
        return t;
    }
    
    public synchronized void removeService(Class service) {
        mServiceHelper.removeService(service);
    }
    
    public synchronized boolean checkService(Class service) {
        return mServiceHelper.checkService(service);
    }
    
    public synchronized void addService(Class service, IBundleBase bundle) {
        mServiceHelper.putService(service, bundle);
        checkService(service);
        
        if (mInitParams.get(service) != null) {
            IBundleBase base = getService(service);
            base.preInit(mInitParams.get(service));
            
            Handler h = new Handler(Looper.getMainLooper());
            // init runs later on the main thread, after preInit already ran on the caller's
            // thread; dropping the entry stops a re-add from initializing twice.
            h.post(base::init);
            mInitParams.remove(service);
        }
    }
}
