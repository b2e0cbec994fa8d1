/*
 * Binary operator on two double operands that yields a boolean operand, true when the first is
 * greater than or equal to the second.
 */
package com.alibaba.wireless.rehoboam.expression.operator.doubleNumber;

import com.alibaba.wireless.rehoboam.expression.operand.BooleanOperand;
import com.alibaba.wireless.rehoboam.expression.operand.Operand;
import com.alibaba.wireless.rehoboam.expression.operator.BinaryOperator;

/**
 * 双精度大于等于运算符
 *
 */
public class DoubleGreaterEqualThanOperator extends BinaryOperator<Double, Double, Boolean> {
    public DoubleGreaterEqualThanOperator() {
        super(2);
    }

    @Override
    public Operand<Boolean> operate(Operand<Double> first, Operand<Double> second) {
        // Tests the difference against zero: 3.5 and 2.0 give 1.5, so the result is true; equal
        // values give 0, which is also true.
        return new BooleanOperand(first.value() - second.value() >= 0);
    }
}
