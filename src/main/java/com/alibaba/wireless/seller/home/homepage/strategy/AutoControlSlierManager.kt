/*
 * Decides whether a DinamicX template's slider auto-switches, using a per-template in-memory flag
 * so the boot condition fires once per template name per process.
 */
package com.alibaba.wireless.seller.home.homepage.strategy

import android.text.TextUtils

import com.taobao.android.dinamicx.DXRuntimeContext

object AutoControlSlierManager {

    private val mShownFlagMap = mutableMapOf<String,Boolean>()

    fun isConditionMet(dxRuntimeContext: DXRuntimeContext?, conditionValue: String): Boolean {

        val templateName = dxRuntimeContext?.getDxTemplateItem()?.name ?: return true

        if (TextUtils.isEmpty(templateName)) return true

        if (conditionValue == AutoSwitchCondition.NONE.value) return false

        // The first call for a template name returns true and sets the flag; later calls fall
        // through to false.
        if (conditionValue == AutoSwitchCondition.BOOT.value) {

            val flag = mShownFlagMap[templateName]

            if (flag == null || !flag) {
                mShownFlagMap[templateName] = true
                return true
            }

        } else if (conditionValue == AutoSwitchCondition.SHOW.value) {
            return true
        }
        return false
    }

}
