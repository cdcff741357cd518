/*
 * Builds filter trees through static factories. The two-operand and and or, together with not,
 * simplify negations as they build. The list and iterator forms copy their arguments into
 * immutable lists and build n-ary nodes.
 */
package com._1c.dmf.nosql.expression;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.List;

/**
 * Вспомогательный класс для создания выражений. Списки аргументов копируются в неизменяемые коллекции.
 * <p>
 * Унарные и бинарные операции упрощают выражения: двойное отрицание снимается, а к паре отрицаний применяется
 * принцип Де-Моргана. Результат логически эквивалентен исходному выражению.
 */
public class NoSqlExpressions {
    private NoSqlExpressions() { // пустой приватный конструктор, класс предназначен к использованию исключительно с
                                // статическими методами.
    }

    /**
     * not(not(x)) returns x itself rather than a wrapper, so repeated negation never nests; any
     * other operand gets one new negation node.
     */
    public static INoSqlExpression not(INoSqlExpression operand) {
        // Двойное отрицание снимается
        if (operand instanceof NotNoSqlExpression) {
            return ((NotNoSqlExpression) operand).getOperand();
        } else {
            return new NotNoSqlExpression(operand);
        }
    }

    public static INoSqlExpression and(INoSqlExpression leftExpression, INoSqlExpression rightExpression) {
        // Принцип Де-Моргана:
        if (leftExpression instanceof NotNoSqlExpression && rightExpression instanceof NotNoSqlExpression) {
            // Example: and(not(a), not(b)) becomes not(or(a, b)). The inner or may apply the same
            // rule again, and not unwraps the result if that produced a negation.
            return not(or(((NotNoSqlExpression) leftExpression).getOperand(),
                    ((NotNoSqlExpression) rightExpression).getOperand()));
        } else {
            // With at most one negated side no rewrite applies, and a plain binary AND node is
            // returned.
            return new BinaryAndNoSqlExpression(leftExpression, rightExpression);
        }
    }

    public static INoSqlExpression or(INoSqlExpression leftExpression, INoSqlExpression rightExpression) {
        // Принцип Де-Моргана:
        if (leftExpression instanceof NotNoSqlExpression && rightExpression instanceof NotNoSqlExpression) {
            // Mirror case: or(not(a), not(b)) becomes not(and(a, b)), giving one negation instead
            // of two.
            return not(and(((NotNoSqlExpression) leftExpression).getOperand(),
                    ((NotNoSqlExpression) rightExpression).getOperand()));
        } else {
            return new BinaryOrNoSqlExpression(leftExpression, rightExpression);
        }
    }

    /**
     * List forms build n-ary nodes with no De Morgan rewrite; Guava's copyOf rejects null elements
     * and keeps the node unaffected by later changes to the caller's list.
     */
    public static MultiAndNoSqlExpression and(List<INoSqlExpression> args) {
        return new MultiAndNoSqlExpression(ImmutableList.copyOf(args));
    }

    /**
     * The copy drains the iterator, so the caller cannot reuse it afterwards.
     */
    public static MultiAndNoSqlExpression and(Iterator<INoSqlExpression> args) {
        return new MultiAndNoSqlExpression(ImmutableList.copyOf(args));
    }

    public static MultiOrNoSqlExpression or(List<INoSqlExpression> args) {
        return new MultiOrNoSqlExpression(ImmutableList.copyOf(args));
    }

    public static MultiOrNoSqlExpression or(Iterator<INoSqlExpression> args) {
        return new MultiOrNoSqlExpression(ImmutableList.copyOf(args));
    }

    public static BetweenNoSqlExpression between(String property, Object lowerBound, Object upperBound) {
        return new BetweenNoSqlExpression(property, lowerBound, upperBound);
    }

    public static HasPropertyNoSqlExpression hasProperty(String property) {
        return new HasPropertyNoSqlExpression(property);
    }

    public static EqNoSqlExpression eq(String property, Object value) {
        return new EqNoSqlExpression(property, value);
    }

    public static GteNoSqlExpression gte(String property, Object value) {
        return new GteNoSqlExpression(property, value);
    }

    public static GtNoSqlExpression gt(String property, Object value) {
        return new GtNoSqlExpression(property, value);
    }

    public static LteNoSqlExpression lte(String property, Object value) {
        return new LteNoSqlExpression(property, value);
    }

    public static LtNoSqlExpression lt(String property, Object value) {
        return new LtNoSqlExpression(property, value);
    }

    /**
     * The values are copied the same way, so a null entry fails here with a NullPointerException.
     */
    public static InNoSqlExpression in(String property, List<Object> values) {
        return new InNoSqlExpression(property, ImmutableList.copyOf(values));
    }

    public static InNoSqlExpression in(String property, Iterator<Object> values) {
        return new InNoSqlExpression(property, ImmutableList.copyOf(values));
    }
}
