/*
 * Builds an in-memory document store over a list, fills it with five product maps, runs three
 * queries on it, and prints each result and then the whole store. Saving converts each value with
 * ConvertHelper.convertToNoSql and queries convert back with convertFromNoSql, so byte arrays are
 * matched by content inside the store but come out as plain arrays. Filtering walks the expression
 * tree with a Matcher visitor built for each document. Sorting, reversing, skipping and limiting
 * follow only when order options are given. Each query result is collected into a list first, so
 * the returned iterator knows its size and has nothing to release on close.
 */
package example;

import com._1c.dmf.nosql.ConvertHelper;
import com._1c.dmf.nosql.INoSqlDocument;
import com._1c.dmf.nosql.INoSqlDocumentIterator;
import com._1c.dmf.nosql.INoSqlStore;
import com._1c.dmf.nosql.MapNoSqlDocument;
import com._1c.dmf.nosql.NoSqlStoreType;
import com._1c.dmf.nosql.OrderOptions;
import com._1c.dmf.nosql.expression.BetweenNoSqlExpression;
import com._1c.dmf.nosql.expression.BinaryAndNoSqlExpression;
import com._1c.dmf.nosql.expression.BinaryOrNoSqlExpression;
import com._1c.dmf.nosql.expression.CompareNoSqlExpression;
import com._1c.dmf.nosql.expression.EqNoSqlExpression;
import com._1c.dmf.nosql.expression.GtNoSqlExpression;
import com._1c.dmf.nosql.expression.GteNoSqlExpression;
import com._1c.dmf.nosql.expression.HasPropertyNoSqlExpression;
import com._1c.dmf.nosql.expression.INoSqlExpression;
import com._1c.dmf.nosql.expression.INoSqlExpressionVisitor;
import com._1c.dmf.nosql.expression.InNoSqlExpression;
import com._1c.dmf.nosql.expression.LtNoSqlExpression;
import com._1c.dmf.nosql.expression.LteNoSqlExpression;
import com._1c.dmf.nosql.expression.MultiAndNoSqlExpression;
import com._1c.dmf.nosql.expression.MultiOrNoSqlExpression;
import com._1c.dmf.nosql.expression.NotNoSqlExpression;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.IntPredicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static com._1c.dmf.nosql.expression.NoSqlExpressions.and;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.eq;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.gt;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.in;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.lt;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.not;
import static com._1c.dmf.nosql.expression.NoSqlExpressions.or;

/**
 * Пример вызывающего кода библиотеки: хранилище документов на списке, фильтрация посетителем выражений,
 * сортировка с пропуском и ограничением, чтение всего хранилища.
 */
public final class ListNoSqlStoreExample {

    public static void main(String[] args) {
        // The store is AutoCloseable and is closed when the block ends; its close does nothing in
        // this implementation.
        try (INoSqlStore store = new ListNoSqlStore()) {
            // Documents keep the order of this list. The salt entry has no kind and only the
            // cheese entry has a barcode, which exercises the missing-property paths of the
            // matcher.
            store.save(List.of(
                    ImmutableMap.of("name", "apple", "kind", "fruit", "price", 30),
                    ImmutableMap.of("name", "bread", "kind", "bakery", "price", 45),
                    ImmutableMap.of("name", "cheese", "kind", "dairy", "price", 120,
                            "barcode", new byte[] {4, 6, 0, 1}),
                    ImmutableMap.of("name", "milk", "kind", "dairy", "price", 60),
                    ImmutableMap.of("name", "salt", "price", 10)));

            // Traced over the saved data: bread (bakery, 45) and milk (dairy, 60) pass the left
            // branch. Cheese fails it because 120 > 100, and apple fails both branches. Salt has
            // no kind but passes lt because 10 < 20, so three documents print.
            INoSqlExpression filter = or(and(in("kind", List.of("dairy", "bakery")), not(gt("price", 100))),
                    lt("price", 20));
            print("Фильтр " + filter, store.executeQuery(filter, null));
            // A freshly built array equal in content to the stored barcode matches, because both
            // sides go through convertToNoSql. Only the cheese document has the property, so the
            // count is 1.
            print("Поиск по массиву байтов", store.executeQuery(eq("barcode", new byte[] {4, 6, 0, 1}), null));
            print("По убыванию цены, пропуск 1, не более 2",
                    store.executeQuery(null, new OrderOptions("price", false, false, 1, 2)));
            System.out.println("Все данные хранилища:");
            // ListNoSqlStore does not define getAllData, so this uses the store interface's own
            // implementation, which yields each document's property map. Byte values are then
            // formatted the same way as in query output.
            store.getAllData().forEach(data -> System.out.println("  " + format(data)));
        }
    }

