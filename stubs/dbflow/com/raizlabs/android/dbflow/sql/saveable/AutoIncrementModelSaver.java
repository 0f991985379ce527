// Stand-in for DBFlow's AutoIncrementModelSaver: inserts with the model's id when it has one, else lets SQLite assign it.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<TModel> extends ModelSaver<TModel> {

    @Override
    public long insert(TModel model, DatabaseWrapper wrapper) {
        ModelAdapter<TModel> adapter = getModelAdapter();
        Number id = adapter.getAutoIncrementingId(model);
        if (id == null || id.longValue() <= 0) {
            return super.insert(model, wrapper);
        }
        DatabaseStatement statement = adapter.getCompiledStatement(wrapper);
        try {
            adapter.bindToStatement(statement, model);
            // DBFlow saves foreign keys and sends an insert notification on this path too, but
            // this branch does neither.
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
