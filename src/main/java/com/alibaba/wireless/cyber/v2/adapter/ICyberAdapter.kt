package com.alibaba.wireless.cyber.v2.adapter

/**
 * A list adapter of a cyber page: its items are the protocol's nodes (components or structure ids).
 */
interface ICyberAdapter {

    fun getData(): ArrayList<Any>
}
