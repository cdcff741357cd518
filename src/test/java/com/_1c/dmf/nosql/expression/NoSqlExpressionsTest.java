/*
 * Unit tests of the expression factory methods. They check each filter's text form, equality, hash
 * and null rejection. They also check that not cancels a double negation and pushes through and
 * and or, and that list and iterator forms of and and or build equal expressions. A final test
 * checks that a visitor's visit reaches the method named after each expression class.
 */
package com._1c.dmf.nosql.expression;

import org.junit.jupiter.api.Test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

import static com._1c.dmf.nosql.expression.NoSqlExpressions.and;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.between;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.eq;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.gt;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.gte;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.hasProperty;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.in;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.lt;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.lte;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.not;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.or;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class NoSqlExpressionsTest {
    /**
     * Shared operands for the combination and visitor tests; their text forms are eq(a, 1) and
     * gt(b, 2).
     */
    private final INoSqlExpression a = eq("a", 1);
    private final INoSqlExpression b = gt("b", 2);

    @Test
    void comparisonFiltersShowAndCompareTheirParts() {
        assertEquals("eq(price, 10)", eq("price", 10).toString());
        assertEquals("gt(price, 10)", gt("price", 10).toString());
        assertEquals("gte(price, 10)", gte("price", 10).toString());
        assertEquals("lt(price, 10)", lt("price", 10).toString());
        assertEquals("lte(price, 10)", lte("price", 10).toString());
        assertEquals("between(price, 1, 5)", between("price", 1, 5).toString());
        assertEquals("hasProperty(price)", hasProperty("price").toString());
        assertEquals("in(status, [new, open])", in("status", List.of("new", "open")).toString());

        assertEquals(eq("price", 10), eq("price", 10));
        assertEquals(eq("price", 10).hashCode(), eq("price", 10).hashCode());
        assertNotEquals(eq("price", 10), eq("price", 11));
        // Same property and value but different classes, so the expressions are unequal.
        assertNotEquals(eq("price", 10), gt("price", 10));

        assertThrows(NullPointerException.class, () -> eq(null, 10));
        assertThrows(NullPointerException.class, () -> lt("price", null));
    }

    @Test
    void combiningFiltersSimplifiesNegations() {
        // A double negation returns the original instance, not a wrapper.
        assertSame(a, not(not(a)));
        // A leaf operand is wrapped normally, as the text form shows.
        assertEquals("not(hasProperty(a))", not(hasProperty("a")).toString());
        // Negating an or gives the and of the negations, and negating an and gives the or of the
        // negations, so both sides compare equal.
        assertEquals(not(or(a, b)), and(not(a), not(b)));
        assertEquals(not(and(a, b)), or(not(a), not(b)));
        assertEquals("and(not(eq(a, 1)), gt(b, 2))", and(not(a), b).toString());
        assertEquals("or(eq(a, 1), not(gt(b, 2)))", or(a, not(b)).toString());
        assertNotEquals(and(a, b), or(a, b));

        assertEquals("and(eq(a, 1), gt(b, 2))", and(List.of(a, b)).toString());
        // List and iterator arguments produce equal expressions.
        assertEquals(and(List.of(a, b)), and(List.of(a, b).iterator()));
        assertEquals(or(List.of(a, b)), or(List.of(a, b).iterator()));
        assertNotEquals(and(List.of(a, b)), or(List.of(a, b)));
    }

    @Test
    void visitReachesTheMethodOfEachExpressionClass() {
        // In the proxy, default interface methods run their real code through invokeDefault, while
        // each abstract visitX method returns its own name. So the result of a default visit shows
        // which method it dispatched to.
        @SuppressWarnings("unchecked")
        INoSqlExpressionVisitor<String> visitor = (INoSqlExpressionVisitor<String>) Proxy.newProxyInstance(
                INoSqlExpressionVisitor.class.getClassLoader(), new Class<?>[] {INoSqlExpressionVisitor.class},
                (proxy, method, args) -> method.isDefault()
                        ? InvocationHandler.invokeDefault(proxy, method, args)
                        : method.getName());
        // One expression for each class checked. b is the gt case, and the single-element and and
        // or lists cover the list forms.
        List<INoSqlExpression> expressions = List.of(not(a), and(a, b), or(a, b), and(List.of(a)), or(List.of(a)),
                between("a", 1, 2), hasProperty("a"), a, gte("a", 1), b, lte("a", 1), lt("a", 1),
                in("a", List.of(1)));
        for (INoSqlExpression expression : expressions) {
            // Every expression must reach the method whose name is visit plus its class's simple
            // name.
            assertEquals("visit" + expression.getClass().getSimpleName(), visitor.visit(expression));
        }
    }
}
