// Stand-in for DBFlow's Select: the SELECT part (all columns, some columns, or COUNT) of a query.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    private final boolean count;
    private final IProperty[] properties;

    Select(boolean count, IProperty... properties) {
        this.count = count;
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            columns.append(columns.length() > 0 ? "," : "").append(property.getName());
        }
        String what = properties.length == 0 ? "*" : columns.toString();
        return new From<>(count ? "SELECT COUNT(" + what + ")" : "SELECT " + what, count,
                !count && properties.length > 0, table);
    }
}