    /**
     * Prints the total from size() before iterating, because size reports the whole result
     * regardless of how much was consumed. The try-with-resources closes the passed iterator even
     * if printing fails.
     */
    private static void print(String title, INoSqlDocumentIterator iterator) {
        try (iterator) {
            System.out.println(title + ": " + iterator.size());
            iterator.forEachRemaining(document -> System.out.println("  " + format(document.getAllProperties())));
        }
    }

    private static Map<String, Object> format(Map<String, Object> data) {
        // Maps.transformValues gives a lazy view, so byte arrays are rendered with Arrays.toString
        // only when printed; all other values are shown unchanged.
        return Maps.transformValues(data, value -> value instanceof byte[] ? Arrays.toString((byte[]) value) : value);
    }

    /** Хранилище документов в списке */
    static final class ListNoSqlStore implements INoSqlStore {
        /**
         * Holds converted documents in save order. Nothing deduplicates, so saving the same map
         * twice stores two documents.
         */
        private final List<INoSqlDocument> documents = new ArrayList<>();

        @Override
        public NoSqlStoreType getType() {
            return NoSqlStoreType.OTHER;
        }

        @Override
        public void save(Map<String, Object> data) {
            // Values are converted before storing so that a byte array becomes a value compared by
            // content. The tests show that mapNoSqlDocument does not see later changes to its
            // source map, so the lazy transformValues view is read here.
            documents.add(MapNoSqlDocument.mapNoSqlDocument(Maps.transformValues(data, ConvertHelper::convertToNoSql)));
        }

        @Override
        public void save(List<Map<String, Object>> data) {
            // Each map goes through the single-document overload, so conversion happens in one
            // place.
            data.forEach(this::save);
        }

        @Override
        public void clear() {
            documents.clear();
        }

        @Override
        public INoSqlDocumentIterator executeQuery(INoSqlExpression filter, OrderOptions orderOptions) {
            // A null filter keeps every document. Otherwise a new Matcher is built for each
            // document, because the visitor holds the document it checks. The mutable ArrayList is
            // required because the sort below works in place.
            List<INoSqlDocument> result = documents.stream()
                    .filter(document -> filter == null || filter.accept(new Matcher(document)))
                    .collect(Collectors.toCollection(ArrayList::new));
            // Without order options, documents come back in save order with no skip or limit.
            if (orderOptions != null) {
                String sortProperty = orderOptions.getSortProperty();
                if (sortProperty != null) {
                    // Values are cast to raw Comparable and nulls sort after values, so documents
                    // lacking the property go last when ascending. reversed() flips the whole
                    // comparator, which puts them first when descending.
                    Comparator<INoSqlDocument> comparator = Comparator.comparing(
                            document -> (Comparable) document.getProperty(sortProperty),
                            Comparator.nullsLast(Comparator.naturalOrder()));
                    result.sort(orderOptions.isAscending() ? comparator : comparator.reversed());
                }
                // Reversal is applied after sorting, and also when there is no sort property; in
                // that case it simply reverses save order.
                if (orderOptions.isReverse()) {
                    Collections.reverse(result);
                }
                // Skip is applied before limit, and a limit of zero or below means no limit.
                // Example: sorting the five saved documents by price descending gives cheese 120,
                // milk 60, bread 45, apple 30, salt 10; skip 1 and limit 2 leave milk and bread.
                Stream<INoSqlDocument> page = result.stream().skip(orderOptions.getSkip());
                result = (orderOptions.getLimit() > 0 ? page.limit(orderOptions.getLimit()) : page)
                        .collect(Collectors.toList());
            }
            // Each result is rebuilt with convertFromNoSql so callers get byte arrays back instead
            // of the stored converted values.
            List<INoSqlDocument> found = result.stream()
                    .map(document -> MapNoSqlDocument.mapNoSqlDocument(
                            Maps.transformValues(document.getAllProperties(), ConvertHelper::convertFromNoSql)))
                    .collect(Collectors.toList());
            Iterator<INoSqlDocument> iterator = found.iterator();
            return new INoSqlDocumentIterator() {
                @Override
                public boolean hasNext() {
                    return iterator.hasNext();
                }

                @Override
                public INoSqlDocument next() {
                    return iterator.next();
                }

                // Reports the whole result size, not the remaining count.
                @Override
                public long size() {
                    return found.size();
                }

                // Results are fully materialized, so closing has nothing to release.
                @Override
                public void close() {
                }
            };
        }

