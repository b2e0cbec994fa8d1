package com.taobao.message.container.common.component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A page's group of components, each under its id. Features mounted on the group wait for a
 * component by id and get it as soon as it is added (or at once when it is already there).
 */
public abstract class AbsComponentGroup {

    private final RuntimeContext runtimeContext;
    private final Map<String, BehaviorSubject<Object>> components = new ConcurrentHashMap<>();

    protected AbsComponentGroup(RuntimeContext runtimeContext) {
        this.runtimeContext = runtimeContext;
    }

    public RuntimeContext getRuntimeContext() {
        return runtimeContext;
    }

    public void addComponent(String id, Object component) {
        subject(id).onNext(component);
    }

    public <T> Observable<T> getComponentById(String id, Class<T> type) {
        return subject(id).filter(type::isInstance).map(type::cast);
    }

    private BehaviorSubject<Object> subject(String id) {
        BehaviorSubject<Object> subject = components.get(id);
        if (subject == null) {
            subject = BehaviorSubject.create();
            BehaviorSubject<Object> old = components.putIfAbsent(id, subject);
            if (old != null) {
                subject = old;
            }
        }
        return subject;
    }
}
