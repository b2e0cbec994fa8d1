/*
 * Records each stage of a rehoboam task (protocol fetch, trigger, decision, action, URL load,
 * display, finish). For each stage it sends a custom tracking event, writes a log line and adds a
 * debug-buoy message, and it advances a per-task open-tracing span. Every track method builds a
 * string map of arguments and sends it through customNodeEvent, which also hands the event to
 * openTraceReport. Two static maps keyed by task id are shared by all calls: trace ids created by
 * trackTaskTrigger, and tracing objects created by initTracing. A span only advances if
 * initTracing ran for that task id before its events, and clearMapAll empties both maps.
 */
package com.alibaba.wireless.rehoboam.monitor;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.Util.MD5;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.rehoboam.debug.RHBDebugBuoy;
import com.alibaba.wireless.rehoboam.runtime.RunTimeManager;
import com.alibaba.wireless.rehoboam.runtime.netdata.DecisionBean;
import com.alibaba.wireless.rehoboam.runtime.netdata.ListData;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.taobao.opentracing.api.SpanContext;
import com.taobao.tao.log.TLog;
import com.ut.device.UTDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the stages of rehoboam tasks and reports them to logging and open tracing.
 */
public class ComputeMonitor {
    /**
     * Scene name passed to every tracking and log call; the constants below are event names,
     * several of which are matched by eventToCode and openTraceReport.
     */
    public final static String SCENE = "rehoboam";
    public final static String TASK_TRIGGER = "task_trigger";
    public final static String LOAD_ALIPOPVIEW_URL = "load_alipopview_url";
    public final static String ALI_POP_VIEW_ON_DISPLAYED = "AliPopView_onDisplayed";
    public final static String ALI_POP_VIEW_ON_DISMISSED = "AliPopView_onDismissed";
    public final static String TASK_TRIGGER_INVALID = "task_trigger_invalid";
    public final static String MAKE_DECISION_NATIVE_EVENT = "make_decision_native_result";
    public final static String MAKE_DECISION_MTOP_EVENT = "make_decision_mtop_result";
    public final static String MAKE_DECISION_FINALLY_EVENT = "make_decision_finally_result";
    public final static String MAKE_DECISION_FINALLY_FALSE = "make_decision_finally_result_false";
    public final static String DO_ACTION_EVENT = "do_action";
    public final static String Repeat_Trigger = "repeat_trigger";
    public final static String SCENE_MISMATCH = "scene_mismatch";
    public final static String NOT_POP_TASK = "not_pop_task";
    public final static String SCENE_MISMATCH_ON_SHOW = "scene_mismatch_on_show";
    public final static String LOAD_POP_CONTAINER_URL = "load_popcontainer_url";
    public final static String LOAD_POP_CONTAINER_SUCCEED = "load_popcontainer_succeed";
    public final static String LOAD_POP_CONTAINER_FAILED = "load_popcontainer_failed";
    public final static String REPORT_FINISH_EVENT = "report_finish";
    /**
     * Prefix only; trackEmbedPostNotification appends the caller's event name, so those events
     * match no case in eventToCode or openTraceReport.
     */
    public final static String RHB_EMBED = "rhb_embed_";
    public final static String FETCH_PROTOCOL_EVENT = "fetch_protocol";
    public final static String START_FETCH_PROTOCOL_EVENT = "start_get_protocol";
    public final static String END_FETCH_PROTOCOL_EVENT = "end_get_protocol";
    public final static String TRIGGER_COMPENSATE_EVENT = "event_compensate";




    /**
     * Latest trace id per task id, written by trackTaskTrigger and read by the other track
     * methods; a task that was never triggered gets a null rhbTraceId.
     */
    private static HashMap<String,String> taskID_traceId_map = new HashMap<>();
    /**
     * Tracing object per task id, written by initTracing; openTraceReport ignores task ids that
     * are absent here.
     */
    private static HashMap<String,RHBOpenTracing> task_openTrace_map = new HashMap<>();
    /**
     * Single sink for all track methods: arg1 is the task id (empty for events without a task),
     * arg2 goes only to DataTrack, and arg3 is the argument map, also serialized to JSON for the
     * log line.
     */
    private static void customNodeEvent(String event, String arg1, String arg2, Map<String,String> arg3){
        DataTrack.getInstance().customEvent(SCENE,event,arg1,arg2,arg3);
        Map<String, String> map = new HashMap<>();
        map.put("event", event);
        map.put("id", arg1);
        map.put("args", JSON.toJSONString(arg3));
        // The log tag is the numeric code from eventToCode, which is 0 for events it does not
        // list.
        TLog.logi(SCENE, eventToCode(event) + "", map.toString());
        RHBDebugBuoy.addLogMsg("\u4efb\u52a1id:"+arg1+";\u6267\u884c\u9636\u6bb5:"+event,arg3);
        // Runs last, so a span that this event finishes is finished only after the tracking, log
        // and buoy calls above.
        openTraceReport(arg1,event);
    }

