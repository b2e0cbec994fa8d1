/*
 * Replacement for mtopsdk's Mtop: the named gateway instances ("INNER", "OPEN", ...) that build
 * calls. The backend is not rebuilt: MtopBuilder answers calls from response files (see there).
 */
package mtopsdk.mtop.intf;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.global.MtopConfig;
import mtopsdk.mtop.global.SDKConfig;

public class Mtop {

    public static final String DEFAULT_INSTANCE_ID = "INNER";

    private static final Map<String, Mtop> INSTANCES = new HashMap<String, Mtop>();

    private final String instanceId;
    private final Context context;
    private String ttid;
    private volatile String deviceId;
    private final Map<String, String> sessions = new java.util.concurrent.ConcurrentHashMap<String, String>();
    private volatile EnvModeEnum envMode = EnvModeEnum.ONLINE;

    private Mtop(String instanceId, Context context, String ttid) {
        this.instanceId = instanceId;
        this.context = context;
        this.ttid = ttid;
    }

    public static Mtop instance(Context context) {
        return instance(DEFAULT_INSTANCE_ID, context, null);
    }

    public static Mtop instance(String instanceId, Context context) {
        return instance(instanceId, context, null);
    }

    public static synchronized Mtop instance(String instanceId, Context context, String ttid) {
        if (instanceId == null) {
            instanceId = DEFAULT_INSTANCE_ID;
        }
        Context appContext = context != null && context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext != null && SDKConfig.getInstance().getGlobalContext() == null) {
            SDKConfig.getInstance().setGlobalContext(appContext);
        }
        Mtop mtop = INSTANCES.get(instanceId);
        if (mtop == null) {
            mtop = new Mtop(instanceId, appContext, ttid);
            INSTANCES.put(instanceId, mtop);
        } else if (ttid != null) {
            mtop.ttid = ttid;
        }
        return mtop;
    }

    public MtopBuilder build(MtopRequest request, String ttid) {
        return new MtopBuilder(this, request, ttid != null ? ttid : this.ttid);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Mtop registerDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /** Keeps the session (sid) of a signed-in account, by user id. */
    public Mtop registerMultiAccountSession(String userId, String sid, String accountId) {
        if (userId != null) {
            // The sid is only stored and never read here, unlike mtopsdk, which sends it with
            // calls that need a session.
            sessions.put(userId, sid);
        }
        return this;
    }

    public Mtop registerTtid(String ttid) {
        if (ttid != null) {
            this.ttid = ttid;
        }
        return this;
    }

    /** Turns the call logging of this instance on or off. */
    public Mtop logSwitch(boolean open) {
        // The flag is static in MtopBuilder, so it switches logging for the calls of every
        // instance, not only this one.
        MtopBuilder.logEnabled = open;
        return this;
    }

    public Mtop switchEnvMode(EnvModeEnum envMode) {
        if (envMode != null) {
            // The mode is only stored and never read, so every environment gets the same response
            // files, unlike mtopsdk, where it picks the gateway host.
            this.envMode = envMode;
        }
        return this;
    }

    /** The configuration of this instance, with the app key set through MtopSetting. */
    public MtopConfig getMtopConfig() {
        MtopConfig config = new MtopConfig(instanceId);
        config.appKey = MtopSetting.getAppKey(instanceId);
        return config;
    }

    public String getTtid() {
        return ttid;
    }
}
