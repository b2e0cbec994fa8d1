/*
 * Click callback that receives the clicked HistoryCoverAdapter row holder.
 */
package com.alibaba.wireless.anchor.createlive.support

interface IOnItemClickListener{
    fun onItemClick(viewHolder: HistoryCoverAdapter.HistoryCoverViewHolder)
}
