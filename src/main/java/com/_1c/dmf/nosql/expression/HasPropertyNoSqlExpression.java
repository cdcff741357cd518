/*
 * A filter node that selects records having a given property; the property name alone decides
 * equality, the hash and the hasProperty(name) text.
 */
package com._1c.dmf.nosql.expression;

import com.google.common.base.Preconditions;

/**
 * Выражение, фильтрующее записи, имеющие указанное свойство
 *
 * Параметры не могут быть null.
 */
public final class HasPropertyNoSqlExpression implements INoSqlExpression {
    /** Имя свойства */
    private final String property;

    /**
     * A null name fails at once, so equals and hashCode can dereference property without checks.
     */
    HasPropertyNoSqlExpression(String property) {
        Preconditions.checkNotNull(property, "property must not be null");

        this.property = property;
    }

    public String getProperty() {
        return property;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HasPropertyNoSqlExpression that = (HasPropertyNoSqlExpression) o;
        // Nodes with the same name are equal, which matches hashCode returning the name's own
        // hash.
        return property.equals(that.property);
    }

    @Override
    public int hashCode() {
        return property.hashCode();
    }

    @Override
    public String toString() {
        return "hasProperty(" + property + ")";
    }

    @Override
    public <T> T accept(INoSqlExpressionVisitor<T> visitor) {
        return visitor.visitHasPropertyNoSqlExpression(this);
    }
}
