package com.taobao.android.abilitykit;

/**
 * Where an ability that shows UI runs: its context is the one the UI (dialog, permission request)
 * is shown from.
 */
public class AKUIAbilityRuntimeContext extends AKAbilityRuntimeContext {
}
