/*
 * Replacement for fastjson's JSONArray: a List<Object> with fastjson's typed getters; conversions
 * and binding go through JSON (Gson-based replacement).
 */
package com.alibaba.fastjson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class JSONArray extends JSON implements List<Object>, Cloneable, RandomAccess, Serializable {

    private final List<Object> list;

    public JSONArray() {
        this.list = new ArrayList<Object>();
    }

    public JSONArray(int initialCapacity) {
        this(new ArrayList<Object>(initialCapacity));
    }

    public JSONArray(List<Object> list) {
        // A null list gives an empty ArrayList in this stub, unlike fastjson, whose
        // JSONArray(List) throws IllegalArgumentException on null.
        this.list = list == null ? new ArrayList<Object>() : list;
    }

    // ---------------------------------------------------------------- List

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public Iterator<Object> iterator() {
        return list.iterator();
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return list.toArray(a);
    }

    @Override
    public boolean add(Object o) {
        return list.add(o);
    }

    @Override
    public boolean remove(Object o) {
        return list.remove(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return list.containsAll(c);
    }

    @Override
    public boolean addAll(Collection<?> c) {
        return list.addAll(c);
    }

    @Override
    public boolean addAll(int index, Collection<?> c) {
        return list.addAll(index, c);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return list.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return list.retainAll(c);
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public Object set(int index, Object element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        list.add(index, element);
    }

    @Override
    public Object remove(int index) {
        return list.remove(index);
    }

    @Override
    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    @Override
    public ListIterator<Object> listIterator() {
        return list.listIterator();
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return list.listIterator(index);
    }

    @Override
    public List<Object> subList(int fromIndex, int toIndex) {
        return list.subList(fromIndex, toIndex);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof JSONArray ? list.equals(((JSONArray) obj).list) : list.equals(obj);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public Object clone() {
        return new JSONArray(new ArrayList<Object>(list));
    }

    // ---------------------------------------------------------------- typed getters

    public JSONObject getJSONObject(int index) {
        return JSONObject.toJSONObject(list.get(index));
    }

    public JSONArray getJSONArray(int index) {
        return JSONObject.toJSONArray(list.get(index));
    }

    public <T> T getObject(int index, Class<T> clazz) {
        return getObject(index, (Type) clazz);
    }

    @SuppressWarnings("unchecked")
    public <T> T getObject(int index, Type type) {
        return (T) JSON.cast(list.get(index), type, null);
    }

    public String getString(int index) {
        Object value = list.get(index);
        return value == null ? null : (String) JSON.cast(value, String.class, null);
    }

    public Integer getInteger(int index) {
        return (Integer) JSON.scalar(list.get(index), Integer.class);
    }

    public int getIntValue(int index) {
        Integer value = getInteger(index);
        return value == null ? 0 : value;
    }

    public Long getLong(int index) {
        return (Long) JSON.scalar(list.get(index), Long.class);
    }

    public long getLongValue(int index) {
        Long value = getLong(index);
        return value == null ? 0L : value;
    }

    public Boolean getBoolean(int index) {
        return (Boolean) JSON.scalar(list.get(index), Boolean.class);
    }

    public boolean getBooleanValue(int index) {
        Boolean value = getBoolean(index);
        return value != null && value;
    }

    public Double getDouble(int index) {
        return (Double) JSON.scalar(list.get(index), Double.class);
    }

    public double getDoubleValue(int index) {
        Double value = getDouble(index);
        return value == null ? 0D : value;
    }

    public Float getFloat(int index) {
        return (Float) JSON.scalar(list.get(index), Float.class);
    }

    public float getFloatValue(int index) {
        Float value = getFloat(index);
        return value == null ? 0F : value;
    }

    <T> List<T> toJavaList(Class<T> clazz) {
        // In fastjson toJavaList is public; in this stub it is package-private, so code outside
        // com.alibaba.fastjson cannot call it.
        List<T> result = new ArrayList<T>(list.size());
        for (Object item : list) {
            result.add(clazz.cast(JSON.cast(item, clazz, null)));
        }
        return result;
    }
}
