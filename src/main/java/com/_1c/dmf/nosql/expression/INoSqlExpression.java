package com._1c.dmf.nosql.expression;

/**
 * Выражение фильтрации
 */
public interface INoSqlExpression {
    <T> T accept(INoSqlExpressionVisitor<T> visitor);
}
