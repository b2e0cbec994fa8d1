package com.alibaba.wireless.rehoboam.expression.operand;

/**
 * Boolean result of a comparison or logical operator.
 */
public class BooleanOperand extends Operand<Boolean> {
    public BooleanOperand(Boolean value) {
        super(value);
    }
}
