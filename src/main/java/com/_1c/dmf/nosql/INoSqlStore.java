package com._1c.dmf.nosql;

import com._1c.dmf.nosql.expression.INoSqlExpression;
import com.e1c.annotations.Nullable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;

import java.util.List;
import java.util.Map;

/**
 * Нереляционное хранилище данных.
 */
public interface INoSqlStore extends AutoCloseable {

    /**
     * @return тип нереляционного хранилища
     */
    NoSqlStoreType getType();

    /**
     * Сохранение данных в хранилище.
     *
     * @param data отображение из имени свойства в значение
     */
    void save(Map<String, Object> data);

    /**
     * Сохранение множества данных в хранилище.
     *
     * @param data список множества данных для сохранения. Имя свойства является ключом,
     *             значением - значение свойства
     */
    void save(List<Map<String, Object>> data);

    /**
     * Очистить хранилище от записей
     */
    void clear();

    /**
     * Исполнение запроса к данным
     *
     * @param filter          фильтр
     * @param orderOptions    сортировка
     * @return итератор
     */
    INoSqlDocumentIterator executeQuery(@Nullable INoSqlExpression filter,
            @Nullable OrderOptions orderOptions);

    /**
     * Получить копию всех данных хранилища в виде списка отображений из имени свойства в значение.
     *
     * @return неизменяемый список, каждый элемент которого соответствует одному документу хранилища
     */
    default List<Map<String, Object>> getAllData() {
        // Null filter and null ordering read every document in store order. try-with-resources
        // closes the iterator even if copying throws.
        try (INoSqlDocumentIterator iterator = executeQuery(null, null)) {
            // ImmutableList.copyOf drains the iterator before close and rejects null elements, so
            // getAllProperties must not return null. Only the list is new; each element is the map
            // the document returns.
            return ImmutableList.copyOf(
                    Iterators.transform(iterator, INoSqlDocument::getAllProperties));
        }
    }

    /** Закрытие хранилища (без исключений) */
    @Override
    void close();

}
