/*
 * An AND node over two subexpressions, rendered under the name and, whose accept routes to the
 * visitor's binary AND method; the operands are stored by the superclass.
 */
package com._1c.dmf.nosql.expression;

/**
 * Бинарное выражение "И"
 *
 * Параметры не могут быть null.
 */
public final class BinaryAndNoSqlExpression extends BinaryNoSqlExpression {

    BinaryAndNoSqlExpression(INoSqlExpression leftExpression, INoSqlExpression rightExpression) {
        super(leftExpression, rightExpression);
    }

    @Override
    protected String getExpressionName() {
        return "and";
    }

    @Override
    public <T> T accept(INoSqlExpressionVisitor<T> visitor) {
        return visitor.visitBinaryAndNoSqlExpression(this);
    }
}
