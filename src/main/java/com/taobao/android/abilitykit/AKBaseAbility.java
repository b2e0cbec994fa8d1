package com.taobao.android.abilitykit;

/**
 * An ability (a command run from a page's event): runs with its data in a runtime context and
 * answers at once, later results going to the callback.
 */
public abstract class AKBaseAbility<T extends AKAbilityRuntimeContext> {
    public static final String CALLBACK_SUCCESS = "success";
    public static final String CALLBACK_FAILURE = "failure";

    protected abstract AKAbilityExecuteResult onExecuteWithData(AKBaseAbilityData data, T abilityRuntimeContext,
                                                                AKIAbilityCallback abilityCallback);

    protected AKAbilityErrorResult createErrorResult(int code, String msg, boolean needCallback) {
        return new AKAbilityErrorResult(new AKAbilityError(code, msg), needCallback);
    }
}
