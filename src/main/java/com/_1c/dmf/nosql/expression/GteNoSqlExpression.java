/*
 * A comparison node rendered as gte; accept calls visitGteNoSqlExpression, and the property and
 * value go unchanged to the superclass constructor.
 */
package com._1c.dmf.nosql.expression;

/**
 * Выражение фильтрации
 *
 * Параметры не могут быть null.
 */
public final class GteNoSqlExpression extends CompareNoSqlExpression {
    GteNoSqlExpression(String property, Object value) {
        super(property, value);
    }

    @Override
    protected String getExpressionName() {
        return "gte";
    }

    @Override
    public <T> T accept(INoSqlExpressionVisitor<T> visitor) {
        return visitor.visitGteNoSqlExpression(this);
    }
}
