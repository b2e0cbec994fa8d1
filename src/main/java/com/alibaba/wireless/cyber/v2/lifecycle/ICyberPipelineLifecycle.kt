/*
 * Callbacks in start/finish pairs for each pipeline stage: build, parse, render and update work on
 * a whole id, while data updates, adds, inserts and removals also name the component and, at the
 * start, the count of items involved.
 */
package com.alibaba.wireless.cyber.v2.lifecycle

/**
 * Stages of building, parsing, rendering and updating a page; a start and its finish carry the
 * same id. Observers are told apart by name.
 */
interface ICyberPipelineLifecycle {

    val name: String

    fun startBuild(id: String)

    /**
     * Each finish reports the time taken as a Float and whether the stage succeeded.
     */
    fun finishBuild(id: String, consumeTime: Float, isSucceed: Boolean)

    fun startParse(id: String)

    fun finishParse(id: String, consumeTime: Float, isSucceed: Boolean)

    fun startRender(id: String)

    fun finishRender(id: String, consumeTime: Float, isSucceed: Boolean)

    fun startUpdate(id: String)

    fun finishUpdate(id: String, consumeTime: Float, isSucceed: Boolean)

    fun startUpdateData(id: String, componentName: String)

    fun finishUpdateData(id: String, componentName: String, consumeTime: Float, isSucceed: Boolean)

    fun startAddMore(id: String, componentName: String, count: Int)

    fun finishAddMore(id: String, componentName: String, consumeTime: Float, isSucceed: Boolean)

    /**
     * An insert or removal gives the position it begins at as well as the count.
     */
    fun startInsert(id: String, componentName: String, position: Int, count: Int)

    fun finishInsert(id: String, componentName: String, consumeTime: Float, isSucceed: Boolean)

    fun startRemove(id: String, componentName: String, position: Int, count: Int)

    fun finishRemove(id: String, componentName: String, consumeTime: Float, isSucceed: Boolean)
}
