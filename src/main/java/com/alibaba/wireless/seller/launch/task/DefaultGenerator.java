/*
 * Supplies the launch framework with task graphs: each gen method fills the DAGTaskChain for one
 * startup stage, naming tasks by string. createInitialTask adds a task with no predecessor, while
 * createTaskPair and beginWith/then link the first named task ahead of the second. Each method
 * with an empty body leaves its chain untouched, and the same task names recur across several
 * stages.
 */
package com.alibaba.wireless.seller.launch.task;

import com.taobao.android.job.core.DAGTaskChain;
import com.taobao.android.launcher.config.Generator;

/**
 * 用于定义了任务拓扑的默认实现
 */
public final class DefaultGenerator implements Generator<String> {
    /**
     * 定义channelAttach阶段任务拓扑生成策略实现
     */
    public void genChannelAttach(DAGTaskChain<String> chain) {
        // Channel attach starts, as independent tasks, names that the main process splits between
        // attachHead and mainLaunch; here XState has no links to Network or Cookie.
        chain.createInitialTask("InitUserTrackTask");
        chain.createInitialTask("InitChannelAccsTask");
        chain.createInitialTask("InitCookieTask");
        chain.createInitialTask("InitNetworkTask");

        // These three also make up the whole of genMainLaunch.
        chain.createInitialTask("InitSecurityManagerTask");
        chain.createInitialTask("InitAVFSTask");
        chain.createInitialTask("InitNetworkStrategyTask");
        chain.createInitialTask("InitXStateTask");


    }

    /**
     * 定义attachForSafeMode阶段任务拓扑生成策略实现
     */
    public void genSafeModeAttach(DAGTaskChain<String> chain) {
    }

    /**
     * 定义attachForUC阶段任务拓扑生成策略实现
     */
    public void genUCAttach(DAGTaskChain<String> chain) {
    }

    /**
     * 定义attachForWindmill阶段任务拓扑生成策略实现
     */
    public void genWindmillAttach(DAGTaskChain<String> chain) {
    }

    /**
     * EvalApp启动
     */
    public void genWindmillCreate(DAGTaskChain<String> chain) {
        //不做任何事情
    }

    /**
     * EvalApp启动后的第一个Activity
     */
    public void genWindmillFirstActivity(DAGTaskChain<String> chain) {
        //不做任何事情
    }


    /**
     * 定义Attach阶段任务拓扑生成策略实现
     */
    public void genMainAttach(DAGTaskChain<String> chain) {
    }

    /**
     * 定义attachHead阶段任务拓扑生成策略实现
     */
    public void genMainAttachHead(DAGTaskChain<String> chain) {
        chain.createInitialTask("InitDBRegistryTask");
        chain.createInitialTask("InitUserTrackTask");
        chain.createInitialTask("InitAPMTask");
        chain.createInitialTask("InitSpacexPreTask");
        chain.createInitialTask("InitOrangeTask");
        // Cybertron is linked after Alisdk; Alisdk enters this stage only through this pair.
        chain.createTaskPair("InitAlisdkTask", "InitCybertronTask");
        // Cookie and Network are added as starting tasks and then named again below as
        // predecessors of XState.
        chain.createInitialTask("InitCookieTask");
        chain.createInitialTask("InitNetworkTask");
        // XState has two incoming links, so it waits for both Network and Cookie; Mtop is linked
        // after it, giving the order Network and Cookie, then XState, then Mtop.
        chain.createTaskPair("InitNetworkTask", "InitXStateTask");
        chain.createTaskPair("InitCookieTask", "InitXStateTask");
        chain.createTaskPair("InitXStateTask", "InitMtopTask");
        chain.createInitialTask("InitSoLoaderTask");
    }

    /**
     * 定义attachAsync阶段任务拓扑生成策略实现
     */
    public void genMainAttachAsync(DAGTaskChain<String> chain) {
    }

    /**
     * 定义attachDebug阶段任务拓扑生成策略实现
     */
    public void genMainAttachDebug(DAGTaskChain<String> chain) {
    }

    /**
     * 定义其余任务阶段任务拓扑生成策略实现
     */
    public void genMainAttachTail(DAGTaskChain<String> chain) {
        // Tail stage: fifteen tasks, none linked to another, so this graph fixes no order among
        // them.
        chain.createInitialTask("InitFlowGatewayTask");
        chain.createInitialTask("InitMotuCrashTask");
        chain.createInitialTask("InitTLogTask");
        chain.createInitialTask("InitLiveManagerTask");
        chain.createInitialTask("InitSessionTask");
        chain.createInitialTask("InitNavTask");
        chain.createInitialTask("InitNavRedirectorTask");
        chain.createInitialTask("InitNavWhiteListInterceptorTask");
        chain.createInitialTask("InitNavNativeTriggerTask");
        chain.createInitialTask("InitNavSellerLeedsInterceptorTask");
        chain.createInitialTask("InitPopLayerTask");
        chain.createInitialTask("InitPrivateDomainTask");
        chain.createInitialTask("InitAliPrivacyTask");
        chain.createInitialTask("InitValveTask");
        chain.createInitialTask("InitVideoToolTask");
    }

