package com.alibaba.wireless.mvvm;

import java.util.ArrayList;
import java.util.List;

/**
 * An observable list of a view model (the rows of a bound list view).
 */
public class OBListField extends OBField<List> {

    public OBListField() {
        super(new ArrayList<Object>());
    }

    @Override
    public void set(List list) {
        super.set(list == null ? new ArrayList<Object>() : list);
    }

    public void addAll(List list) {
        if (list != null) {
            get().addAll(list);
        }
    }

    public void add(int index, Object item) {
        get().add(index, item);
    }

    public void remove(int index) {
        get().remove(index);
    }
}
