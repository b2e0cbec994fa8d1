/*
 * Logs a user into the IM SDK on the "im_bc" channel and relays login-state events to the app
 * through EventBus. Each login first initialises the SDK once per userId, tracked in registries.
 * It then derives an identifier from the userId, stores and registers a listener under it, starts
 * login, and registers expression and message-view-config services for that identifier. Only the
 * listener last stored for an identifier acts on events, so a repeated login silences the older
 * listener without unregistering it. The logout methods reuse the same identifier; only logoutBc
 * also uninitialises the SDK and resets the registry flag.
 */
package com.alibaba.wireless.im.init.login;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.im.page.yanxuan.YXMessageViewConfigAdapter;
import com.alibaba.wireless.im.service.event.IMLoginEvent;
import com.alibaba.wireless.im.service.event.InitMessageModuleCompleteEvent;
import com.alibaba.wireless.im.util.ReloginDialogManager;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.wangwang.util.WWBroadcasts;
import com.taobao.application.common.ApmManager;
import com.taobao.message.chat.component.expression.IExpressionService;
import com.taobao.message.chat.component.expression.oldwangxin.ExpressionService;
import com.taobao.message.chat.component.messageflow.IMessageViewConfigService;
import com.taobao.message.kit.core.DelayInitContainer;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.tools.event.Event;
import com.taobao.message.kit.tools.event.EventListener;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.UserParam;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.message.launcher.login.ErrorInfo;
import com.taobao.message.launcher.login.ILoginCallBack;
import com.taobao.message.launcher.login.ILoginService;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class LoginInit {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static LoginInit instance;

    /**
     * Starts true. The first success event from the callback-free loginBc clears it and posts the
     * completion event, so that event fires at most once per instance. Failure, logout and
     * kick-off there clear it as well, after which a later success no longer posts completion.
     */
    public boolean isInitialling = true;

    // userId -> SDK是否已初始化
    private ArrayMap<String, Boolean> registries = new ArrayMap<>();

    // identifier -> 当前有效的登录监听
    private ArrayMap<String, EventListener> loginListeners = new ArrayMap<>();

    /**
     * 单例
     * @return
     */
    public static LoginInit getInstance(){
        if(instance == null){
            instance = new LoginInit();
        }
        return instance;
    }

    /**
     * 登录IM BC
     * @param userId
     * @param loginId
     */
    public void loginBc(final String userId, final String loginId){
        // Elapsed realtime is unaffected by wall-clock changes; the listener subtracts it to get
        // the login cost.
        final long startTime = SystemClock.elapsedRealtime();
        // The SDK must be set up for this user before a login service can be fetched for the
        // identifier.
        initMsgSdk(userId, loginId);
        final String identifier = TaoIdentifierProvider.getIdentifier(userId);
        ILoginService loginService = MsgSdkAPI.getInstance().getLoginService(identifier, "im_bc");
        EventListener loginListener = new EventListener() {
            @Override
            public void onEvent(Event<?> event) {
                // Identity check against the map: after a second loginBc for the same identifier,
                // this older listener is still registered with the service but returns here.
                if(loginListeners.get(identifier) != this){
                    return;
                }
                if(TextUtils.equals(event.type, "00001")){
                    // Example: startTime 1000 ms and the success event at 1850 ms give costTime
                    // 850, reported as "850" under "costTime".
                    long costTime = SystemClock.elapsedRealtime() - startTime;
                    MsgLog.i("im_chain_init","LoginInit#loginBc: login success cost time:" + costTime);
                    HashMap<String, String> args = new HashMap<>();
                    args.put("costTime", String.valueOf(costTime));
                    UTLog.customEvent("IMLogin", args);
                    if(isInitialling){
                        isInitialling = false;
                        onLoginInitComplete();
                    }
                    // IMLoginEvent codes used here: 1 after success, 2 after failure, 0 after
                    // logout or kick-off.
                    EventBus.getDefault().post(new IMLoginEvent(1));
                    if(Global.isDebug()){
                        ToastUtil.showToast("IM登录成功");
                    }
                }else if(TextUtils.equals(event.type, "00003")){
                    isInitialling = false;
                    // The error text is logged only when arg2 is an ErrorInfo; the toast is shown
                    // only when it is not.
                    if(event.arg2 instanceof ErrorInfo){
                        MsgLog.e("im_chain_init","LoginInit#loginBc: login failure" + ((ErrorInfo) event.arg2).getErrorMsg());
                    }else {
                        MsgLog.e("im_chain_init","LoginInit#loginBc: login failure");
                        // 此处无错误信息可取
                        ToastUtil.showToast("登录失败");
                    }
                    EventBus.getDefault().post(new IMLoginEvent(2));
                }else if(TextUtils.equals(event.type, "000011")){
                    MsgLog.i("im_chain_init","LoginInit#loginBc: logout");
                    isInitialling = false;
                    EventBus.getDefault().post(new IMLoginEvent(0));
                    if(Global.isDebug()){
                        ToastUtil.showToast("IM退出登录");
                    }
                }else if(TextUtils.equals(event.type, "00009")) {
                    MsgLog.i("im_chain_init","LoginInit#loginBc: kickoff");
                    isInitialling = false;
                    EventBus.getDefault().post(new IMLoginEvent(0));
                    // The dialog gets the same userId and loginId, so a relogin from it can reuse
                    // them; a kick-off broadcast follows.
                    ReloginDialogManager.getInstance().showForceLogoutDialog(ApmManager.getTopActivity(), userId, loginId);
                    WWBroadcasts.sendLoginKickOffBroadcast();
                }else if(TextUtils.equals(event.type, "000012")) {
                    MsgLog.i("im_chain_init","LoginInit#loginBc: timeout");
                    //登录IM超时
                }
            }
        };
        // Stored before registration, so events arriving right after registerLoginListener already
        // pass the identity check.
        loginListeners.put(identifier, loginListener);
        loginService.registerLoginListener(loginListener);
        // The callback bodies are empty; results reach the app only through the listener above.
        loginService.login(new ILoginCallBack() {
                @Override
                public void onLoginSuccess(Long aLong) {

                }

                @Override
                public void onLoginError(String errorCode, String errorMessage) {

                }
            });
        //表情
        ExpressionService expressionService = new ExpressionService(identifier, "im_bc");
        // A fresh expression service is built and initialised on every login, then registered
        // under this identifier and channel.
        expressionService.init();
        DelayInitContainer.getInstance().register(IExpressionService.class, identifier, "im_bc", expressionService);
        initSdkLoginSetting(identifier);
    }

    /**
     * 登录IM BC 可以带一个回调
     * @param userId
     * @param loginId
     * @param callback 是否登录，告诉调用者
     */
    public void loginBc(final String userId, final String loginId, final Callback callback){
        // Unlike the first variant, there is no timing and isInitialling is neither read nor
        // cleared. The callback gets true on success and false on failure or timeout, once per
        // matching event. Logout and kick-off do not call it.
        initMsgSdk(userId, loginId);
        final String identifier = TaoIdentifierProvider.getIdentifier(userId);
        ILoginService loginService = MsgSdkAPI.getInstance().getLoginService(identifier, "im_bc");
        EventListener loginListener = new EventListener() {
            @Override
            public void onEvent(Event<?> event) {
                // Same stale-listener guard as in the first variant.
                if(loginListeners.get(identifier) != this){
                    return;
                }
                if(TextUtils.equals(event.type, "00001")){
                    EventBus.getDefault().post(new IMLoginEvent(1));
                    if(Global.isDebug()){
                        ToastUtil.showToast("IM登录成功");
                    }
                    MsgLog.i("im_chain_init","LoginInit#loginBc: login");
                    callback.onResult(true);
                }else if(TextUtils.equals(event.type, "00003")){
                    // With an ErrorInfo, debug builds toast its message and release builds a
                    // generic text; without one, no toast is shown but the callback still gets
                    // false.
                    if(event.arg2 instanceof ErrorInfo){
                        MsgLog.e("im_chain_init","LoginInit#loginBc: failure" + ((ErrorInfo) event.arg2).getErrorMsg());
                        if(Global.isDebug()){
                            ToastUtil.showToast("登录失败:" + ((ErrorInfo) event.arg2).getErrorMsg());
                        }else {
                            ToastUtil.showToast("登录失败");
                        }
                    }
                    callback.onResult(false);
                    EventBus.getDefault().post(new IMLoginEvent(2));
                }else if(TextUtils.equals(event.type, "000011")){
                    MsgLog.i("im_chain_init","LoginInit#loginBc: logout");
                    EventBus.getDefault().post(new IMLoginEvent(0));
                    if(Global.isDebug()){
                        ToastUtil.showToast("IM退出登录");
                    }
                }else if(TextUtils.equals(event.type, "00009")) {
                    MsgLog.e("im_chain_init","LoginInit#loginBc: kickoff");
                    EventBus.getDefault().post(new IMLoginEvent(0));
                    // Unlike the first variant, kick-off here sends no broadcast and leaves the
                    // callback uncalled.
                    ReloginDialogManager.getInstance().showForceLogoutDialog(ApmManager.getTopActivity(), userId, loginId);
                }else if(TextUtils.equals(event.type, "000012")) {
                    MsgLog.e("im_chain_init","LoginInit#loginBc: timeout");
                    //登录IM超时
                    callback.onResult(false);
                }
            }
        };
        loginListeners.put(identifier, loginListener);
        loginService.registerLoginListener(loginListener);
        loginService.login(new ILoginCallBack() {
            @Override
            public void onLoginSuccess(Long aLong) {

            }

            @Override
            public void onLoginError(String errorCode, String errorMessage) {

            }
        });
        //表情
        ExpressionService expressionService = new ExpressionService(identifier, "im_bc");
        expressionService.init();
        DelayInitContainer.getInstance().register(IExpressionService.class, identifier, "im_bc", expressionService);
        initSdkLoginSetting(identifier);
    }

    public void initMsgSdk(String userId, String loginId){
        // A missing entry or false both trigger init. After logoutBc stores false, the next login
        // initialises the SDK again; a stored true skips it.
        if(registries.get(userId) == null || !registries.get(userId)){
            registries.put(userId, true);
            UserParam userParam = new UserParam(userId, loginId, "8");
            MsgSdkAPI.getInstance().initSDK(userParam);
            MsgLog.i("im_chain_init","LoginInit#initMsgSdk: sdk init complete");
        }
    }

    private void initSdkLoginSetting(String identifier) {
        // Registered in GlobalContainer, whereas expression services go to DelayInitContainer.
        GlobalContainer.getInstance().register(IMessageViewConfigService.class, identifier, "im_bc", new YXMessageViewConfigAdapter(identifier, "im_bc"));
    }

    /**
     * logout IM BC
     * @param userId
     */
    public void logoutBc(String userId) {
        String identifier = TaoIdentifierProvider.getIdentifier(userId);
        ILoginService loginService = MsgSdkAPI.getInstance().getLoginService(identifier, "im_bc");
        // Returns when there is no service or no active login; the registry flag then stays true
        // and the SDK stays initialised.
        if(loginService == null || !loginService.isLogin())
            return;
        loginService.logout(null);
        //释放当前用户的sdk
        MsgSdkAPI.getInstance().unInit(identifier);
        // Stored as false rather than removed; initMsgSdk treats both alike.
        registries.put(userId, false);
    }

    /**
     * not clear user data
     * @param userId
     */
    public void pureLogout(String userId){
        String identifier = TaoIdentifierProvider.getIdentifier(userId);
        ILoginService loginService = MsgSdkAPI.getInstance().getLoginService(identifier, "im_bc");
        // Logs out only; the SDK stays initialised and registries keeps true, so the next login
        // skips initSDK.
        if(!loginService.isLogin())
            return;
        loginService.logout(null);
    }

    /**
     * logout account
     * @param userId
     */
    public void logoutBcAccount(String userId) {
        String identifier = TaoIdentifierProvider.getIdentifier(userId);
        ILoginService loginService = MsgSdkAPI.getInstance().getLoginService(identifier, "im_bc");
        // Performs the same steps as pureLogout.
        if(!loginService.isLogin())
            return;
        loginService.logout(null);
    }

    private void onLoginInitComplete(){
        // Posted through Handler_, so the completion event is delivered after the listener call
        // returns, not inside it.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new InitMessageModuleCompleteEvent());
            }
        });
    }

    /**
     * Reports the outcome of the callback variant of loginBc, possibly more than once per login.
     */
    public interface Callback {
        void onResult(boolean issuccess);
    }
}
