package com.taobao.android.abilitykit;

/**
 * Told of an ability's later results, under the tag of the next step (success or failure).
 */
public interface AKIAbilityCallback {
    void callback(String nextTag, AKAbilityExecuteResult result);
}
