/*
 * Parses and evaluates an expression in one pass by recursive descent. Each precedence level is a
 * method that calls the next tighter one and loops over its own operators, so operators of equal
 * rank group left to right. The levels, loosest first, are ||, &&, equality, comparison, + and -,
 * * and /, unary ! and -, then primary values. Only pos is shared between the methods; value
 * creates one evaluator per call and rejects any text left unread. Numbers are carried as Double,
 * and names take their value from the parameter map.
 */
package com.alibaba.wireless.rehoboam.expression.evaluator;

import com.alibaba.wireless.rehoboam.expression.operand.BooleanOperand;
import com.alibaba.wireless.rehoboam.expression.operand.Operand;
import com.alibaba.wireless.rehoboam.expression.operator.doubleNumber.DoubleGreaterEqualThanOperator;
import com.alibaba.wireless.rehoboam.expression.operator.doubleNumber.DoubleLessEqualThanOperator;

import java.util.Map;

/**
 * Evaluates decision expressions such as "${Login}=='true' && 3.5 >= count".
 * Supports numbers, quoted strings, true/false, names looked up in the parameter map,
 * parentheses, !, &&, ||, ==, !=, >, >=, <, <=, +, -, *, /.
 */
public class CommonEvaluator {

    private final String exp;
    private final Map params;
    /**
     * Index of the next unread character; each method advances it only past what it consumes.
     */
    private int pos;

    private CommonEvaluator(String exp, Map params) {
        this.exp = exp;
        this.params = params;
    }

    public static Operand value(String expression, Map params) {
        if (expression == null || expression.trim().isEmpty()) {
            throw new IllegalArgumentException("empty expression");
        }
        CommonEvaluator evaluator = new CommonEvaluator(expression, params);
        Operand result = evaluator.or();
        evaluator.skipSpace();
        // Without this check "1 2" would quietly evaluate to 1.
        if (evaluator.pos < expression.length()) {
            throw new IllegalArgumentException("unexpected '" + expression.charAt(evaluator.pos) + "' at " + evaluator.pos);
        }
        return result;
    }

    private Operand or() {
        Operand left = and();
        // The right side is always parsed to keep pos moving. Java's || skips bool(right) when the
        // left is true, and && skips it when the left is false, so a non-boolean right operand
        // only fails when it is needed.
        while (eat("||")) {
            Operand right = and();
            left = new BooleanOperand(bool(left) || bool(right));
        }
        return left;
    }

    private Operand and() {
        Operand left = equality();
        while (eat("&&")) {
            Operand right = equality();
            left = new BooleanOperand(bool(left) && bool(right));
        }
        return left;
    }

    private Operand equality() {
        Operand left = compare();
        while (true) {
            if (eat("==")) {
                // Example: "1 + 2 * 3 == 7" reaches here with 7.0 from sum on the left, compares
                // it with 7.0 and gives true.
                left = new BooleanOperand(same(left, compare()));
            } else if (eat("!=")) {
                left = new BooleanOperand(!same(left, compare()));
            } else {
                return left;
            }
        }
    }

    private Operand compare() {
        Operand left = sum();
        while (true) {
            if (eat(">=")) {
                // The >= and <= forms are tried first, so ">" and "<" are only tried once they are
                // ruled out.
                left = new DoubleGreaterEqualThanOperator().operate(number(left), number(sum()));
            } else if (eat("<=")) {
                left = new DoubleLessEqualThanOperator().operate(number(left), number(sum()));
            } else if (eat(">")) {
                left = new BooleanOperand(number(left).value() > number(sum()).value());
            } else if (eat("<")) {
                left = new BooleanOperand(number(left).value() < number(sum()).value());
            } else {
                return left;
            }
        }
    }

    private Operand sum() {
        Operand left = product();
        while (true) {
            if (eat("+")) {
                Operand right = product();
                // A string on either side makes + concatenate: 'a' + 1 gives "a1.0", since numbers
                // are Double.
                if (left.value() instanceof String || right.value() instanceof String) {
                    left = new Operand<>(String.valueOf(left.value()) + right.value());
                } else {
                    left = new Operand<>(number(left).value() + number(right).value());
                }
            } else if (eat("-")) {
                left = new Operand<>(number(left).value() - number(product()).value());
            } else {
                return left;
            }
        }
    }

    private Operand product() {
        Operand left = unary();
        while (true) {
            if (eat("*")) {
                left = new Operand<>(number(left).value() * number(unary()).value());
            } else if (eat("/")) {
                // Double division, so dividing by zero gives infinity or NaN instead of an
                // exception.
                left = new Operand<>(number(left).value() / number(unary()).value());
            } else {
                return left;
            }
        }
    }

