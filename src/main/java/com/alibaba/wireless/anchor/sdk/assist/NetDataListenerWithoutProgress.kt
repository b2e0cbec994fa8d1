/*
 * Lets NetDataListener implementers skip onProgress by giving it an empty default body.
 */
package com.alibaba.wireless.anchor.sdk.assist

import com.alibaba.wireless.net.NetDataListener

interface NetDataListenerWithoutProgress : NetDataListener {
    override fun onProgress(path: String?, progress: Int, total: Int) {

    }
}
