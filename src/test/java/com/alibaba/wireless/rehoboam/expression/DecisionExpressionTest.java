/*
 * Unit tests of CommonEvaluator.value, which takes an expression string and a parameter map. No
 * Android runtime is needed.
 */
package com.alibaba.wireless.rehoboam.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.wireless.rehoboam.expression.evaluator.CommonEvaluator;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Decision expressions as NativeDecisionInterceptor builds them after replacing "${...}".
 */
public class DecisionExpressionTest {

    @Test
    public void quotedLoginAndNumericComparisons() {
        Map<String, String> params = new HashMap<>();
        // count is given as the string "3" but is compared and multiplied as a number.
        params.put("count", "3");
        assertTrue((Boolean) CommonEvaluator.value("'true'=='true' && count >= 3", params).value());
        // 'false'=='true' is false and 3 <= 2.5 is false, so the || gives false.
        assertFalse((Boolean) CommonEvaluator.value("'false'=='true' || count <= 2.5", params).value());
        // !(42 < 30) is true and 2 * 3 = 6 > 5 is true, so the whole expression is true.
        assertTrue((Boolean) CommonEvaluator.value("!(42 < 30) && 2 * count > 5", params).value());
        // 1 + 3 * 2 = 7, so * binds tighter than +, and the result comes back as the Double 7.0.
        assertEquals(7.0, CommonEvaluator.value("1 + count * 2", params).value());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unfinishedExpressionIsRefused() {
        // The trailing && has no right operand, which must throw IllegalArgumentException.
        CommonEvaluator.value("${Login}=='true' &&", new HashMap<>());
    }
}