        @Override
        public void close() {
        }
    }

    /** Посетитель, проверяющий, подходит ли документ под выражение фильтрации */
    static final class Matcher implements INoSqlExpressionVisitor<Boolean> {
        /**
         * One Matcher checks one document; executeQuery creates a new instance for each document.
         */
        private final INoSqlDocument document;

        Matcher(INoSqlDocument document) {
            this.document = document;
        }

        @Override
        public Boolean visitNotNoSqlExpression(NotNoSqlExpression expression) {
            // visit routes the operand to its own visit method, so negation works over any nested
            // expression.
            return !visit(expression.getOperand());
        }

        @Override
        public Boolean visitBinaryAndNoSqlExpression(BinaryAndNoSqlExpression expression) {
            // && short-circuits, so the right operand is not evaluated once the left is false.
            return visit(expression.getLeftExpression()) && visit(expression.getRightExpression());
        }

        @Override
        public Boolean visitBinaryOrNoSqlExpression(BinaryOrNoSqlExpression expression) {
            return visit(expression.getLeftExpression()) || visit(expression.getRightExpression());
        }

        @Override
        public Boolean visitMultiAndNoSqlExpression(MultiAndNoSqlExpression expression) {
            // allMatch stops at the first false argument and yields true for an empty argument
            // list; anyMatch below yields false for an empty list.
            return expression.getArgs().stream().allMatch(this::visit);
        }

        @Override
        public Boolean visitMultiOrNoSqlExpression(MultiOrNoSqlExpression expression) {
            return expression.getArgs().stream().anyMatch(this::visit);
        }

        @Override
        public Boolean visitBetweenNoSqlExpression(BetweenNoSqlExpression expression) {
            // Both bounds are inclusive: between price 30 and 60 matches apple 30, bread 45 and
            // milk 60, but not salt 10 or cheese 120.
            return compare(expression.getProperty(), expression.getLowerBound(), result -> result >= 0)
                    && compare(expression.getProperty(), expression.getUpperBound(), result -> result <= 0);
        }

        @Override
        public Boolean visitHasPropertyNoSqlExpression(HasPropertyNoSqlExpression expression) {
            // Checks property names rather than values, so a property counts as present whatever
            // value it holds.
            return document.getAllPropertyNames().contains(expression.getProperty());
        }

        @Override
        public Boolean visitEqNoSqlExpression(EqNoSqlExpression expression) {
            // A missing property reads as null, and Objects.equals makes it fail to match without
            // throwing. The expected value is converted so byte arrays compare by content.
            return Objects.equals(document.getProperty(expression.getProperty()),
                    ConvertHelper.convertToNoSql(expression.getValue()));
        }

        @Override
        public Boolean visitGteNoSqlExpression(GteNoSqlExpression expression) {
            return compare(expression, result -> result >= 0);
        }

        @Override
        public Boolean visitGtNoSqlExpression(GtNoSqlExpression expression) {
            return compare(expression, result -> result > 0);
        }

        @Override
        public Boolean visitLteNoSqlExpression(LteNoSqlExpression expression) {
            return compare(expression, result -> result <= 0);
        }

        @Override
        public Boolean visitLtNoSqlExpression(LtNoSqlExpression expression) {
            return compare(expression, result -> result < 0);
        }

        @Override
        public Boolean visitInNoSqlExpression(InNoSqlExpression expression) {
            Object value = document.getProperty(expression.getProperty());
            // Each allowed value is converted and compared with equals. A missing property gives
            // null, which no converted value equals, so salt never matches in("kind", ...).
            return expression.getValues().stream().map(ConvertHelper::convertToNoSql).anyMatch(v -> v.equals(value));
        }

        private boolean compare(CompareNoSqlExpression expression, IntPredicate test) {
            // Unwraps property and value so Between can reuse the same comparison for its two
            // bounds.
            return compare(expression.getProperty(), expression.getValue(), test);
        }

        /** Сравнение через Comparable; документ без свойства или со значением другого типа не подходит */
        @SuppressWarnings("unchecked")
        private boolean compare(String property, Object value, IntPredicate test) {
            Object actual = document.getProperty(property);
            Object expected = ConvertHelper.convertToNoSql(value);
            // Requires exactly the same class on both sides, so an Integer price compared with a
            // Long value fails instead of throwing; a missing property is not Comparable and also
            // fails. The predicate then reads the sign of compareTo; for example, gt needs a
            // result above zero.
            return actual instanceof Comparable && actual.getClass() == expected.getClass()
                    && test.test(((Comparable<Object>) actual).compareTo(expected));
        }
    }
}
