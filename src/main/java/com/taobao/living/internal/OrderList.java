package com.taobao.living.internal;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * A list kept sorted by an order, holding no two elements that the equality comparator finds equal
 * (compare gives 0).
 */
public class OrderList<T> extends ArrayList<T> {

    private final Comparator<T> mEquality;

    private final Comparator<T> mOrder;

    public OrderList(Comparator<T> equality, Comparator<T> order) {
        mEquality = equality;
        mOrder = order;
    }

    /**
     * Inserts the element after those that don't order after it; false if an equal one is held.
     */
    public boolean offer(T element) {
        for (T t : this) {
            if (mEquality.compare(t, element) == 0) {
                return false;
            }
        }
        int index = size();
        for (int i = 0; i < size(); i++) {
            if (mOrder.compare(get(i), element) > 0) {
                index = i;
                break;
            }
        }
        add(index, element);
        return true;
    }
}
