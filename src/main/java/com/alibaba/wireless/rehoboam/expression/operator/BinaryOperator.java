package com.alibaba.wireless.rehoboam.expression.operator;

import com.alibaba.wireless.rehoboam.expression.operand.Operand;

/**
 * Operator with two operands; the operand count is given to the constructor.
 */
public abstract class BinaryOperator<F, S, R> {
    protected final int operandCount;

    public BinaryOperator(int operandCount) {
        this.operandCount = operandCount;
    }

    public abstract Operand<R> operate(Operand<F> first, Operand<S> second);
}
