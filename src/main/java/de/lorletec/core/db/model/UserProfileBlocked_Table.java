/*
 * Maps the UserProfileBlocked model to its SQLite table for DBFlow, for a user and one user they
 * blocked. The model's userId goes to the parentId column and its blockedUserId goes to the id
 * column. ModelAdapter takes the SQL strings from the query getters and fills their placeholders
 * through the matching bind methods, so each bind method must follow the column order of its
 * statement. Every row lookup, update and delete is keyed on the id column alone.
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

public final class UserProfileBlocked_Table extends ModelAdapter<UserProfileBlocked> {
  /**
   * Holds a list of all properties defined in this class that represent columns in the database.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES;

  /**
   * Column that stores model.userId. Rows are never looked up by this column.
   */
  public static final Property<String> parentId = new Property<String>(UserProfileBlocked.class, "parentId");

  /**
   * Column that stores model.blockedUserId. It is the table's only primary key column.
   */
  public static final Property<String> id = new Property<String>(UserProfileBlocked.class, "id");

  static {
    ALL_COLUMN_PROPERTIES = new IProperty[]{parentId,id};
  }

  public UserProfileBlocked_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserProfileBlocked> getModelClass() {
    return UserProfileBlocked.class;
  }

  @Override
  public final String getTableName() {
    return "`UserProfileBlocked`";
  }

  @Override
  public final UserProfileBlocked newInstance() {
    return new UserProfileBlocked();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Binds the {UserProfileBlocked} to the insert statement
   * @param statement The insert statement.
   * @param model The model to insert.
   * @param start The starting index of the binding. This increments, so you can continue to add on to this.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserProfileBlocked model,
      int start) {
    // Values are bound from position 1 + start in the column order of the INSERT in
    // getCompiledStatementQuery, so parentId comes before id. For example, with start = 0 the
    // values go to positions 1 and 2.
    statement.bindStringOrNull(1 + start, model.userId);
    statement.bindStringOrNull(2 + start, model.blockedUserId);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserProfileBlocked model) {
    // Keys are the backticked column names, as in the SQL strings, rather than the model's field
    // names.
    values.put("`parentId`", model.userId);
    values.put("`id`", model.blockedUserId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserProfileBlocked model) {
    // Binds to the three placeholders of getUpdateStatementQuery. blockedUserId fills both the new
    // id value and the WHERE key, so an update can change parentId but can never move a row to
    // another id.
    statement.bindStringOrNull(1, model.userId);
    statement.bindStringOrNull(2, model.blockedUserId);
    statement.bindStringOrNull(3, model.blockedUserId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserProfileBlocked model) {
    // Deletes match on id only, so deleting a model removes the row for its blockedUserId whatever
    // its userId is.
    statement.bindStringOrNull(1, model.blockedUserId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserProfileBlocked`(`parentId`,`id`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserProfileBlocked` SET `parentId`=?,`id`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserProfileBlocked` WHERE `id`=?";
  }

  /**
   * Creates the primary key {OperatorGroup} based on the specified model.
   * @param model The model to reference.
   * @return Returns the {OperatorGroup} of the primary keys for this {UserProfileBlocked}.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(UserProfileBlocked model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id is in the clause. exists and other lookups therefore find a row by blockedUserId
    // alone, which matches the single-column primary key.
    clause.and(id.eq(model.blockedUserId));
    return clause;
  }

  @Override
  public final boolean exists(UserProfileBlocked model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals model.blockedUserId and reports whether at least one exists.
    return SQLite.selectCountOf()
    .from(UserProfileBlocked.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final String getCreationQuery() {
    // With PRIMARY KEY(`id`) alone, one blocked id can appear in only one row, whatever its
    // parentId is. Both columns are TEXT and may be NULL.
    return "CREATE TABLE IF NOT EXISTS `UserProfileBlocked`(`parentId` TEXT, `id` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserProfileBlocked model) {
    // Columns are read by name, so the cursor's column order doesn't matter.
    model.userId = cursor.getStringOrDefault("parentId");
    model.blockedUserId = cursor.getStringOrDefault("id");
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both "id" and "`id`" match a case below. Any other name throws
    // IllegalArgumentException instead of returning null.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`parentId`": {
        return parentId;
      }
      case "`id`": {
        return id;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
