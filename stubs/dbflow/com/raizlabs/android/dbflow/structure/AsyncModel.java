// Stand-in for DBFlow's AsyncModel: queues a model's save/insert/update/delete on its database's transaction thread.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

@SuppressWarnings("unchecked")
public class AsyncModel<TModel> {
    private final TModel model;

    public AsyncModel(TModel model) {
        this.model = model;
    }

    private ModelAdapter<TModel> adapter() {
        return FlowManager.getModelAdapter((Class<TModel>) model.getClass());
    }

    private void queue(ProcessModelTransaction.ProcessModel<TModel> processModel) {
        executeTransaction(new ProcessModelTransaction.Builder<>(processModel).add(model).build());
    }

    protected void executeTransaction(ITransaction transaction) {
        FlowManager.getDatabaseForTable(model.getClass()).beginTransactionAsync(transaction).execute();
    }

    /** Returns at once; the result is not known yet. */
    public boolean save() {
        queue((m, wrapper) -> adapter().save(m, wrapper));
        return false;
    }

    /** Returns at once with -1; the row id is not known yet. */
    public long insert() {
        queue((m, wrapper) -> adapter().insert(m, wrapper));
        return -1;
    }

    public boolean update() {
        queue((m, wrapper) -> adapter().update(m, wrapper));
        return false;
    }

    public boolean delete() {
        queue((m, wrapper) -> adapter().delete(m, wrapper));
        return false;
    }
}
