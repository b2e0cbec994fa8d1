/*
 * Callback that receives one HistoryCoverBean, which may be null.
 */
package com.alibaba.wireless.anchor.createlive.support

interface IItemCallback {
    fun onItem(data: HistoryCoverBean?)
}
