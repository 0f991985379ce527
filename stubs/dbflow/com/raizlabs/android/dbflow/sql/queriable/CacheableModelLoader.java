// Stand-in for DBFlow's CacheableModelLoader: a single-row loader that returns the cached instance of a row (key from several columns).
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class CacheableModelLoader<TModel> extends SingleModelLoader<TModel> {

    public CacheableModelLoader(Class<TModel> modelClass) {
        super(modelClass);
    }

    protected Object getCachingId(FlowCursor cursor) {
        ModelAdapter<TModel> adapter = getModelAdapter();
        return adapter.getCachingId(adapter.getCachingColumnValuesFromCursor(new Object[adapter.createCachingColumns().length], cursor));
    }

    @Override
    protected TModel convertRow(FlowCursor cursor, TModel data) {
        Object id = getCachingId(cursor);
        TModel model = getModelAdapter().getModelCache().get(id);
        // A model found in the cache is returned untouched here, whereas DBFlow reloads its
        // relationships from the current row.
        if (model == null) {
            model = super.convertRow(cursor, data);
            getModelAdapter().getModelCache().addModel(id, model);
        }
        return model;
    }
}
