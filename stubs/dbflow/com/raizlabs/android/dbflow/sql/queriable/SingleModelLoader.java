// Stand-in for DBFlow's SingleModelLoader: the first row of a query as a model, or null.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class SingleModelLoader<TModel> extends ModelLoader<TModel, TModel> {

    public SingleModelLoader(Class<TModel> modelClass) {
        super(modelClass);
    }

    @Override
    protected TModel convertToData(FlowCursor cursor, TModel data) {
        if (!cursor.moveToFirst()) {
            // This stub gives null even when data was passed, whereas DBFlow returns that data
            // unchanged on an empty cursor.
            return null;
        }
        return convertRow(cursor, data);
    }

    protected TModel convertRow(FlowCursor cursor, TModel data) {
        TModel model = data != null ? data : getModelAdapter().newInstance();
        getModelAdapter().loadFromCursor(cursor, model);
        return model;
    }
}
