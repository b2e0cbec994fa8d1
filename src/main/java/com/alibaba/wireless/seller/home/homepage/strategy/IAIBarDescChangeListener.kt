/*
 * Callback interface with one method that receives a boolean display choice.
 */
package com.alibaba.wireless.seller.home.homepage.strategy

interface IAIBarDescChangeListener {
    fun changeAIBarDescConfig(isShowWithDesc: Boolean)
}
