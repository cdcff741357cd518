package com._1c.dmf.nosql;

import java.util.Iterator;

/**
 * Итератор, позволяющий перебирать документы NoSQL-хранилища
 */
public interface INoSqlDocumentIterator extends Iterator<INoSqlDocument>, AutoCloseable {
    /**
     * Количество документов в наборе.
     *
     * @return размер набора
     */
    long size();

    /**
     * Declared without checked exceptions, so try-with-resources over the iterator needs no catch
     * block.
     */
    @Override
    void close(); // без выброса исключений (переопределено с Autocloseable)
}
