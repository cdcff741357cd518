/*
 * Declares one typed callback per filter node kind, so a backend can translate an expression tree
 * into its own result type T.
 */
package com._1c.dmf.nosql.expression;

/**
 * Паттерн "Посетитель"
 *
 * @param <T> тип возвращаемого значения
 */
public interface INoSqlExpressionVisitor<T> {
    /**
     * Dispatch goes through the node's accept, which calls the matching method below; for example,
     * visit(eq(p, v)) ends in visitEqNoSqlExpression.
     */
    default T visit(INoSqlExpression expression) {
        return expression.accept(this);
    }

    T visitNotNoSqlExpression(NotNoSqlExpression expression);

    T visitBinaryAndNoSqlExpression(BinaryAndNoSqlExpression expression);

    T visitBinaryOrNoSqlExpression(BinaryOrNoSqlExpression expression);

    T visitMultiAndNoSqlExpression(MultiAndNoSqlExpression expression);

    T visitMultiOrNoSqlExpression(MultiOrNoSqlExpression expression);

    T visitBetweenNoSqlExpression(BetweenNoSqlExpression expression);

    T visitHasPropertyNoSqlExpression(HasPropertyNoSqlExpression expression);

    T visitEqNoSqlExpression(EqNoSqlExpression expression);

    T visitGteNoSqlExpression(GteNoSqlExpression expression);

    T visitGtNoSqlExpression(GtNoSqlExpression expression);

    T visitLteNoSqlExpression(LteNoSqlExpression expression);

    T visitLtNoSqlExpression(LtNoSqlExpression expression);

    T visitInNoSqlExpression(InNoSqlExpression expression);
}
