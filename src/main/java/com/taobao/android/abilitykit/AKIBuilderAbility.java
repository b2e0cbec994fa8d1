package com.taobao.android.abilitykit;

/**
 * Makes an ability instance from its registration data.
 */
public interface AKIBuilderAbility<T> {
    AKBaseAbility build(T data);
}
