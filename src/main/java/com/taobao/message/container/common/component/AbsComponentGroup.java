package com.taobao.message.container.common.component;

import com.taobao.message.container.dynamic.ClassPool;
import com.taobao.message.kit.util.MessageLog;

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
        runtimeContext.setComponentGroup(this);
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

    /**
     * Creates the component registered under that name in the ClassPool, unless the page has it.
     */
    synchronized void createIfRegistered(String name) {
        BehaviorSubject<Object> subject = subject(name);
        Class<?> type = ClassPool.instance().get(name);
        if (subject.hasValue() || type == null || !AbsComponent.class.isAssignableFrom(type)) {
            return;
        }
        try {
            subject.onNext(type.newInstance());
        } catch (Exception e) {
            MessageLog.e("AbsComponentGroup", "component " + name + " failed: " + e);
        }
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
