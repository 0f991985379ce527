// Stand-in for DBFlow's ListModelLoader: every row of a query as a model.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class ListModelLoader<TModel> extends ModelLoader<TModel, List<TModel>> {

    public ListModelLoader(Class<TModel> modelClass) {
        super(modelClass);
    }

    @Override
    protected List<TModel> convertToData(FlowCursor cursor, List<TModel> data) {
        // A given list keeps its old items here. DBFlow's loader clears it first.
        List<TModel> list = data != null ? data : new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(convertRow(cursor));
        }
        return list;
    }

    protected TModel convertRow(FlowCursor cursor) {
        TModel model = getModelAdapter().newInstance();
        getModelAdapter().loadFromCursor(cursor, model);
        return model;
    }
}
