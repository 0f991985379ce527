/*
 * Maps the PoiSimple model onto a three-column SQLite table (id, title, city) for DBFlow,
 * supplying the SQL text and binding model fields to its placeholders in a fixed column order. The
 * base adapter calls the bind methods with the matching insert, update or delete query, and
 * loadFromCursor to fill models from rows. Every write path also keeps a model cache keyed by id:
 * insert, save, update and load add the model after the database call, and delete removes it
 * first. The cache-aware loaders and list saver created here read and fill that same cache.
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

public final class PoiSimple_Table extends ModelAdapter<PoiSimple> {
  /** Primary Key */
  public static final Property<String> ID = new Property<String>(PoiSimple.class, "id");

  public static final Property<String> TITLE = new Property<String>(PoiSimple.class, "title");

  public static final Property<String> CITY = new Property<String>(PoiSimple.class, "city");

  /**
   * Order is id, title, city, the same order used by the bind methods and the queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,TITLE,CITY};

  public PoiSimple_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PoiSimple> getModelClass() {
    return PoiSimple.class;
  }

  @Override
  public final String getTableName() {
    return "`PoiSimple`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, final PoiSimple model,
      int start) {
    // Placeholders are 1-based and shifted by start, so with start 0 these fill the three ? of the
    // INSERT query in column order.
    sqLiteStatement.bindStringOrNull(start + 1, model.id);
    sqLiteStatement.bindStringOrNull(start + 2, model.title);
    sqLiteStatement.bindStringOrNull(start + 3, model.city);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, final PoiSimple model) {
    // Keys keep the backquotes used in the SQL text.
    contentValues.put("`id`", model.id);
    contentValues.put("`title`", model.title);
    contentValues.put("`city`", model.city);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, final PoiSimple model) {
    // Positions 1 to 3 fill the SET list of the update query.
    sqLiteStatement.bindStringOrNull(1, model.id);
    sqLiteStatement.bindStringOrNull(2, model.title);
    sqLiteStatement.bindStringOrNull(3, model.city);
    // The fourth placeholder is the WHERE `id`=? clause. Because id is also in the SET list with
    // the same value, the row keeps its key.
    sqLiteStatement.bindStringOrNull(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, final PoiSimple model) {
    // The delete query has one placeholder, the id.
    sqLiteStatement.bindStringOrNull(1, model.id);
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final int getCacheSize() {
    // The cache holds up to 50 models, keyed by the id column named in createCachingColumns.
    return 50;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{ "`id`" };
  }

  @Override
  public final boolean delete(PoiSimple model, DatabaseWrapper wrapper) {
    // The cache entry is removed before the database delete and regardless of what the delete
    // returns.
    this.getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final boolean delete(PoiSimple model) {
    this.getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(PoiSimple model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    // The model goes into the cache after the write and under its id, whatever the returned row id
    // is.
    this.getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final long insert(PoiSimple model) {
    long id = super.insert(model);
    this.getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final void load(PoiSimple model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    // A model reloaded from the database replaces any cached instance with the same id.
    this.getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void loadFromCursor(
      FlowCursor flowCursor, PoiSimple model) {
    // Columns are looked up by name, so their order in the cursor does not matter.
    model.id = flowCursor.getStringOrDefault("id");
    model.title = flowCursor.getStringOrDefault("title");
    model.city = flowCursor.getStringOrDefault("city");
  }

  @Override
  public final boolean save(PoiSimple model, DatabaseWrapper wrapper) {
    boolean success = super.save(model, wrapper);
    // Save, update and their wrapper variants all cache the model after the base call, whatever
    // success is.
    this.getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean save(PoiSimple model) {
    boolean success = super.save(model);
    this.getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(PoiSimple model, DatabaseWrapper wrapper) {
    boolean success = super.update(model, wrapper);
    this.getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(PoiSimple model) {
    boolean success = super.update(model);
    this.getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor flowCursor) {
    // Reads the same key that getCachingId takes from a model, so a loader can match a cursor row
    // to a cached instance before building a new one.
    return flowCursor.getString(flowCursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingColumnValueFromModel(PoiSimple model) {
    return model.id;
  }

  @Override
  public final Object getCachingId(PoiSimple model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // The single and list loaders are keyed on one column, which matches the single caching column
    // id.
    return new SingleKeyCacheableModelLoader<PoiSimple>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new SingleKeyCacheableListModelLoader<PoiSimple>(getModelClass());
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either title or `title`. Any name other than the three
    // columns throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return ID;
      }
      case "`title`": {
        return TITLE;
      }
      case "`city`": {
        return CITY;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getCreationQuery() {
    // id is a TEXT primary key, so a second row with the same id conflicts on insert.
    return "CREATE TABLE IF NOT EXISTS `PoiSimple`(`id` TEXT, `title` TEXT, `city` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PoiSimple` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PoiSimple`(`id`,`title`,`city`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Binding order for this query is set by bindToUpdateStatement: three SET values, then the id
    // for WHERE.
    return "UPDATE `PoiSimple` SET `id`=?,`title`=?,`city`=? WHERE `id`=?";
  }

  @Override
  public final PoiSimple newInstance() {
    return new PoiSimple();
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PoiSimple model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary condition is only id equality. exists below uses this same clause.
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  protected CacheableListModelSaver<PoiSimple> createListModelSaver(
      ) {
    return new CacheableListModelSaver<PoiSimple>(getModelSaver());
  }

  @Override
  public final boolean exists(PoiSimple model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id. hasData returns true when at least one such row
    // is found.
    return SQLite.selectCountOf()
        .from(PoiSimple.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper );
  }
}
