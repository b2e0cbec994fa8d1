/*
 * Connects the seller app to the ACCS/Agoo push channel and keeps push identity tied to the
 * logged-in member. initInMultiProcess picks the environment index and registers with Agoo. It
 * then starts ACCS with one app key for every environment and resets the shared static SERVICES
 * map to three Agoo routes. registerService writes into that same map, so its entries are dropped
 * once initInMultiProcess gets past ACCS init. initLoginSetting adds a listener that binds the
 * user and sets the Agoo alias on login, and unbinds and removes aliases on weedout; the currentId
 * field carries the user id from one to the other.
 */
package com.alibaba.wireless.im.init;

import android.content.Context;

import com.alibaba.wireless.common.user.mobile.AliMemberServiceSupport;
import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.DefaultLoginListener;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.ACCSManager;
import com.taobao.accs.AccsException;
import com.taobao.accs.init.Launcher_InitAccs;
import com.taobao.accs.utl.ALog;
import com.taobao.agoo.ICallback;
import com.taobao.agoo.IRegister;
import com.taobao.agoo.TaobaoRegister;

import java.util.HashMap;
import java.util.Map;

public class SellerAccsInit extends BaseAccsInit {
    /**
     * Member id saved when the alias is set. weedout hands it to removeAlias and then resets it to
     * the empty string.
     */
    private String currentId;

    @Override
    public void registerService(Context context, String serviceId, String serviceName) {
        // Writes into the static map that initInMultiProcess clears and refills after ACCS init,
        // so only entries added after that call stay in it.
        Launcher_InitAccs.SERVICES.put(serviceId, serviceName);
    }

