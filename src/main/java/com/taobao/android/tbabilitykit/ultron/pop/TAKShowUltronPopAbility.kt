/*
 * Shows an Ultron pop-up as an ability. When ability data is present, its params are wrapped in
 * pop params and passed to BizUtils.showPop, together with a new renderer, the data, the UI
 * runtime context and the callback, and that call's result is returned. When the data is null, the
 * ability returns an error result with code 90001 instead.
 */
package com.taobao.android.tbabilitykit.ultron.pop

import com.alibaba.wireless.depdog.Dog
import com.taobao.android.abilitykit.AKAbilityError
import com.taobao.android.abilitykit.AKAbilityErrorResult
import com.taobao.android.abilitykit.AKAbilityExecuteResult
import com.taobao.android.abilitykit.AKBaseAbility
import com.taobao.android.abilitykit.AKBaseAbilityData
import com.taobao.android.abilitykit.AKIAbilityCallback
import com.taobao.android.abilitykit.AKUIAbilityRuntimeContext
import com.taobao.android.tbabilitykit.utils.BizUtils

class TAKShowUltronPopAbility : AKBaseAbility<AKUIAbilityRuntimeContext>() {

    companion object {
        init {
            Dog.watch(354, "com.taobao.android:tb_ability_kit")
        }
    }

    override fun onExecuteWithData(abilityData: AKBaseAbilityData?, abilityRuntimeContext: AKUIAbilityRuntimeContext, callback: AKIAbilityCallback?): AKAbilityExecuteResult<*>? {
        return if (abilityData != null) {
            BizUtils.showPop(TAKUltronPopParams(abilityData.getParams()), TAKUltronPopRender(), abilityData, abilityRuntimeContext, callback)
        } else {
            AKAbilityErrorResult(AKAbilityError(90001, "ultron pop，abilityData is null"))
        }
    }
}
