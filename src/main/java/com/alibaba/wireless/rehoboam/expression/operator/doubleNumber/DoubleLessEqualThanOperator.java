/*
 * Binary operator on two double operands that yields a boolean operand, true when the first is
 * less than or equal to the second.
 */
package com.alibaba.wireless.rehoboam.expression.operator.doubleNumber;

import com.alibaba.wireless.rehoboam.expression.operand.BooleanOperand;
import com.alibaba.wireless.rehoboam.expression.operand.Operand;
import com.alibaba.wireless.rehoboam.expression.operator.BinaryOperator;

/**
 * 双精度小于等于运算符
 *
 */
public class DoubleLessEqualThanOperator extends BinaryOperator<Double, Double, Boolean> {
    public DoubleLessEqualThanOperator() {
        super(2);
    }

    @Override
    public Operand<Boolean> operate(Operand<Double> first, Operand<Double> second) {
        // Both Doubles are unboxed and compared: 2.0 and 2.0 give true, while 3.0 and 2.0 give
        // false.
        return new BooleanOperand(first.value() <= second.value());
    }
}
