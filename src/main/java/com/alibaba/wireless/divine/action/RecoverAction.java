package com.alibaba.wireless.divine.action;

/**
 * An action that brings a module back to a working state when a diagnose command asks for it.
 */
public interface RecoverAction {
}
