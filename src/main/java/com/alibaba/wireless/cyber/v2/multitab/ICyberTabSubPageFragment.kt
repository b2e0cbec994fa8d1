package com.alibaba.wireless.cyber.v2.multitab

/**
 * Tab内部的页面
 */
interface ICyberTabSubPageFragment {
    /**
     * 返回Fragment内部的列表
     */
    fun getRecyclerView(): NestedRecyclerView?
}
