/*
 * Callbacks for adding goods and for deleting one goods item.
 */
package com.alibaba.wireless.anchor.createlive.support

import android.view.View

/**
 *商品点击
 */
interface IGoodsItemClickListener{

     fun onAddGoods(item: View?)

     fun onDeleteItem(item: View?, mData: GoodsItemBean?)
}
