package com.taobao.taopai.business.common;

/** Hands out the objects a page holds (parameters, session, view models) by their type. */
public interface ObjectLocator<K> {

    <T> T locate(K key, Class<T> type);
}
