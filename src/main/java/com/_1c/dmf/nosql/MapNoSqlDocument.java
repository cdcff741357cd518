package com._1c.dmf.nosql;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Set;

/**
 * Простейшая реализация {@link INoSqlDocument}, базирующаяся на отображении {@link ImmutableMap} c ключом типа
 * String. Список свойств в порядке добавления значений, по умолчанию также не сортируется.
 */
public final class MapNoSqlDocument implements INoSqlDocument {
    /**
     * Immutable, so the map and key set returned below can be handed out directly without
     * defensive copies.
     */
    private final ImmutableMap<String, Object> data;

    private MapNoSqlDocument(ImmutableMap<String, Object> data) {
        this.data = data;
    }

    public static MapNoSqlDocument mapNoSqlDocument(Map<String, Object> data) {
        // ImmutableMap.copyOf keeps the source iteration order and throws on null keys or values,
        // so a property cannot hold null.
        return new MapNoSqlDocument(ImmutableMap.copyOf(data));
    }

    public static MapNoSqlDocument mapNoSqlDocument(INoSqlDocument noSqlDocument) {
        // An existing MapNoSqlDocument is returned as the same instance. Since it is immutable,
        // this behaves the same as a copy.
        if (noSqlDocument instanceof MapNoSqlDocument) {
            return (MapNoSqlDocument) noSqlDocument;
        } else {
            return new MapNoSqlDocument(ImmutableMap.copyOf(noSqlDocument.getAllProperties()));
        }
    }

    @Override
    public Object getProperty(String property) {
        return data.get(property);
    }

    @Override
    public Set<String> getAllPropertyNames() {
        return data.keySet();
    }

    @Override
    public Map<String, Object> getAllProperties() {
        return data;
    }
}
