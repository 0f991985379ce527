// Stand-in for DBFlow's QueryTransaction: runs a query on the transaction queue and hands the rows to a callback on the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public final class QueryTransaction<TResult> implements ITransaction {

    public interface QueryResultListCallback<TResult> {
        void onListQueryResult(QueryTransaction transaction, List<TResult> tResult);
    }

    private final BaseModelQueriable<TResult> queriable;
    private final QueryResultListCallback<TResult> listCallback;

    public QueryTransaction(BaseModelQueriable<TResult> queriable, QueryResultListCallback<TResult> listCallback) {
        this.queriable = queriable;
        this.listCallback = listCallback;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        List<TResult> result = queriable.queryList(databaseWrapper);
        if (listCallback != null) {
            Transaction.postToMain(() -> listCallback.onListQueryResult(this, result));
        }
    }
}
