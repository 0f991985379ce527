/*
 * Inserts one DBFlow model through the asynchronous transaction path, and retries a failed insert
 * once after deleting the row that matches the model. The constructor looks up the model's adapter
 * and builds a single-model ProcessModelTransaction once. insert() then hands that prebuilt
 * transaction to AsyncModel.
 */
package de.lorletec.core.db;

import android.database.sqlite.SQLiteException;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.AsyncModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

/**
 * Safe version, tries to delete model if insert fails
 *
 */
public class SafeAsyncModel<TModel> extends AsyncModel<TModel> {

    private ModelAdapter<TModel> modelAdapter;
    private ProcessModelTransaction<TModel> transaction;

    public SafeAsyncModel(TModel model) {
        super(model);
        modelAdapter = FlowManager.getModelAdapter((Class<TModel>) model.getClass());
        transaction = new ProcessModelTransaction.Builder<>(
                new ProcessModelTransaction.ProcessModel<TModel>() {
                    @Override
                    public void processModel(TModel model, DatabaseWrapper wrapper) {
                        try {
                            modelAdapter.insert(model, wrapper);
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                            // The adapter first removes the row it matches to this model, then
                            // inserts again. If the second insert also throws, that exception is
                            // not caught here.
                            modelAdapter.delete(model, wrapper);
                            modelAdapter.insert(model, wrapper);
                        }
                    }
                }).add(model).build();
    }

    @Override
    public long insert() {
        executeTransaction(transaction);
        // The insert has only been queued at this point, so no row id exists yet and -1 is
        // returned.
        return -1;
    }
}
