/*
 * Maps ServiceItem objects to a SQLite table keyed by the text column id, as a DBFlow ModelAdapter
 * with a single-key model cache. Field values are bound into the insert, update and delete SQL
 * given below and read back from cursors. The write and load overrides call the base adapter and
 * then update or clear the cache entry under the model's id. The column order must agree across
 * the creation query, the insert SQL, the bind methods and allProperties.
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

public final class ServiceItem_Table extends ModelAdapter<ServiceItem> {
  /**
   * Column properties for building queries, such as id.eq(...) in getPrimaryConditionClause.
   */
  public static final Property<String> title = new Property<String>(ServiceItem.class, "title");

  public static final Property<String> description = new Property<String>(ServiceItem.class, "description");

  public static final Property<String> id = new Property<String>(ServiceItem.class, "id");

  public static final Property<String> imageUrl = new Property<String>(ServiceItem.class, "imageUrl");

  public static final Property<Boolean> selected = new Property<Boolean>(ServiceItem.class, "selected");

  /** The row's insertion position (SQLite's rowid); the list is inserted in its order. */
  public static final Property<Long> position = new Property<>(ServiceItem.class, "rowid");

  /**
   * The five stored columns in table order; getAllColumnProperties returns this shared array.
   */
  public static final IProperty[] allProperties = new IProperty[]{title, description, id, imageUrl, selected};

  @Override
  public final Object getCachingId(ServiceItem model) {
    return getCachingColumnValueFromModel(model);
  }

  public ServiceItem_Table(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ServiceItem model, int start) {
    statement.bindStringOrNull(start + 1, model.title);
    statement.bindStringOrNull(start + 2, model.description);
    statement.bindStringOrNull(start + 3, model.id);
    statement.bindStringOrNull(start + 4, model.imageUrl);
    statement.bindLong(start + 5, model.selected ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ServiceItem model) {
    statement.bindStringOrNull(1, model.title);
    statement.bindStringOrNull(2, model.description);
    statement.bindStringOrNull(3, model.id);
    statement.bindStringOrNull(4, model.imageUrl);
    statement.bindLong(5, model.selected ? 1L : 0L);
    statement.bindStringOrNull(6, model.id);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ServiceItem model) {
    values.put("`title`", model.title);
    values.put("`description`", model.description);
    values.put("`id`", model.id);
    values.put("`imageUrl`", model.imageUrl);
    values.put("`selected`", model.selected ? 1 : 0);
  }

  @Override
  public final boolean exists(ServiceItem model, DatabaseWrapper wrapper) {
    // True when at least one row matches the id clause from getPrimaryConditionClause.
    return SQLite.selectCountOf()
    .from(ServiceItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ServiceItem model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final long insert(ServiceItem model) {
    // The row is written first, and the model is then cached under its id; the base result is
    // returned unchanged.
    long result = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final long insert(ServiceItem model, DatabaseWrapper wrapper) {
    long result = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  protected CacheableListModelSaver<ServiceItem> createListModelSaver() {
    // Wraps this adapter's model saver in the cacheable list saver.
    return new CacheableListModelSaver<ServiceItem>(getModelSaver());
  }

  @Override
  public final boolean save(ServiceItem model) {
    // The cache entry is added whatever the base save returns, including false.
    boolean result = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(ServiceItem model, DatabaseWrapper wrapper) {
    boolean result = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(ServiceItem model) {
    // The model is cached under its current id even if no row was updated.
    boolean result = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(ServiceItem model, DatabaseWrapper wrapper) {
    boolean result = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return result;
  }

  @Override
  public final void load(ServiceItem model, DatabaseWrapper wrapper) {
    // Reloads the fields and then caches the model under the id it holds after loading.
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final boolean delete(ServiceItem model) {
    // The cache entry is removed before the row is deleted, so it is gone even when the delete
    // returns false.
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final boolean delete(ServiceItem model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Parameter order here must match bindToUpdateStatement, with the sixth placeholder for the
    // key.
    return "UPDATE `ServiceItem` SET `title`=?,`description`=?,`id`=?,`imageUrl`=?,`selected`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ServiceItem` WHERE `id`=?";
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Class<ServiceItem> getModelClass() {
    return ServiceItem.class;
  }

  @Override
  public final String getTableName() {
    return "`ServiceItem`";
  }

  @Override
  public final ServiceItem newInstance() {
    return new ServiceItem();
  }

  @Override
  public final Object getCachingColumnValueFromModel(ServiceItem model) {
    // The cache key is the raw id string; getCachingId delegates here.
    return model.id;
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    // Reads the key from the id column, matching createCachingColumns.
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ServiceItem model) {
    // Matches on id alone, since id is the table's only primary key column.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[] {"`id`"};
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // Uses a loader that looks up results by the single caching column id.
    return new SingleKeyCacheableModelLoader<ServiceItem>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new SingleKeyCacheableListModelLoader<ServiceItem>(getModelClass());
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allProperties;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting normalizes the name first, so "title" and "`title`" both map to title; any other
    // name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`title`": {
        return title;
      }
      case "`description`": {
        return description;
      }
      case "`id`": {
        return id;
      }
      case "`imageUrl`": {
        return imageUrl;
      }
      case "`selected`": {
        return selected;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ServiceItem model) {
    // Missing or NULL string columns yield the cursor's default value instead of failing.
    model.title = cursor.getStringOrDefault("title");
    model.description = cursor.getStringOrDefault("description");
    model.id = cursor.getStringOrDefault("id");
    model.imageUrl = cursor.getStringOrDefault("imageUrl");
    int index_selected = cursor.getColumnIndex("selected");
    // If selected is absent or NULL, the model keeps whatever selected value it had before.
    if(index_selected != -1 && !cursor.isNull(index_selected)) {
      model.selected = cursor.getBoolean(index_selected);
    }
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes creation repeatable, and PRIMARY KEY(id) means two rows can't share an
    // id.
    return "CREATE TABLE IF NOT EXISTS `ServiceItem`(`title` TEXT, `description` TEXT, `id` TEXT, `imageUrl` TEXT, `selected` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // A plain INSERT, so inserting a second row with an existing id violates the primary key.
    return "INSERT INTO `ServiceItem`(`title`,`description`,`id`,`imageUrl`,`selected`) VALUES (?,?,?,?,?)";
  }
}
