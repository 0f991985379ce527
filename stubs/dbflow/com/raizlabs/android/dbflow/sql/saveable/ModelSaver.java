// Stand-in for DBFlow's ModelSaver: writes one model with its adapter's compiled INSERT/UPDATE/DELETE statements.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<TModel> {
    private ModelAdapter<TModel> modelAdapter;

    public void setModelAdapter(ModelAdapter<TModel> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<TModel> getModelAdapter() {
        return modelAdapter;
    }

    protected DatabaseWrapper writable() {
        return modelAdapter.getDatabaseDefinition().getWritableDatabase();
    }

    public boolean save(TModel model) {
        return save(model, writable());
    }

    /** Updates the row when one with the model's key exists, else inserts it. */
    public boolean save(TModel model, DatabaseWrapper wrapper) {
        boolean saved = modelAdapter.exists(model, wrapper) && update(model, wrapper);
        return saved || insert(model, wrapper) > -1;
    }

    public long insert(TModel model) {
        return insert(model, writable());
    }

    public long insert(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = modelAdapter.getInsertStatement(wrapper);
        try {
            return insert(model, statement, wrapper);
        } finally {
            statement.close();
        }
    }

    /** Throws an SQLiteException (e.g. a constraint failure) when the row cannot be inserted. */
    public long insert(TModel model, DatabaseStatement insertStatement, DatabaseWrapper wrapper) {
        // Unlike DBFlow, this stub saves no foreign keys before binding and sends no model-change
        // notification afterwards, here and in update and delete alike.
        modelAdapter.bindToInsertStatement(insertStatement, model);
        long id = insertStatement.executeInsert();
        if (id > -1) {
            modelAdapter.updateAutoIncrement(model, id);
        }
        return id;
    }

    public boolean update(TModel model) {
        return update(model, writable());
    }

    public boolean update(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = modelAdapter.getUpdateStatement(wrapper);
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public boolean delete(TModel model) {
        return delete(model, writable());
    }

    public boolean delete(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = modelAdapter.getDeleteStatement(wrapper);
        try {
            modelAdapter.bindToDeleteStatement(statement, model);
            // DBFlow also resets the model's auto-increment id to 0 after a delete, but this stub
            // leaves it as it was.
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }
}