    private Operand unary() {
        if (eat("!")) {
            // Recurses so that "!!x" and "--2" nest. Unary binds tighter than any binary operator,
            // so "-2 * 3" is (-2) * 3.
            return new BooleanOperand(!bool(unary()));
        }
        if (eat("-")) {
            return new Operand<>(-number(unary()).value());
        }
        return primary();
    }

    private Operand primary() {
        skipSpace();
        if (pos >= exp.length()) {
            throw new IllegalArgumentException("unexpected end of expression");
        }
        char c = exp.charAt(pos);
        if (c == '(') {
            pos++;
            Operand inner = or();
            if (!eat(")")) {
                throw new IllegalArgumentException("missing ')' at " + pos);
            }
            return inner;
        }
        if (c == '\'' || c == '"') {
            int end = exp.indexOf(c, pos + 1);
            if (end < 0) {
                throw new IllegalArgumentException("unclosed string at " + pos);
            }
            String text = exp.substring(pos + 1, end);
            pos = end + 1;
            return new Operand<>(text);
        }
        int start = pos;
        // Reads digits and dots greedily; text such as "1.2.3" then fails in parseDouble with
        // NumberFormatException.
        if (Character.isDigit(c) || c == '.') {
            while (pos < exp.length() && (Character.isDigit(exp.charAt(pos)) || exp.charAt(pos) == '.')) {
                pos++;
            }
            return new Operand<>(Double.parseDouble(exp.substring(start, pos)));
        }
        // A name may hold letters, digits, _, ., $, { and }, which lets "${Login}" and "a.b" be
        // read whole. A name cannot start with a digit, since digits are read as numbers above.
        while (pos < exp.length() && isNameChar(exp.charAt(pos))) {
            pos++;
        }
        if (start == pos) {
            throw new IllegalArgumentException("unexpected '" + c + "' at " + pos);
        }
        String name = exp.substring(start, pos);
        // true and false are matched before the map, so a parameter of either name is never read.
        if ("true".equals(name) || "false".equals(name)) {
            return new BooleanOperand(Boolean.valueOf(name));
        }
        if (name.startsWith("${") && name.endsWith("}")) {
            name = name.substring(2, name.length() - 1);
        }
        // A missing name or a null map gives a null value; such an operand only compares equal to
        // another null and fails in bool or number.
        Object value = params == null ? null : params.get(name);
        // Numeric text is turned into a Double, so a parameter "3" compares with 3.5 as a number;
        // other text stays a String.
        if (value instanceof String) {
            try {
                return new Operand<>(Double.parseDouble((String) value));
            } catch (NumberFormatException e) {
                return new Operand<>(value);
            }
        }
        if (value instanceof Number) {
            return new Operand<>(((Number) value).doubleValue());
        }
        return new Operand<>(value);
    }

    private static boolean isNameChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '$' || c == '{' || c == '}';
    }

    private static boolean bool(Operand operand) {
        Object value = operand.value();
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // Any text other than "true", in any letter case, counts as false rather than failing.
            return Boolean.parseBoolean((String) value);
        }
        throw new IllegalArgumentException("not a boolean: " + value);
    }

    private static Operand<Double> number(Operand operand) {
        Object value = operand.value();
        if (value instanceof Number) {
            return new Operand<>(((Number) value).doubleValue());
        }
        if (value instanceof String) {
            return new Operand<>(Double.parseDouble((String) value));
        }
        throw new IllegalArgumentException("not a number: " + value);
    }

    private static boolean same(Operand left, Operand right) {
        Object a = left.value();
        Object b = right.value();
        // Compared as double values, so 7 and 7.0 are equal.
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        // Example: '10' == 10 gives true here. 'abc' == 1 fails to parse and falls back to
        // comparing "abc" with "1.0", giving false.
        if ((a instanceof Number && b instanceof String) || (a instanceof String && b instanceof Number)) {
            try {
                return number(left).value().doubleValue() == number(right).value().doubleValue();
            } catch (NumberFormatException e) {
                // not numeric text: compared as text below
            }
        }
        if (a == null || b == null) {
            return a == b;
        }
        return String.valueOf(a).equals(String.valueOf(b));
    }

    private boolean eat(String token) {
        skipSpace();
        if (exp.startsWith(token, pos)) {
            // "=" alone is no operator: don't read ">=" as ">" followed by "=".
            if ((token.equals(">") || token.equals("<") || token.equals("!"))
                    && pos + 1 < exp.length() && exp.charAt(pos + 1) == '=') {
                return false;
            }
            pos += token.length();
            return true;
        }
        return false;
    }

    private void skipSpace() {
        while (pos < exp.length() && Character.isWhitespace(exp.charAt(pos))) {
            pos++;
        }
    }
}
