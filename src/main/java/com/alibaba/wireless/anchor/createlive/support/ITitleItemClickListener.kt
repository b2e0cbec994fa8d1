/*
 * Receives the bean of a tapped history title row, possibly null.
 */
package com.alibaba.wireless.anchor.createlive.support

/**
 *历史标题点击
 */
interface ITitleItemClickListener{
    fun onItemClick(data: HistoryTitleBean?)
}
