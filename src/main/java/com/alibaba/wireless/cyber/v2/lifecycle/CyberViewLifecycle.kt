package com.alibaba.wireless.cyber.v2.lifecycle

import com.alibaba.wireless.cyber.v2.context.CyberContext

/**
 * View lifecycle of the pages of one CyberContext; list pages extend it (CyberListLifecycle).
 */
open class CyberViewLifecycle(cyberContext: CyberContext)
