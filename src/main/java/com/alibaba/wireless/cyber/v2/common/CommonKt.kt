/*
 * Holds shared keys and constants for the cyber module, plus small checks for debug tooling and
 * monitor sampling that read global switches or the config center.
 */
@file:JvmName("CommonKt")

package com.alibaba.wireless.cyber.v2.common

import com.alibaba.wireless.core.util.Global
import com.alibaba.wireless.cyber.v2.config.CyberConfigCenter
import com.alibaba.wireless.roc.debug.DataBoardManager
import com.alibaba.wireless.roc.debug.DinamicSettings

internal const val GLOBAL_NATIVE_BIZ = "native"
internal const val GLOBAL_DX_BIZ = "dx"

const val KEY_BIZ = "biz"
const val KEY_SUB_BIZ = "subBiz"
internal const val DEFAULT_SUB_BIZ = "default"
internal const val DEFAULT_BIZ = "default"

// 列表特殊key
const val ABSTRACT_LIST_COMPONENT_DATA_KEY = "items"

const val ABSTRACT_LIST_RENDER_TYPE = "list"

const val ABSTRACT_TAB_COMPONENT_DEFAULT_PROTOCOL_ROOT_KEY = "defaultProtocolRoot"
const val ABSTRACT_TAB_COMPONENT_DEFAULT_PROTOCOL_KEY = "defaultProtocol"
const val ABSTRACT_TAB_COMPONENT_DATA_KEY = "tabs"
const val ID_ROOT = "root"
const val ABSTRACT_TAB_RENDER_TYPE = "tab"

fun isDebugOpen(): Boolean {
    return DinamicSettings.isDinamicToolOpen
}

fun isDataBoardOpen(): Boolean {
    return DataBoardManager.isDataBoardOpen
}

/**
 * True in debug builds or when the debug tool is open. Otherwise it is true when the configured
 * rate exceeds a random number in [0, 1): a rate of 0.1 passes about one call in ten, 0 never
 * passes and 1 always does.
 */
internal fun isSampled(): Boolean {
    return Global.isDebug() || isDebugOpen() ||
        CyberConfigCenter.getMonitorSamplingRate() > Math.random()
}

const val CYBER_MONITOR = "CyberMonitor"
