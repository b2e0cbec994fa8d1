/*
 * Inherits all behavior from CyberViewLifecycle, passing its context up, and implements
 * ICyberListLifecycle without adding members.
 */
package com.alibaba.wireless.cyber.v2.lifecycle

import com.alibaba.wireless.cyber.v2.context.CyberContext

class CyberListLifecycle(private val cyberContext: CyberContext) : CyberViewLifecycle(cyberContext), ICyberListLifecycle
