package com.alibaba.wireless.mvvm;

/**
 * An observable value of a view model, bound to a view attribute by its field name.
 */
public class OBField<T> {

    private T value;

    private boolean doubleBinding;

    public OBField() {
    }

    public OBField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    /**
     * With double binding, edits made in the bound view are written back into this field.
     */
    public void setDoubbleBinding(boolean doubleBinding) {
        this.doubleBinding = doubleBinding;
    }
}
