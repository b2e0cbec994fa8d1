package com.taobao.message.container.common.custom.appfrm;

import androidx.databinding.ObservableArrayList;

import java.util.Collection;

/**
 * An observable list whose whole content can be replaced in one step.
 */
public class ObservableExArrayList<T> extends ObservableArrayList<T> {

    /**
     * Replaces the content by the given items; listeners hear of the removal and of the insertion.
     */
    public void reset(Collection<? extends T> items) {
        clear();
        if (items != null) {
            addAll(items);
        }
    }
}
