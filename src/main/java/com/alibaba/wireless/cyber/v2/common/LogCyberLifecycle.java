/*
 * Implements five lifecycle interfaces with one method per event, and each method turns its
 * arguments into a short key=value text handed to the private log method. log checks the logging
 * switches on every call and adds the context's biz and subBiz in front, so each line shows which
 * page it came from. Apart from the context given at construction no state is kept between calls,
 * and each event method does nothing but log.
 */
package com.alibaba.wireless.cyber.v2.common;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.cyber.v2.config.CyberConfigCenter;
import com.alibaba.wireless.cyber.v2.context.CyberContext;
import com.alibaba.wireless.cyber.v2.lifecycle.ICyberDXRenderLifecycle;
import com.alibaba.wireless.cyber.v2.lifecycle.ICyberLoadLifecycle;
import com.alibaba.wireless.cyber.v2.lifecycle.ICyberNativeRenderLifecycle;
import com.alibaba.wireless.cyber.v2.lifecycle.ICyberPerformanceLifecycle;
import com.alibaba.wireless.cyber.v2.lifecycle.ICyberPipelineLifecycle;
import com.alibaba.wireless.cyber.v2.model.Component;
import com.alibaba.wireless.cyber.v2.model.Template;
import com.taobao.android.dinamicx.DXError;
import com.taobao.android.dinamicx.DXPerformInfo;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.util.Map;

/**
 * Writes the pipeline, load, render and performance events of one CyberContext to CyberLog, when
 * logging is on: debug builds, the open debug tool, or the page's biz in the debug-log config.
 */
