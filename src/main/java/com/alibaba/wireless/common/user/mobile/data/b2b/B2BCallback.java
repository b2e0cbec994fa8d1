/*
 * Process-wide hub that spreads a login outcome to the rest of the app. B2BActionReceiver calls
 * invoke with a LoginAction name. invoke runs the optional account handler's before hook, posts a
 * LoginEvent on the default EventBus, calls every registered LoginListener and finally runs the
 * handler's after hook. Listeners live in a copy-on-write list changed under the instance lock,
 * and one-shot listeners are dropped after their first notification. The static isLogining flag,
 * guarded by the static lock object, is cleared after the listeners run.
 */
package com.alibaba.wireless.common.user.mobile.data.b2b;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.user.IAliMemberAccountHandler;
import com.alibaba.wireless.user.LoginEvent;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.user.LoginStatus;
import com.alibaba.wireless.user.MultiLoginListener;
import com.taobao.login4android.broadcast.LoginAction;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class B2BCallback {

    private B2BCallback() {

    }

    /**
     * Eagerly created singleton; the private constructor keeps it the only instance.
     */
    private static B2BCallback instance = new B2BCallback();

    public static B2BCallback getInstance() {
        return instance;
    }

    /**
     * Copy-on-write lets the loop in invoke iterate a snapshot, so listeners added or removed
     * during a callback do not disturb it.
     */
    private List<LoginListener> listeners = new CopyOnWriteArrayList<LoginListener>();

    /**
     * Optional hooks run around each dispatch; when it is null, they are skipped.
     */
    private IAliMemberAccountHandler mAccountHandler;

    public void setAccountHandler(IAliMemberAccountHandler accountHandler) {
        this.mAccountHandler = accountHandler;
    }

    /**
     * Without the contains check, a listener registered twice would fire twice per event.
     */
    public synchronized void addLoginListener(LoginListener listener) {
        // 去掉无谓的多次添加
        if (listeners.contains(listener) == false) {
            listeners.add(listener);
        }
    }

    public synchronized void removeLoginListener(LoginListener listener) {
        listeners.remove(listener);
    }

    public synchronized void invoke(String action) {
        invoke(action, null);
    }

    /**
     * Any action other than success, cancel or failure, such as NOTIFY_LOGOUT, is treated as a
     * weed-out, and its logoutType extra is read from intent.
     */
    public synchronized void invoke(String action, Intent intent) {
    	
    	// Errors from the handler are swallowed, so the event still reaches the bus and the
    	// listeners.
    	try {
			if (mAccountHandler != null) {
				mAccountHandler.before(action, intent);
			}
		}catch (Throwable e) {
		}
    	
        try {
            if (action.equals(LoginAction.NOTIFY_LOGIN_SUCCESS.name())) {
                EventBus.getDefault().post(new LoginEvent(LoginStatus.SUCCESS));
            } else if (action.equals(LoginAction.NOTIFY_LOGIN_CANCEL.name())) {
                EventBus.getDefault().post(new LoginEvent(LoginStatus.CANCEL));
            } else if (action.equals(LoginAction.NOTIFY_LOGIN_FAILED.name())) {
                EventBus.getDefault().post(new LoginEvent(LoginStatus.FAIL));
            } else {
                String logoutType = intent.getStringExtra("logoutType");
                if (!TextUtils.isEmpty(logoutType)) {
                    EventBus.getDefault().post(new LoginEvent(LoginStatus.WEEDOUT, logoutType));
                } else {
                    EventBus.getDefault().post(new LoginEvent(LoginStatus.WEEDOUT));
                }
            }
        } catch (Throwable e) {
            Log.e(B2BCallback.class.getName(), e.getMessage(), e);
        }

        // Listeners to drop are collected first and removed after the loop, so the list is not
        // changed while it is iterated.
        List<LoginListener> toRemoveListeners = new ArrayList<LoginListener>();
        for (LoginListener listener : listeners) {
        	
        	// action name()对应 LoginAction各种状态
            try {
                // Each listener gets its own try blocks, so one that throws still lets the rest be
                // notified and still receives its MultiLoginListener callback.
                if (action.equals(LoginAction.NOTIFY_LOGIN_SUCCESS.name())) {
                    listener.success();
                } else if (action.equals(LoginAction.NOTIFY_LOGIN_CANCEL.name())) {
                    listener.cancel();
                } else if (action.equals(LoginAction.NOTIFY_LOGIN_FAILED.name())) {
                    listener.failured();
                } else {
                    listener.weedout();
                }
            } catch (Throwable e) {
                Log.e(B2BCallback.class.getName(), e.getMessage(), e);
            }
            
            try {
                // Codes map success to 1, cancel to 2, failure to 0 and every other action to 3.
                // Only code 3 can carry a bundle, and only when logoutType is non-empty.
                if (listener instanceof MultiLoginListener) {
                    MultiLoginListener multiListener = (MultiLoginListener) listener;
                    
                    // 只有onCallback值为1时才算登陆成功
                    if (action.equals(LoginAction.NOTIFY_LOGIN_SUCCESS.name())) {
                        multiListener.onCallback(1, null);
                    } else if (action.equals(LoginAction.NOTIFY_LOGIN_CANCEL.name())) {
                        multiListener.onCallback(2, null);
                    } else if (action.equals(LoginAction.NOTIFY_LOGIN_FAILED.name())) {
                        multiListener.onCallback(0, null);
                    } else {
                        Bundle bundle = null;
                        String logoutType = intent.getStringExtra("logoutType");
                        if (!TextUtils.isEmpty(logoutType)) {
                            bundle = new Bundle();
                            bundle.putString("logoutType", logoutType);
                        }
                        multiListener.onCallback(3, bundle);
                    }
                }
            } catch (Throwable e) {
                Log.e(B2BCallback.class.getName(), e.getMessage(), e);
            }
            // A listener flagged isOnlyCallback is removed after this first dispatch, whatever the
            // outcome. For example, a listener added for one login attempt fires once on cancel
            // and is then gone.
            if (listener.isOnlyCallback() == true) {
                toRemoveListeners.add(listener);
            }
        }
        listeners.removeAll(toRemoveListeners);

        // The flag is cleared under the shared static lock after all listeners ran, so code
        // holding the same lock sees the attempt as finished.
        synchronized (lock) {
            isLogining = false;
        }

        try {
			if (mAccountHandler != null) {
				mAccountHandler.after(action, intent);
			}
		}catch (Throwable e) {
		}
    }

    /**
     * Process-wide flag, written here only while holding lock.
     */
    public static boolean isLogining = false;

    public static final Object lock = new Object();
}
