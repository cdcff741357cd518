/*
 * A comparison node rendered as lte; accept calls visitLteNoSqlExpression, and the property and
 * value go unchanged to the superclass constructor.
 */
package com._1c.dmf.nosql.expression;

/**
 * Выражение фильтрации
 *
 * Параметры не могут быть null.
 */
public final class LteNoSqlExpression extends CompareNoSqlExpression {
    LteNoSqlExpression(String property, Object value) {
        super(property, value);
    }

    @Override
    protected String getExpressionName() {
        return "lte";
    }

    @Override
    public <T> T accept(INoSqlExpressionVisitor<T> visitor) {
        return visitor.visitLteNoSqlExpression(this);
    }
}
