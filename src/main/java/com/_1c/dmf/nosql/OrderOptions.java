package com._1c.dmf.nosql;

import com.e1c.annotations.Nullable;

/** Опции сортировки и "оконных функций" (пропуск первых N записей и ограничение количества) */
public final class OrderOptions {
    private final String sortProperty;
    private final boolean ascending;
    private final boolean reverse;
    private final int skip;
    private final int limit;

    /**
     * Nothing is validated here. sortProperty may be null, and skip and limit are kept as given,
     * zero or negative included. How ascending and reverse combine is not decided here.
     */
    public OrderOptions(@Nullable String sortProperty, boolean ascending, boolean reverse, int skip, int limit) {
        this.sortProperty = sortProperty;
        this.ascending = ascending;
        this.reverse = reverse;
        this.skip = skip;
        this.limit = limit;
    }

    /**
     * @return Имя поля, по которому производится сортировка, или null
     */
    @Nullable
    public String getSortProperty() {
        return sortProperty;
    }

    public boolean isAscending() {
        return ascending;
    }

    public boolean isReverse() {
        return reverse;
    }

    public int getSkip() {
        return skip;
    }

    public int getLimit() {
        return limit;
    }
}
