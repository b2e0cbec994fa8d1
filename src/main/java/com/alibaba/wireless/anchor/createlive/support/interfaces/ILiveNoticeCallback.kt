/*
 * Callback that hands over a possibly null map of string keys to string values.
 */
package com.alibaba.wireless.anchor.createlive.support.interfaces

interface ILiveNoticeCallback {
    fun onLiveNoticeCallback(map: HashMap<String, String>?)
}
