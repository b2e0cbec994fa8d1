/*
 * Implements every trace interface of the log package in one singleton, reached directly as
 * BATraceImpl. Each method first writes a debug line through the inherited d(). Fetch, update,
 * action and mask-click calls also send DataTrack custom events with string arguments; entry and
 * hint views send exposures, and entry clicks send a view click. Event parse, event trigger and
 * fatigue calls are only logged locally.
 */
package com.alibaba.wireless.bizassistant.log

import com.alibaba.wireless.bizassistant.context.BizAssistantAction
import com.alibaba.wireless.ut.DataTrack

/**
 * context log 实现
 */
object BATraceImpl : IBATrace,
        IProtocolFetch,
        IEventRegister,
        IEventTrigger,
        IBizAssistantViewEvent,
        IActionTrigger,
        IHintViewEvent,
        IProtocolUpdate,
        IOrangeFatigueSettingEvent {
    /**
     * Page name passed as the first argument of every DataTrack call below, so all of these events
     * group under one page.
     */
    private const val PAGE_NAME = "Page_bizAssistant"

    override fun trackProtocolFetched(protocolSize: Int) {
        d("trackProtocolFetched", "protocolSize: $protocolSize")
        val argsMap = mutableMapOf<String, String>()
        // DataTrack arguments are a String-to-String map, so numbers are converted; for example, a
        // size of 3 is sent as "3".
        argsMap["protocolSize"] = protocolSize.toString()
        DataTrack.getInstance().customEvent(PAGE_NAME, "bizAssistantProtocolFetch", argsMap)
    }

    override fun trackEventParse(eventUniqueKey: String) {
        d("trackProtocolEventParse", eventUniqueKey)
    }

    override fun trackEventTrigger(eventUniqueKey: String) {
        d("trackEventTrigger", "uniqueKey: $eventUniqueKey")
    }

    /**
     * The action list only reaches the debug log; the exposure itself carries no arguments.
     */
    override fun trackBAViewExp(actions: List<String>?) {
        d("trackBAViewExp", "expActions: $actions")
        DataTrack.getInstance().viewExpose(PAGE_NAME, "bizAssistantEntryView")
    }

    override fun trackBAViewClick(actions: List<String>?) {
        d("trackBAViewClick", "clkAction: $actions")
        val argsMap = mutableMapOf<String, String>()
        // A null list is sent as the text "null", and a list of a and b as "[a, b]".
        argsMap["actions"] = actions.toString()
        DataTrack.getInstance().viewClick(PAGE_NAME, "bizAssistantEntryView", argsMap)
    }

    override fun trackActionExecute(actionType: String, action: BizAssistantAction) {
        d("trackActionExecute", "actionType: $actionType, action: $action")
        val argsMap = mutableMapOf<String, String>()
        argsMap["actionType"] = actionType
        argsMap["action"] = action.toString()
        DataTrack.getInstance().customEvent(PAGE_NAME, "bizAssistantActionExecute", argsMap)
    }

    override fun trackHintExp(hintViewType: HintViewType?) {
        d("trackHintExp", "hintViewType: ${hintViewType?.value}")
        DataTrack.getInstance().viewExpose(PAGE_NAME, "bizAssistantHintView")
    }

    override fun trackMaskViewClick(hintViewType: HintViewType?) {
        d("trackMaskViewClick", "hintViewType: ${hintViewType?.value}")
        val argsMap = mutableMapOf<String, String>()
        // A null type is sent as an empty string here, while the debug line above shows "null".
        argsMap["hintViewType"] = hintViewType?.value ?: ""
        DataTrack.getInstance().customEvent(PAGE_NAME, "hintMaskClick", argsMap)
    }

    override fun trackProtocolUpdate(protocolSize: Int) {
        d("trackProtocolUpdate", "protocolSize: $protocolSize")
        val argsMap = mutableMapOf<String, String>()
        argsMap["protocolSize"] = protocolSize.toString()
        DataTrack.getInstance().customEvent(PAGE_NAME, "bizAssistantProtocolUpdate", argsMap)
    }

    override fun trackFatigueFetch(fatigueConfig: String) {
        d("trackFatigueFetch", "fatigueConfig: $fatigueConfig")
    }

    override fun trackFatigueUpdate(fatigueConfig: String) {
        d("trackFatigueUpdate", "fatigueConfig: $fatigueConfig")
    }

    override fun trackFatigueGet(sceneName: String, fatigueMap: MutableMap<String, Double>) {
        d("trackFatigueGet", "sceneName: $sceneName, fatigueMap: $fatigueMap")
    }
}
