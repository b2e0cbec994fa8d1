/*
 * Tracks whether the signed-in user has leeds, as reported by a server count request, in a
 * volatile flag cached in SharedPreferences under the session id. init must be called for the flag
 * to be loaded and kept up to date: when already logged in it starts the query and reads the
 * cached value, and it registers a login listener that queries again on success and resets the
 * flag on weed-out. A positive count calls setLeeds, which sets the flag and stores true under the
 * current sid.
 */
package com.alibaba.wireless.launcher.biz.nav;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.cybertron.component.list.ListComponentData;
import com.alibaba.wireless.cybertron.component.list.ListResponseData;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.util.AppUtil;

public class LeedsSessionManager {
    private static final String SP_NAME = "seller_free_user_sp";
    private static final String TAG = "LeedsSessionManager";

    /**
     * Written by the response and login callbacks and read through isHasLeeds; volatile makes each
     * write visible to later reads on other threads.
     */
    private volatile boolean hasLeeds = false;

    private SharedPreferences preferences = null;

    private LeedsSessionManager() {
        // Opened once, when the singleton is built, in private mode.
        preferences = AppUtil.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static LeedsSessionManager getInstance() {
        return Holder.INSTANCE;
    }

    public void init() {
        if (AliMemberHelper.getService().isLogin()) {
            // The query is asynchronous, so the cached value read next is what isHasLeeds reports
            // until a positive reply sets the flag to true.
            queryLeedsInfo();
            // The cache is keyed by sid, so a session with no stored entry starts as false.
            hasLeeds = preferences.getBoolean(AliMemberHelper.getService().getSid(), false);
            Log.d(TAG, "hasLeeds from sp value = " + hasLeeds);
        }

        AliMemberHelper.getService().addLoginListener(new LoginListener() {
            @Override
            public void success() {
                queryLeedsInfo();
            }

            @Override
            public void cancel() {

            }

            @Override
            public void failured() {

            }

            @Override
            public void weedout() {
                // A weed-out resets only the in-memory flag; the value stored under the old sid is
                // kept.
                clearLeedsInfo();
            }

            @Override
            public boolean isOnlyCallback() {
                return false;
            }
        });
    }

    public void setLeeds() {
        hasLeeds = true;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(AliMemberHelper.getService().getSid(), true);
        // commit writes to storage synchronously before returning.
        editor.commit();
    }

    public boolean isHasLeeds() {
        return hasLeeds;
    }

    private void clearLeedsInfo() {
        hasLeeds = false;
    }

    private void queryLeedsInfo() {
        MtopApi queryHasCorp = new MtopApi();
        queryHasCorp.API_NAME = "mtop.alibaba.cbu.CommonFormService.countForm";
        queryHasCorp.NEED_ECODE = true;
        // The count request is sent with the current session.
        queryHasCorp.NEED_SESSION = true;
        queryHasCorp.VERSION = "1.0";
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(queryHasCorp, ListResponseData.class), new NetDataListener() {
            @Override
            public void onProgress(String key, int seq, int total) {

            }

            @Override
            public void onDataArrive(NetResult netResult) {
                // A failed, empty or unsuccessful reply leaves the flag as it is; this callback
                // never sets it to false.
                if (netResult != null && netResult.getData() != null && netResult.isSuccess()) {
                    if (((ListResponseData)netResult.getData()).getData() != null) {
                        ListComponentData listComponentData = (ListComponentData) ((ListResponseData) netResult.getData()).getData();
                        String result = listComponentData.getString("data");
                        // isDigitsOnly runs before parseInt so "abc" or "-1" are logged instead of
                        // parsed; "3" calls setLeeds, "0" is only logged.
                        if (!TextUtils.isEmpty(result) && TextUtils.isDigitsOnly(result) && Integer.parseInt(result) > 0) {
                            setLeeds();
                        } else {
                            Log.d(TAG, "queryLeedsInfo result = " + result);
                        }
                    }
                }
            }
        });

    }

    /**
     * The instance is created once, when Holder is first initialized on the first getInstance
     * call.
     */
    private static class Holder {
        private final static LeedsSessionManager INSTANCE = new LeedsSessionManager();
    }
}
