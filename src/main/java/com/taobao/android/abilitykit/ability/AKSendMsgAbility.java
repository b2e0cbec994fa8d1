/*
 * Ability under the send-message key. Its execution ends straight away in a finished result,
 * independent of the data, runtime context and callback passed in.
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

public class AKSendMsgAbility extends AKBaseAbility {

    public static final long SEND_MSG_KEY = 5323870663134395352L;

    static {
        Dog.watch(18, "com.taobao.android:ability_kit");
    }

    public static class Builder implements AKIBuilderAbility {
        static {
            Dog.watch(18, "com.taobao.android:ability_kit");
        }

        /**
         * Each build call yields a separate instance, and the argument plays no part.
         */
        @Override
        public AKBaseAbility build(Object data) {
            return new AKSendMsgAbility();
        }
    }
    @Override
    protected AKAbilityExecuteResult onExecuteWithData(AKBaseAbilityData data, AKAbilityRuntimeContext abilityRuntimeContext,
                                                        AKIAbilityCallback abilityCallback) {

        // Nothing is read before this return, so a null data or context can't change the outcome.
        return new AKAbilityFinishedResult();
    }
}
