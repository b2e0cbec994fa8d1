/*
 * Holds one history title row: its title text and select label.
 */
package com.alibaba.wireless.anchor.createlive.support

data class HistoryTitleBean(val historyContent: String?, val selectDes: String?)