    @Override
    public void initInMultiProcess(int type) {
        // Only types 0, 1 and 2 set the environment and app key. Any other value skips both calls
        // but still registers Agoo and passes that same type as envIndex.
        switch (type) {
            case 0:
                ACCSClient.setEnvironment(AppUtil.getApplication(), 0);
                ACCSManager.setAppkey(AppUtil.getApplication(), AppUtil.getAppKey(), 0);
                break;
            case 1:
                ACCSClient.setEnvironment(AppUtil.getApplication(), 1);
                ACCSManager.setAppkey(AppUtil.getApplication(), AppUtil.getAppKey(), 1);
                break;
            case 2:
                ACCSClient.setEnvironment(AppUtil.getApplication(), 2);
                ACCSManager.setAppkey(AppUtil.getApplication(), AppUtil.getAppKey(), 2);
                break;
        }
        // The receiver service is given as a full class name string, so renaming that class is not
        // caught by the compiler.
        TaobaoRegister.setAgooMsgReceiveService("com.alibaba.wireless.msg.push.TaobaoIntentService");

        try {
            DLog.e("registerAgoo", "1000", new HashMap<String, String>(), null);
            // Both callbacks only log; nothing here waits on the registration result or retries
            // it.
            TaobaoRegister.register(AppUtil.getApplication(), "default", AppUtil.getAppKey(), null, AppUtil.getTTID(), new IRegister() {
                @Override
                public void onSuccess(String agooToken) {
                    DLog.e("registerAgooSuccess", "1002", new HashMap<String, String>(), null);
                    ALog.i("TaobaoRegister", "onSuccess", "devicetoken", agooToken);
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("errorCode", errorCode);
                    params.put("errorMessage", errorMessage);
                    DLog.e("registerAgooFail", "1003", params, null);
                    ALog.i("TaobaoRegister", "onFailure", "errorcode", errorCode, "errormsg", errorMessage);
                }
            });
            Launcher_InitAccs accsInit = new Launcher_InitAccs();
            HashMap<String, Object> accsConfig = new HashMap<String, Object>();
            // The same app key fills the online, pre and daily slots, so envIndex alone picks the
            // environment. For example, type 1 with key K sends envIndex 1 and K three times.
            accsConfig.put("envIndex", type);
            accsConfig.put("onlineAppKey", AppUtil.getAppKey());
            accsConfig.put("preAppKey", AppUtil.getAppKey());
            accsConfig.put("dailyAppkey", AppUtil.getAppKey());
            accsConfig.put("ttid", AppUtil.getTTID());
            accsInit.init(AppUtil.getApplication(), accsConfig);

            // Runs after accsInit.init and drops whatever registerService added, leaving just the
            // three Agoo ids, all routed to one service class.
            Launcher_InitAccs.SERVICES.clear();
            Launcher_InitAccs.SERVICES.put("agooSend", "org.android.agoo.accs.AgooService");
            Launcher_InitAccs.SERVICES.put("agooAck", "org.android.agoo.accs.AgooService");
            Launcher_InitAccs.SERVICES.put("agooTokenReport", "org.android.agoo.accs.AgooService");
        } catch (AccsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initLoginSetting() {
        AliMemberHelper.getService().addLoginListener(new DefaultLoginListener() {
            private void afterLogin() {
                // The static user id and sid are refreshed first. The same LoginStorage id is then
                // bound in ACCS and set as the Agoo alias.
                Launcher_InitAccs.mUserId = LoginStorage.getInstance().getUserId();
                Launcher_InitAccs.mSid = LoginStorage.getInstance().getSid();

                ACCSManager.bindUser(AppUtil.getApplication(), LoginStorage.getInstance().getUserId(), true);
                DLog.e("bindUser", "2000", new HashMap<String, String>(), null);
                TaobaoRegister.setAlias(AppUtil.getApplication(), LoginStorage.getInstance().getUserId(), new ICallback() {
                    @Override
                    public void onSuccess() {
                        DLog.e("setAliasSuccess", "2001", new HashMap<String, String>(), null);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("errorCode", errorCode);
                        params.put("errorMessage", errorMessage);
                        DLog.e("setAliasFail", "2002", params, null);
                    }
                });
                // This id comes from the member service, not LoginStorage, and it is the value
                // weedout later passes to removeAlias.
                currentId = AliMemberHelper.getService().getUserId();
            }

            @Override
            public void success() {
                afterLogin();
            }

            @Override
            public boolean isOnlyCallback() {
                return false;
            }

            @Override
            public void weedout() {
                // Clears the static ids before unbinding, the reverse of afterLogin.
                Launcher_InitAccs.mUserId = null;
                Launcher_InitAccs.mSid = null;

                ACCSManager.unbindUser(AppUtil.getApplication());
                DLog.e("unbindUser", "3000", new HashMap<String, String>(), null);
                AliMemberServiceSupport support = (AliMemberServiceSupport) AliMemberHelper.getService();
                // A single logout removes only the alias held in currentId, and an all-account
                // logout removes every alias. With neither flag set, no alias is removed, though
                // the user is still unbound.
                if (support.isHasLogout()) {
                    TaobaoRegister.removeAlias(AppUtil.getApplication(), currentId, new ICallback() {
                        @Override
                        public void onSuccess() {
                            DLog.e("removeAliasSuccess", "3001", new HashMap<String, String>(), null);
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("errorCode", errorCode);
                            params.put("errorMessage", errorMessage);
                            DLog.e("removeAliasFail", "3002", params, null);
                        }
                    });
                } else if (support.isHasAllLogout()) {
                    TaobaoRegister.removeAllAlias(AppUtil.getApplication(), new ICallback() {
                        @Override
                        public void onSuccess() {
                            DLog.e("removeAllAliasSuccess", "4001", new HashMap<String, String>(), null);
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("errorCode", errorCode);
                            params.put("errorMessage", errorMessage);
                            DLog.e("removeAllAliasFail", "4002", params, null);
                        }
                    });
                }
                // Reset only after removeAlias has been handed the old value.
                currentId = "";
            }
        });

        // Handles a session that is already active when this runs, repeating the afterLogin steps
        // inline.
        if (AliMemberHelper.getService().isLogin()) {
            Launcher_InitAccs.mUserId = LoginStorage.getInstance().getUserId();
            Launcher_InitAccs.mSid = LoginStorage.getInstance().getSid();

            ACCSManager.bindUser(AppUtil.getApplication(), LoginStorage.getInstance().getUserId(), true);
            DLog.e("bindUser", "2000", new HashMap<String, String>(), null);
            TaobaoRegister.setAlias(AppUtil.getApplication(), LoginStorage.getInstance().getUserId(), new ICallback() {
                @Override
                public void onSuccess() {
                    DLog.e("setAliasSuccess", "2001", new HashMap<String, String>(), null);
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("errorCode", errorCode);
                    params.put("errorMessage", errorMessage);
                    DLog.e("setAliasFail", "2002", params, null);
                }
            });
            currentId = AliMemberHelper.getService().getUserId();
        }
    }
}
