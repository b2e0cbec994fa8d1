package com.alibaba.wireless.rehoboam.expression.operand;

/**
 * A value in an expression: a literal, a parameter or the result of an operator.
 */
public class Operand<T> {
    private final T value;

    public Operand(T value) {
        this.value = value;
    }

    public T value() {
        return value;
    }
}
