package com.taobao.android.abilitykit;

/**
 * The ability failed; whether the failure is also sent to its callback.
 */
public class AKAbilityErrorResult extends AKAbilityExecuteResult<AKAbilityError> {
    private final boolean needCallback;

    public AKAbilityErrorResult(AKAbilityError error) {
        this(error, true);
    }

    public AKAbilityErrorResult(AKAbilityError error, boolean needCallback) {
        super(error);
        this.needCallback = needCallback;
    }

}
