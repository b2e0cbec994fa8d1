package com.alibaba.wireless.rehoboam.observability.ability

import com.alibaba.fastjson.JSONObject

/**
 * Inputs of the behaviour-feature data flow under observation: the configs delivered to the
 * device and the configs registered with the compute engine.
 */
interface BUFSInstrumentInterface {
    fun bufsConfigDeliver(configList: JSONObject)

    fun bufsConfigRegister(config: JSONObject)
}
