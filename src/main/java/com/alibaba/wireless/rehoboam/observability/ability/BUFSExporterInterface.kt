package com.alibaba.wireless.rehoboam.observability.ability

import com.alibaba.fastjson.JSONObject

/**
 * What the observation page reads: the registered config and the state of each stage of the
 * data flow.
 */
interface BUFSExporterInterface {
    fun getFinalRegisterConfig(): JSONObject

    fun detectConfigDeliverState(): DetectState

    fun detectConfigRegisterState(): DetectState

    fun detectDBTableCreateState(): DetectState

    fun detectValidDataWrite(): DetectState

    fun detectMNNBaseLibIntegrity(): DetectState

    fun detectComputeScriptState(): DetectState
}
