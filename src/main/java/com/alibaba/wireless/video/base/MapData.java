/*
 * Wraps an insertion-ordered LinkedHashMap from Key to value with typed reads and writes, where
 * the Key's type parameter decides the unchecked cast on read. Keys compare by identity, so a
 * lookup needs the same Key instance that was used to store.
 */
package com.alibaba.wireless.video.base;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapData implements Iterable<Map.Entry<Key<?>, Object>>, Serializable, IKeep {

    private LinkedHashMap<Key<?>, Object> innerData;

    public MapData() {
        innerData = new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    public <V> V get(Key<V> key) {
        return (V) innerData.get(key);
    }

    @SuppressWarnings("unchecked")
    public <V> V get(Key<V> key, V defaultValue) {
        V value = (V) innerData.get(key);
        // A stored null and a missing key both give defaultValue.
        return value != null ? value : defaultValue;
    }

    public <V> MapData set(Key<V> key, V value) {
        innerData.put(key, value);
        return this;
    }

    public <V> MapData put(Key<V> key, V value) {
        innerData.put(key, value);
        return this;
    }

    /**
     * Copies in the other map's iteration order. Entries already present here keep their position
     * and take the new value.
     */
    public <V> MapData putAll(MapData mapData) {
        for (Map.Entry<Key<?>, Object> entry : mapData) {
            innerData.put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public <V> V remove(Key<V> key) {
        return (V) innerData.remove(key);
    }

    @Override
    public Iterator<Map.Entry<Key<?>, Object>> iterator() {
        return innerData.entrySet().iterator();
    }

    /**
     * Gives the position in insertion order, matched by ==. For keys A, B, C, indexOf(C) is 2, and
     * an absent key gives -1. Re-putting a key does not move it.
     */
    public int indexOf(Key<?> key) {
        int index = 0;
        for (Map.Entry<Key<?>, Object> entry : innerData.entrySet()) {
            if (entry.getKey() == key) return index;
            index ++;
        }
        return -1;
    }

    public boolean containsKey(Key<?> key) {
        return innerData.containsKey(key);
    }

    public int size() {
        return innerData.size();
    }

    public void clear() {
        innerData.clear();
    }

    @Override
    public Object clone() {
        MapData mapData = new MapData();
        // LinkedHashMap.clone copies the table but not the keys or values, so both maps share the
        // value objects.
        mapData.innerData = (LinkedHashMap<Key<?>, Object>) innerData.clone();
        return mapData;
    }

    @Override
    public String toString() {
        return innerData.toString();
    }
}
