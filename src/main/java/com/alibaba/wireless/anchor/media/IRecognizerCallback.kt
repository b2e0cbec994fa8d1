/*
 * Receives item recognition output: onItemResult gets a nullable ItemRecognizerResult and a
 * nullable VideoData, the latter in the parameter named timestamp.
 */
package com.alibaba.wireless.anchor.media

import com.taobao.mira.core.algorithm.itemrecognizer.ItemRecognizerResult
import com.taobao.mira.core.model.VideoData

interface IRecognizerCallback {
    /**
     * 商品识别回调
     *
     * @param itemRecognizerResult
     * @param timestamp
     */
    fun onItemResult(itemRecognizerResult: ItemRecognizerResult?, timestamp: VideoData?)
}
