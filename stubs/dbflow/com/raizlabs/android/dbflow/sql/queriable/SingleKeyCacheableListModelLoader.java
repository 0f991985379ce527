// Stand-in for DBFlow's SingleKeyCacheableListModelLoader: a cached list loader keyed by one column.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class SingleKeyCacheableListModelLoader<TModel> extends CacheableListModelLoader<TModel> {

    public SingleKeyCacheableListModelLoader(Class<TModel> modelClass) {
        super(modelClass);
    }

    @Override
    protected Object getCachingId(FlowCursor cursor) {
        return getModelAdapter().getCachingColumnValueFromCursor(cursor);
    }
}
