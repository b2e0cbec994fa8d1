package com.taobao.message.container.annotation.model;

import io.reactivex.Observable;

/**
 * Injects the components and services a target class declares (its generated "$$Binder").
 */
public interface TargetBinder<T> {

    /**
     * Injects from the page's runtime context; emits once a value is set.
     */
    Observable<InjectResult> bind(T target, Object context);

    /**
     * Injects the services of the account with that identifier.
     */
    void bind(T target, String identifier);
}
