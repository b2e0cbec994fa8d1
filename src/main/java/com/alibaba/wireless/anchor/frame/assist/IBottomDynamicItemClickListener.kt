/*
 * Receives the bean of a tapped row from BottomDynamicAdapter.
 */
package com.alibaba.wireless.anchor.frame.assist

import com.alibaba.wireless.anchor.createlive.support.bean.DynamicLivingBottomBean

interface IBottomDynamicItemClickListener {
    fun onBottomItemClick(bottomBean: DynamicLivingBottomBean)
}
