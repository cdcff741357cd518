package com._1c.dmf.nosql;

import com._1c.dmf.common.ComparableBytes;

/**
 * Класс с методами преобразования параметров запроса их версий для хранилищ NoSQL и обратно
 */
public final class ConvertHelper {

    private ConvertHelper() { // пустой приватный конструктор, класс предназначен к использованию исключительно с
                             // статическими методами.
    }

    /**
     * Преобразовать данные в вид, понятный хранилище NoSQL
     *
     * @param object данные для преобразования
     * @return преобразованные данные, приведенные к виду, поддерживаемому этим хранилищем
     */
    public static Object convertToNoSql(Object object) {
        // Only byte[] is replaced, wrapped in ComparableBytes; any other value, null included, is
        // returned unchanged.
        if (object instanceof byte[]) {
            return new ComparableBytes((byte[]) object);
        }

        return object;
    }

    /**
     * Преобразовать данные обратно из вида, который используется в хранилище NoSQL
     *
     * @param object данные для преобразования
     * @return преобразованные данные
     */
    public static Object convertFromNoSql(Object object) {
        // Inverse of convertToNoSql: only ComparableBytes is unwrapped to its getData() result;
        // everything else, null included, passes through.
        if (object instanceof ComparableBytes) {
            return ((ComparableBytes) object).getData();
        }

        return object;
    }

}
