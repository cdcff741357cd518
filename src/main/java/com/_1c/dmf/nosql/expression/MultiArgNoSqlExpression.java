/*
 * Base of logical expressions over any number of arguments. It stores an immutable argument list,
 * compares by class and list, and prints name(arg1, arg2, ...), with the subclass supplying the
 * name.
 */
package com._1c.dmf.nosql.expression;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * Базовый класс логических выражений с множеством аргументов
 *
 * Параметры не могут быть null.
 */
public abstract class MultiArgNoSqlExpression implements INoSqlExpression {
    /** Аргументы выражения */
    private final ImmutableList<INoSqlExpression> args;

    MultiArgNoSqlExpression(ImmutableList<INoSqlExpression> args) {
        Preconditions.checkNotNull(args, "args must not be null");

        this.args = args;
    }

    public ImmutableList<INoSqlExpression> getArgs() {
        return args;
    }

    /**
     * @return имя операции для строкового представления
     */
    protected abstract String getExpressionName();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MultiArgNoSqlExpression that = (MultiArgNoSqlExpression) o;
        // With the class already checked, equality is the ordered list equality of the arguments.
        return args.equals(that.args);
    }

    @Override
    public int hashCode() {
        // Classes sharing the same arguments hash alike; equals still separates them by class.
        return args.hashCode();
    }

    @Override
    public String toString() {
        // Joiner puts ", " between arguments, so an empty list prints as the name followed by ().
        return getExpressionName() + "(" + Joiner.on(", ").join(args) + ")";
    }
}
