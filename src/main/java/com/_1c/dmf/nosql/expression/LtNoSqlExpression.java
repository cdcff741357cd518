/*
 * A comparison node rendered as lt; accept calls visitLtNoSqlExpression, and the property and
 * value go unchanged to the superclass constructor.
 */
package com._1c.dmf.nosql.expression;

/**
 * Выражение фильтрации
 *
 * Параметры не могут быть null.
 */
public final class LtNoSqlExpression extends CompareNoSqlExpression {
    LtNoSqlExpression(String property, Object value) {
        super(property, value);
    }

    @Override
    protected String getExpressionName() {
        return "lt";
    }

    @Override
    public <T> T accept(INoSqlExpressionVisitor<T> visitor) {
        return visitor.visitLtNoSqlExpression(this);
    }
}
