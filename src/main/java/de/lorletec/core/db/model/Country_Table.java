/*
 * Maps Country objects to and from the SQLite table `Country` for DBFlow, with code as both
 * primary key and cache key. The three column properties, the bind methods and the SQL strings
 * share one column order (code, name, country_project) and bind by position. Inserts, saves,
 * updates and loads run through the superclass and then cache the model instance by code; deletes
 * evict first. Loaders read through that same cache, so query results and written models share
 * instances by code.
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

public final class Country_Table extends ModelAdapter<Country> {

    /**
     * Primary Key
     */
    public static final Property<String> codeColumn = new Property<>(Country.class, "code");

    public static final Property<String> nameColumn = new Property<>(Country.class, "name");

    public static final Property<String> countryProjectColumn = new Property<>(Country.class, "country_project");

    /**
     * Same order as the INSERT column list; the array is shared and returned as is by
     * getAllColumnProperties.
     */
    public static final IProperty[] allColumns = new IProperty[]{codeColumn, nameColumn, countryProjectColumn};

    @Override
    public final Property getProperty(String columnName) {
        // Accepts names with or without backticks, since quoteIfNeeded adds them when missing;
        // unknown names throw.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`code`":
                return codeColumn;
            case "`name`":
                return nameColumn;
            case "`country_project`":
                return countryProjectColumn;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public Country_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Country> getModelClass() {
        return Country.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    @Override
    public final String getTableName() {
        return "`Country`";
    }

    @Override
    public final Country newInstance() {
        return new Country();
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Country model) {
        // Rows are identified by code only; name and country_project play no part in exists or
        // caching.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(codeColumn.eq(model.code));
        return clause;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Country model, int start) {
        // Positions 1 to 3 follow getCompiledStatementQuery, offset by start; with start 0, code
        // is ?1 and country_project ?3.
        statement.bindStringOrNull(1 + start, model.code);
        statement.bindStringOrNull(2 + start, model.name);
        statement.bindStringOrNull(3 + start, model.country_project);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Country model) {
        statement.bindStringOrNull(1, model.code);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.country_project);
        // Parameter 4 is the WHERE code=? key and binds the same code as the SET part, so an
        // update never changes which row holds a given code.
        statement.bindStringOrNull(4, model.code);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Country model) {
        statement.bindStringOrNull(1, model.code);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Country model) {
        // Keys are backtick-quoted like the column names in the SQL strings.
        values.put("`code`", model.code);
        values.put("`name`", model.name);
        values.put("`country_project`", model.country_project);
    }

    @Override
    public final boolean exists(Country model, DatabaseWrapper wrapper) {
        // Count query on the code condition, so existence depends on the code value alone.
        return SQLite.selectCountOf()
                .from(Country.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final long insert(Country model) {
        // The row is written before caching, so an exception from super skips addModel; the cache
        // entry is added whatever id is returned.
        long id = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return id;
    }

    @Override
    public final long insert(Country model, DatabaseWrapper wrapper) {
        long id = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return id;
    }

    @Override
    public final boolean save(Country model, DatabaseWrapper wrapper) {
        boolean rv = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return rv;
    }

    @Override
    public final boolean save(Country model) {
        boolean rv = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return rv;
    }

    @Override
    public final boolean update(Country model) {
        boolean rv = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return rv;
    }

    @Override
    public final boolean update(Country model, DatabaseWrapper wrapper) {
        boolean rv = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return rv;
    }

    @Override
    public final boolean delete(Country model) {
        // Evicted before the database delete, so the cache no longer holds the model even if the
        // delete fails.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final boolean delete(Country model, DatabaseWrapper wrapper) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Country model) {
        // Each column uses getStringOrDefault, so a missing or NULL column gives the default value
        // instead of an error.
        model.code = cursor.getStringOrDefault("code");
        model.name = cursor.getStringOrDefault("name");
        model.country_project = cursor.getStringOrDefault("country_project");
    }

    @Override
    public final void load(Country model, DatabaseWrapper wrapper) {
        // Refreshes the model from the database, then caches it under its code.
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final String getCreationQuery() {
        // All three columns are TEXT, and code is the sole primary key.
        return "CREATE TABLE IF NOT EXISTS `Country`(`code` TEXT, `name` TEXT, " +
                "`country_project` TEXT, PRIMARY KEY(`code`))";
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        // The single caching column; getCachingColumnValueFromModel and
        // getCachingColumnValueFromCursor both yield code so cache writes and lookups use the same
        // key.
        return new String[]{"`code`"};
    }

    @Override
    public final Object getCachingColumnValueFromModel(Country model) {
        return model.code;
    }

    @Override
    public final Object getCachingId(Country model) {
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        // Lets loaders find a cached instance from a cursor row before building a new model.
        return cursor.getString(cursor.getColumnIndex("code"));
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Parameter 4 in the WHERE clause is filled by the fourth bind in bindToUpdateStatement.
        return "UPDATE `Country` SET `code`=?,`name`=?,`country_project`=? WHERE `code`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Country` WHERE `code`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Country`(`code`,`name`,`country_project`) VALUES (?,?,?)";
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        // Both loaders consult the model cache by code, so queries can hand back instances already
        // cached by writes.
        return new SingleKeyCacheableListModelLoader<>(getModelClass());
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader<>(getModelClass());
    }

    @Override
    protected CacheableListModelSaver<Country> createListModelSaver() {
        // List saves go through the cache-aware saver, matching the single-model write paths.
        return new CacheableListModelSaver<>(getModelSaver());
    }
}
