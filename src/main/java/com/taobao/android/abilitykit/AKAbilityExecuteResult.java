package com.taobao.android.abilitykit;

/**
 * What an ability's run gives back (or hands to its callback): its data.
 */
public class AKAbilityExecuteResult<T> {
    protected final T result;

    public AKAbilityExecuteResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
