/*
 * Broadcasts render-pipeline stage events to observers stored in a HashMap keyed by observer name.
 * Every stage comes as a start/finish pair (build, parse, render, update, updateData, addMore,
 * insert, remove) sharing an id argument, and each finish call adds the elapsed time as a Float
 * and a success flag. Each method forwards its arguments unchanged to every registered observer,
 * in HashMap order. The constructor registers a LogCyberLifecycle, which an observer reporting the
 * same name would replace.
 */
package com.alibaba.wireless.cyber.v2.lifecycle

import com.alibaba.wireless.cyber.v2.common.LogCyberLifecycle
import com.alibaba.wireless.cyber.v2.context.CyberContext

class CyberPipelineLifecycle(private val cyberContext: CyberContext) : ICyberPipelineLifecycle {

    /**
     * Keyed by name: registering twice under one name keeps only the latest, and
     * unregisterObserver removes by name, not by identity.
     */
    private val observers = hashMapOf<String, ICyberPipelineLifecycle>()

    init {
        registerObserver(LogCyberLifecycle(cyberContext))
    }

    fun registerObserver(observer: ICyberPipelineLifecycle) {
        observers[observer.name] = observer
    }

    fun unregisterObserver(observer: ICyberPipelineLifecycle) {
        observers.remove(observer.name)
    }

    /**
     * Nothing here tracks open stages or pairs a start with a finish, so an unmatched or repeated
     * id reaches observers unchanged.
     */
    override fun startBuild(id: String) {
        for (l in observers) {
            l.value.startBuild(id)
        }
    }

    override fun finishBuild(id: String, consumeTime: Float, isSucceed: Boolean) {
        for (l in observers) {
            l.value.finishBuild(id, consumeTime, isSucceed)
        }
    }

    override fun startParse(id: String) {

        for (l in observers) {
            l.value.startParse(id)
        }
    }

    override fun finishParse(id: String, consumeTime: Float, isSucceed: Boolean) {
        for (l in observers) {
            l.value.finishParse(id, consumeTime, isSucceed)
        }
    }

    override fun startRender(id: String) {

        for (l in observers) {
            l.value.startRender(id)
        }
    }

    override fun finishRender(id: String, consumeTime: Float, isSucceed: Boolean) {
        for (l in observers) {
            l.value.finishRender(id, consumeTime, isSucceed)
        }
    }

    override fun startUpdate(id: String) {
        for (l in observers) {
            l.value.startUpdate(id)
        }
    }

    override fun finishUpdate(id: String, consumeTime: Float, isSucceed: Boolean) {
        for (l in observers) {
            l.value.finishUpdate(id, consumeTime, isSucceed)
        }
    }

    /**
     * The component-level stages also carry the component name, in both the start and the finish
     * call.
     */
    override fun startUpdateData(id: String, componentName: String) {

        for (l in observers) {
            l.value.startUpdateData(id, componentName)
        }
    }

    override fun finishUpdateData(
        id: String,
        componentName: String,
        consumeTime: Float,
        isSucceed: Boolean
    ) {

        for (l in observers) {
            l.value.finishUpdateData(id, componentName, consumeTime, isSucceed)
        }

    }

    /**
     * The count is forwarded only here; finishAddMore does not repeat it.
     */
    override fun startAddMore(id: String, componentName: String, count: Int) {
        for (l in observers) {
            l.value.startAddMore(id, componentName, count)
        }
    }

    override fun finishAddMore(
        id: String,
        componentName: String,
        consumeTime: Float,
        isSucceed: Boolean
    ) {
        for (l in observers) {
            l.value.finishAddMore(id, componentName, consumeTime, isSucceed)
        }
    }

    /**
     * Position and count reach observers only through the start call; finishInsert carries just
     * id, component name, time and result, and the same holds for remove.
     */
    override fun startInsert(id: String, componentName: String, position: Int, count: Int) {

        for (l in observers) {
            l.value.startInsert(id, componentName, position, count)
        }
    }

    override fun finishInsert(
        id: String,
        componentName: String,
        consumeTime: Float,
        isSucceed: Boolean
    ) {
        for (l in observers) {
            l.value.finishInsert(id, componentName, consumeTime, isSucceed)
        }
    }

    override fun startRemove(id: String, componentName: String, position: Int, count: Int) {
        for (l in observers) {
            l.value.startRemove(id, componentName, position, count)
        }
    }

    override fun finishRemove(
        id: String,
        componentName: String,
        consumeTime: Float,
        isSucceed: Boolean
    ) {

        for (l in observers) {
            l.value.finishRemove(id, componentName, consumeTime, isSucceed)
        }

    }

    override val name: String
        get() = "CyberPipelineLifecycle"

}
