/*
 * Holds one shared set of pluggable adapters: app environment, network, UT, timestamp
 * synchronizer, config and uploader manager. Other code installs them through the setters and
 * reads them back through getInstance(). Each slot starts null, except the uploader manager, which
 * begins as a built-in default. A setter simply overwrites the previous value, and the getters
 * return whatever was last stored.
 */
package com.taobao.mira.core.adapter;

import android.os.Handler;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.env.IAppEnv;
import com.taobao.mira.core.adapter.network.INetworkAdapter;
import com.taobao.mira.core.adapter.orange.IMiraConfig;
import com.taobao.mira.core.adapter.uploader.IMiraTaskListener;
import com.taobao.mira.core.adapter.uploader.IMiraUploaderManager;
import com.taobao.mira.core.adapter.uploader.IMiraUploaderTask;
import com.taobao.mira.core.adapter.ut.IUTAdapter;
import com.taobao.mira.core.adapter.util.ITimestampSynchronizer;

public final class TMiraAdapter {
    private static TMiraAdapter mInstance = null;
    private IAppEnv mAppEnv = null;
    private INetworkAdapter mNetworkAdapter = null;
    private IUTAdapter mUTAdapter = null;
    private ITimestampSynchronizer mTimestampSynchronizer = null;
    private IMiraConfig mConfigAdapter = null;

    /**
     * Default used until setUploaderManager is called: uploadAsync ignores its task, listener and
     * handler and always returns false, so callers get a refused upload instead of a null manager.
     */
    private IMiraUploaderManager sUploaderManager = new IMiraUploaderManager() {
        @Override
        public boolean uploadAsync(IMiraUploaderTask uploadTask, IMiraTaskListener listener, Handler handler) {
            return false;
        }
    };

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    private TMiraAdapter() {
    }

    /**
     * Creates the instance on first call and returns that same instance afterwards.
     */
    public static TMiraAdapter getInstance() {
        // Every call takes the class lock, so threads racing on the first call still end up with a
        // single instance.
        synchronized (TMiraAdapter.class) {
            if (mInstance == null) {
                synchronized (TMiraAdapter.class) {
                    mInstance = new TMiraAdapter();
                }
            }
        }
        return mInstance;
    }

    public IAppEnv getAppEnv() {
        return mAppEnv;
    }

    public void setAppEnv(IAppEnv mAppEnv) {
        this.mAppEnv = mAppEnv;
    }

    public INetworkAdapter getNetworkAdapter() {
        return mNetworkAdapter;
    }

    public void setNetworkAdapter(INetworkAdapter NetworkAdapter) {
        this.mNetworkAdapter = NetworkAdapter;
    }

    public void setUTAdapter(IUTAdapter mUTAdapter) {
        this.mUTAdapter = mUTAdapter;
    }

    public IUTAdapter getUTAdapter() {
        return mUTAdapter;
    }

    /**
     * Any value is stored as given; passing null replaces the default manager, after which
     * getUploaderManager returns null.
     */
    public void setUploaderManager(IMiraUploaderManager uploaderManager) {
        sUploaderManager = uploaderManager;
    }

    public IMiraUploaderManager getUploaderManager() {
        return sUploaderManager;
    }

    public void setTimestampSynchronizer(ITimestampSynchronizer timestampSynchronizer) {
        mTimestampSynchronizer = timestampSynchronizer;
    }

    public ITimestampSynchronizer getTimestampSynchronizer() {
        return mTimestampSynchronizer;
    }

    public IMiraConfig getConfigAdapter() {
        return mConfigAdapter;
    }

    public void setConfigAdapter(IMiraConfig mConfigAdapter) {
        this.mConfigAdapter = mConfigAdapter;
    }

}
