/*
 * Forwards each rendering lifecycle callback of an instance to an optional inner listener, logging
 * the callback name at info level first. The inner listener can be replaced or cleared at any time
 * through the setter; while it is null, callbacks are only logged. Because this wrapper stays
 * fixed while its delegate changes, a caller can register it with an instance once and redirect
 * events later without registering again.
 */
package com.alibaba.wireless.weex2.container.component;

import com.alibaba.wireless.core.util.Log;
import com.taobao.android.weex_framework.IMUSRenderListener;
import com.taobao.android.weex_framework.MUSDKInstance;
import com.taobao.android.weex_framework.MUSInstance;

public class MUSRenderListener implements IMUSRenderListener {
    public static final String TAG = "MUSRenderListener";
    /**
     * Delegate that receives every forwarded callback; null means events stop at the log line.
     */
    private IMUSRenderListener mInnerRenderListener;

    /**
     * Replaces the delegate for subsequent callbacks only; passing null turns forwarding off, and
     * earlier events are not replayed to the new listener.
     */
    public void setInnerRenderListener(IMUSRenderListener renderListener) {
        mInnerRenderListener = renderListener;
    }

    @Override
    public void onForeground(MUSInstance instance) {
        Log.i(TAG, "onForeground");
        if (mInnerRenderListener != null) {
            mInnerRenderListener.onForeground(instance);
        }
    }

    @Override
    public void onPrepareSuccess(MUSInstance instance) {
        Log.i(TAG, "onPrepareSuccess");
        if (mInnerRenderListener != null) {
            mInnerRenderListener.onPrepareSuccess(instance);
        }
    }

    @Override
    public void onRenderSuccess(MUSInstance instance) {
        Log.i(TAG, "onRenderSuccess");
        if (mInnerRenderListener != null) {
            mInnerRenderListener.onRenderSuccess(instance);
        }
    }

    @Override
    public void onRenderFailed(MUSInstance instance, int errCode, String errMsg, boolean isDegrade) {
        // Only the callback name is logged; the error code, message and degrade flag reach the
        // delegate alone.
        Log.i(TAG, "onRenderFailed");
        if (mInnerRenderListener != null) {
            mInnerRenderListener.onRenderFailed(instance, errCode, errMsg, isDegrade);
        }
    }

    @Override
    public void onRefreshSuccess(MUSInstance instance) {
        Log.i(TAG, "onRefreshSuccess");
        if (mInnerRenderListener != null) {
            mInnerRenderListener.onRefreshSuccess(instance);
        }
    }

    @Override
    public void onRefreshFailed(MUSInstance instance, int errCode, String errMsg, boolean isDegrade) {
        Log.i(TAG, "onRefreshFailed");
        if (mInnerRenderListener != null) {
            mInnerRenderListener.onRefreshFailed(instance, errCode, errMsg, isDegrade);
        }
    }

    @Override
    public void onJSException(MUSInstance instance, int errCode, String errMsg) {
        Log.i(TAG, "onJSException");
        if (mInnerRenderListener != null) {
            mInnerRenderListener.onJSException(instance, errCode, errMsg);
        }
    }

    @Override
    public void onFatalException(MUSInstance instance, int errCode, String errMsg) {
        Log.i(TAG, "onFatalException");
        if (mInnerRenderListener != null) {
            mInnerRenderListener.onFatalException(instance, errCode, errMsg);
        }
    }

    @Override
    public void onDestroyed(MUSDKInstance instance) {
        Log.i(TAG, "onDestroyed");
        if (mInnerRenderListener != null) {
            mInnerRenderListener.onDestroyed(instance);
        }
    }

}
