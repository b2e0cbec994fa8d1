/*
 * Lets callers reach an already created tab page by its position.
 */
package com.alibaba.wireless.cyber.v2.multitab

import androidx.fragment.app.Fragment

/**
 * Tab页适配器，按位置获取已创建的Fragment
 */
interface ICyberTabPageAdapter {
    fun getFragment(position: Int): Fragment?
}
