/*
 * DBFlow adapter for EventCity, whose single title column is the whole row, the primary key and
 * the key of its model cache. Values are bound in the order of the SQL strings further down. Each
 * save, insert, update and load puts the model into the cache under its title after the database
 * call, while delete removes the entry before the call. The single-key cacheable loaders read
 * through that title cache.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class EventCity_Table extends ModelAdapter<EventCity> {
    public static final Property<String> titleProperty;

    /**
     * Holds only the title property, matching the single column of the table.
     */
    public static final IProperty[] allProperties;

    static {
        titleProperty = new Property<>((Class<?>) EventCity.class, "title");

        allProperties = new IProperty[]{titleProperty};
    }

    public EventCity_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<EventCity> getModelClass() {
        return EventCity.class;
    }

    @Override
    public final String getTableName() {
        return "`EventCity`";
    }

    @Override
    public final EventCity newInstance() {
        return new EventCity();
    }

    /**
     * The name is put into backtick-quoted form first, so "title" and "`title`" both match; any
     * other name throws.
     */
    @Override
    public final Property getProperty(String str) {
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`title`":
                return titleProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allProperties;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, EventCity model) {
        contentValues.put("`title`", model.title);
    }

    /**
     * The offset i shifts the single parameter to position i + 1.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, EventCity model, int i) {
        databaseStatement.bindStringOrNull(1 + i, model.title);
    }

    /**
     * The same title fills both the SET value and the WHERE key, so an update matches the row with
     * the current title and writes that same value back.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, EventCity model) {
        databaseStatement.bindStringOrNull(1, model.title);
        databaseStatement.bindStringOrNull(2, model.title);
    }

    /**
     * The title alone identifies the row to delete.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, EventCity model) {
        databaseStatement.bindStringOrNull(1, model.title);
    }

    /**
     * A missing or NULL column leaves title null.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, EventCity model) {
        model.title = flowCursor.getStringOrDefault("title");
    }

    /**
     * The model is cached under its title after the call, whatever the call returns.
     */
    @Override
    public final boolean save(EventCity model) {
        boolean save = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return save;
    }

    @Override
    public final boolean save(EventCity model, DatabaseWrapper databaseWrapper) {
        boolean save = super.save(model, databaseWrapper);
        getModelCache().addModel(getCachingId(model), model);
        return save;
    }

    @Override
    public final long insert(EventCity model) {
        long insert = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return insert;
    }

    @Override
    public final long insert(EventCity model, DatabaseWrapper databaseWrapper) {
        long insert = super.insert(model, databaseWrapper);
        getModelCache().addModel(getCachingId(model), model);
        return insert;
    }

    @Override
    public final boolean update(EventCity model) {
        boolean update = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return update;
    }

    @Override
    public final boolean update(EventCity model, DatabaseWrapper databaseWrapper) {
        boolean update = super.update(model, databaseWrapper);
        getModelCache().addModel(getCachingId(model), model);
        return update;
    }

    /**
     * The cache entry is dropped before the database delete, so it is gone whatever super.delete
     * returns.
     */
    @Override
    public final boolean delete(EventCity model, DatabaseWrapper databaseWrapper) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, databaseWrapper);
    }

    @Override
    public final boolean delete(EventCity model) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    /**
     * Caches the model only after the base load has refreshed its title from the row.
     */
    @Override
    public final void load(EventCity model, DatabaseWrapper databaseWrapper) {
        super.load(model, databaseWrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    /**
     * True when any row has the model's title.
     */
    @Override
    public final boolean exists(EventCity model, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf()
                .from(EventCity.class).where(getPrimaryConditionClause(model))
                .hasData(databaseWrapper);
    }

    /**
     * The primary key is title, so this clause identifies the row.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(EventCity model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(titleProperty.eq(model.title));
        return clause;
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    /**
     * Reads the title straight from the cursor so the cacheable loaders can look up a cached city
     * before creating one.
     */
    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor flowCursor) {
        return flowCursor.getString(flowCursor.getColumnIndex("title"));
    }

    @Override
    public final Object getCachingColumnValueFromModel(EventCity model) {
        return model.title;
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`title`"};
    }

    @Override
    public final String getCreationQuery() {
        // The title column is both the only field and the primary key.
        return "CREATE TABLE IF NOT EXISTS `EventCity`(`title` TEXT, PRIMARY KEY(`title`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `EventCity`(`title`) VALUES (?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Filled by bindToUpdateStatement with the same title in both places.
        return "UPDATE `EventCity` SET `title`=? WHERE `title`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `EventCity` WHERE `title`=?";
    }

    /**
     * Each element of a list save goes through the cache-updating single saver.
     */
    @Override
    protected CacheableListModelSaver<EventCity> createListModelSaver() {
        return new CacheableListModelSaver<>(getModelSaver());
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        return new SingleKeyCacheableListModelLoader<>(getModelClass());
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader<>(getModelClass());
    }

    /**
     * The cache key is the city's title.
     */
    @Override
    public final Object getCachingId(EventCity model) {
        return getCachingColumnValueFromModel(model);
    }
}
