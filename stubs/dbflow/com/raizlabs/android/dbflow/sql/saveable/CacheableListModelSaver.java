// Stand-in for DBFlow's CacheableListModelSaver: a list saver that also keeps the adapter's model cache in step.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class CacheableListModelSaver<TModel> extends ListModelSaver<TModel> {

    public CacheableListModelSaver(ModelSaver<TModel> modelSaver) {
        super(modelSaver);
    }

    @Override
    protected void onSaved(TModel model) {
        ModelAdapter<TModel> adapter = getModelSaver().getModelAdapter();
        adapter.getModelCache().addModel(adapter.getCachingId(model), model);
    }

    @Override
    protected void onDeleted(TModel model) {
        ModelAdapter<TModel> adapter = getModelSaver().getModelAdapter();
        adapter.getModelCache().removeModel(adapter.getCachingId(model));
    }
}