    /**
     * An event of the UI the interactive layer shows (Load, show, dismiss, error, noshow), keyed
     * by the string that ties the events of one UI together.
     */
    public static void customEvent(String event, String key){
        // Sends the key as the task id with an empty map, so openTraceReport advances the span
        // registered under that key, if there is one.
        customNodeEvent(event, key, "", new HashMap<String, String>());
    }

    // Maps a tracking event to its log code
    private static int eventToCode(String event){
        int returnCode = 0;
        switch (event){
            case TASK_TRIGGER:returnCode=4001;break;
            case FETCH_PROTOCOL_EVENT:returnCode=4000;break;
            case MAKE_DECISION_NATIVE_EVENT:returnCode=4002;break;
            case MAKE_DECISION_MTOP_EVENT:returnCode=4003;break;
            case MAKE_DECISION_FINALLY_EVENT:returnCode=4004;break;
            case DO_ACTION_EVENT:returnCode=4005;break;
            case REPORT_FINISH_EVENT:returnCode=4006;break;
            case Repeat_Trigger:returnCode=4007;break;
            // Falls through: both URL-load events map to 4008. Events not listed here, such as
            // SCENE_MISMATCH or any rhb_embed_ event, keep returnCode 0.
            case LOAD_POP_CONTAINER_URL:
            case LOAD_ALIPOPVIEW_URL:returnCode=4008;break;
            case LOAD_POP_CONTAINER_SUCCEED:returnCode=4009;break;
            case LOAD_POP_CONTAINER_FAILED:returnCode=4010;break;
        }

        return returnCode;
    }
    /**
     * Null when initTracing never ran for this task id, or when clearMapAll has run since.
     */
    public static RHBOpenTracing getRHBTracing(String taskId){
        return task_openTrace_map.get(taskId);
    }
    /**
     * Drives the task's span: trigger, final decision, action and URL load call the matching stage
     * methods. Display events and the native and mtop decision results only add a log. Every other
     * event, including any not listed, logs its name (or the word default) and finishes the span.
     * Does nothing when no tracing exists for the task id.
     */
    public static void openTraceReport(String taskId,String event){
        RHBOpenTracing rhb = getRHBTracing(taskId);
        if(rhb!=null){
            switch (event){
                case TASK_TRIGGER:rhb.taskTrigger();break;
                case MAKE_DECISION_NATIVE_EVENT:
                    rhb.getSpan().releaseLog(MAKE_DECISION_NATIVE_EVENT);
                    break;
                case MAKE_DECISION_MTOP_EVENT:
                    rhb.getSpan().releaseLog(MAKE_DECISION_MTOP_EVENT);
                    break;
                case MAKE_DECISION_FINALLY_EVENT:rhb.makeDecision();break;
                case MAKE_DECISION_FINALLY_FALSE:
                    rhb.getSpan().releaseLog(MAKE_DECISION_FINALLY_FALSE );
                    rhb.getSpan().finish();
                    break;
                case Repeat_Trigger:
                    rhb.getSpan().releaseLog(Repeat_Trigger);
                    rhb.getSpan().finish();
                    break;
                case TASK_TRIGGER_INVALID:
                    rhb.getSpan().releaseLog(TASK_TRIGGER_INVALID);
                    rhb.getSpan().finish();
                    break;
                case LOAD_POP_CONTAINER_FAILED:
                    rhb.getSpan().releaseLog(LOAD_POP_CONTAINER_FAILED);
                    rhb.getSpan().finish();
                    break;
                case SCENE_MISMATCH:
                    rhb.getSpan().releaseLog(SCENE_MISMATCH);
                    rhb.getSpan().finish();
                    break;
                case DO_ACTION_EVENT:rhb.doAction();break;
                case LOAD_POP_CONTAINER_URL:
                // loadUrl finishes the span, after which the tracing object's stage methods that
                // check its valid flag do nothing.
                case LOAD_ALIPOPVIEW_URL:rhb.loadUrl();break;
                case LOAD_POP_CONTAINER_SUCCEED:
                case ALI_POP_VIEW_ON_DISPLAYED:rhb.show();break;
                case NOT_POP_TASK:
                    rhb.getSpan().releaseLog(NOT_POP_TASK);
                    rhb.getSpan().finish();
                    break;
                case ALI_POP_VIEW_ON_DISMISSED:
                    rhb.getSpan().releaseLog(ALI_POP_VIEW_ON_DISMISSED);
                    rhb.getSpan().finish();
                    break;
                // Reached by REPORT_FINISH_EVENT, SCENE_MISMATCH_ON_SHOW, the compensate and
                // fetch-protocol events and every rhb_embed_ event, so each of these ends the
                // task's span.
                default:
                    rhb.getSpan().releaseLog("default");
                    rhb.getSpan().finish();
            }
        }


    }

