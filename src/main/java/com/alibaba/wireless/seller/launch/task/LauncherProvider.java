/*
 * Builds, once per LauncherProvider instance, a name-to-task table holding one instance of each
 * launcher startup task, and hands those instances out by name through provideTask. Every task is
 * constructed eagerly when the provider itself is constructed, so later lookups only read the map
 * and never create objects. Each entry's key is the same string passed to its task's constructor,
 * so a caller asking for a name gets back the task built with that name. clear empties the table,
 * and any lookup after it returns null, so it should run only once no caller needs more tasks.
 */
package com.alibaba.wireless.seller.launch.task;

import com.alibaba.wireless.launcher.biz.task.InitAPMSecondary;
import com.alibaba.wireless.launcher.biz.task.InitAPMTask;
import com.alibaba.wireless.launcher.biz.task.InitAVFSTask;
import com.alibaba.wireless.launcher.biz.task.InitAccsTask;
import com.alibaba.wireless.launcher.biz.task.InitAliMemberTask;
import com.alibaba.wireless.launcher.biz.task.InitAliPrivacyTask;
import com.alibaba.wireless.launcher.biz.task.InitAlisdkTask;
import com.alibaba.wireless.launcher.biz.task.InitArtcTask;
import com.alibaba.wireless.launcher.biz.task.InitAusTask;
import com.alibaba.wireless.launcher.biz.task.InitBizAssistantTask;
import com.alibaba.wireless.launcher.biz.task.InitChannelAccsTask;
import com.alibaba.wireless.launcher.biz.task.InitCommonUiTask;
import com.alibaba.wireless.launcher.biz.task.InitCookieTask;
import com.alibaba.wireless.launcher.biz.task.InitCyberTV2Task;
import com.alibaba.wireless.launcher.biz.task.InitCybertronTask;
import com.alibaba.wireless.launcher.biz.task.InitDBRegistryTask;
import com.alibaba.wireless.launcher.biz.task.InitDLogTask;
import com.alibaba.wireless.launcher.biz.task.InitDaiTask;
import com.alibaba.wireless.launcher.biz.task.InitDeviceIdTask;
import com.alibaba.wireless.launcher.biz.task.InitFeedbackTask;
import com.alibaba.wireless.launcher.biz.task.InitFlowGatewayTask;
import com.alibaba.wireless.launcher.biz.task.InitFlutterTask;
import com.alibaba.wireless.launcher.biz.task.InitHaTask;
import com.alibaba.wireless.launcher.biz.task.InitHttpDnsTask;
import com.alibaba.wireless.launcher.biz.task.InitInteractiveTask;
import com.alibaba.wireless.launcher.biz.task.InitLibProxyTask;
import com.alibaba.wireless.launcher.biz.task.InitLiveManagerTask;
import com.alibaba.wireless.launcher.biz.task.InitLiveTask;
import com.alibaba.wireless.launcher.biz.task.InitModelTask;
import com.alibaba.wireless.launcher.biz.task.InitMotuCrashTask;
import com.alibaba.wireless.launcher.biz.task.InitMtopApiTask;
import com.alibaba.wireless.launcher.biz.task.InitMtopTask;
import com.alibaba.wireless.launcher.biz.task.InitNavConfigTask;
import com.alibaba.wireless.launcher.biz.task.InitNavNativeTriggerTask;
import com.alibaba.wireless.launcher.biz.task.InitNavRedirectorTask;
import com.alibaba.wireless.launcher.biz.task.InitNavSellerLeedsInterceptorTask;
import com.alibaba.wireless.launcher.biz.task.InitNavTask;
import com.alibaba.wireless.launcher.biz.task.InitNavWhiteListInterceptorTask;
import com.alibaba.wireless.launcher.biz.task.InitNetworkStrategyTask;
import com.alibaba.wireless.launcher.biz.task.InitNetworkTask;
import com.alibaba.wireless.launcher.biz.task.InitOrangeTask;
import com.alibaba.wireless.launcher.biz.task.InitPhaTask;
import com.alibaba.wireless.launcher.biz.task.InitPluginTask;
import com.alibaba.wireless.launcher.biz.task.InitPopLayerTask;
import com.alibaba.wireless.launcher.biz.task.InitPrivateDomainTask;
import com.alibaba.wireless.launcher.biz.task.InitSecurityManagerTask;
import com.alibaba.wireless.launcher.biz.task.InitSessionTask;
import com.alibaba.wireless.launcher.biz.task.InitSoLoaderTask;
import com.alibaba.wireless.launcher.biz.task.InitSpaceXTask;
import com.alibaba.wireless.launcher.biz.task.InitSpacexConfigTask;
import com.alibaba.wireless.launcher.biz.task.InitSpacexPreTask;
import com.alibaba.wireless.launcher.biz.task.InitTLogAccsTask;
import com.alibaba.wireless.launcher.biz.task.InitTLogTask;
import com.alibaba.wireless.launcher.biz.task.InitTouchTask;
import com.alibaba.wireless.launcher.biz.task.InitUpdateTask;
import com.alibaba.wireless.launcher.biz.task.InitUserTrackLiteTask;
import com.alibaba.wireless.launcher.biz.task.InitUserTrackTask;
import com.alibaba.wireless.launcher.biz.task.InitUtdidTask;
import com.alibaba.wireless.launcher.biz.task.InitValveTask;
import com.alibaba.wireless.launcher.biz.task.InitVideoToolTask;
import com.alibaba.wireless.launcher.biz.task.InitViewSyncTask;
import com.alibaba.wireless.launcher.biz.task.InitWangwangTask;
import com.alibaba.wireless.launcher.biz.task.InitWeex2Task;
import com.alibaba.wireless.launcher.biz.task.InitWeexTask;
import com.alibaba.wireless.launcher.biz.task.InitWindvaneLiteTask;
import com.alibaba.wireless.launcher.biz.task.InitWingTask;
import com.alibaba.wireless.launcher.biz.task.InitWorkBenchComponentsTask;
import com.alibaba.wireless.launcher.biz.task.InitXStateTask;
import com.taobao.android.job.core.task.Task;
import com.taobao.android.job.core.task.TaskProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves tasks keyed by String with Void as the second type argument, matching the TaskProvider
 * contract; the provider holds the only references this code keeps to its task objects.
 */
