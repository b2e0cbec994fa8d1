package com.alibaba.wireless.cyber.v2.preview

/**
 * Developer information gathered while pages render (engine set-up, registrations, template
 * downloads), one titled record of key/value pairs per event, in arrival order.
 */
object CyberDevInfoCollection {

    private val records = mutableListOf<Pair<String, List<Pair<String, String>>>>()

    @Synchronized
    fun add(title: String, detail: List<Pair<String, String>>) {
        records.add(title to detail)
    }

    @Synchronized
    fun getAll(): List<Pair<String, List<Pair<String, String>>>> = records.toList()

    @Synchronized
    fun clear() {
        records.clear()
    }
}
