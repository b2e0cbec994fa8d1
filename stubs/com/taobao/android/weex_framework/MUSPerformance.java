// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the load-time figures of
// one instance, by type (1: template download).
package com.taobao.android.weex_framework;

import android.util.SparseArray;

public class MUSPerformance {
    private final SparseArray<Double> values = new SparseArray<>();

    public synchronized void addPerformance(int type, double value) {
        values.put(type, value);
    }

    public synchronized double getPerformance(int type) {
        Double value = values.get(type);
        return value == null ? 0 : value;
    }
}