public class LogCyberLifecycle implements ICyberPipelineLifecycle, ICyberLoadLifecycle,
        ICyberDXRenderLifecycle, ICyberNativeRenderLifecycle, ICyberPerformanceLifecycle {

    /**
     * The page these events belong to; read for biz and subBiz on every written line, so it must
     * not be null.
     */
    private final CyberContext cyberContext;

    public LogCyberLifecycle(CyberContext cyberContext) {
        this.cyberContext = cyberContext;
    }

    /**
     * Callers build their message before log runs, so the event text is concatenated even when the
     * switches then drop it; the switches short-circuit, so the config lookup runs only when the
     * other two checks are false, and String.valueOf turns a null biz into the text null for that
     * lookup.
     */
    private void log(String message) {
        if (Global.isDebug() || CommonKt.isDebugOpen()
                || CyberConfigCenter.INSTANCE.isDebugLogEnable(String.valueOf(cyberContext.getBiz()))) {
            CyberLog.INSTANCE.d("biz=" + cyberContext.getBiz() + ", subBiz=" + cyberContext.getSubBiz() + ", " + message);
        }
    }

    @Override
    public String getName() {
        // A constant, so every instance reports the same name whatever page it logs for.
        return "LogCyberLifecycle";
    }

    // pipeline

    @Override
    public void startBuild(String id) {
        // Pipeline events come in start and finish pairs keyed by id; only finish lines carry the
        // time and success flag, so a start line with no finish after it marks a step that did not
        // end.
        log("startBuild: id=" + id);
    }

    @Override
    public void finishBuild(String id, float consumeTime, boolean isSucceed) {
        // consumeTime is written as the float it is given, with no unit added.
        log("finishBuild: id=" + id + ", consumeTime=" + consumeTime + ", isSucceed=" + isSucceed);
    }

    @Override
    public void startParse(String id) {
        log("startParse: id=" + id);
    }

    @Override
    public void finishParse(String id, float consumeTime, boolean isSucceed) {
        log("finishParse: id=" + id + ", consumeTime=" + consumeTime + ", isSucceed=" + isSucceed);
    }

    @Override
    public void startRender(String id) {
        log("startRender: id=" + id);
    }

    @Override
    public void finishRender(String id, float consumeTime, boolean isSucceed) {
        log("finishRender: id=" + id + ", consumeTime=" + consumeTime + ", isSucceed=" + isSucceed);
    }

    @Override
    public void startUpdate(String id) {
        log("startUpdate: id=" + id);
    }

    @Override
    public void finishUpdate(String id, float consumeTime, boolean isSucceed) {
        log("finishUpdate: id=" + id + ", consumeTime=" + consumeTime + ", isSucceed=" + isSucceed);
    }

    @Override
    public void startUpdateData(String id, String componentName) {
        // Data update, add-more, insert and remove events also name the component; their start
        // lines add the count, and insert and remove the position as well.
        log("startUpdateData: id=" + id + ", component=" + componentName);
    }

    @Override
    public void finishUpdateData(String id, String componentName, float consumeTime, boolean isSucceed) {
        log("finishUpdateData: id=" + id + ", component=" + componentName + ", consumeTime=" + consumeTime + ", isSucceed=" + isSucceed);
    }

    @Override
    public void startAddMore(String id, String componentName, int count) {
        log("startAddMore: id=" + id + ", component=" + componentName + ", count=" + count);
    }

    @Override
    public void finishAddMore(String id, String componentName, float consumeTime, boolean isSucceed) {
        log("finishAddMore: id=" + id + ", component=" + componentName + ", consumeTime=" + consumeTime + ", isSucceed=" + isSucceed);
    }

    @Override
    public void startInsert(String id, String componentName, int position, int count) {
        // position and count are written as received; nothing here checks them against the list.
        log("startInsert: id=" + id + ", component=" + componentName + ", position=" + position + ", count=" + count);
    }

    @Override
    public void finishInsert(String id, String componentName, float consumeTime, boolean isSucceed) {
        log("finishInsert: id=" + id + ", component=" + componentName + ", consumeTime=" + consumeTime + ", isSucceed=" + isSucceed);
    }

    @Override
    public void startRemove(String id, String componentName, int position, int count) {
        log("startRemove: id=" + id + ", component=" + componentName + ", position=" + position + ", count=" + count);
    }

    @Override
    public void finishRemove(String id, String componentName, float consumeTime, boolean isSucceed) {
        log("finishRemove: id=" + id + ", component=" + componentName + ", consumeTime=" + consumeTime + ", isSucceed=" + isSucceed);
    }

    // load

    @Override
    public void onPreRenderProtocolStarted() {
        // Load events carry no arguments, so each line is only the event name after the biz
        // prefix.
        log("onPreRenderProtocolStarted");
    }

    @Override
    public void onPreRenderNoProtocol() {
        log("onPreRenderNoProtocol");
    }

    @Override
    public void onPreRenderProtocolFinished() {
        log("onPreRenderProtocolFinished");
    }

    @Override
    public void onPreRenderComponentStarted(Component component) {
        // The component is written through string concatenation, so its toString decides the text
        // and a null component prints as null.
        log("onPreRenderComponentStarted: component=" + component);
    }

    @Override
    public void onPreRenderComponentFinished(Component component) {
        log("onPreRenderComponentFinished: component=" + component);
    }

    @Override
    public void onLoadNoProtocolCache() {
        log("onLoadNoProtocolCache");
    }

    @Override
    public void onLoadHitViewCache() {
        log("onLoadHitViewCache");
    }

    @Override
    public void onLoadHitProtocolCache() {
        log("onLoadHitProtocolCache");
    }

    @Override
    public void onLoadRequest() {
        log("onLoadRequest");
    }

    @Override
    public void onLoadRequestSucceed() {
        log("onLoadRequestSucceed");
    }

    @Override
    public void onLoadRequestFailed() {
        log("onLoadRequestFailed");
    }

    @Override
    public void onRenderProtocol() {
        log("onRenderProtocol");
    }

    @Override
    public void onRenderRootView() {
        log("onRenderRootView");
    }

    @Override
    public void onRefresh() {
        log("onRefresh");
    }

    @Override
    public void onLoadMore(int page) {
        // page is written as received, with no check against earlier pages.
        log("onLoadMore: page=" + page);
    }

    // DX render

    @Override
    public void beforePreCreate(DXTemplateItem template) {
        // DX templates print as name_version through templateName; a template named card at
        // version 3 prints as card_3.
        log("beforePreCreate: template=" + templateName(template));
    }

    @Override
    public void afterPreCreate(DXTemplateItem template, ViewResultState renderState, DXError dxError,
                               DXPerformInfo dxPrefInfo, Map<String, String> perfromTrackData, int hitStatus) {
        // Of the results only state, error and hitStatus go into the line; a null error prints as
        // null.
        log("afterPreCreate: template=" + templateName(template) + ", state=" + renderState
                + ", error=" + dxError + ", hitStatus=" + hitStatus);
    }

    @Override
    public void beforeRenderTemplate(DXTemplateItem template) {
        log("beforeRenderTemplate: template=" + templateName(template));
    }

    @Override
    public void afterRenderTemplate(DXTemplateItem template, DXError dxError, DXPerformInfo dxPrefInfo,
                                    Map<String, String> perfromTrackData, int hitStatus) {
        // Same fields as afterPreCreate except the state, which this callback does not receive.
        log("afterRenderTemplate: template=" + templateName(template) + ", error=" + dxError + ", hitStatus=" + hitStatus);
    }

    private static String templateName(DXTemplateItem template) {
        // A null template prints as the text null, and name and version are read only when there
        // is a template.
        return template == null ? "null" : template.name + "_" + template.version;
    }

    // native render

    @Override
    public void beforeRenderTemplate(Template template) {
        // The native overloads share the name beforeRenderTemplate and afterRenderTemplate with
        // the DX ones and differ only in parameter type, so their lines say Native to keep the two
        // kinds apart in the log.
        log("beforeRenderNativeTemplate: template=" + template);
    }

    @Override
    public void afterRenderTemplate(Template template, ViewResultState renderResult, long consumeTime) {
        // consumeTime is a long here, unlike the float times of the pipeline events.
        log("afterRenderNativeTemplate: template=" + template + ", state=" + renderResult + ", consumeTime=" + consumeTime);
    }

    @Override
    public void beforeUpdateData(Component component) {
        log("beforeUpdateData: component=" + component);
    }

    @Override
    public void afterUpdateData(Component component, ViewResultState renderResult, long consumeTime) {
        // Native data updates pair with beforeUpdateData above; only this after line adds the
        // render state and time.
        log("afterUpdateData: component=" + component + ", state=" + renderResult + ", consumeTime=" + consumeTime);
    }

    // performance

    @Override
    public void onBindBigCore(int isSucceed) {
        // isSucceed is an int here and prints as the number received, not as true or false.
        log("onBindBigCore: isSucceed=" + isSucceed);
    }

    @Override
    public void onBoostCpu(boolean isSucceed) {
        log("onBoostCpu: isSucceed=" + isSucceed);
    }

    @Override
    public void onBindSameNode(int position, Object node) {
        log("onBindSameNode: position=" + position);
    }

    @Override
    public void onPutViewHolderCache(int viewType, String template) {
        // Put and hit lines carry the template text with the viewType, so they can be matched for
        // one viewType, while get lines carry only the viewType.
        log("onPutViewHolderCache: viewType=" + viewType + ", template=" + template);
    }

    @Override
    public void onGetViewHolderCache(int viewType) {
        log("onGetViewHolderCache: viewType=" + viewType);
    }

    @Override
    public void onHitViewHolderCache(int viewType, String template) {
        log("onHitViewHolderCache: viewType=" + viewType + ", template=" + template);
    }
}
