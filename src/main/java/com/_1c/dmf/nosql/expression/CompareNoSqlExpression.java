/*
 * Base of expressions that compare one named property with a fixed value. It rejects a null
 * property or value at construction and gives subclasses equality by class, property and value,
 * plus a name(property, value) text form such as gt(price, 10).
 */
package com._1c.dmf.nosql.expression;

import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * Базовый класс выражений сравнения значения свойства с заданным значением
 *
 * Параметры не могут быть null.
 */
public abstract class CompareNoSqlExpression implements INoSqlExpression {
    /** Имя свойства */
    private final String property;
    /** Значение для сравнения */
    private final Object value;

    /**
     * The tests show eq(null, 10) and lt("price", null) failing with NullPointerException from
     * these checks.
     */
    CompareNoSqlExpression(String property, Object value) {
        Preconditions.checkNotNull(property, "property must not be null");
        Preconditions.checkNotNull(value, "value must not be null");

        this.property = property;
        this.value = value;
    }

    public String getProperty() {
        return property;
    }

    public Object getValue() {
        return value;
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
        // The exact class check keeps eq(price, 10) unequal to gt(price, 10).
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CompareNoSqlExpression that = (CompareNoSqlExpression) o;
        return property.equals(that.property) &&
                value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(property, value);
    }

    @Override
    public String toString() {
        return getExpressionName() + "(" + property + ", " + value + ")";
    }
}
