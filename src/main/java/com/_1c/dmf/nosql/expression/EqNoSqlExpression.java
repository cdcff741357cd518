/*
 * A comparison node rendered as eq; accept calls visitEqNoSqlExpression, and the property and
 * value go unchanged to the superclass constructor.
 */
package com._1c.dmf.nosql.expression;

/**
 * Выражение фильтрации
 *
 * Параметры не могут быть null.
 */
public final class EqNoSqlExpression extends CompareNoSqlExpression {
    EqNoSqlExpression(String property, Object value) {
        super(property, value);
    }

    @Override
    protected String getExpressionName() {
        return "eq";
    }

    @Override
    public <T> T accept(INoSqlExpressionVisitor<T> visitor) {
        return visitor.visitEqNoSqlExpression(this);
    }
}
