/*
 * Keeps the message SDK's accounts in one process-wide instance: initSDK records each UserParam
 * under the identifier made from its user id and passes it to an optional IMessageSdkInit hook,
 * and unInit removes it, tells the hook, then logs out and drops that account's login services.
 * Login services exist one per identifier and type, look the account up again at each login and
 * send events to their listeners. Data services come from GlobalContainer or, when none is
 * registered, from a facade whose calls answer null and only complete their callbacks.
 */
package com.taobao.message.launcher.api;

import com.taobao.message.kit.tools.event.Event;
import com.taobao.message.kit.tools.event.EventListener;
import com.taobao.message.account.AccountContainer;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.UserParam;
import com.taobao.message.launcher.init.GlobalConfigInfo;
import com.taobao.message.launcher.init.IMessageSdkInit;
import com.taobao.message.launcher.login.ErrorInfo;
import com.taobao.message.launcher.login.ILoginCallBack;
import com.taobao.message.launcher.login.ILoginService;

import android.app.Application;

import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.datasdk.facade.inter.IConversationServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupMemberServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupMessageServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupServiceFacade;
import com.taobao.message.datasdk.facade.inter.IMessageServiceFacade;
import com.taobao.message.datasdk.facade.inter.IProfileServiceFacade;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.util.Env;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry of the message SDK: accounts are initialised by their UserParam and each account (by
 * identifier and type) has one login service. A login succeeds for an initialised account and
 * fails for one that is not (or no longer) initialised.
 */
public class MsgSdkAPI {

    private static final MsgSdkAPI INSTANCE = new MsgSdkAPI();

    /**
     * Accounts by identifier; an entry lives from initSDK until unInit, and each login reads it
     * afresh, so a login after unInit fails.
     */
    private final Map<String, UserParam> users = new ConcurrentHashMap<>();
    /**
     * Keyed by identifier, "|" and type, so one identifier can hold several services, one per
     * type.
     */
    private final Map<String, LoginService> loginServices = new ConcurrentHashMap<>();

    /**
     * Optional; while null, initSDK and unInit go on without calling it.
     */
    private volatile IMessageSdkInit messageSdkInit;
    private volatile GlobalConfigInfo globalConfigInfo;

    public static MsgSdkAPI getInstance() {
        return INSTANCE;
    }

    public void setIMessageSdkInit(IMessageSdkInit sdkInit) {
        messageSdkInit = sdkInit;
    }

    /**
     * Stage one of the start: the application and the app's global config, once per process.
     */
    public void injectGlobalDependency(Application application, GlobalConfigInfo configInfo) {
        Env.setGlobalAppContext(application);
        globalConfigInfo = configInfo;
    }

    public GlobalConfigInfo getGlobalConfigInfo() {
        return globalConfigInfo;
    }

    public void initSDK(UserParam userParam) {
        // The key is the user id itself, or "" for a null id, which is the identifier a login
        // service later looks up; a repeated init for the same id replaces the earlier entry.
        users.put(TaoIdentifierProvider.getIdentifier(userParam.getUserId()), userParam);
        AccountContainer.getInstance().addAccount(userParam.getUserId(), userParam.getLoginId());
        if (messageSdkInit != null) {
            messageSdkInit.onInit(userParam);
        }
    }

    /**
     * Releases the account: its login services are logged out and dropped.
     */
    public void unInit(String identifier) {
        users.remove(identifier);
        if (messageSdkInit != null) {
            messageSdkInit.onUnInit(identifier);
        }
        // Removing while iterating a ConcurrentHashMap does not throw; each matching service is
        // logged out before it is dropped, so its listeners get the logout event first.
        for (Map.Entry<String, LoginService> entry : loginServices.entrySet()) {
            if (entry.getValue().identifier.equals(identifier)) {
                entry.getValue().logout(null);
                loginServices.remove(entry.getKey());
            }
        }
    }

    /**
     * The data services of the account and channel type as the SDK registered them; without the
     * SDK's native services for it, a facade whose services answer no data.
     */
    public IDataSDKServiceFacade getDataService(String identifier, String type) {
        // A null lookup falls back to a new AbsentDataService on every call.
        IDataSDKServiceFacade service = GlobalContainer.getInstance().get(IDataSDKServiceFacade.class, identifier, type);
        return service != null ? service : new AbsentDataService(identifier);
    }

    private static class AbsentDataService implements IDataSDKServiceFacade {

