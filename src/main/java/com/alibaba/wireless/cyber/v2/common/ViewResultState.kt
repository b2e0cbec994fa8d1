package com.alibaba.wireless.cyber.v2.common

/**
 * Outcome of rendering one view.
 */
enum class ViewResultState {
    SUCCESS,
    FAIL
}
