/*
 * An OR node over two subexpressions, rendered under the name or, whose accept routes to the
 * visitor's binary OR method; the operands are stored by the superclass.
 */
package com._1c.dmf.nosql.expression;

/**
 * Бинарное выражение "ИЛИ"
 *
 * Параметры не могут быть null.
 */
public final class BinaryOrNoSqlExpression extends BinaryNoSqlExpression {
    BinaryOrNoSqlExpression(INoSqlExpression leftExpression, INoSqlExpression rightExpression) {
        super(leftExpression, rightExpression);
    }

    @Override
    protected String getExpressionName() {
        return "or";
    }

    @Override
    public <T> T accept(INoSqlExpressionVisitor<T> visitor) {
        return visitor.visitBinaryOrNoSqlExpression(this);
    }
}
