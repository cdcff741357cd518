package com._1c.dmf.common;

import java.util.Arrays;

/**
 * Заглушка (stand-in) класса модуля производителя com._1c.dmf.common.
 *
 * Массив байтов, который сравнивается и упорядочивается по содержимому, чтобы хранилище могло искать
 * и сортировать двоичные значения.
 */
public final class ComparableBytes implements Comparable<ComparableBytes> {
    private final byte[] data;

    public ComparableBytes(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public int compareTo(ComparableBytes other) {
        return Arrays.compareUnsigned(data, other.data);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return Arrays.equals(data, ((ComparableBytes) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
