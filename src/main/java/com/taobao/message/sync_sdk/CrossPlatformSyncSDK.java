/*
 * Adapts the native sync engine behind SyncSDKBizMgr to this app. init builds a
 * DefaultHostApplication that answers the engine's queries for storage, config, identity, logging,
 * monitoring and network channels; userInit and unInit start and stop sync for one account
 * identifier. Handlers registered per identifier and bizName share one SyncSessionListenerWrapper
 * per key, and the engine calls that wrapper with data pages and rebase requests. onData turns the
 * received messages into BizModels, runs the tasks the registered factory builds from them in
 * order, and reports success or the first failure back to the engine. init must run before
 * passiveSync, because pushed data is routed through the host application's accs channel.
 */
package com.taobao.message.sync_sdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.message.account.AccountContainer;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.ConfigurableInfoManager;
import com.taobao.message.kit.apmmonitor.business.base.net.CMRemoteBusiness;
import com.taobao.message.kit.provider.IMtopCustomerProvider;
import com.taobao.message.kit.provider.MonitorErrorParam;
import com.taobao.message.kit.provider.MonitorProvider;
import com.taobao.message.kit.provider.init.CrossPFDbVersion;
import com.taobao.message.kit.provider.init.InitLifeCallback;
import com.taobao.message.kit.provider.init.InitSyncLocalSyncIdData;
import com.taobao.message.kit.util.CollectionUtil;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.MsgMonitor;
import com.taobao.message.kit.util.TimeStamp;
import com.taobao.message.kit.util.ValueUtil;
import com.taobao.message.sync_sdk.common.TaskContext;
import com.taobao.message.sync_sdk.executor.BizModel;
import com.taobao.message.sync_sdk.executor.inter.BaseTask;
import com.taobao.message.sync_sdk.executor.inter.BaseTaskFactory;
import com.taobao.messagesdkwrapper.syncsdk.SyncSDKBizMgr;
import com.taobao.messagesdkwrapper.syncsdk.host.IAccsChannel;
import com.taobao.messagesdkwrapper.syncsdk.host.ICommonConfig;
import com.taobao.messagesdkwrapper.syncsdk.host.IHostApplication;
import com.taobao.messagesdkwrapper.syncsdk.host.ILogProxy;
import com.taobao.messagesdkwrapper.syncsdk.host.IMtopChannel;
import com.taobao.messagesdkwrapper.syncsdk.host.ISyncFullLink;
import com.taobao.messagesdkwrapper.syncsdk.host.ISyncOpenPoint;
import com.taobao.messagesdkwrapper.syncsdk.host.IUTProxy;
import com.taobao.messagesdkwrapper.syncsdk.model.DataCallbackRebaseInfo;
import com.taobao.messagesdkwrapper.syncsdk.model.DataCallbackReceiveMsg;
import com.taobao.messagesdkwrapper.syncsdk.model.RebaseData;
import com.taobao.messagesdkwrapper.syncsdk.model.ResultCode;
import com.taobao.messagesdkwrapper.syncsdk.model.ResultCodeCallback;
import com.taobao.messagesdkwrapper.syncsdk.model.ResultCodeStringCallback;
import com.taobao.messagesdkwrapper.syncsdk.model.SyncMessage;
import com.taobao.messagesdkwrapper.syncsdk.model.SyncMessageBody;
import com.taobao.messagesdkwrapper.syncsdk.model.SyncNtfStatistics;
import com.taobao.messagesdkwrapper.syncsdk.model.SyncSession;
import com.taobao.messagesdkwrapper.syncsdk.model.SyncSessionCallback;
import com.taobao.messagesdkwrapper.syncsdk.model.SyncTypeID;
import com.taobao.messagesdkwrapper.syncsdk.model.SyncTypeIDInfo;
import com.taobao.messagesdkwrapper.syncsdk.model.UserID;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class CrossPlatformSyncSDK implements ISyncSDK {
    private static final String TAG = "CrossPlatformSyncSDK";

    /**
     * Keyed by generateMapKey: identifier "u1" with bizName "im" gives "u1_im". It is a concurrent
     * map, so unInit can iterate and remove entries while registrations add them, without a
     * ConcurrentModificationException.
     */
    private Map<String, SyncSessionListenerWrapper> syncSessionListenerMap = new ConcurrentHashMap<>();
    /**
     * Set by init. It is volatile so a passiveSync on another thread sees it. It stays null until
     * init runs, and passiveSync treats null as an error.
     */
    private volatile DefaultHostApplication defaultHostApplication = null;

    @Override
    public void init(ISyncHostApplication syncHostApplication, Application app, ISyncHost syncHost) {
        // Built before initSyncSDK so the engine receives a complete host. Building it also reads
        // the sync config and the data folder name at this moment.
        defaultHostApplication = new DefaultHostApplication(app, syncHost, syncHostApplication);

        SyncSDKBizMgr.getInstance().initSyncSDK(defaultHostApplication, new ResultCodeCallback() {
            @Override
            public void run(ResultCode resultCode) {
                MessageLog.e(TAG, "init callback, resultCode = " + resultCodeToString(resultCode));
                // A failure reports the sub code, error code and message to the sync_sdk_init
                // monitor point; a success reports only the sub code. userInit reports to the same
                // point, so both calls feed one counter.
                if (!resultCode.isOK()) {
                    MsgMonitor.commitFail("DataSDK", "sync_sdk_init"
                            , String.valueOf(resultCode.errSubCode), String.valueOf(resultCode.errorCode), resultCode.errMsg);
                } else {
                    MsgMonitor.commitSuccess("DataSDK", "sync_sdk_init"
                            , String.valueOf(resultCode.errSubCode));
                }
            }
        });
    }

    @Override
    public void userInit(final String type) {
        // The result arrives later in the callback, so the biz is not necessarily ready when
        // userInit returns.
        SyncSDKBizMgr.getInstance().initSyncBiz(type, new ResultCodeCallback() {

            @Override
            public void run(ResultCode resultCode) {
                MessageLog.e(TAG, "initSyncBiz callback, resultCode = " + resultCodeToString(resultCode));
                if (!resultCode.isOK()) {
                    MsgMonitor.commitFail("DataSDK", "sync_sdk_init"
                            , String.valueOf(resultCode.errSubCode), String.valueOf(resultCode.errorCode), resultCode.errMsg);
                } else {
                    MsgMonitor.commitSuccess("DataSDK", "sync_sdk_init"
                            , String.valueOf(resultCode.errSubCode));
                }
            }
        });
    }

    @Override
    public void unInit(final String identifier) {
        // Engine teardown finishes asynchronously, while the listener cleanup below runs at once,
        // without waiting for this callback.
        SyncSDKBizMgr.getInstance().unInitSyncBiz(identifier, new ResultCodeCallback() {
            @Override
            public void run(ResultCode resultCode) {
                MessageLog.e(TAG, "unInitSyncBiz callback, resultCode = " + resultCodeToString(resultCode));
            }
        });

        // keys are built by generateMapKey as identifier + "_" + bizName
        String keyPrefix = identifier + "_";
        // Matching on the prefix drops every bizName registered for this identifier: unInit("u1")
        // removes both "u1_im" and "u1_chat". Matching keys are collected first and removed in a
        // second pass.
        Set<String> keySet = syncSessionListenerMap.keySet();
        Set<String> removeSet = new HashSet<>();
        for (String key: keySet) {
            if (key.startsWith(keyPrefix)) {
                removeSet.add(key);
            }
        }

        if (!CollectionUtil.isEmpty(removeSet)) {
            for (String key: removeSet) {
                syncSessionListenerMap.remove(key);
            }
        }
    }

    @Override
    public void registerTaskFactory(String identifier, String bizName, BaseTaskFactory taskFactory) {
        MessageLog.e(TAG, "registerTaskFactory(" + identifier + "," + bizName );
        // Reuses the wrapper for this identifier and bizName if one exists, so the task factory
        // and the rebase handler end up on the same listener. Calling this again replaces the
        // earlier factory.
        SyncSessionListenerWrapper listenerWrapper = getSyncSessionListenerWrapper(identifier, bizName);
        listenerWrapper.setDataAction(taskFactory);
    }

    @Override
    public void registerRebaseHandler(String identifier, String bizName, String syncDataType, SyncRebaseHandler syncRebaseHandler) {
        MessageLog.e(TAG, "registerRebaseHandler(" + identifier + "," + bizName + "," + syncDataType);
        // syncDataType is only logged. The handler is stored per identifier and bizName, so one
        // rebase handler serves every data type of that biz.
        SyncSessionListenerWrapper listenerWrapper = getSyncSessionListenerWrapper(identifier, bizName);
        listenerWrapper.setRebaseAction(syncRebaseHandler);
    }

    @Override
    public void setSyncExpired(final String identifier, final String bizName) {
        MessageLog.e(TAG, " start setSyncExpired " + identifier + " " + bizName + " ");
        // Expiry is set inside the session callback, so it takes effect when the engine hands over
        // the session, not necessarily before this method returns.
        SyncSDKBizMgr.getInstance().getSyncSession(identifier, bizName, new SyncSessionCallback() {
            @Override
            public void run(SyncSession syncSession) {
                MessageLog.e(TAG, " end setSyncExpired " + identifier + " " + bizName + " ");
                syncSession.setExpired();
            }
        });
    }

    @Override
    public void initLocalSyncId(String type, String bizName, int namespace, String dataType, long syncId, int dbVersion) {
        return;
    }

    @Override
    public void passiveSync(String type, String accData, Map<String, Object> extMap) {
        // Pushed data can be routed only after init has created the host application and its accs
        // channel. type is passed on as the identifier.
        if (defaultHostApplication != null) {
            defaultHostApplication.accsChannel.onAccsDataNtf(type, accData);
        } else {
            MessageLog.e(TAG, " passiveSync error ");
            // Debug builds fail fast. Release builds drop the call and report error code -2 to the
            // monitor adapter, if one is configured.
            if (Env.isDebug()) {
                throw new RuntimeException(" defaultHostApplication is null  ");
            }
            MonitorErrorParam monitorErrorParam = new MonitorErrorParam.Builder("sync", "passiveSync",
                    "-2"," host is null ").build();
            MonitorProvider monitorProvider = ConfigManager.getInstance().getMonitorAdapter();
            if (null != monitorProvider) {
                monitorProvider.monitorError(monitorErrorParam);
            }
        }
    }

    @Override
    public void sync(String identifier, Map<String, Object> extMap) {
        // extMap is not passed on; only the identifier reaches the engine's manual sync.
        SyncSDKBizMgr.getInstance().manualSync(identifier);
    }

    @Override
    public void reset(String identifier) {
        SyncSDKBizMgr.getInstance().reset(identifier, new ResultCodeCallback() {
            @Override
            public void run(ResultCode resultCode) {
                MessageLog.e(TAG, "CrossPlatformSyncSDK.reset(" + resultCode);
            }
        });
    }

    /**
     * synchronized so concurrent registrations for the same key create and attach a single
     * wrapper.
     */
    private synchronized SyncSessionListenerWrapper getSyncSessionListenerWrapper(final String identifier, final String bizName) {
        SyncSessionListenerWrapper syncSessionListenerWrapper = syncSessionListenerMap.get(generateMapKey(identifier, bizName));

        if (syncSessionListenerWrapper == null) {
            syncSessionListenerWrapper = new SyncSessionListenerWrapper();

            final SyncSessionListenerWrapper finalSyncSessionListenerWrapper = syncSessionListenerWrapper;
            // The wrapper is attached to the engine session inside a callback, but it goes into
            // the map right away. Setters called before the callback fires therefore still land on
            // the object that gets attached.
            SyncSDKBizMgr.getInstance().getSyncSession(identifier, bizName, new SyncSessionCallback() {
                @Override
                public void run(SyncSession syncSession) {
                    syncSession.setListener(finalSyncSessionListenerWrapper);
                }
            });
            syncSessionListenerMap.put(generateMapKey(identifier, bizName), syncSessionListenerWrapper);
        }

        return syncSessionListenerWrapper;
    }

    private String generateMapKey(String identifier, String bizName) {
        return identifier + "_" + bizName;
    }

    /**
     * Receives one session's engine events and passes them to the handlers registered for its
     * identifier and bizName. Either handler may be unset; the matching event is then answered
     * with a logic error.
     */
    private static class SyncSessionListenerWrapper implements SyncSession.Listener {
        /**
         * Sub codes sent with error code 1. SUB_CODE_INITING is used only when the rebase handler
         * reports the INITING tag; every other failure uses SUB_CODE_LOGIC_ERROR.
         */
        private final static int SUB_CODE_LOGIC_ERROR = 1;
        private final static int SUB_CODE_INITING = 2;

        private BaseTaskFactory dataAction;
        private SyncRebaseHandler rebaseAction;

        SyncSessionListenerWrapper() {
        }

        public void setDataAction(BaseTaskFactory dataAction) {
            this.dataAction = dataAction;
        }

        public void setRebaseAction(SyncRebaseHandler rebaseAction) {
            this.rebaseAction = rebaseAction;
        }

        /**
         * Each return path answers dataCallback at most once. It calls onError for a missing
         * factory, an empty map, no parsable messages, no tasks or an incomplete task, and calls
         * onSuccess only after every task completes.
         */
        public void onData(boolean isResend, Map<SyncTypeID, List<SyncMessage>> mapSyncID2Msg,
                           Map<String, Object> callContext, DataCallbackReceiveMsg dataCallback) {
            MessageLog.i(TAG, "onData(" + isResend + ", " + mapSyncID2Msg);
            if (dataAction == null) {
                MessageLog.e(TAG, "dataAction is null");
                if (dataCallback != null) {
                    ResultCode resultCode = new ResultCode(
                            1, SUB_CODE_LOGIC_ERROR);
                    resultCode.errMsg = "dataAction is null";
                    dataCallback.onError(resultCode);
                }

                return;
            }

            if (CollectionUtil.isEmpty(mapSyncID2Msg)) {
                MessageLog.e(TAG, "map is empty");
                if (dataCallback != null) {
                    ResultCode resultCode = new ResultCode(
                            1,
                            SUB_CODE_LOGIC_ERROR);
                    resultCode.errMsg = "Map<SyncTypeID, List<SyncMessage>> is empty";
                    dataCallback.onError(resultCode);
                }
                return;
            }

            List<BizModel> bizModels = new ArrayList<>();
            // Flattens all sync types into one list. Each model takes its map entry's
            // syncTypeID.name, and entries whose message list is empty are skipped.
            for (Map.Entry<SyncTypeID, List<SyncMessage>> entry: mapSyncID2Msg.entrySet()) {
                SyncTypeID syncTypeID = entry.getKey();
                List<SyncMessage> bizMessages = entry.getValue();
                if (CollectionUtil.isEmpty(bizMessages)) {
                    continue;
                }

                for (SyncMessage syncMessage: bizMessages) {
                    try {
                        // -1 marks a missing monitorTag or syncId, for example when the message
                        // has no syncBody.
                        long monitorTag = -1;
                        String bizChainId = null;

                        SyncMessageBody syncBody = syncMessage.syncBody;
                        if (syncBody != null && syncMessage.syncBody.ext != null) {
                            monitorTag = ValueUtil.getLong(syncMessage.syncBody.ext, "monitorTag", -1);
                            bizChainId = ValueUtil.getString(syncMessage.syncBody.ext,  "bizChainID", null);
                        }

                        long syncId = -1;
                        if (syncMessage.syncBody != null) {
                            // syncID is a string in the body. A non-numeric value throws here, and
                            // in release builds the catch below skips that message: "12" parses to
                            // 12, while "abc" drops the message.
                            syncId = Long.parseLong(syncMessage.syncBody.syncID);
                        }

                        String uniqId = null;
                        if (syncMessage.syncBody != null) {
                            uniqId = syncMessage.syncBody.uniqID;
                        }

                        BizModel bizModel = new BizModel(syncId, syncTypeID.name, syncMessage.bizData, uniqId, monitorTag, bizChainId);
                        bizModels.add(bizModel);
                    } catch (Exception e) {
                        // Debug builds rethrow, so a malformed message surfaces at once. Release
                        // builds log it and continue, so one bad message does not stop the rest of
                        // the page.
                        if (Env.isDebug()) {
                            throw e;
                        }
                        MessageLog.e(TAG, "syncMessage = " + syncMessage + " parse error!!!!");
                        continue;
                    }

                }

            }

            // Reached when every message was skipped or failed to parse, so the factory is never
            // called with an empty list.
            if (CollectionUtil.isEmpty(bizModels)) {
                MessageLog.e(TAG, "bizModels is empty");
                if (dataCallback != null) {
                    ResultCode resultCode = new ResultCode(
                            1,
                            SUB_CODE_LOGIC_ERROR);
                    resultCode.errMsg = "bizModels is empty";
                    dataCallback.onError(resultCode);
                }

                return;
            }

            // The factory decides how many tasks the models become. An empty result is treated as
            // a failure, not as a no-op success.
            List<BaseTask> tasks = dataAction.createTasks(bizModels);
            if (CollectionUtil.isEmpty(tasks)) {
                MessageLog.e(TAG, "tasks is empty");
                if (dataCallback != null) {
                    ResultCode resultCode = new ResultCode(
                            1,
                            SUB_CODE_LOGIC_ERROR
                    );
                    resultCode.errMsg = "tasks is empty";
                    dataCallback.onError(resultCode);
                }
                return;
            }


            // Tasks run strictly in list order, each with a fresh TaskContext. isComplete is read
            // right after onStart returns, so only a completion recorded by then counts.
            for (BaseTask task: tasks) {
                TaskContext taskContext = new TaskContext();
                task.execute(taskContext, callContext);
                taskContext.onStart();
                if (taskContext.isComplete()) {
                    MessageLog.i(TAG, "task[" + task + "] complete");
                } else {
                    MessageLog.e(TAG, "task[" + task + "] execute failed!!!!");

                    // Stops at the first incomplete task with error code 5. Earlier tasks have
                    // already run and nothing here undoes them; later tasks never run.
                    if (dataCallback != null) {
                        ResultCode resultCode = new ResultCode(
                                5,
                                SUB_CODE_LOGIC_ERROR
                        );
                        resultCode.errMsg = "task[" + task + "] execute failed!!!!";
                        dataCallback.onError(resultCode);
                    }
                    return;
                }
            }

            MessageLog.i(TAG, "onData onComplete");
            if (dataCallback != null) {
                dataCallback.onSuccess();
            }
        }

        /**
         * Hands the work to the registered rebase handler and turns the lifecycle tags it reports
         * into rebaseInfo callbacks. Tags other than the four handled below are ignored.
         */
        public void onRebase(final DataCallbackRebaseInfo rebaseInfo) {
            MessageLog.e(TAG, "onRebase");
            if (rebaseAction == null) {
                if (rebaseInfo != null) {
                    ResultCode resultCode = new ResultCode(
                            1,
                            SUB_CODE_LOGIC_ERROR);
                    resultCode.errMsg = "rebaseAction is null";
                    rebaseInfo.onError(resultCode);
                }
                return;
            }

            InitLifeCallback initLifeCallback = new InitLifeCallback() {
                @Override
                public void callback(String tag, Map<String, Object> initContext) {
                    if (TextUtils.equals(tag, "INIT_SUCCESS")) {
                        if (rebaseInfo != null) {
                            rebaseInfo.onSuccess();
                        }
                    } else if (TextUtils.equals(tag, "FIRST_PAGE_INIT_SUCCESS")) {
                        // Only this tag carries data. The local sync id from initContext becomes a
                        // one-entry rebase map, keyed by its namespace and data type and marked
                        // persistent; syncId 42 is sent as the string "42".
                        if (rebaseInfo != null && initContext != null && initContext.containsKey("localSyncIdData")) {
                            InitSyncLocalSyncIdData localSyncIdData = (InitSyncLocalSyncIdData) initContext.get("localSyncIdData");

                            SyncTypeID rebaseTypeID = new SyncTypeID(localSyncIdData.namespace, localSyncIdData.syncDataType);
                            Map<SyncTypeID, SyncTypeIDInfo> mapRebaseSyncID = new HashMap<>();

                            SyncTypeIDInfo rebaseData = new SyncTypeIDInfo();
                            rebaseData.setSyncId(String.valueOf(localSyncIdData.syncId));
                            rebaseData.setPersistent(true);
                            mapRebaseSyncID.put(rebaseTypeID, rebaseData);

                            RebaseData data = new RebaseData();
                            data.setMapRebaseSyncID(mapRebaseSyncID);
                            rebaseInfo.onData(data);
                        }
                    } else if (TextUtils.equals(tag, "INITING")) {
                        // INITING gets sub code SUB_CODE_INITING, which keeps it apart from
                        // INIT_FAILED, which uses SUB_CODE_LOGIC_ERROR.
                        if (rebaseInfo != null) {
                            ResultCode resultCode = new ResultCode(
                                    1,
                                    SUB_CODE_INITING
                            );
                            rebaseInfo.onError(resultCode);
                        }
                    } else if (TextUtils.equals(tag, "INIT_FAILED")) {
                        if (rebaseInfo != null) {
                            ResultCode resultCode = new ResultCode(
                                    1,
                                    SUB_CODE_LOGIC_ERROR
                            );
                            rebaseInfo.onError(resultCode);
                        }
                    }
                }
            };
            // onRebase returns once the callback is handed over. rebaseInfo is answered only when
            // the handler reports one of the tags above.
            rebaseAction.rebase(initLifeCallback);
        }
    }

    /**
     * Null-safe formatter used in the log lines: errorCode 1, subCode 2 and a null message give
     * "{code:1, subCode:2, errMsg:null}".
     */
    public static String resultCodeToString(ResultCode resultCode) {
        if (resultCode == null) {
            return "resultCode is null";
        } else {
            return "{code:"
                    + resultCode.errorCode
                    + ", subCode:"
                    + resultCode.errSubCode
                    + ", errMsg:"
                    + resultCode.errMsg
                    + "}";
        }
    }

    /**
     * Host side of the engine. It answers queries for storage, data versions, config, identity,
     * logging, monitoring and network access, mostly by delegating to ConfigManager, the sync host
     * objects, MessageLog and MsgMonitor.
     */
    public static class DefaultHostApplication implements IHostApplication {
        /**
         * Static, so a folder name set by one constructor call stays in effect for later instances
         * and for getSyncDataDir.
         */
        private static String SYNC_DIR_NAME = "SyncSDK_Data";

        private ISyncHost syncHost;
        private Application app;
        public DefaultAccsChannel accsChannel;
        private ISyncHostApplication syncHostApplication;
        private ISyncConfig syncConfig;

        public DefaultHostApplication(Application app, ISyncHost syncHost, ISyncHostApplication iSyncHostApplication) {
            this.syncHost = syncHost;
            this.app = app;
            this.syncHostApplication = iSyncHostApplication;
            this.accsChannel = new DefaultAccsChannel();

            // Read once here. getCustomizedMtopSyncAPI later uses this snapshot and returns null
            // if it was absent.
            this.syncConfig = SyncHandlerManager.getSyncConfig();
            String appSetSyncDirName = ConfigManager.getInstance().getEnvParamsProvider().getSyncDataFolderName();
            // An empty or null name from the environment keeps the current folder name.
            if (!TextUtils.isEmpty(appSetSyncDirName)) {
                SYNC_DIR_NAME = appSetSyncDirName;
            }

            MessageLog.e(TAG, "appSetSyncDirName is --> " + appSetSyncDirName);
        }

        @Override
        public String getSyncDataDir() {
            // Android's getDir already creates the private directory, and the exists/mkdirs check
            // guards a second time. An exception from that check is rethrown only in debug builds,
            // so release builds still return the path.
            File dir = app.getDir(SYNC_DIR_NAME, Context.MODE_PRIVATE);
            try {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            } catch (Exception e) {
                if (Env.isDebug()) {
                    throw e;
                }
            }

            return dir.getAbsolutePath();
        }

        @Override
        public int getSyncSDKDataDirVer(String identifier) {
            // Returns 0 when the environment has no version record for this identifier; otherwise
            // returns its syncVersion.
            CrossPFDbVersion crossPFDbVersion = ConfigManager.getInstance().getEnvParamsProvider().getCrossPFDbVersion(identifier);
            if (crossPFDbVersion == null) {
                return 0;
            } else {
                return crossPFDbVersion.syncVersion;
            }
        }

        @Override
        public String getCustomizedMtopSyncAPI() {
            if (this.syncConfig == null) {
                return null;
            } else {
                return this.syncConfig.getCustomizedMtopSyncAPI();
            }
        }

        @Override
        public long getServerTimestamp() {
            return TimeStamp.getCurrentTimeStamp();
        }

        @Override
        public IUTProxy getUTProxy() {
            // Each call returns a new proxy that forwards to MsgMonitor. commitFail turns the
            // numeric error code into a string, and commitCount passes recordIdentify before the
            // value.
            return new IUTProxy() {
                @Override
                public void commitSuccess(String module, String monitorPoint) {
                    MsgMonitor.commitSuccess(module, monitorPoint);
                }

                @Override
                public void commitFail(String module, String monitorPoint, int errorCode, String errorMsg) {
                    MsgMonitor.commitFail(module, monitorPoint, String.valueOf(errorCode), errorMsg);
                }

                @Override
                public void commitCount(String module, String monitorPoint, int value, String recordIdentify) {
                    MsgMonitor.commitCount(module, monitorPoint,  recordIdentify, value);
                }
            };
        }

        @Override
        public ILogProxy getLogProxy() {
            return new ILogProxy() {
                @Override
                public int getLogLevel() {
                    MessageLog.i(TAG, "LogProxy.getLogLevel");
                    // Debug builds report 1 and all other builds report 3; log() below writes 1 as
                    // info and 3 as error.
                    if (Env.isDebug()) {
                        return 1;
                    }

                    return 3;
                }

                @Override
                public void log(int level, String msg) {
                    // 1: info, 2: warn, 3: error
                    switch (level) {
                        // Levels outside 1 to 3 match no case and are not logged.
                        case 1:
                            MessageLog.i(TAG, msg);
                            break;
                        case 2:
                            MessageLog.w(TAG, msg);
                            break;
                        case 3:
                            MessageLog.e(TAG, msg);
                            break;
                    }
                }
            };
        }

        @Override
        public ISyncOpenPoint getSyncOpenPoint() {
            return new ISyncOpenPoint() {
                private final static String COMMAND_SYNC_MODEL_KEY = "command_sync_model_key";

                @Override
                public void onNtfStatistics(String identifier, SyncNtfStatistics statistics) {
                    MessageLog.e(TAG, "onNtfStatistics(" + identifier + "," + statistics);

                    // Statistics without a sync type or with empty bizData are dropped before the
                    // handler lookup.
                    if (statistics == null || statistics.syncTypeID == null || TextUtils.isEmpty(statistics.bizData)) {
                        return;
                    }

                    //Sync PUSH消息
                    SyncPushDataHandler handler = SyncHandlerManager.getSyncPushDataHandler(statistics.syncTypeID.name);
                    // The push handler is looked up by sync type name; a type with no registered
                    // handler is logged and ignored.
                    if (handler == null) {
                        MessageLog.e(TAG, "handle is null");
                        return;
                    }
                    handler.handle(statistics.bizData);
                }

                @Override
                public void onSyncBegin(String identifier, List<SyncTypeID> syncTypeIdList) {
                    SyncCallback handler = SyncHandlerManager.getSyncCallback();

                    // Reported only when a callback is registered and both the identifier and the
                    // type list are non-empty. Only the first type's namespace is passed on, and
                    // duplicate type names collapse in the set.
                    if (handler != null && !TextUtils.isEmpty(identifier) && !CollectionUtil.isEmpty(syncTypeIdList)) {
                        UserID user = getUserID(identifier);
                        int namespace = syncTypeIdList.get(0).namespace;
                        Set<String> set = new HashSet<>();
                        for (SyncTypeID syncTypeID : syncTypeIdList) {
                            set.add(syncTypeID.name);
                        }
                        handler.onSyncBegin(namespace, user.accountType, user.userNumberID, set);
                    }
                }

                @Override
                public void onSyncPage(String identifier, Map<SyncTypeID, Long> syncTypeIdLongMap) {
                    SyncCallback handler = SyncHandlerManager.getSyncCallback();

                    if (handler != null && !TextUtils.isEmpty(identifier) && !CollectionUtil.isEmpty(syncTypeIdLongMap)) {
                        UserID user = getUserID(identifier);
                        // The namespace comes from whichever key the map iterator yields first.
                        // Both the page and finish callbacks report only that one namespace.
                        int namespace = syncTypeIdLongMap.keySet().iterator().next().namespace;
                        handler.onSyncPageFinish(namespace, user.accountType, user.userNumberID, generateSyncDatas(syncTypeIdLongMap));
                    }
                }

                @Override
                public void onSyncFinish(String identifier, Map<SyncTypeID, Long> syncTypeIdLongMap) {
                    SyncCallback handler = SyncHandlerManager.getSyncCallback();

                    if (handler != null && !TextUtils.isEmpty(identifier) && !CollectionUtil.isEmpty(syncTypeIdLongMap)) {
                        UserID user = getUserID(identifier);
                        int namespace = syncTypeIdLongMap.keySet().iterator().next().namespace;
                        handler.onSyncFinish(namespace, user.accountType, user.userNumberID, generateSyncDatas(syncTypeIdLongMap));
                    }
                }

                // Converts each sync type and its long value into SyncData by name. The long is
                // narrowed with intValue, so 12L becomes 12, while values above Integer.MAX_VALUE
                // wrap around.
                private Set<SyncCallback.SyncData> generateSyncDatas(Map<SyncTypeID, Long> syncTypeIdLongMap) {
                    if (syncTypeIdLongMap == null) {
                        return null;
                    }

                    Set<SyncCallback.SyncData> result = new HashSet<>();
                    Set<Map.Entry<SyncTypeID, Long>> entries = syncTypeIdLongMap.entrySet();
                    for (Map.Entry<SyncTypeID, Long> entry : entries) {
                        SyncCallback.SyncData syncData = new SyncCallback.SyncData(entry.getKey().name, entry.getValue().intValue());
                        result.add(syncData);
                    }

                    return result;
                }
            };
        }

        @Override
        public ICommonConfig getCommonConfig() {
            return new ICommonConfig() {
                @Override
                public String getConfig(String group, String key) {
                    // A missing key comes back as an empty string, not null.
                    return ConfigurableInfoManager.getInstance().getConfig(group, key, "");
                }
            };
        }

        @Override
        public IAccsChannel getAccsChannel(String identifier) {
            // Every identifier shares the single accs channel created in the constructor.
            return accsChannel;
        }

        @Override
        public IMtopChannel getMtopChannel(final String identifier) {
            return new IMtopChannel() {
                // Read when the channel is created. getMtopChannel returns a new channel on each
                // call, so the provider is fetched on each call too.
                private IMtopCustomerProvider mIMtopCustomerProvider = ConfigManager.getInstance().getIMtopCustomerProvider();

                @Override
                public void startRequest(final String api, String version, Map<String, String> params, boolean needAccessToken, final ResultCodeStringCallback callback) {
                    final MtopRequest mtopRequest = new MtopRequest();
                    mtopRequest.setApiName(api);
                    // Credentials are added only when the engine asks for them and params is
                    // non-null. They are written into the caller's params map, which is then
                    // serialized as the JSON request body.
                    if(params!=null && needAccessToken){
                        params.put("accessKey", Env.getMtopAccessKey("im_cc"));
                        params.put("accessSecret", Env.getMtopAccessToken("im_cc"));
                    }
                    mtopRequest.setData(JSONObject.toJSONString(params, false));
                    mtopRequest.setVersion(version);
                    mtopRequest.setNeedEcode(true);
                    mtopRequest.setNeedSession(true);
                    // the request data may carry the access secret, so only the api is logged
                    MessageLog.e(TAG, "startRequest = " + api + ", version = " + version);
                    // The request is bound to the numeric user id of this identifier's account,
                    // parsed with Long.valueOf, and sent as POST.
                    final RemoteBusiness remoteBusiness = CMRemoteBusiness.build(mtopRequest, Env.getTTID(),
                            Long.valueOf(AccountContainer.getInstance().getAccount(identifier).getUserId()));
                    remoteBusiness.reqMethod(MethodEnum.POST);
                    // The optional provider receives the built request before the listener is
                    // registered and the request starts.
                    if(null != mIMtopCustomerProvider) {
                        mIMtopCustomerProvider.onCustomerRequest(identifier, api, remoteBusiness);
                    }
                    final long beginMtopTime = System.currentTimeMillis();
                    remoteBusiness.registeListener(new IRemoteBaseListener() {
                        @Override
                        public void onSuccess(int id, final MtopResponse response, BaseOutDo baseOutDo, Object o) {
                            try {
                                long endMtopTime = System.currentTimeMillis();
                                MessageLog.e(TAG, api + " = " + (endMtopTime - beginMtopTime)
                                        + ", resp = " + response);

                                UserID userID = getUserID(identifier);

                                // A successful response is accepted only when its accountId equals
                                // the host's user number id for this identifier. On a mismatch, or
                                // on any error in this block, the callback gets ResultCode(1, 1)
                                // and an empty string.
                                String dataJson = response.getDataJsonObject().toString();
                                JSONObject data = JSON.parseObject(dataJson);
                                String accountId = data.getString("accountId");
                                if (TextUtils.equals(accountId, userID.userNumberID)) {
                                    if (callback != null) {
                                        callback.run(new ResultCode(), dataJson);
                                    }
                                } else {
                                    MessageLog.e(TAG, "accountId = " + accountId + ", userId = " + userID.userNumberID + " not match");
                                    if (callback != null) {
                                        callback.run(new ResultCode(1, 1), "");
                                    }
                                }



                            } catch (Exception e) {
                                // Also covers a missing data object, unparsable JSON and errors
                                // thrown by getUserID; each is logged and reported the same way as
                                // a mismatch.
                                MessageLog.e(TAG, Log.getStackTraceString(e));
                                if (callback != null) {
                                    callback.run(new ResultCode(1, 1), "");
                                }

                            }
                        }

                        @Override
                        public void onError(int id, final MtopResponse response, Object o) {
                            MessageLog.e(TAG, "onError(" + id + "," + response);
                            // Business errors use code 5, with the MtopResponse code as the sub
                            // code.
                            int responseCode = response.getResponseCode();
                            if (callback != null) {
                                callback.run(new ResultCode(5, responseCode), "");
                            }
                        }

                        @Override
                        public void onSystemError(int id, final MtopResponse response, Object o) {
                            MessageLog.e(TAG, "onSystemError(" + id + "," + response);
                            int responseCode = response.getResponseCode();
                            // System errors use code 6 with the response code as the sub code, and
                            // pass the ret code as the message.
                            ResultCode resultCode = new ResultCode(6, responseCode);
                            resultCode.errMsg = response.getRetCode();
                            if (callback != null) {
                                callback.run(resultCode, "");
                            }
                        }
                    }).startRequest();
                }
            };
        }

        @Override
        public UserID getUserID(String identifier) {
            // Built fresh on each call from the sync host, so it reflects the host's current
            // account type and user id for the identifier.
            return new UserID(syncHost.getAccountType(identifier), syncHost.getUserID(identifier));
        }

        @Override
        public String getDeviceId() {
            return syncHostApplication.getDeviceId();
        }

        @Override
        public int getDeviceType() {
            return 0;
        }

        @Override
        public String getAppKey() {
            return syncHostApplication.getAppkey();
        }

        @Override
        public String getAppName() {
            return "Taobao";
        }

        @Override
        public String getAppVersion() {
            return "1";
        }

        @Override
        public String getFullLinkTraceID(String identifier) {
            return syncHostApplication.getFullLinkTraceId(identifier);
        }

        @Override
        public ISyncFullLink getSyncFullLink(String identifier) {
            return syncHostApplication.getSyncFullLink(identifier);
        }
    }

    /**
     * Handles incoming pushes only. Both register methods do nothing and return false, and
     * notifications go to the biz manager under the fixed channel name "amp-sync".
     */
    private static class DefaultAccsChannel implements IAccsChannel {
        @Override
        public boolean registerService(String type, String obsolete) {
            return false;
        }

        @Override
        public boolean unRegisterService(String type, String obsolete) {
            return false;
        }

        @Override
        public void onAccsDataNtf(String identifier, String obsolete) {
            SyncSDKBizMgr bizMgr = SyncSDKBizMgr.getInstance();
            if (bizMgr != null) {
                bizMgr.onAccsDataNtf(identifier, "amp-sync", obsolete);
            }
        }
    }
}
