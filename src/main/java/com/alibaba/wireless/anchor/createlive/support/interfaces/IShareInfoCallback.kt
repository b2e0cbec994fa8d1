/*
 * Callback that delivers a possibly null ShareBeforeLiveBean.
 */
package com.alibaba.wireless.anchor.createlive.support.interfaces

import com.alibaba.wireless.anchor.createlive.support.bean.ShareBeforeLiveBean

interface IShareInfoCallback {
    fun onShareInfo(shareBeforeLiveBean: ShareBeforeLiveBean?)
}
