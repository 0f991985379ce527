/*
 * Maps UserProfileFollower objects to a SQLite table of two text columns, parentId and id, with id
 * as the sole primary key. The creation query makes the table, the bind methods fill the ? slots
 * of the insert, update and delete queries, and loadFromCursor fills a model from a row; all of
 * these keep parentId before id. Existence checks, updates and deletes locate a row by its id.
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

public final class UserProfileFollower_Table extends ModelAdapter<UserProfileFollower> {
  public static final Property<String> parentId =
      new Property<>(UserProfileFollower.class, "parentId");

  public static final Property<String> id = new Property<>(UserProfileFollower.class, "id");

  /**
   * This order, parentId then id, must stay in step with the insert query and the bind methods.
   */
  public static final IProperty[] allColumnProperties = new IProperty[] {parentId,id};

  public UserProfileFollower_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserProfileFollower> getModelClass() {
    return UserProfileFollower.class;
  }

  @Override
  public final String getTableName() {
    return "`UserProfileFollower`";
  }

  @Override
  public final UserProfileFollower newInstance() {
    return new UserProfileFollower();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumnProperties;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserProfileFollower model) {
    values.put("`parentId`", model.parentId);
    values.put("`id`", model.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserProfileFollower model,
      int start) {
    // The offset start allows binding into a statement whose slots begin later; at start 0 the two
    // values land in slots 1 and 2.
    statement.bindStringOrNull(start + 1, model.parentId);
    statement.bindStringOrNull(start + 2, model.id);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserProfileFollower model) {
    statement.bindStringOrNull(1, model.parentId);
    statement.bindStringOrNull(2, model.id);
    // The third slot fills WHERE id=? from the same field as the SET value, so an update rewrites
    // parentId for the row with this id and cannot move a row to a new id.
    statement.bindStringOrNull(3, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserProfileFollower model) {
    // Deletes match on id only; parentId plays no part.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserProfileFollower model) {
    // Each field is read by name, so a cursor with its columns in any order still loads correctly.
    model.parentId = cursor.getStringOrDefault("parentId");
    model.id = cursor.getStringOrDefault("id");
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserProfileFollower` SET `parentId`=?,`id`=? WHERE `id`=?";
  }

  @Override
  public final boolean exists(UserProfileFollower model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
        .from(UserProfileFollower.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserProfileFollower model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id enters the clause, so two followers with the same id and different parentId values
    // count as the same row.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `UserProfileFollower`(`parentId` TEXT, `id` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserProfileFollower`(`parentId`,`id`) VALUES (?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserProfileFollower` WHERE `id`=?";
  }

  @Override
  public final Property getProperty(String columnName) {
    // After quoting, an unknown name falls through to the exception rather than returning null.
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