        private final String identifier;

        AbsentDataService(String identifier) {
            this.identifier = identifier;
        }

        /**
         * The placeholder identity of an account the SDK holds no services for, so callers that
         * check for it (the new-message listener) leave this account alone.
         */
        @Override
        public String getIdentifier() {
            return "default_identity_no_login";
        }

        @Override
        public IConversationServiceFacade getConversationService() {
            return noData(IConversationServiceFacade.class);
        }

        @Override
        public IMessageServiceFacade getMessageService() {
            return noData(IMessageServiceFacade.class);
        }

        @Override
        public IGroupServiceFacade getGroupService() {
            return noData(IGroupServiceFacade.class);
        }

        @Override
        public IProfileServiceFacade getProfileService() {
            return noData(IProfileServiceFacade.class);
        }

        @Override
        public IGroupMemberServiceFacade getGroupMemberService() {
            return noData(IGroupMemberServiceFacade.class);
        }

        @Override
        public IGroupMessageServiceFacade getGroupMessageService() {
            return noData(IGroupMessageServiceFacade.class);
        }

        /**
         * A service of the absent SDK: each call answers no data, its callback only completes;
         * listeners are not kept, as no event comes.
         */
        private static <T> T noData(Class<T> service) {
            // Each call builds a new dynamic proxy implementing only the given interface; methods
            // declared by Object are answered first so the proxy can be compared, hashed and
            // printed.
            return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    // equals is identity, hashCode the identity hash, and the remaining Object
                    // method, toString, gives the interface's name.
                    return method.getName().equals("equals") ? proxy == args[0]
                            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : service.getName();
                }
                // args is null for a method without parameters, hence the empty array; every
                // DataCallback argument gets onComplete and nothing else, so a call with two
                // callbacks completes both.
                for (Object arg : args == null ? new Object[0] : args) {
                    if (arg instanceof DataCallback) {
                        ((DataCallback<?>) arg).onComplete();
                    }
                }
                // Every other method, getters included, answers null, so callers get no data
                // object.
                return null;
            }));
        }
    }

    public ILoginService getLoginService(String identifier, String type) {
        String key = identifier + "|" + type;
        // computeIfAbsent keeps one service per key even under concurrent calls, so listeners
        // registered through one call hear the events of a login made through a later one.
        return loginServices.computeIfAbsent(key, k -> new LoginService(identifier));
    }

    private class LoginService implements ILoginService {

        private final String identifier;
        private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
        /**
         * Volatile so isLogin on one thread sees a login or logout made on another.
         */
        private volatile boolean login;

        LoginService(String identifier) {
            this.identifier = identifier;
        }

        @Override
        public void registerLoginListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void login(ILoginCallBack callBack) {
            UserParam user = users.get(identifier);
            // No account under this identifier, never initialised or already released: the flag
            // goes false, listeners get "00003" with the ErrorInfo in arg2, then the callback gets
            // code "-1".
            if (user == null) {
                login = false;
                ErrorInfo errorInfo = new ErrorInfo("-1", "sdk not initialised for " + identifier);
                Event<Void> event = new Event<>("00003");
                event.arg2 = errorInfo;
                send(event);
                if (callBack != null) {
                    callBack.onLoginError("-1", errorInfo.getErrorMsg());
                }
                return;
            }
            // The flag is set before "00001" goes out, so a listener calling isLogin during the
            // event sees true; a repeated login sends the event again.
            login = true;
            send(new Event<Void>("00001"));
            if (callBack != null) {
                // A user id that is not a number reaches the callback as null through toLong.
                callBack.onLoginSuccess(toLong(user.getUserId()));
            }
        }

        @Override
        public void logout(ILoginCallBack callBack) {
            // A service that is not logged in sends nothing, so a second logout, or the one unInit
            // makes for a service never logged in, is silent.
            if (!login) {
                return;
            }
            login = false;
            send(new Event<Void>("000011"));
        }

        @Override
        public boolean isLogin() {
            return login;
        }

        private void send(Event<?> event) {
            // Listeners run in registration order on the caller's thread; the copy-on-write list
            // lets one register another during an event, which then hears only later events.
            for (EventListener listener : listeners) {
                listener.onEvent(event);
            }
        }
    }

    /**
     * Long.valueOf throws NumberFormatException for null and "" as well, so both give null.
     */
    private static Long toLong(String userId) {
        try {
            return Long.valueOf(userId);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
