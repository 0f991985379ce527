/*
 * Maps Categories objects to and from the SQLite table `Categories` for the DBFlow ORM. The static
 * Property fields name the fourteen columns for typed queries. The bind methods and SQL strings
 * turn a model into positional parameters, and loadFromCursor turns a row back into a model. Every
 * insert, save, update and load runs through the superclass first and then stores the model
 * instance in a cache keyed by id, while deletes evict first. The column order in the INSERT and
 * UPDATE strings, the bind methods and allColumns must stay in step, because parameters are bound
 * by position.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import de.lorletec.api.enums.CategoryType;

public final class Categories_Table extends ModelAdapter<Categories> {

    /**
     * Primary Key
     */
    public static final Property<String> idColumn = new Property<>(Categories.class, "id");

    public static final Property<String> titleColumn = new Property<>(Categories.class, "title");

    public static final Property<String> descriptionColumn = new Property<>(Categories.class, "description");

    public static final Property<String> imageUrlColumn = new Property<>(Categories.class, "imageUrl");

    /**
     * Wraps the CategoryType enum, which is stored as the text of its name(); a stored name that
     * no longer matches a constant loads as a null type.
     */
    public static final WrapperProperty<String, CategoryType> typeColumn
            = new WrapperProperty<>(Categories.class, "type");

    public static final Property<String> sectionsColumn = new Property<>(Categories.class, "sections");

    public static final Property<String> childIdsColumn = new Property<>(Categories.class, "child_ids");

    public static final Property<String> poiDepartmentColumn = new Property<>(Categories.class, "poi_department");

    /**
     * `order` is an SQL keyword, which is one reason every SQL string here quotes column names
     * with backticks.
     */
    public static final Property<Integer> orderColumn = new Property<>(Categories.class, "order");

    /**
     * Amount of Childs
     */
    public static final Property<Integer> countChildsColumn = new Property<>(Categories.class, "countChilds");

    /**
     * Stored as INTEGER but bound and read as a long, unlike countChilds, which is handled as an
     * int.
     */
    public static final Property<Long> countChildsCachedColumn = new Property<>(Categories.class, "countChildsCached");

    public static final Property<Boolean> isChildColumn = new Property<>(Categories.class, "is_child");

    public static final Property<Boolean> isFavoriteColumn = new Property<>(Categories.class, "isFavorite");

    public static final Property<Boolean> hideColumn = new Property<>(Categories.class, "hide");

    /**
     * Same order as the INSERT column list; getAllColumnProperties returns this shared static
     * array itself, so changing its contents changes it for every caller.
     */
    public static final IProperty[] allColumns = new IProperty[]{
            idColumn, titleColumn, descriptionColumn, imageUrlColumn, typeColumn, sectionsColumn, childIdsColumn,
            poiDepartmentColumn, orderColumn, countChildsColumn, countChildsCachedColumn, isChildColumn,
            isFavoriteColumn, hideColumn};

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks when they are missing, so both "title" and "`title`"
        // resolve to titleColumn; any other name, including a column of another table, throws.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return idColumn;
            case "`title`":
                return titleColumn;
            case "`description`":
                return descriptionColumn;
            case "`imageUrl`":
                return imageUrlColumn;
            case "`type`":
                return typeColumn;
            case "`sections`":
                return sectionsColumn;
            case "`child_ids`":
                return childIdsColumn;
            case "`poi_department`":
                return poiDepartmentColumn;
            case "`order`":
                return orderColumn;
            case "`countChilds`":
                return countChildsColumn;
            case "`countChildsCached`":
                return countChildsCachedColumn;
            case "`is_child`":
                return isChildColumn;
            case "`isFavorite`":
                return isFavoriteColumn;
            case "`hide`":
                return hideColumn;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public Categories_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Categories> getModelClass() {
        return Categories.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    @Override
    public final String getTableName() {
        return "`Categories`";
    }

    @Override
    public final Categories newInstance() {
        return new Categories();
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Categories model) {
        // Identity is the id column alone; exists uses this clause, and the cache is keyed on the
        // same value.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idColumn.eq(model.id));
        return clause;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Categories model, int start) {
        // Parameters 1 to 14 follow the column list of getCompiledStatementQuery, shifted by
        // start; with start 0, id goes to ?1 and hide to ?14. Booleans become 1 or 0, and type
        // becomes its enum name, or NULL when it is null.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.title);
        statement.bindStringOrNull(3 + start, model.description);
        statement.bindStringOrNull(4 + start, model.imageUrl);
        statement.bindStringOrNull(5 + start, model.type != null ? model.type.name() : null);
        statement.bindStringOrNull(6 + start, model.sections);
        statement.bindStringOrNull(7 + start, model.child_ids);
        statement.bindStringOrNull(8 + start, model.poi_department);
        statement.bindLong(9 + start, model.order);
        statement.bindLong(10 + start, model.countChilds);
        statement.bindLong(11 + start, model.countChildsCached);
        statement.bindLong(12 + start, model.is_child ? 1 : 0);
        statement.bindLong(13 + start, model.isFavorite ? 1 : 0);
        statement.bindLong(14 + start, model.hide ? 1 : 0);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Categories model) {
        // Positions 1 to 14 fill the SET list of getUpdateStatementQuery in the same order and
        // with the same conversions as inserts.
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.title);
        statement.bindStringOrNull(3, model.description);
        statement.bindStringOrNull(4, model.imageUrl);
        statement.bindStringOrNull(5, model.type != null ? model.type.name() : null);
        statement.bindStringOrNull(6, model.sections);
        statement.bindStringOrNull(7, model.child_ids);
        statement.bindStringOrNull(8, model.poi_department);
        statement.bindLong(9, model.order);
        statement.bindLong(10, model.countChilds);
        statement.bindLong(11, model.countChildsCached);
        statement.bindLong(12, model.is_child ? 1 : 0);
        statement.bindLong(13, model.isFavorite ? 1 : 0);
        statement.bindLong(14, model.hide ? 1 : 0);
        // The 15th parameter is the WHERE id=? key; it binds the same model.id as the SET part, so
        // an update rewrites the row in place and cannot move it to another id.
        statement.bindStringOrNull(15, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Categories model) {
        // Sole parameter of getDeleteStatementQuery, the id of the row to remove.
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Categories model) {
        // Keys carry backticks to match the quoted names in the SQL strings; values use the same
        // enum and boolean conversions as the statement binds.
        values.put("`id`", model.id);
        values.put("`title`", model.title);
        values.put("`description`", model.description);
        values.put("`imageUrl`", model.imageUrl);
        values.put("`type`", model.type != null ? model.type.name() : null);
        values.put("`sections`", model.sections);
        values.put("`child_ids`", model.child_ids);
        values.put("`poi_department`", model.poi_department);
        values.put("`order`", model.order);
        values.put("`countChilds`", model.countChilds);
        values.put("`countChildsCached`", model.countChildsCached);
        values.put("`is_child`", model.is_child ? 1 : 0);
        values.put("`isFavorite`", model.isFavorite ? 1 : 0);
        values.put("`hide`", model.hide ? 1 : 0);
    }

    @Override
    public final boolean exists(Categories model, DatabaseWrapper wrapper) {
        // Runs a count query filtered by getPrimaryConditionClause, so the answer depends only on
        // whether a row with this id is stored.
        return SQLite.selectCountOf()
                .from(Categories.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final long insert(Categories model) {
        // The row is written before caching, so if super throws, addModel is never reached and the
        // cache is unchanged.
        long id = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return id;
    }

    @Override
    public final long insert(Categories model, DatabaseWrapper wrapper) {
        long id = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return id;
    }

    @Override
    public final boolean save(Categories model, DatabaseWrapper wrapper) {
        // The model is cached whatever rv is, since the result is not checked before addModel.
        boolean rv = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return rv;
    }

    @Override
    public final boolean save(Categories model) {
        boolean rv = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return rv;
    }

    @Override
    public final boolean update(Categories model) {
        boolean rv = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return rv;
    }

    @Override
    public final boolean update(Categories model, DatabaseWrapper wrapper) {
        boolean rv = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return rv;
    }

    @Override
    public final boolean delete(Categories model) {
        // Evicted before the database delete, so the cache entry is gone even if super.delete
        // returns false or throws.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final boolean delete(Categories model, DatabaseWrapper wrapper) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Categories model) {
        // String columns use getStringOrDefault, so a missing or NULL column yields the default
        // value rather than an error.
        model.id = cursor.getStringOrDefault("id");
        model.title = cursor.getStringOrDefault("title");
        model.description = cursor.getStringOrDefault("description");
        model.imageUrl = cursor.getStringOrDefault("imageUrl");
        // A missing or NULL type column leaves model.type as it was; a stored name with no
        // matching CategoryType constant sets it to null instead of throwing.
        int index_type = cursor.getColumnIndex("type");
        if (index_type != -1 && !cursor.isNull(index_type)) {
            try {
                model.type = CategoryType.valueOf(cursor.getString(index_type));
            } catch (IllegalArgumentException e) {
                model.type = null;
            }
        }
        model.sections = cursor.getStringOrDefault("sections");
        model.child_ids = cursor.getStringOrDefault("child_ids");
        model.poi_department = cursor.getStringOrDefault("poi_department");
        model.order = cursor.getIntOrDefault("order");
        model.countChilds = cursor.getIntOrDefault("countChilds");
        model.countChildsCached = cursor.getLongOrDefault("countChildsCached");
        // The three boolean columns follow the same rule: an absent or NULL column keeps the
        // model's current value.
        int index_is_child = cursor.getColumnIndex("is_child");
        if (index_is_child != -1 && !cursor.isNull(index_is_child)) {
            model.is_child = cursor.getBoolean(index_is_child);
        }
        int index_isFavorite = cursor.getColumnIndex("isFavorite");
        if (index_isFavorite != -1 && !cursor.isNull(index_isFavorite)) {
            model.isFavorite = cursor.getBoolean(index_isFavorite);
        }
        int index_hide = cursor.getColumnIndex("hide");
        if (index_hide != -1 && !cursor.isNull(index_hide)) {
            model.hide = cursor.getBoolean(index_hide);
        }
    }

    @Override
    public final void load(Categories model, DatabaseWrapper wrapper) {
        // Fills the model from the database first, then caches it under its id, like the write
        // paths.
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final String getCreationQuery() {
        // id is TEXT and the single primary key; flags and counts are INTEGER, matching the 1/0
        // and long binds.
        return "CREATE TABLE IF NOT EXISTS `Categories`(`id` TEXT, `title` TEXT, `description` TEXT, " +
                "`imageUrl` TEXT, `type` TEXT, `sections` TEXT, `child_ids` TEXT, " +
                "`poi_department` TEXT, `order` INTEGER, `countChilds` INTEGER, " +
                "`countChildsCached` INTEGER, `is_child` INTEGER, `isFavorite` INTEGER, `hide` INTEGER, " +
                "PRIMARY KEY(`id`))";
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        // The cache is keyed by the single id column; the model and cursor variants below must
        // both return that id so that entries from writes and lookups from queries meet on the
        // same key.
        return new String[]{"`id`"};
    }

    @Override
    public final Object getCachingColumnValueFromModel(Categories model) {
        return model.id;
    }

    @Override
    public final Object getCachingId(Categories model) {
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        // Reads id straight from a cursor row so a loader can look for a cached instance before
        // building a new model.
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    @Override
    public final int getCacheSize() {
        // Capacity handed to the model cache for this table.
        return 1000;
    }

    @Override
    public final String getUpdateStatementQuery() {
        // SET columns and order mirror bindToUpdateStatement, with the trailing WHERE id=? as
        // parameter 15.
        return "UPDATE `Categories` SET `id`=?,`title`=?,`description`=?,`imageUrl`=?,`type`=?,`sections`=?," +
                "`child_ids`=?,`poi_department`=?,`order`=?,`countChilds`=?,`countChildsCached`=?,`is_child`=?," +
                "`isFavorite`=?,`hide`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Categories` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Categories`(`id`,`title`,`description`,`imageUrl`,`type`,`sections`," +
                "`child_ids`,`poi_department`,`order`,`countChilds`,`countChildsCached`,`is_child`," +
                "`isFavorite`,`hide`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        // Single-key cacheable loaders look rows up in the model cache by id, so query results can
        // return the instances that insert, save, update and load placed there.
        return new SingleKeyCacheableListModelLoader<>(getModelClass());
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader<>(getModelClass());
    }

    @Override
    protected CacheableListModelSaver<Categories> createListModelSaver() {
        // Wraps the plain model saver so that saving a list of models also goes through the cache.
        return new CacheableListModelSaver<>(getModelSaver());
    }
}
