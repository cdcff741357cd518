/*
 * A comparison node rendered as gt; accept calls visitGtNoSqlExpression, and the property and
 * value go unchanged to the superclass constructor.
 */
package com._1c.dmf.nosql.expression;

/**
 * Выражение фильтрации
 *
 * Параметры не могут быть null.
 */
public final class GtNoSqlExpression extends CompareNoSqlExpression {
    GtNoSqlExpression(String property, Object value) {
        super(property, value);
    }

    @Override
    protected String getExpressionName() {
        return "gt";
    }

    @Override
    public <T> T accept(INoSqlExpressionVisitor<T> visitor) {
        return visitor.visitGtNoSqlExpression(this);
    }
}
