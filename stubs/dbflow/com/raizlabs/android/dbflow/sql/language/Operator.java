// Stand-in for DBFlow's Operator: one column condition (=, LIKE, IN) whose values are passed as parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Operator implements SQLOperator {
    private final String columnName;
    private final String operation;
    private final List<Object> values;
    private final boolean list;

    private Operator(String columnName, String operation, Collection<?> values, boolean list) {
        this.columnName = columnName;
        this.operation = operation;
        this.values = new ArrayList<>(values);
        this.list = list;
    }

    /** columnName operation value, or columnName operation (values...) for a list. */
    public static Operator op(String columnName, String operation, Collection<?> values, boolean list) {
        return new Operator(columnName, operation, values, list);
    }

    /** The text SQLite compares with: booleans as 1/0, enums by name (as the adapters store them). */
    static String toArgument(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return String.valueOf(value);
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(columnName).append(operation);
        if (list) {
            query.append('(');
        }
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            query.append(i > 0 ? "," : "");
            if (value == null) {
                query.append("NULL");
            } else {
                // Each non-null value is bound as a ? placeholder and its text is added to args in
                // this stub, whereas DBFlow's Operator writes the value into the SQL text itself,
                // quoted and escaped.
                query.append('?');
                args.add(toArgument(value));
            }
        }
        if (list) {
            query.append(')');
        }
    }
}
