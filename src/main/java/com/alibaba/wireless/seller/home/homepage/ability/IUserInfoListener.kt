/*
 * The callback for user info results; its signature matches Observer.onChanged, so one method can
 * serve both.
 */
package com.alibaba.wireless.seller.home.homepage.ability

import com.alibaba.wireless.net.NetResult

interface IUserInfoListener {
    fun onChanged(t: NetResult?)
}
