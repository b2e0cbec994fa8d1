/*
 * Log tag shared by all IBATrace debug and error lines.
 */
@file:JvmName("IBATraceKt")

package com.alibaba.wireless.bizassistant.log

const val TAG = "IBATrace"