public class LauncherProvider implements TaskProvider<String, Void> {

    /**
     * Anonymous HashMap subclass filled in its instance initializer, so all 68 entries exist
     * before the provider's constructor returns. Because it is an inner class created in an
     * instance context, it also holds a reference to the enclosing provider. The field is final,
     * but the map itself stays mutable through clear, and HashMap keeps no insertion order.
     */
    private final Map<String, Task<String, Void>> tasks = new HashMap<String, Task<String, Void>>() {
        {
            // Keys are matched exactly and case-sensitively; putting a key that already exists
            // would replace the earlier task, and because every key here is distinct, each line
            // adds one entry. The order of these calls has no bearing on lookup or on which task
            // runs first.
            put("InitAPMSecondary", new InitAPMSecondary("InitAPMSecondary"));
            put("InitAPMTask", new InitAPMTask("InitAPMTask"));
            put("InitAVFSTask", new InitAVFSTask("InitAVFSTask"));
            put("InitAccsTask", new InitAccsTask("InitAccsTask"));
            put("InitAliMemberTask", new InitAliMemberTask("InitAliMemberTask"));
            // Sits out of alphabetical order, like the entries from InitPluginTask onward;
            // position in this block changes nothing, so a new task can go anywhere as long as its
            // key is unique and equals the name given to its constructor.
            put("InitWorkBenchComponentsTask", new InitWorkBenchComponentsTask("InitWorkBenchComponentsTask"));
            put("InitAliPrivacyTask", new InitAliPrivacyTask("InitAliPrivacyTask"));
            put("InitAlisdkTask", new InitAlisdkTask("InitAlisdkTask"));
            put("InitArtcTask", new InitArtcTask("InitArtcTask"));
            put("InitAusTask", new InitAusTask("InitAusTask"));
            put("InitChannelAccsTask", new InitChannelAccsTask("InitChannelAccsTask"));
            put("InitCommonUiTask", new InitCommonUiTask("InitCommonUiTask"));
            put("InitCookieTask", new InitCookieTask("InitCookieTask"));
            put("InitCybertronTask", new InitCybertronTask("InitCybertronTask"));
            put("InitDBRegistryTask", new InitDBRegistryTask("InitDBRegistryTask"));
            put("InitDLogTask", new InitDLogTask("InitDLogTask"));
            put("InitDaiTask", new InitDaiTask("InitDaiTask"));
            put("InitDeviceIdTask", new InitDeviceIdTask("InitDeviceIdTask"));
            put("InitFeedbackTask", new InitFeedbackTask("InitFeedbackTask"));
            put("InitFlowGatewayTask", new InitFlowGatewayTask("InitFlowGatewayTask"));
            put("InitFlutterTask", new InitFlutterTask("InitFlutterTask"));
            put("InitHaTask", new InitHaTask("InitHaTask"));
            put("InitHttpDnsTask", new InitHttpDnsTask("InitHttpDnsTask"));
            put("InitInteractiveTask", new InitInteractiveTask("InitInteractiveTask"));
            put("InitLibProxyTask", new InitLibProxyTask("InitLibProxyTask"));
            put("InitLiveManagerTask", new InitLiveManagerTask("InitLiveManagerTask"));
            put("InitLiveTask", new InitLiveTask("InitLiveTask"));
            put("InitModelTask", new InitModelTask("InitModelTask"));
            put("InitMotuCrashTask", new InitMotuCrashTask("InitMotuCrashTask"));
            put("InitMtopApiTask", new InitMtopApiTask("InitMtopApiTask"));
            put("InitNavConfigTask", new InitNavConfigTask("InitNavConfigTask"));
            // The navigation tasks below are separate entries; asking for one of these names
            // returns only that task, never the others in the group.
            put("InitNavTask", new InitNavTask("InitNavTask"));
            put("InitNavRedirectorTask", new InitNavRedirectorTask("InitNavRedirectorTask"));
            put("InitNavWhiteListInterceptorTask", new InitNavWhiteListInterceptorTask("InitNavWhiteListInterceptorTask"));
            put("InitNavNativeTriggerTask", new InitNavNativeTriggerTask("InitNavNativeTriggerTask"));
            put("InitNavSellerLeedsInterceptorTask", new InitNavSellerLeedsInterceptorTask("InitNavSellerLeedsInterceptorTask"));
            put("InitNetworkStrategyTask", new InitNetworkStrategyTask("InitNetworkStrategyTask"));
            put("InitNetworkTask", new InitNetworkTask("InitNetworkTask"));
            put("InitOrangeTask", new InitOrangeTask("InitOrangeTask"));
            put("InitPhaTask", new InitPhaTask("InitPhaTask"));
            put("InitPopLayerTask", new InitPopLayerTask("InitPopLayerTask"));
            put("InitPrivateDomainTask", new InitPrivateDomainTask("InitPrivateDomainTask"));
            put("InitSecurityManagerTask", new InitSecurityManagerTask("InitSecurityManagerTask"));
            put("InitSessionTask", new InitSessionTask("InitSessionTask"));
            put("InitSpaceXTask", new InitSpaceXTask("InitSpaceXTask"));
            put("InitSpacexConfigTask", new InitSpacexConfigTask("InitSpacexConfigTask"));
            put("InitSpacexPreTask", new InitSpacexPreTask("InitSpacexPreTask"));
            put("InitTLogAccsTask", new InitTLogAccsTask("InitTLogAccsTask"));
            put("InitTLogTask", new InitTLogTask("InitTLogTask"));
            put("InitTouchTask", new InitTouchTask("InitTouchTask"));
            put("InitUpdateTask", new InitUpdateTask("InitUpdateTask"));
            put("InitUserTrackLiteTask", new InitUserTrackLiteTask("InitUserTrackLiteTask"));
            put("InitUserTrackTask", new InitUserTrackTask("InitUserTrackTask"));
            put("InitUtdidTask", new InitUtdidTask("InitUtdidTask"));
            put("InitViewSyncTask", new InitViewSyncTask("InitViewSyncTask"));
            put("InitWangwangTask", new InitWangwangTask("InitWangwangTask"));
            put("InitWeexTask", new InitWeexTask("InitWeexTask"));
            put("InitWingTask", new InitWingTask("InitWingTask"));
            put("InitXStateTask", new InitXStateTask("InitXStateTask"));
            // Entries appended after the alphabetical run; each still maps one key to one task.
            put("InitPluginTask", new InitPluginTask("InitPluginTask"));
            put("InitSoLoaderTask", new InitSoLoaderTask("InitSoLoaderTask"));
            put("InitValveTask", new InitValveTask("InitValveTask"));
            put("InitMtopTask", new InitMtopTask("InitMtopTask"));
            put("InitVideoToolTask", new InitVideoToolTask("InitVideoToolTask"));
            put("InitWeex2Task", new InitWeex2Task("InitWeex2Task"));
            put("InitCyberTV2Task", new InitCyberTV2Task("InitCyberTV2Task"));
            put("InitBizAssistantTask", new InitBizAssistantTask("InitBizAssistantTask"));
            put("InitWindvaneLiteTask", new InitWindvaneLiteTask("InitWindvaneLiteTask"));
        }
    };

    /**
     * Looks the task up by exact name in the prebuilt map. An unknown name, a null name (HashMap
     * accepts null keys but none is stored), or any name after clear yields null, so callers must
     * handle a missing task. The same task object comes back for every call with a given name, so
     * any state a task keeps carries over between lookups. Example: provideTask("InitMtopTask")
     * returns the InitMtopTask built at construction, while provideTask("initmtoptask") returns
     * null.
     */
    @Override
    public Task<String, Void> provideTask(String taskName) {
        return tasks.get(taskName);
    }

    /**
     * Removes every entry, dropping this provider's references to all task objects; nothing
     * refills the map, so the provider cannot serve tasks again afterward.
     */
    public void clear() {
        tasks.clear();
    }

}
