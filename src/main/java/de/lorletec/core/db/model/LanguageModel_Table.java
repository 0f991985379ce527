/*
 * Maps LanguageModel objects to the LanguageModel SQLite table, which has two text columns: code,
 * the primary key, and name. The SQL strings and the bind methods must agree on column order.
 * Inserts bind code and then name, updates bind code, name and code again for the WHERE clause,
 * and deletes bind code alone. Each save, insert, update and load also puts the model into the
 * model cache, keyed by its code, and each delete removes that entry first. This lets the
 * single-key cacheable loaders return the same instances the adapter wrote.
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

public final class LanguageModel_Table extends ModelAdapter<LanguageModel> {

    /**
     * Column property for the primary key, used by getPrimaryConditionClause, by exists through
     * that clause, and for the caching key.
     */
    public static final Property<String> code =
            new Property<>(LanguageModel.class, "code");

    public static final Property<String> name =
            new Property<>(LanguageModel.class, "name");

    /**
     * Listed in the same order as the columns in the INSERT and CREATE statements: code first,
     * then name.
     */
    public static final IProperty[] allColumnProperties = new IProperty[] {
            code,
            name
    };


    public LanguageModel_Table(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final String getTableName() {
        return "`LanguageModel`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Names are compared in quoted form, so both "code" and "`code`" map to the code property,
        // and any other name throws.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`code`":
                return code;
            case "`name`":
                return name;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }

    @Override
    public final LanguageModel newInstance() {
        return new LanguageModel();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The third placeholder is the WHERE key and gets the same model.code as the first. An
        // update therefore rewrites the row whose key equals the model's current code and never
        // moves a row to another key.
        return "UPDATE `LanguageModel` SET `code`=?,`name`=? WHERE `code`=?";
    }

    @Override
    public final void bindToInsertValues(ContentValues values, LanguageModel model) {
        values.put("`code`", model.code);
        values.put("`name`", model.name);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LanguageModel model, int start) {
        // Positions are offset by start so these values can follow earlier parameters. With start
        // 0, code goes to 1 and name to 2, matching the VALUES order of getCompiledStatementQuery.
        statement.bindStringOrNull(start + 1, model.code);
        statement.bindStringOrNull(start + 2, model.name);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LanguageModel model) {
        statement.bindStringOrNull(1, model.code);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.code);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LanguageModel model) {
        statement.bindStringOrNull(1, model.code);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LanguageModel model) {
        // Columns are read by name, so their position in the cursor does not matter.
        model.code = cursor.getStringOrDefault("code");
        model.name = cursor.getStringOrDefault("name");
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LanguageModel model) {
        // The primary key is code alone, so the condition is a single equality, which exists uses
        // to find the row.
        OperatorGroup group = OperatorGroup.clause();
        group.and(code.eq(model.code));
        return group;
    }

    @Override
    public final String getCreationQuery() {
        // Both columns are TEXT and only code is in the primary key, which makes code the identity
        // for updates, deletes and caching.
        return "CREATE TABLE IF NOT EXISTS `LanguageModel`(`code` TEXT, `name` TEXT, PRIMARY KEY(`code`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LanguageModel`(`code`,`name`) VALUES (?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LanguageModel` WHERE `code`=?";
    }

    @Override
    public final Object getCachingColumnValueFromModel(LanguageModel model) {
        return model.code;
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final boolean exists(LanguageModel model, DatabaseWrapper wrapper) {
        // Counts rows that match the primary key clause; the model exists when that count query
        // reports data.
        return SQLite.selectCountOf().from(LanguageModel.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        // Reads the key from the cursor's code column so the cacheable loaders can check the cache
        // before building a new model.
        return cursor.getString(cursor.getColumnIndex("code"));
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`code`"};
    }

    @Override
    public final boolean update(LanguageModel model) {
        // The model is added to the cache whatever update returns, so the cache holds this
        // instance even when no row changed.
        boolean updated = super.update(model);
        this.getModelCache().addModel(this.getCachingId(model), model);
        return updated;
    }

    @Override
    public final boolean update(LanguageModel model, DatabaseWrapper wrapper) {
        boolean updated = super.update(model, wrapper);
        this.getModelCache().addModel(this.getCachingId(model), model);
        return updated;
    }

    @Override
    public final boolean save(LanguageModel model) {
        boolean saved = super.save(model);
        //noinspection unchecked
        this.getModelCache().addModel(this.getCachingId(model), model);
        return saved;
    }

    @Override
    public final long insert(LanguageModel model) {
        // As with update and save, the row id from the insert is returned unchanged after the
        // model is cached.
        long rowId = super.insert(model);
        //noinspection unchecked
        this.getModelCache().addModel(this.getCachingId(model), model);
        return rowId;
    }

    @Override
    public final long insert(LanguageModel model, DatabaseWrapper wrapper) {
        long rowId = super.insert(model, wrapper);
        // noinspection unchecked
        this.getModelCache().addModel(this.getCachingId(model), model);
        return rowId;
    }

    @Override
    public final Object getCachingId(LanguageModel model) {
        // The caching id is the code string itself, so two models with equal codes share one cache
        // slot and the later one replaces the earlier.
        return this.getCachingColumnValueFromModel(model);
    }

    @Override
    public final Class<LanguageModel> getModelClass() {
        return LanguageModel.class;
    }

    @Override
    public final void load(LanguageModel model, DatabaseWrapper wrapper) {
        // Once the row's values are loaded into the model, the model is cached under its code.
        super.load(model, wrapper);
        //noinspection unchecked
        this.getModelCache().addModel(this.getCachingId(model), model);
    }

    @Override
    public final boolean save(LanguageModel model, DatabaseWrapper wrapper) {
        boolean saved = super.save(model, wrapper);
        //noinspection unchecked
        this.getModelCache().addModel(this.getCachingId(model), model);
        return saved;
    }

    @Override
    public final boolean delete(LanguageModel model) {
        // The cache entry is removed before the database delete, so it is gone even if the delete
        // affects no row.
        this.getModelCache().removeModel(this.getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final boolean delete(LanguageModel model, DatabaseWrapper wrapper) {
        this.getModelCache().removeModel(this.getCachingId(model));
        return super.delete(model, wrapper);
    }

    /**
     * Single-row queries use a loader keyed on one column, which can return a cached model for a
     * code instead of a new instance.
     */
    @Override
    public final SingleModelLoader createSingleModelLoader() {
        //noinspection unchecked
        return new SingleKeyCacheableModelLoader(this.getModelClass());
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        return new SingleKeyCacheableListModelLoader<>(this.getModelClass());
    }

    @Override
    protected CacheableListModelSaver<LanguageModel> createListModelSaver() {
        // Lists are saved through a cacheable saver that wraps this adapter's own model saver.
        return new CacheableListModelSaver<>(this.getModelSaver());
    }
}
