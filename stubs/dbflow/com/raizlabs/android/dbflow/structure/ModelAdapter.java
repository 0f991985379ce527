// Stand-in for DBFlow's ModelAdapter: the base of the generated *_Table classes; writes models through the table's statements and caches them.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.cache.IMultiKeyCacheConverter;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

public abstract class ModelAdapter<TModel> extends InstanceAdapter<TModel> {
    private ModelSaver<TModel> modelSaver;
    private ListModelSaver<TModel> listModelSaver;
    private ModelCache<TModel> modelCache;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public abstract String getTableName();

    public abstract String getCreationQuery();

    public abstract IProperty[] getAllColumnProperties();

    public abstract Property getProperty(String columnName);

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, TModel model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, TModel model);

    public abstract void bindToInsertValues(ContentValues values, TModel model);

    /** The INSERT used for new rows; a table with an auto-increment key leaves the key out. */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public void bindToInsertStatement(DatabaseStatement statement, TModel model) {
        bindToInsertStatement(statement, model, 0);
    }

    /** Binds every column of getCompiledStatementQuery(). */
    public void bindToStatement(DatabaseStatement statement, TModel model) {
        bindToInsertStatement(statement, model, 0);
    }

    public void bindToContentValues(ContentValues values, TModel model) {
        bindToInsertValues(values, model);
    }

    public DatabaseStatement getInsertStatement(DatabaseWrapper wrapper) {
        return wrapper.compileStatement(getInsertStatementQuery());
    }

    public DatabaseStatement getCompiledStatement(DatabaseWrapper wrapper) {
        return wrapper.compileStatement(getCompiledStatementQuery());
    }

    public DatabaseStatement getUpdateStatement(DatabaseWrapper wrapper) {
        return wrapper.compileStatement(getUpdateStatementQuery());
    }

    public DatabaseStatement getDeleteStatement(DatabaseWrapper wrapper) {
        return wrapper.compileStatement(getDeleteStatementQuery());
    }

    public Number getAutoIncrementingId(TModel model) {
        // This stub gives null for any model, unlike DBFlow, whose base ModelAdapter throws
        // InvalidDBConfiguration here unless the generated table class overrides the method for an
        // auto-increment or single primary key.
        return null;
    }

    public String getAutoIncrementingColumnName() {
        // This stub gives null, unlike DBFlow, whose base ModelAdapter throws
        // InvalidDBConfiguration here unless the generated table class overrides the method for a
        // table with an auto-increment or single int/long primary key.
        return null;
    }

    public void updateAutoIncrement(TModel model, Number id) {
    }

    // saving

    public ModelSaver<TModel> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    public ListModelSaver<TModel> getListModelSaver() {
        if (listModelSaver == null) {
            listModelSaver = createListModelSaver();
        }
        return listModelSaver;
    }

    public ModelSaver<TModel> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    protected ListModelSaver<TModel> createListModelSaver() {
        return new ListModelSaver<>(getModelSaver());
    }

    private DatabaseWrapper writable() {
        return getDatabaseDefinition().getWritableDatabase();
    }

    public boolean save(TModel model) {
        return getModelSaver().save(model);
    }

    public boolean save(TModel model, DatabaseWrapper wrapper) {
        return getModelSaver().save(model, wrapper);
    }

    public long insert(TModel model) {
        return getModelSaver().insert(model);
    }

    public long insert(TModel model, DatabaseWrapper wrapper) {
        return getModelSaver().insert(model, wrapper);
    }

    public boolean update(TModel model) {
        return getModelSaver().update(model);
    }

    public boolean update(TModel model, DatabaseWrapper wrapper) {
        return getModelSaver().update(model, wrapper);
    }

    public boolean delete(TModel model) {
        return getModelSaver().delete(model);
    }

    public boolean delete(TModel model, DatabaseWrapper wrapper) {
        return getModelSaver().delete(model, wrapper);
    }

    public void saveAll(Collection<TModel> models) {
        saveAll(models, writable());
    }

    public void saveAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        getListModelSaver().saveAll(models, wrapper);
    }

    public void insertAll(Collection<TModel> models) {
        insertAll(models, writable());
    }

    public void insertAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        getListModelSaver().insertAll(models, wrapper);
    }

    public void updateAll(Collection<TModel> models) {
        updateAll(models, writable());
    }

    public void updateAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        getListModelSaver().updateAll(models, wrapper);
    }

    public void deleteAll(Collection<TModel> models) {
        deleteAll(models, writable());
    }

    public void deleteAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        getListModelSaver().deleteAll(models, wrapper);
    }

    // caching

    public boolean cachingEnabled() {
        return false;
    }

    public String[] createCachingColumns() {
        return new String[0];
    }

    public int getCacheSize() {
        return 25;
    }

    public IMultiKeyCacheConverter<?> getCacheConverter() {
        return null;
    }

    public Object getCachingColumnValueFromModel(TModel model) {
        return null;
    }

    public Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        return null;
    }

    public Object[] getCachingColumnValuesFromModel(Object[] values, TModel model) {
        return values;
    }

    public Object[] getCachingColumnValuesFromCursor(Object[] values, FlowCursor cursor) {
        return values;
    }

    /** The cache key of a model: its one key column, or the converter's key of its key columns. */
    public Object getCachingId(TModel model) {
        if (createCachingColumns().length == 1) {
            return getCachingColumnValueFromModel(model);
        }
        return getCachingId(getCachingColumnValuesFromModel(new Object[createCachingColumns().length], model));
    }

    public Object getCachingId(Object[] values) {
        return getCacheConverter().getCachingKey(values);
    }

    public synchronized ModelCache<TModel> getModelCache() {
        if (modelCache == null) {
            modelCache = new ModelCache<>(getCacheSize());
        }
        return modelCache;
    }
}
