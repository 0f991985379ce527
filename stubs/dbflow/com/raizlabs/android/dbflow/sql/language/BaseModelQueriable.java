// Stand-in for DBFlow's BaseModelQueriable: runs a built query (list, single, exists, update/delete, async).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<T> {
    private final Class<T> table;

    BaseModelQueriable(Class<T> table) {
        this.table = table;
    }

    public Class<T> getTable() {
        return table;
    }

    abstract void appendQuery(StringBuilder query, List<String> args);

    abstract boolean isCount();

    /** A query of some columns only: its rows neither come from nor go into the model cache. */
    abstract boolean isPartial();

    /** The SQL with a ? for each value, the values appended to args. */
    public String getQuery(List<String> args) {
        StringBuilder query = new StringBuilder();
        appendQuery(query, args);
        return query.toString();
    }

    private static String[] toArray(List<String> args) {
        return args.toArray(new String[0]);
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(table);
    }

    private DatabaseWrapper writable() {
        return FlowManager.getWritableDatabaseForTable(table);
    }

    public FlowCursor query(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String query = getQuery(args);
        return wrapper.rawQuery(query, toArray(args));
    }

    public List<T> queryList() {
        return queryList(writable());
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String query = getQuery(args);
        return (isPartial() ? adapter().getNonCacheableListModelLoader() : adapter().getListModelLoader())
                .load(wrapper, query, toArray(args), null);
    }

    public T querySingle() {
        return querySingle(writable());
    }

    public T querySingle(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String query = getQuery(args);
        return (isPartial() ? adapter().getNonCacheableSingleModelLoader() : adapter().getSingleModelLoader())
                .load(wrapper, query, toArray(args), null);
    }

    /** The first column of the first row as a number (the count of a COUNT query). */
    public long longValue(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String query = getQuery(args);
        DatabaseStatement statement = wrapper.compileStatement(query);
        try {
            statement.bindAllArgsAsStrings(toArray(args));
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    public boolean hasData() {
        return hasData(writable());
    }

    /** A COUNT query has data when its count is above 0; any other query when it gives a row. */
    public boolean hasData(DatabaseWrapper wrapper) {
        if (isCount()) {
            return longValue(wrapper) > 0;
        }
        FlowCursor cursor = query(wrapper);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public long executeUpdateDelete() {
        return executeUpdateDelete(writable());
    }

    public long executeUpdateDelete(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String query = getQuery(args);
        DatabaseStatement statement = wrapper.compileStatement(query);
        try {
            statement.bindAllArgsAsStrings(toArray(args));
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
            if (query.startsWith("DELETE")) {
                // cached instances may stand for deleted rows
                adapter().getModelCache().clear();
            }
        }
    }

    public void execute() {
        execute(writable());
    }

    public void execute(DatabaseWrapper wrapper) {
        executeUpdateDelete(wrapper);
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }
}
