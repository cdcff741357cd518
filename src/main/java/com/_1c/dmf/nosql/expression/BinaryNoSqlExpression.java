/*
 * Base of two-operand logical expressions: it holds non-null left and right operands and gives
 * subclasses value equality, hashing and a name(left, right) text form. Each subclass supplies its
 * operation name and its visitor dispatch.
 */
package com._1c.dmf.nosql.expression;

import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Базовый класс бинарных логических выражений
 *
 * Параметры не могут быть null.
 */
public abstract class BinaryNoSqlExpression implements INoSqlExpression {
    /** Левый операнд */
    private final INoSqlExpression leftExpression;
    /** Правый операнд */
    private final INoSqlExpression rightExpression;

    /**
     * Package-private, so only subclasses in this package can call it. Null operands fail here
     * with NullPointerException from Preconditions.
     */
    BinaryNoSqlExpression(INoSqlExpression leftExpression, INoSqlExpression rightExpression) {
        Preconditions.checkNotNull(leftExpression, "leftExpression must not be null");
        Preconditions.checkNotNull(rightExpression, "rightExpression must not be null");

        this.leftExpression = leftExpression;
        this.rightExpression = rightExpression;
    }

    public INoSqlExpression getLeftExpression() {
        return leftExpression;
    }

    public INoSqlExpression getRightExpression() {
        return rightExpression;
    }

    /**
     * @return имя операции для строкового представления
     */
    protected abstract String getExpressionName();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass keeps an and and an or over the same operands unequal, even though
        // their hash codes match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BinaryNoSqlExpression that = (BinaryNoSqlExpression) o;
        return leftExpression.equals(that.leftExpression) &&
                rightExpression.equals(that.rightExpression);
    }

    @Override
    public int hashCode() {
        return Objects.hash(leftExpression, rightExpression);
    }

    @Override
    public String toString() {
        // For example and(eq(a, 1), gt(b, 2)).
        return getExpressionName() + "(" + leftExpression + ", " + rightExpression + ")";
    }
}
