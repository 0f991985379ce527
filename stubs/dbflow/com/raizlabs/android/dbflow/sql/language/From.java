// Stand-in for DBFlow's From: the table part of a SELECT or DELETE, runnable as it is or narrowed by where().
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

public class From<T> extends BaseModelQueriable<T> {
    private final String statement;
    private final boolean count;
    private final boolean partial;

    From(String statement, boolean count, boolean partial, Class<T> table) {
        super(table);
        this.statement = statement;
        this.count = count;
        this.partial = partial;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this).andAll(conditions);
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    @Override
    void appendQuery(StringBuilder query, List<String> args) {
        query.append(statement).append(" FROM ").append(FlowManager.getTableName(getTable()));
    }

    @Override
    boolean isCount() {
        return count;
    }

    @Override
    boolean isPartial() {
        return partial;
    }
}
