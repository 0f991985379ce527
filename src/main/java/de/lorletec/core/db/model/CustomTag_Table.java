/*
 * DBFlow adapter that maps CustomTag's six stored fields onto the CustomTag table, using id as the
 * primary key and as the key of a model cache. Its binding methods place values in the same column
 * order as the SQL strings further down. Insert fills positions one to six, update adds id as a
 * seventh parameter for its WHERE clause, and delete binds only id. Each save, insert, update and
 * load puts the model into the cache under its id after the database call, while delete removes
 * the entry before the call. The list and single loaders are the single-key cacheable kind, so
 * reads go through that id cache.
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

public final class CustomTag_Table extends ModelAdapter<CustomTag> {
    public static final Property<String> idProperty;

    public static final Property<String> refIdProperty;

    public static final Property<String> tagProperty;

    public static final Property<String> tag_lowcaseProperty;

    public static final Property<String> categoryProperty;

    public static final Property<String> sub_categoryProperty;

    /**
     * Same order as the columns in the creation and insert statements.
     */
    public static final IProperty[] allProperties;

    static {
        idProperty = new Property<>((Class<?>) CustomTag.class, "id");

        refIdProperty = new Property<>((Class<?>) CustomTag.class, "refId");

        tagProperty = new Property<>((Class<?>) CustomTag.class, "tag");

        tag_lowcaseProperty = new Property<>((Class<?>) CustomTag.class, "tag_lowcase");

        categoryProperty = new Property<>((Class<?>) CustomTag.class, "category");

        sub_categoryProperty = new Property<>((Class<?>) CustomTag.class, "sub_category");

        allProperties = new IProperty[]{idProperty, refIdProperty, tagProperty, tag_lowcaseProperty, categoryProperty, sub_categoryProperty};
    }

    public CustomTag_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CustomTag> getModelClass() {
        return CustomTag.class;
    }

    @Override
    public final String getTableName() {
        return "`CustomTag`";
    }

    @Override
    public final CustomTag newInstance() {
        return new CustomTag();
    }

    /**
     * The name is first put into backtick-quoted form, so both "tag" and "`tag`" resolve to the
     * same property; any name outside the six columns throws.
     */
    @Override
    public final Property getProperty(String str) {
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`refId`":
                return refIdProperty;
            case "`category`":
                return categoryProperty;
            case "`id`":
                return idProperty;
            case "`sub_category`":
                return sub_categoryProperty;
            case "`tag`":
                return tagProperty;
            case "`tag_lowcase`":
                return tag_lowcaseProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allProperties;
    }

    /**
     * Keys are the quoted column names; null fields are stored as SQL NULL.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, CustomTag model) {
        contentValues.put("`id`", model.id);
        contentValues.put("`refId`", model.refId);
        contentValues.put("`tag`", model.tag);
        contentValues.put("`tag_lowcase`", model.tag_lowcase);
        contentValues.put("`category`", model.category);
        contentValues.put("`sub_category`", model.sub_category);
    }

    /**
     * The offset i moves all six parameters together, so they keep the column order of the insert
     * statement starting at position i + 1.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CustomTag model, int i) {
        databaseStatement.bindStringOrNull(1 + i, model.id);
        databaseStatement.bindStringOrNull(2 + i, model.refId);
        databaseStatement.bindStringOrNull(3 + i, model.tag);
        databaseStatement.bindStringOrNull(4 + i, model.tag_lowcase);
        databaseStatement.bindStringOrNull(5 + i, model.category);
        databaseStatement.bindStringOrNull(6 + i, model.sub_category);
    }

    /**
     * Positions one to six are the SET values and seven is the WHERE id. Both come from the same
     * model.id, so an update rewrites the row with the current id and cannot move the model to a
     * different id.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CustomTag model) {
        databaseStatement.bindStringOrNull(1, model.id);
        databaseStatement.bindStringOrNull(2, model.refId);
        databaseStatement.bindStringOrNull(3, model.tag);
        databaseStatement.bindStringOrNull(4, model.tag_lowcase);
        databaseStatement.bindStringOrNull(5, model.category);
        databaseStatement.bindStringOrNull(6, model.sub_category);
        databaseStatement.bindStringOrNull(7, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CustomTag model) {
        databaseStatement.bindStringOrNull(1, model.id);
    }

    /**
     * Each field is read by column name, so the column order of the result set does not matter; a
     * missing or NULL column leaves the field null.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, CustomTag model) {
        model.id = flowCursor.getStringOrDefault("id");
        model.refId = flowCursor.getStringOrDefault("refId");
        model.tag = flowCursor.getStringOrDefault("tag");
        model.tag_lowcase = flowCursor.getStringOrDefault("tag_lowcase");
        model.category = flowCursor.getStringOrDefault("category");
        model.sub_category = flowCursor.getStringOrDefault("sub_category");
    }

    /**
     * The cache entry is written after the database call whatever the call returns, so the cached
     * instance is the very object that was passed in.
     */
    @Override
    public final boolean save(CustomTag model) {
        boolean save = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return save;
    }

    @Override
    public final boolean save(CustomTag model, DatabaseWrapper databaseWrapper) {
        boolean save = super.save(model, databaseWrapper);
        getModelCache().addModel(getCachingId(model), model);
        return save;
    }

    @Override
    public final long insert(CustomTag model) {
        long insert = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return insert;
    }

    @Override
    public final long insert(CustomTag model, DatabaseWrapper databaseWrapper) {
        long insert = super.insert(model, databaseWrapper);
        getModelCache().addModel(getCachingId(model), model);
        return insert;
    }

    @Override
    public final boolean update(CustomTag model) {
        boolean update = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return update;
    }

    @Override
    public final boolean update(CustomTag model, DatabaseWrapper databaseWrapper) {
        boolean update = super.update(model, databaseWrapper);
        getModelCache().addModel(getCachingId(model), model);
        return update;
    }

    /**
     * The cache entry is dropped before the database delete runs, so it is gone whatever
     * super.delete returns.
     */
    @Override
    public final boolean delete(CustomTag model, DatabaseWrapper databaseWrapper) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, databaseWrapper);
    }

    @Override
    public final boolean delete(CustomTag model) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    /**
     * The base load refreshes the model's fields from its row, and only then is the model cached
     * under its id.
     */
    @Override
    public final void load(CustomTag model, DatabaseWrapper databaseWrapper) {
        super.load(model, databaseWrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    /**
     * Counts the rows that match the id clause and reports whether any exist.
     */
    @Override
    public final boolean exists(CustomTag model, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf()
                .from(CustomTag.class).where(getPrimaryConditionClause(model))
                .hasData(databaseWrapper);
    }

    /**
     * Matches on id alone, which is the only primary-key column.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(CustomTag model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(model.id));
        return clause;
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    /**
     * Reads the id straight from the cursor so the cacheable loaders can look up a cached model
     * before building a new one.
     */
    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor flowCursor) {
        return flowCursor.getString(flowCursor.getColumnIndex("id"));
    }

    @Override
    public final Object getCachingColumnValueFromModel(CustomTag model) {
        return model.id;
    }

    /**
     * The cache is keyed by this single column, which is also the primary key.
     */
    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`id`"};
    }

    @Override
    public final String getCreationQuery() {
        // id is declared TEXT and is the sole primary key; the other five columns have no
        // constraints.
        return "CREATE TABLE IF NOT EXISTS `CustomTag`(`id` TEXT, `refId` TEXT, `tag` TEXT, `tag_lowcase` TEXT, `category` TEXT, `sub_category` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CustomTag`(`id`,`refId`,`tag`,`tag_lowcase`,`category`,`sub_category`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The parameter order here is what bindToUpdateStatement follows, with the trailing id
        // filling the WHERE clause.
        return "UPDATE `CustomTag` SET `id`=?,`refId`=?,`tag`=?,`tag_lowcase`=?,`category`=?,`sub_category`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CustomTag` WHERE `id`=?";
    }

    /**
     * Wraps the adapter's single-model saver, so each saved element goes through the
     * cache-updating overrides above.
     */
    @Override
    protected CacheableListModelSaver<CustomTag> createListModelSaver() {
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
     * The cache key is the model's id string.
     */
    @Override
    public final Object getCachingId(CustomTag model) {
        return getCachingColumnValueFromModel(model);
    }
}
