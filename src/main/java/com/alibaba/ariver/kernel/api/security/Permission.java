package com.alibaba.ariver.kernel.api.security;

/**
 * The permission a bridge extension's actions need; null when they need none.
 */
public interface Permission {
}
