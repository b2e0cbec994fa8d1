package com.alibaba.wireless.mx.interceptor;

/**
 * Lets a plugin claim work: intercept answers whether it takes a call by parameter,
 * interceptMtop answers the plugin's name for an mtop request it takes, else null.
 */
public interface IInterceptor {
    boolean intercept(String param, Object... args);

    String interceptMtop(Object... args);
}
