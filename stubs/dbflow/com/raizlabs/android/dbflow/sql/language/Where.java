// Stand-in for DBFlow's Where: the WHERE conditions (joined by AND) and ORDER BY of a query.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class Where<T> extends BaseModelQueriable<T> {
    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.nonGroupingClause();
    private final List<String> orderBy = new ArrayList<>();

    Where(From<T> from) {
        super(from.getTable());
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> andAll(SQLOperator... conditions) {
        this.conditions.andAll(conditions);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getName() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    @Override
    void appendQuery(StringBuilder query, List<String> args) {
        from.appendQuery(query, args);
        if (conditions.size() > 0) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        if (!orderBy.isEmpty()) {
            query.append(" ORDER BY ").append(String.join(",", orderBy));
        }
    }

    @Override
    boolean isCount() {
        return from.isCount();
    }

    @Override
    boolean isPartial() {
        return from.isPartial();
    }
}
