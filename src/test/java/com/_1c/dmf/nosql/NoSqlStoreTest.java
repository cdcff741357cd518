/*
 * Unit tests of the document and conversion helpers and of the store's getAllData. They check that
 * mapNoSqlDocument copies a map in its key order and reuses an existing MapNoSqlDocument. They
 * check that ConvertHelper makes byte arrays comparable by content and round-trips them while
 * passing a string through unchanged. They also check that getAllData drains a query iterator into
 * an unmodifiable list and closes it.
 */
package com._1c.dmf.nosql;

import com._1c.dmf.nosql.expression.INoSqlExpression;
import org.junit.jupiter.api.Test;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com._1c.dmf.nosql.MapNoSqlDocument.mapNoSqlDocument;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Документы, преобразование значений и чтение всего хранилища */
class NoSqlStoreTest {

    @Test
    void mapNoSqlDocumentFromMapOrOtherDocument() {
        // A LinkedHashMap fixes insertion order b then a, so the name-order assertion can check
        // that order is kept.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("b", 1);
        map.put("a", "x");
        MapNoSqlDocument document = mapNoSqlDocument(map);
        // This entry is added after the document is made; the null read of c below shows the
        // document took a copy.
        map.put("c", 2);

        assertEquals(List.of("b", "a"), List.copyOf(document.getAllPropertyNames()));
        assertEquals(1, document.getProperty("b"));
        assertNull(document.getProperty("c"));
        // Passing a MapNoSqlDocument back in returns the same instance rather than a new copy.
        assertSame(document, mapNoSqlDocument(document));

        // A plain INoSqlDocument that is not a MapNoSqlDocument, backed by the live map, which now
        // holds b, a and c.
        INoSqlDocument other = new INoSqlDocument() {
            @Override
            public Object getProperty(String property) {
                return map.get(property);
            }

            @Override
            public Collection<String> getAllPropertyNames() {
                return map.keySet();
            }

            @Override
            public Map<String, Object> getAllProperties() {
                return map;
            }
        };
        // The copy made from this other document carries all three properties.
        assertEquals(map, mapNoSqlDocument(other).getAllProperties());
    }

    @Test
    void convertHelperWrapsBytesOnly() {
        Object converted = ConvertHelper.convertToNoSql(new byte[] {1, 2, 3});
        // Two separately created arrays with the same bytes convert to equal values, which is what
        // lets the store match binary values by content.
        assertEquals(converted, ConvertHelper.convertToNoSql(new byte[] {1, 2, 3}));
        // Converting back yields an array with the original content.
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) ConvertHelper.convertFromNoSql(converted));

        Object value = "x";
        // Both directions return the very same string instance.
        assertSame(value, ConvertHelper.convertToNoSql(value));
        assertSame(value, ConvertHelper.convertFromNoSql(value));
    }

    @Test
    void getAllDataReadsEveryDocumentAndClosesTheIterator() {
        List<INoSqlDocument> documents = List.of(mapNoSqlDocument(Map.of("a", 1)), mapNoSqlDocument(Map.of("b", 2)));
        // A one-element array lets the anonymous iterator set a flag the test can read, since
        // captured locals must be effectively final.
        boolean[] closed = {false};
        // getAllData is not overridden here, so the call below exercises the interface's own
        // implementation over this executeQuery.
        INoSqlStore store = new INoSqlStore() {
            @Override
            public NoSqlStoreType getType() {
                return NoSqlStoreType.OTHER;
            }

            @Override
            public void save(Map<String, Object> data) {
            }

            @Override
            public void save(List<Map<String, Object>> data) {
            }

            @Override
            public void clear() {
            }

            @Override
            public INoSqlDocumentIterator executeQuery(INoSqlExpression filter, OrderOptions orderOptions) {
                Iterator<INoSqlDocument> iterator = documents.iterator();
                return new INoSqlDocumentIterator() {
                    @Override
                    public boolean hasNext() {
                        return iterator.hasNext();
                    }

                    @Override
                    public INoSqlDocument next() {
                        return iterator.next();
                    }

                    @Override
                    public long size() {
                        // Size is the full list length.
                        return documents.size();
                    }

                    @Override
                    public void close() {
                        closed[0] = true;
                    }
                };
            }

            @Override
            public void close() {
            }
        };

        List<Map<String, Object>> data = store.getAllData();
        // The result keeps the iterator's order and holds each document's property map.
        assertEquals(List.of(Map.of("a", 1), Map.of("b", 2)), data);
        // The returned list is unmodifiable.
        assertThrows(UnsupportedOperationException.class, () -> data.add(Map.of()));
        // The iterator was closed after reading.
        assertTrue(closed[0]);
    }
}
