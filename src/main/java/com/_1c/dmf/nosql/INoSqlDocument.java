package com._1c.dmf.nosql;

import com.e1c.annotations.Nullable;

import java.util.Collection;
import java.util.Map;

/**
 * Составной объект данных в нереляционной базе данных
 *
 * Может считаться аналогом строки в реляционной базе данных
 */
public interface INoSqlDocument {
    /**
     * Получить значение свойства документа по имени свойства
     *
     * @param property имя свойства
     * @return значение или null, если свойства с таким именем нет в объекте
     */
    @Nullable
    Object getProperty(String property);

    /**
     * Получить список имен всех имеющихся свойств в объекте.
     *
     * @return список имен всех имеющихся свойств
     */
    Collection<String> getAllPropertyNames();

    /**
     * Получение всех полей документа
     *
     * @return карта полей, где ключ - имя свойства, а значение - значение свойства
     */
    Map<String, Object> getAllProperties();
}
