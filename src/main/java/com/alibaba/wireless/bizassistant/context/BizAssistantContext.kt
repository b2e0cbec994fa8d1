/*
 * Loads the assistant's protocol list after login and turns each protocol's events into behavior
 * triggers. execute() fetches protocols through the BA_PROTOCOL repository and passes a non-empty
 * result to handleBAProtocol. handleBAProtocol registers one TriggerHelper with BehaviorManager
 * for each distinct scene@trigger@action key. trigger2Protocol maps each key to a protocol, and
 * triggerHelperList holds the registered helpers. resetTriggerHelper() unregisters every helper
 * and clears both collections, so a later load starts from nothing.
 */
package com.alibaba.wireless.bizassistant.context

import android.text.TextUtils
import com.alibaba.wireless.behavior.BehaviorManager
import com.alibaba.wireless.bizassistant.helper.TriggerHelper
import com.alibaba.wireless.bizassistant.log.BATraceImpl
import com.alibaba.wireless.bizassistant.repository.LoadRepositoryFactory
import com.alibaba.wireless.bizassistant.repository.LoadType
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 读取主数据数据处理
 */
class BizAssistantContext : AbstractBizAssistantContext() {

    /**
     * Keyed by scene@trigger@action. When several protocols name the same key, the one handled
     * last replaces the earlier ones.
     */
    val trigger2Protocol: ConcurrentHashMap<String, BizAssistantProtocol> = ConcurrentHashMap()

    /**
     * trigger持有的对象
     */
    val triggerHelperList: CopyOnWriteArrayList<TriggerHelper> = CopyOnWriteArrayList()

    /**
     * 登录成功后执行
     *
     */
    override fun execute() {
        val repository = LoadRepositoryFactory.get(LoadType.BA_PROTOCOL)
        // Called with empty params. A null or empty result is only logged, and any triggers
        // already registered stay as they are.
        repository.load<List<BizAssistantProtocol>?>(emptyMap()) { result ->
            if (result.isNullOrEmpty()) {
                BATraceImpl.e("ProtocolFetch", "fetch result is null or empty")
                return@load
            }
            handleBAProtocol(result)
        }
    }

    /**
     * 重置事件
     */
    override fun resetTriggerHelper() {
        // Each helper is unregistered with the same scene, trigger and action names and the same
        // helper instance that were used to register it.
        for (triggerHelper in triggerHelperList) {
            BehaviorManager.getInstance().unregisterTrigger(
                triggerHelper.sceneName,
                triggerHelper.triggerName, triggerHelper.actionName, triggerHelper
            )
        }
        triggerHelperList.clear()
        // Clearing the map as well means no old key still resolves to a protocol after a reset.
        trigger2Protocol.clear()
    }

    /**
     * 处理返回协议
     *
     */
    fun handleBAProtocol(bizAssistantProtocolList: List<BizAssistantProtocol>) {
        BATraceImpl.trackProtocolFetched(bizAssistantProtocolList.size)
        for (bizAssistantProtocol in bizAssistantProtocolList) {
            handleEventInProtocol(bizAssistantProtocol)
        }
    }

    /**
     * 注册行为信号
     *
     * @param bizAssistantProtocol
     */
    private fun handleEventInProtocol(bizAssistantProtocol: BizAssistantProtocol?) {
        if (bizAssistantProtocol == null) {
            return
        }

        if (!bizAssistantProtocol.events.isNullOrEmpty()) {
            for (event in bizAssistantProtocol.events) {
                // Events that lack a trigger name or a scene name are skipped and never
                // registered.
                if (TextUtils.isEmpty(event.triggerName) || TextUtils.isEmpty(event.sceneName)) {
                    continue
                }
                // A missing action name falls back to "*". For example, scene "home" with trigger
                // "click" and no action gives the key home@click@*.
                val actionName = if (!TextUtils.isEmpty(event.actionName)) event.actionName else "*"
                val eventKey = event.sceneName + "@" + event.triggerName + "@" + actionName
                trigger2Protocol[eventKey] = bizAssistantProtocol
                //trigger解析埋点
                BATraceImpl.trackEventParse(eventKey)
                // A key already registered keeps its one helper, which reads the latest protocol
                // from trigger2Protocol when it triggers.
                if (triggerHelperList.any { it.uniqueKey == eventKey }) {
                    continue
                }
                // The eventKey becomes the helper's uniqueKey, which the duplicate check above
                // compares against.
                val triggerHelper =
                    TriggerHelper(eventKey, event.sceneName, event.triggerName, actionName)
                BehaviorManager.getInstance().registerTrigger(
                    event.sceneName,
                    event.triggerName, actionName, triggerHelper
                )
                //保存对象
                triggerHelperList.add(triggerHelper)
            }
        }
    }
}
