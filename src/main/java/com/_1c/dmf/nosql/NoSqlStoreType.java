package com._1c.dmf.nosql;

/**
 * Перечисление типов nosql-хранилищ
 */
public enum NoSqlStoreType {
    /**
     * Хранилище Nitrite
     */
    NITRITE,

    /**
     * Хранилище Xodus
     */
    XODUS,

    /**
     * Другое хранилище
     */
    OTHER
}
