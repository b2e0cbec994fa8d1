/*
 * Ability registered under a long key. Its execution completes at once with a finished result,
 * whatever data, context or callback it receives.
 */
package com.taobao.android.abilitykit.ability;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.abilitykit.AKAbilityExecuteResult;
import com.taobao.android.abilitykit.AKAbilityFinishedResult;
import com.taobao.android.abilitykit.AKAbilityRuntimeContext;
import com.taobao.android.abilitykit.AKBaseAbility;
import com.taobao.android.abilitykit.AKBaseAbilityData;
import com.taobao.android.abilitykit.AKIAbilityCallback;
import com.taobao.android.abilitykit.AKIBuilderAbility;

public class AKRegisterMsgAbility extends AKBaseAbility {

    public static final long REGISTER_MSG_KEY = -3296898641785111913L;

    static {
        Dog.watch(18, "com.taobao.android:ability_kit");
    }

    public static class Builder implements AKIBuilderAbility {
        static {
            Dog.watch(18, "com.taobao.android:ability_kit");
        }

        /**
         * Returns a new instance on every call, and the data argument is not read.
         */
        @Override
        public AKBaseAbility build(Object data) {
            return new AKRegisterMsgAbility();
        }
    }

    @Override
    protected AKAbilityExecuteResult onExecuteWithData(AKBaseAbilityData data, AKAbilityRuntimeContext abilityRuntimeContext,
                                                       AKIAbilityCallback abilityCallback) {
        // No error path exists here, so the returned value is always a finished result.
        return new AKAbilityFinishedResult();
    }
}