    /**
     * 定义mainCreateAsync阶段任务拓扑生成策略实现
     */
    public void genMainCreate(DAGTaskChain<String> chain) {
        // WorkBenchComponents is linked after AliMember; the remaining seven tasks in this stage
        // have no links.
        chain.createTaskPair("InitAliMemberTask", "InitWorkBenchComponentsTask");
        chain.createInitialTask("InitCommonUiTask");
        chain.createInitialTask("InitLibProxyTask");
        chain.createInitialTask("InitMtopApiTask");
        chain.createInitialTask("InitViewSyncTask");
        chain.createInitialTask("InitWangwangTask");
        chain.createInitialTask("InitBizAssistantTask");
        chain.createInitialTask("InitWindvaneLiteTask");

    }

    /**
     * 定义firstActivityCreate阶段任务拓扑生成策略实现
     */
    public void genMainFirstActivity(DAGTaskChain<String> chain) {
        // Seven tasks for the first activity's creation, none linked to another.
        chain.createInitialTask("InitUpdateTask");
        chain.createInitialTask("InitAusTask");
        chain.createInitialTask("InitDeviceIdTask");
        chain.createInitialTask("InitSpaceXTask");
        chain.createInitialTask("InitInteractiveTask");
        chain.createInitialTask("InitPhaTask");
        chain.createInitialTask("InitDLogTask");
    }

    /**
     * 定义firstActivityBootFinished阶段任务拓扑生成策略实现
     */
    public void genMainBootFinished(DAGTaskChain<String> chain) {
        // Touch starts alone here; Weex, Wing and Touch are also declared by the schema-wake
        // stages further down.
        chain.createInitialTask("InitTouchTask");

        // TLogAccs follows Accs, the only ordered link in the boot-finished stage.
        chain.beginWith("InitAccsTask")
                .then("InitTLogAccsTask");

        // Dai, Wing, Weex, Feedback and Live have no links, so they may start alongside Touch and
        // Accs.
        chain.createInitialTask("InitDaiTask");
        chain.createInitialTask("InitWingTask");
        chain.createInitialTask("InitWeexTask");
        chain.createInitialTask("InitFeedbackTask");

        chain.createInitialTask("InitLiveTask");
    }

    /**
     * 定义idle5s阶段任务拓扑生成策略实现
     */
    public void genMainIdle5s(DAGTaskChain<String> chain) {
    }

    /**
     * 定义idle10s阶段任务拓扑生成策略实现
     */
    public void genMainIdle10s(DAGTaskChain<String> chain) {
    }

    /**
     * 定义idle15s阶段任务拓扑生成策略实现
     */
    public void genMainIdle15s(DAGTaskChain<String> chain) {
    }

    /**
     * 定义idle30s阶段任务拓扑生成策略实现
     */
    public void genMainIdle30s(DAGTaskChain<String> chain) {
    }

    /**
     * 定义空闲阶段任务拓扑生成策略实现
     */
    public void genMainIdle(DAGTaskChain<String> chain) {
        // Six idle-stage tasks; none depends on another.
        chain.createInitialTask("InitAPMSecondary");
        chain.createInitialTask("InitArtcTask");
        chain.createInitialTask("InitFlutterTask");
        chain.createInitialTask("InitPluginTask");
        chain.createInitialTask("InitWeex2Task");
        chain.createInitialTask("InitCyberTV2Task");


    }

    /**
     * 定义后台阶段任务拓扑生成策略实现
     */
    public void genMainBackground(DAGTaskChain<String> chain) {
    }

    /**
     * 定义自动登录阶段任务拓扑生成策略实现
     */
    public void genMainColdLogin(DAGTaskChain<String> chain) {
    }

    /**
     * 定义后台深度空闲阶段任务拓扑生成策略实现
     */
    public void genMainBackgroundDeepIdle(DAGTaskChain<String> chain) {
    }

    /**
     * 定义mainLogin阶段任务拓扑生成策略实现
     */
    public void genMainLogin(DAGTaskChain<String> chain) {
    }

    /**
     * 定义mainLaunch阶段任务拓扑生成策略实现
     */
    public void genMainLaunch(DAGTaskChain<String> chain) {
        // Same three names as the second group in genChannelAttach.
        chain.createInitialTask("InitSecurityManagerTask");
        chain.createInitialTask("InitAVFSTask");
        chain.createInitialTask("InitNetworkStrategyTask");
    }

    /**
     * 定义mainSchemaWaked阶段任务拓扑生成策略实现
     */
    public void genMainSchemaWaked(DAGTaskChain<String> chain) {
        // Schema wake repeats Weex and Touch from the boot-finished stage; push wake in the next
        // method pairs Weex with Wing instead.
        chain.createInitialTask("InitWeexTask");
        chain.createInitialTask("InitTouchTask");
    }

    /**
     * 定义mainSchemaPushWaked阶段任务拓扑生成策略实现
     */
    public void genMainSchemaPushWaked(DAGTaskChain<String> chain) {
        chain.createInitialTask("InitWeexTask");
        chain.createInitialTask("InitWingTask");
    }

    /**
     * 定义mainForeground阶段任务拓扑生成策略实现
     */
    public void genMainForeground(DAGTaskChain<String> chain) {

    }

    /**
     * 定义mainLogout阶段任务拓扑生成策略实现
     */
    public void genMainLogout(DAGTaskChain<String> chain) {

    }
}