    /**
     * Tracking methods
     */
    public static void startFetchProtocol(){
        // Marks the start of a protocol fetch; no task id or arguments are attached.
        customNodeEvent(START_FETCH_PROTOCOL_EVENT,"","", null);
    }
    public static void endFetchProtocol(){
        customNodeEvent(END_FETCH_PROTOCOL_EVENT,"","", null);
    }
    /**
     * Serializes the whole task definition under protocol. Nothing is reported for tasks whose
     * getActionOnce is true, though the map is still built.
     */
    public static void trackFetchProtocol(ListData.TaskDefineBean task, String sceneName, String time, String hashcode) {
        Map map = new HashMap<>();
        String s = JSON.toJSONString(task);
        map.put("protocol", s);
        map.put("taskId", task.getListId());
        map.put("currentSceneName", sceneName);
        map.put("time", time);
        map.put("hashcode", hashcode);
        if (!task.getActionOnce())customNodeEvent(FETCH_PROTOCOL_EVENT, task.getListId(), "", map);
    }

    /**
     * Records a compensating trigger for the given scene, with no task id.
     */
    public static void trackEventCompensate(String sceneName){
        Map map = new HashMap<>();
        map.put("currentSceneName",sceneName);
        customNodeEvent(TRIGGER_COMPENSATE_EVENT,"","",map);
    }

