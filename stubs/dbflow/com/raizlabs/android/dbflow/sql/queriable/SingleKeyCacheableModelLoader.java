// Stand-in for DBFlow's SingleKeyCacheableModelLoader: a cached single-row loader keyed by one column.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class SingleKeyCacheableModelLoader<TModel> extends CacheableModelLoader<TModel> {

    public SingleKeyCacheableModelLoader(Class<TModel> modelClass) {
        super(modelClass);
    }

    @Override
    protected Object getCachingId(FlowCursor cursor) {
        return getModelAdapter().getCachingColumnValueFromCursor(cursor);
    }
}
