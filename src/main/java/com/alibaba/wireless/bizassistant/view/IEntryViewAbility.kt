/*
 * Contract for an entry view that fades in or out and holds its hint helper.
 */
package com.alibaba.wireless.bizassistant.view

interface IEntryViewAbility {

    /**
     * 切换透明度平滑动画
     */
    fun changeAlphaSmoothly(isToShow: Boolean)

    var hintAbility: IBAViewActionHelper?
}
