// Stand-in for DBFlow's RetrievalAdapter: loads a table's rows into models and checks whether a model's row exists.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class RetrievalAdapter<TModel> {
    private final DatabaseDefinition databaseDefinition;
    private SingleModelLoader<TModel> singleModelLoader;
    private ListModelLoader<TModel> listModelLoader;
    private SingleModelLoader<TModel> nonCacheableSingleModelLoader;
    private ListModelLoader<TModel> nonCacheableListModelLoader;

    /**
     * DBFlow's constructor also looks up this table's config in FlowManager's database config and
     * takes any single or list model loader set there. This stub keeps only the definition, so
     * getSingleModelLoader and getListModelLoader always fall back to createSingleModelLoader and
     * createListModelLoader.
     */
    public RetrievalAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    public abstract void loadFromCursor(FlowCursor cursor, TModel model);

    public abstract OperatorGroup getPrimaryConditionClause(TModel model);

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public boolean exists(TModel model) {
        return exists(model, databaseDefinition.getWritableDatabase());
    }

    public void load(TModel model) {
        load(model, databaseDefinition.getWritableDatabase());
    }

    /** Reloads the model's fields from its row, found by its primary key; without a row nothing changes. */
    public void load(TModel model, DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String query = SQLite.select().from(getModelClass()).where(getPrimaryConditionClause(model)).getQuery(args);
        getNonCacheableSingleModelLoader().load(wrapper, query, args.toArray(new String[0]), model);
    }

    public SingleModelLoader<TModel> getSingleModelLoader() {
        if (singleModelLoader == null) {
            singleModelLoader = createSingleModelLoader();
        }
        return singleModelLoader;
    }

    public ListModelLoader<TModel> getListModelLoader() {
        if (listModelLoader == null) {
            listModelLoader = createListModelLoader();
        }
        return listModelLoader;
    }

    public SingleModelLoader<TModel> getNonCacheableSingleModelLoader() {
        if (nonCacheableSingleModelLoader == null) {
            nonCacheableSingleModelLoader = new SingleModelLoader<>(getModelClass());
        }
        return nonCacheableSingleModelLoader;
    }

    public ListModelLoader<TModel> getNonCacheableListModelLoader() {
        if (nonCacheableListModelLoader == null) {
            nonCacheableListModelLoader = new ListModelLoader<>(getModelClass());
        }
        return nonCacheableListModelLoader;
    }

    public SingleModelLoader<TModel> createSingleModelLoader() {
        return new SingleModelLoader<>(getModelClass());
    }

    public ListModelLoader<TModel> createListModelLoader() {
        return new ListModelLoader<>(getModelClass());
    }
}
