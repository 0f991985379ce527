// Stand-in for DBFlow's Property: a table column and the conditions built on it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Property<T> implements IProperty {
    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getName() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String toString() {
        return getName();
    }

    /** The value as it is stored in the column. */
    protected Object toDatabaseValue(T value) {
        return value;
    }

    public Operator eq(T value) {
        return Operator.op(getName(), "=", Collections.singletonList(toDatabaseValue(value)), false);
    }

    public Operator like(String value) {
        return Operator.op(getName(), " LIKE ", Collections.singletonList(value), false);
    }

    public Operator in(Collection<T> values) {
        List<Object> converted = new ArrayList<>();
        for (T value : values) {
            converted.add(toDatabaseValue(value));
        }
        return Operator.op(getName(), " IN ", converted, true);
    }
}
