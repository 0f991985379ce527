// Stand-in for DBFlow's ModelLoader: runs a query and turns its cursor into models.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelLoader<TModel, TReturn> {
    private final Class<TModel> modelClass;

    public ModelLoader(Class<TModel> modelClass) {
        this.modelClass = modelClass;
    }

    public Class<TModel> getModelClass() {
        return modelClass;
    }

    public ModelAdapter<TModel> getModelAdapter() {
        return FlowManager.getModelAdapter(modelClass);
    }

    /** data, when given, is filled instead of a new result. */
    public TReturn load(DatabaseWrapper wrapper, String query, String[] args, TReturn data) {
        FlowCursor cursor = wrapper.rawQuery(query, args);
        try {
            return convertToData(cursor, data);
        } finally {
            cursor.close();
        }
    }

    protected abstract TReturn convertToData(FlowCursor cursor, TReturn data);
}
