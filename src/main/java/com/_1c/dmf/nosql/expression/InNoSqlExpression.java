/*
 * Filter expression testing whether a property's value is one of a list of values. It holds the
 * property name and an immutable value list, compares and hashes by both, prints as in(status,
 * [new, open]), and dispatches to visitInNoSqlExpression.
 */
package com._1c.dmf.nosql.expression;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Objects;

/**
 * Выражение фильтрации: значение свойства входит в список значений
 *
 * Параметры не могут быть null.
 */
public final class InNoSqlExpression implements INoSqlExpression {
    /** Имя свойства */
    private final String property;
    /** Допустимые значения */
    private final ImmutableList<Object> values;

    /**
     * The list is stored as given; being an ImmutableList, it cannot change afterwards, so
     * equality and hash stay stable.
     */
    InNoSqlExpression(String property, ImmutableList<Object> values) {
        Preconditions.checkNotNull(property, "property must not be null");
        Preconditions.checkNotNull(values, "values must not be null");

        this.property = property;
        this.values = values;
    }

    public String getProperty() {
        return property;
    }

    public ImmutableList<Object> getValues() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InNoSqlExpression that = (InNoSqlExpression) o;
        // List equality is order-sensitive, so in over [1, 2] and in over [2, 1] are unequal.
        return property.equals(that.property) &&
                values.equals(that.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(property, values);
    }

    @Override
    public String toString() {
        return "in(" + property + ", " + values + ")";
    }

    @Override
    public <T> T accept(INoSqlExpressionVisitor<T> visitor) {
        // A visitor's visit lands here and is sent on to the In-specific method.
        return visitor.visitInNoSqlExpression(this);
    }
}
