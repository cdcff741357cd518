/*
 * A filter node that matches one property against a lower and an upper bound; it is built through
 * NoSqlExpressions.between, handed to a visitor via accept, and compared by value.
 */
package com._1c.dmf.nosql.expression;

import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Выражение фильтрации
 *
 * Параметры не могут быть null.
 */
public final class BetweenNoSqlExpression implements INoSqlExpression {
    /** Имя свойства */
    private final String property;
    /** Нижняя граница */
    private final Object lowerBound;
    /** Верхняя граница */
    private final Object upperBound;

    /**
     * A null argument fails here with a NullPointerException naming it, so the getters, equals and
     * hashCode below never see null.
     */
    BetweenNoSqlExpression(String property, Object lowerBound, Object upperBound) {
        Preconditions.checkNotNull(property, "property must not be null");
        Preconditions.checkNotNull(lowerBound, "lowerBound must not be null");
        Preconditions.checkNotNull(upperBound, "upperBound must not be null");

        this.property = property;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    public String getProperty() {
        return property;
    }

    public Object getLowerBound() {
        return lowerBound;
    }

    public Object getUpperBound() {
        return upperBound;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BetweenNoSqlExpression that = (BetweenNoSqlExpression) o;
        // Nodes are equal only when the property and both bounds are equal by their own equals,
        // the same fields that hashCode combines.
        return property.equals(that.property) &&
                lowerBound.equals(that.lowerBound) &&
                upperBound.equals(that.upperBound);
    }

    @Override
    public int hashCode() {
        return Objects.hash(property, lowerBound, upperBound);
    }

    @Override
    public String toString() {
        // For property age with bounds 18 and 65 this yields between(age, 18, 65).
        return "between(" + property + ", " + lowerBound + ", " + upperBound + ")";
    }

    @Override
    public <T> T accept(INoSqlExpressionVisitor<T> visitor) {
        return visitor.visitBetweenNoSqlExpression(this);
    }
}
