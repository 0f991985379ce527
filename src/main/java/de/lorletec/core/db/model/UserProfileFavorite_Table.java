/*
 * Maps UserProfileFavorite objects to rows of a SQLite table with two text columns, parentId and
 * id, where id alone is the primary key. DBFlow calls these methods: the creation query builds the
 * table, the bind methods fill the ? slots of the insert, update and delete queries in the same
 * column order, and loadFromCursor copies a row back into a model. The primary-key clause built
 * from id drives exists, and the update and delete queries likewise match on id.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class UserProfileFavorite_Table extends ModelAdapter<UserProfileFavorite> {
  public static final Property<String> parentId =
      new Property<>(UserProfileFavorite.class, "parentId");

  public static final Property<String> id = new Property<>(UserProfileFavorite.class, "id");

  /**
   * This order, parentId then id, matches the column order of the creation and insert queries.
   */
  public static final IProperty[] allColumnProperties = new IProperty[] {parentId,id};

  public UserProfileFavorite_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserProfileFavorite> getModelClass() {
    return UserProfileFavorite.class;
  }

  @Override
  public final String getTableName() {
    return "`UserProfileFavorite`";
  }

  @Override
  public final UserProfileFavorite newInstance() {
    return new UserProfileFavorite();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumnProperties;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserProfileFavorite model) {
    values.put("`parentId`", model.parentId);
    values.put("`id`", model.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserProfileFavorite model,
      int start) {
    // start is an offset into a larger statement; with start 0, parentId fills slot 1 and id fills
    // slot 2, matching the VALUES (?,?) order.
    statement.bindStringOrNull(start + 1, model.parentId);
    statement.bindStringOrNull(start + 2, model.id);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserProfileFavorite model) {
    statement.bindStringOrNull(1, model.parentId);
    statement.bindStringOrNull(2, model.id);
    // Slot 3 is the WHERE id=? of the update query; with id "a" and parentId "p", the row with id
    // "a" gets parentId "p" and keeps id "a", since both id slots take the same value.
    statement.bindStringOrNull(3, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserProfileFavorite model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserProfileFavorite model) {
    // Each field is read by column name, so the cursor's column order does not matter.
    model.parentId = cursor.getStringOrDefault("parentId");
    model.id = cursor.getStringOrDefault("id");
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserProfileFavorite` SET `parentId`=?,`id`=? WHERE `id`=?";
  }

  @Override
  public final boolean exists(UserProfileFavorite model, DatabaseWrapper wrapper) {
    // True when at least one row shares the model's id.
    return SQLite.selectCountOf()
        .from(UserProfileFavorite.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserProfileFavorite model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `UserProfileFavorite`(`parentId` TEXT, `id` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserProfileFavorite`(`parentId`,`id`) VALUES (?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserProfileFavorite` WHERE `id`=?";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets a bare name like id and its quoted form reach the same case.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`parentId`": {
        return parentId;
      }
      case "`id`": {
        return id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
