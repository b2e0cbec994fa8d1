package com.alibaba.wireless.cyber.v2.lifecycle

/**
 * Marks the view lifecycle of a list page.
 */
interface ICyberListLifecycle
