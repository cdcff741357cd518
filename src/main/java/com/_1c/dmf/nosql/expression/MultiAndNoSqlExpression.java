package com._1c.dmf.nosql.expression;

import com.google.common.collect.ImmutableList;

/**
 * Выражение с множеством аргументов, объединяющее аргументы с помощью операции "И"
 */
public final class MultiAndNoSqlExpression extends MultiArgNoSqlExpression {
    /**
     * Экземпляры создаются через {@link NoSqlExpressions}.
     */
    MultiAndNoSqlExpression(ImmutableList<INoSqlExpression> args) {
        // Requires an ImmutableList, so the arguments cannot change afterwards. An empty list is
        // not rejected or simplified here.
        super(args);
    }

    @Override
    protected String getExpressionName() {
        return "and";
    }

    @Override
    public <T> T accept(INoSqlExpressionVisitor<T> visitor) {
        return visitor.visitMultiAndNoSqlExpression(this);
    }
}
