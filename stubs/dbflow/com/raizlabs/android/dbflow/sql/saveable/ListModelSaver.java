// Stand-in for DBFlow's ListModelSaver: saves, inserts, updates or deletes each model of a collection.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Collection;

public class ListModelSaver<TModel> {
    private final ModelSaver<TModel> modelSaver;

    public ListModelSaver(ModelSaver<TModel> modelSaver) {
        this.modelSaver = modelSaver;
    }

    public ModelSaver<TModel> getModelSaver() {
        return modelSaver;
    }

    /**
     * These four methods take no lock here. In DBFlow, saveAll, insertAll, updateAll and deleteAll
     * are synchronized, so concurrent calls on one saver run one after another there.
     */
    public void saveAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        for (TModel model : models) {
            if (modelSaver.save(model, wrapper)) {
                onSaved(model);
            }
        }
    }

    public void insertAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        for (TModel model : models) {
            if (modelSaver.insert(model, wrapper) > -1) {
                onSaved(model);
            }
        }
    }

    public void updateAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        for (TModel model : models) {
            if (modelSaver.update(model, wrapper)) {
                onSaved(model);
            }
        }
    }

    public void deleteAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        for (TModel model : models) {
            if (modelSaver.delete(model, wrapper)) {
                onDeleted(model);
            }
        }
    }

    protected void onSaved(TModel model) {
    }

    protected void onDeleted(TModel model) {
    }
}
