/*
 * Receives the end-of-live report URL once the stop button is pressed.
 */
package com.alibaba.wireless.anchor.view.data

interface IEndViewWindowCallback {
    fun onFinish(url: String)
}