    /**
     * Creates a fresh trace id and stores it for the task's later events. now0Date is reported as
     * triggerName. If present, TRIGGER_DELAY_SECONDS must hold a Long and unifyArg1Name a String,
     * because of the casts below. Example: with neither present, the trigger part ends with
     * actionName=&timeInterval=0.
     */
    public static void trackTaskTrigger(ListData.TaskDefineBean task, String sceneName, String now0Date, Map<String, Object> trigger) {
        Map<String, String> stringStringMap = new HashMap<>();
        if(task.match!=null)stringStringMap.put("match", JSON.toJSONString(task.match));
        if(task.decision!=null)stringStringMap.put("decision", JSON.toJSONString(task.decision));
        // rhbTraceId combines the device utdid, server time, task id and trigger info
        String s = "sceneName="+sceneName+"&triggerName="+now0Date+"&actionName="+(trigger.get("unifyArg1Name")==null?"":(String)trigger.get("unifyArg1Name"))+"&timeInterval="+(trigger.get("TRIGGER_DELAY_SECONDS")==null?0:((long)trigger.get("TRIGGER_DELAY_SECONDS")));
        // The server time makes the hash differ on each trigger, so a repeat trigger of the same
        // task replaces its earlier trace id in the map.
        String newMD5 = MD5.getNewMD5("utdid=" + UTDevice.getUtdid(AppUtil.getApplication())+"&time=" + TimeStampManager.getServerTime()+"&taskId=" + task.getListId()+"&trigger=" + s);
        stringStringMap.put("taskId", task.getListId());
        stringStringMap.put("rhbTraceId", newMD5);
        // This event gets the new id from its own arguments; the map is updated only after this
        // call, and later track methods read the id from there.
        customNodeEvent(TASK_TRIGGER, task.getListId(), "", stringStringMap);
        taskID_traceId_map.put(task.getListId(), newMD5);
    }
    /**
     * Reuses the trace id stored by the last trackTaskTrigger for this task; the event finishes
     * the task's span.
     */
    public static void trackTaskTriggerInvalid(ListData.TaskDefineBean task, String sceneName, String now) {
        Map<String, String> stringStringMap = new HashMap<>();
        if(task.match!=null)stringStringMap.put("match", JSON.toJSONString(task.match));
        if(task.decision!=null)stringStringMap.put("decision", JSON.toJSONString(task.decision));
        stringStringMap.put("taskId", task.getListId());
        stringStringMap.put("rhbTraceId", taskID_traceId_map.get(task.getListId()));
        customNodeEvent(TASK_TRIGGER_INVALID, task.getListId(), "", stringStringMap);
    }
    /**
     * taskDefine is the task id here, and result is reported as the string true or false. On the
     * span this only adds a log and leaves the stage open.
     */
    public static void trackMakeDecisionNative(Map<String, String> match, DecisionBean decision, String taskDefine, boolean result) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("match", JSON.toJSONString(match));
        stringStringMap.put("decision", JSON.toJSONString(decision));
        stringStringMap.put("decisionResult", result + "");
        stringStringMap.put("taskId", taskDefine);
        stringStringMap.put("rhbTraceId",taskID_traceId_map.get(taskDefine));
        customNodeEvent(MAKE_DECISION_NATIVE_EVENT, taskDefine, "", stringStringMap);
    }

    /**
     * Like trackMakeDecisionNative, plus the mtop request parameters and the raw mtop result
     * string.
     */
    public static void trackMakeDecisionMtop(Map<String, String> match, DecisionBean decision, String taskDefine, String requestDecision, String koubeiCondition, boolean result) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("match", JSON.toJSONString(match));
        stringStringMap.put("decision", JSON.toJSONString(decision));
        stringStringMap.put("decisionResult", result + "");
        stringStringMap.put("mtopParam", requestDecision);
        stringStringMap.put("mtopResult", koubeiCondition);
        stringStringMap.put("taskId", taskDefine);
        stringStringMap.put("rhbTraceId", taskID_traceId_map.get(taskDefine));
        customNodeEvent(MAKE_DECISION_MTOP_EVENT, taskDefine, "", stringStringMap);
    }

    /**
     * Moves the span from its trigger stage into its decision stage whatever the result, because
     * openTraceReport never looks at the result.
     */
    public static void trackMakeDecisionFinally(ListData.TaskDefineBean task, boolean result) {
        Map<String, String> stringStringMap = new HashMap<>();
        if(task.match!=null)stringStringMap.put("match", JSON.toJSONString(task.match));
        if(task.decision!=null)stringStringMap.put("decision", JSON.toJSONString(task.decision));
        stringStringMap.put("finallyResult", result + "");
        stringStringMap.put("taskId", task.getListId());
        stringStringMap.put("rhbTraceId",taskID_traceId_map.get(task.getListId()));
        customNodeEvent(MAKE_DECISION_FINALLY_EVENT, task.getListId(), "", stringStringMap);
    }

    /**
     * The action type goes to DataTrack as the second argument; on the span this ends the decision
     * stage and starts the action stage.
     */
    public static void trackDoAction(ListData.TaskDefineBean task, String time) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("actionParam", JSON.toJSONString(task.getActionParam()));
        stringStringMap.put("taskId", task.getListId());
        stringStringMap.put("rhbTraceId",taskID_traceId_map.get(task.getListId()));
        stringStringMap.put("time",time);
        customNodeEvent(DO_ACTION_EVENT, task.getListId(), task.getActionType(), stringStringMap);
    }

    /**
     * Reported as LOAD_ALIPOPVIEW_URL. Its span handling closes the action stage, records the load
     * and finishes the span.
     */
    public static void trackLoadUrl(String taskDefine, String searchUrl,String time) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("taskId", taskDefine);
        stringStringMap.put("rhbTraceId",taskID_traceId_map.get(taskDefine));
        stringStringMap.put("url", searchUrl);
        stringStringMap.put("time",time);
        customNodeEvent(LOAD_ALIPOPVIEW_URL, taskDefine, "", stringStringMap);
    }

    /**
     * Embed PV tracking point
     * @param taskId id of the task
     * @param eventName event to post notification
     * @param componentId componentID
     * @param poolIndex index of component in pool
     * */
    public static void trackEmbedPostNotification(String taskId,String eventName,String componentId,int poolIndex){
        // Example: eventName show produces the event rhb_embed_show, which has code 0 and, like
        // any unlisted event, finishes the task's span.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("taskId",taskId);
        stringStringMap.put("rhbTraceId",taskID_traceId_map.get(taskId));
        stringStringMap.put("componentName",componentId);
        stringStringMap.put("index",String.valueOf(poolIndex));
        customNodeEvent(RHB_EMBED+eventName,taskId,"",stringStringMap);

    }



    /**
     * Counts as a URL load: code 4008, with the same loadUrl span handling as trackLoadUrl, which
     * finishes the span.
     */
    public static void trackPopContainerLoadUrl(String taskId, String searchUrl) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("taskId", taskId);
        stringStringMap.put("rhbTraceId",taskID_traceId_map.get(taskId));
        stringStringMap.put("url", searchUrl);
        customNodeEvent(LOAD_POP_CONTAINER_URL, taskId, "", stringStringMap);
    }
    /**
     * Only adds a show log to the span; the span stays open.
     */
    public static void trackPopContainerSucceed(String taskId, String searchUrl) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("taskId", taskId);
        stringStringMap.put("url", searchUrl);
        stringStringMap.put("rhbTraceId",taskID_traceId_map.get(taskId));
        customNodeEvent(LOAD_POP_CONTAINER_SUCCEED, taskId, "", stringStringMap);
    }
    /**
     * Logs the failure on the span and finishes it.
     */
    public static void trackPopContainerFailed(String taskId, String searchUrl) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("taskId", taskId);
        stringStringMap.put("url", searchUrl);
        stringStringMap.put("rhbTraceId",taskID_traceId_map.get(taskId));
        customNodeEvent(LOAD_POP_CONTAINER_FAILED, taskId, "", stringStringMap);
    }

    /**
     * The scene name is sent under the url key; the event finishes the task's span.
     */
    public static void trackRepeatTrigger(String taskDefine, String currentSceneName, String time) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("taskId", taskDefine);
        stringStringMap.put("url", currentSceneName);
        stringStringMap.put("rhbTraceId",taskID_traceId_map.get(taskDefine));
        stringStringMap.put("time",time);
        customNodeEvent(Repeat_Trigger, taskDefine, "", stringStringMap);
    }


    /**
     * The scene name goes under url and the page name under position; the event finishes the
     * task's span.
     */
    public static void trackSceneMismatch(String taskDefine, String currentSceneName, String pageName) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("taskId", taskDefine);
        stringStringMap.put("url", currentSceneName);
        stringStringMap.put("rhbTraceId",taskID_traceId_map.get(taskDefine));
        stringStringMap.put("position",pageName);
        customNodeEvent(SCENE_MISMATCH, taskDefine, "",  stringStringMap);
    }


    /**
     * No case in openTraceReport matches this event, so it ends the span through the default
     * branch.
     */
    public static void trackSceneMismatchOnShow(String taskDefine, String content) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("taskId", taskDefine);
        stringStringMap.put("url", content);
        stringStringMap.put("rhbTraceId",taskID_traceId_map.get(taskDefine));
        customNodeEvent(SCENE_MISMATCH_ON_SHOW, taskDefine, "",  stringStringMap);
    }

    // Lookup only; never creates a new trace id
    public static String getRhbTraceId(String taskId){
        return taskID_traceId_map.get(taskId);
    }



    // Reports the finished task instance to the server
    public static void taskFinish(long taskInstanceId, boolean clickSuccess) {
        // Runtime data is keyed by the instance id as a string, so 42 becomes "42"; when no data
        // exists, the finish is still reported.
        ListData runTime = RunTimeManager.getInstance().getListData(taskInstanceId+"");
        // Both the server call and the tracking are skipped only when the runtime data exists and
        // asks not to invoke the RPC.
        if(!(runTime!=null&&runTime.finishTaskNotInvokeRpc)){
            NetService taskService = ServiceManager.get(NetService.class);
            MtopApi mtopRequest = new MtopApi();
            mtopRequest.API_NAME = "mtop.alibaba.cbu.rehoboam.taskinstance.finish";
            mtopRequest.VERSION = "1.0";
            mtopRequest.NEED_SESSION = false;
            mtopRequest.NEED_ECODE = false;
            mtopRequest.put("taskInstanceId", taskInstanceId);
            mtopRequest.put("success", clickSuccess);
            // The listener discards both the response and the progress callbacks.
            taskService.asynConnect(new NetRequest(mtopRequest, POJOResponse.class), new NetDataListener() {
                @Override
                public void onDataArrive(NetResult netResult) {
                }

                @Override
                public void onProgress(String s, int progress, int total) {

                }
            });
            // track the finish report
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("taskId", taskInstanceId + "");
            // REPORT_FINISH_EVENT has code 4006 and reaches the default branch of openTraceReport,
            // so it finishes any span registered under the instance id.
            customNodeEvent(REPORT_FINISH_EVENT, taskInstanceId+"","",stringStringMap);
        }
    }

    /**
     * Must run before the task's events for them to reach a span; a second call for the same task
     * id replaces the earlier tracing object in the map.
     */
    public static void initTracing(String taskId, SpanContext spanContext) {
        RHBOpenTracing rhbTracing = new RHBOpenTracingImpl();
        rhbTracing.initSpan("RHB","Activity",spanContext);
        task_openTrace_map.put(taskId,rhbTracing);
    }
    /**
     * Afterwards every track method reports a null rhbTraceId, and openTraceReport ignores all
     * tasks until initTracing and trackTaskTrigger run again.
     */
    public static void clearMapAll(){
        task_openTrace_map.clear();
        taskID_traceId_map.clear();
    }
}
