package com.alibaba.wireless.divine.action;

/**
 * An action that collects a module's diagnose info when a diagnose command asks for it.
 */
public interface CollectDiagnoseInfoAction {
}
