/*
 * Negation expression wrapping a single non-null operand. It compares and hashes by the operand,
 * prints as not(operand), and sends visitors to visitNotNoSqlExpression.
 */
package com._1c.dmf.nosql.expression;

import com.google.common.base.Preconditions;

/**
 * Выражение отрицания "НЕ"
 *
 * Параметры не могут быть null.
 */
public final class NotNoSqlExpression implements INoSqlExpression {
    /** Отрицаемое выражение */
    private final INoSqlExpression operand;

    NotNoSqlExpression(INoSqlExpression operand) {
        Preconditions.checkNotNull(operand, "operand must not be null");

        this.operand = operand;
    }

    public INoSqlExpression getOperand() {
        return operand;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NotNoSqlExpression that = (NotNoSqlExpression) o;
        return operand.equals(that.operand);
    }

    @Override
    public int hashCode() {
        // Reusing the operand's hash means not(x) and x hash alike; equals still tells them apart
        // by class.
        return operand.hashCode();
    }

    @Override
    public String toString() {
        // For example not(hasProperty(a)).
        return "not(" + operand + ")";
    }

    @Override
    public <T> T accept(INoSqlExpressionVisitor<T> visitor) {
        return visitor.visitNotNoSqlExpression(this);
    }
}
