/*
 * Maps VacationDestinations objects to a SQLite table with one text column, title, which is also
 * the primary key. The bind methods fill the ? slots of the insert, update and delete queries from
 * title, loadFromCursor copies title back, and exists checks for a row with the same title.
 * Because the key is the whole row, two destinations are the same row exactly when their titles
 * match.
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

public final class VacationDestinations_Table extends ModelAdapter<VacationDestinations> {
  public static final Property<String> title = new Property<>(VacationDestinations.class, "title");

  public static final IProperty[] allColumnProperties = new IProperty[] {title};

  public VacationDestinations_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<VacationDestinations> getModelClass() {
    return VacationDestinations.class;
  }

  @Override
  public final String getTableName() {
    return "`VacationDestinations`";
  }

  @Override
  public final VacationDestinations newInstance() {
    return new VacationDestinations();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumnProperties;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, VacationDestinations model) {
    values.put("`title`", model.title);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      VacationDestinations model, int start) {
    // At start 0 the title fills slot 1 of INSERT ... VALUES (?).
    statement.bindStringOrNull(start + 1, model.title);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      VacationDestinations model) {
    statement.bindStringOrNull(1, model.title);
    // The second slot is WHERE title=?; with title "x" the query sets title to "x" where it is
    // already "x", so an update leaves the row as it was.
    statement.bindStringOrNull(2, model.title);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      VacationDestinations model) {
    // Rows are removed by title, the table's only column.
    statement.bindStringOrNull(1, model.title);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, VacationDestinations model) {
    model.title = cursor.getStringOrDefault("title");
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `VacationDestinations` SET `title`=? WHERE `title`=?";
  }

  @Override
  public final boolean exists(VacationDestinations model, DatabaseWrapper wrapper) {
    // Counts rows whose title equals the model's title and returns true when there is at least
    // one.
    return SQLite.selectCountOf()
        .from(VacationDestinations.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VacationDestinations model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(title.eq(model.title));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this query run against an existing table without failing.
    return "CREATE TABLE IF NOT EXISTS `VacationDestinations`(`title` TEXT, PRIMARY KEY(`title`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `VacationDestinations`(`title`) VALUES (?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VacationDestinations` WHERE `title`=?";
  }

  @Override
  public final Property getProperty(String columnName) {
    // A bare title and its quoted form both match here after quoting.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`title`": {
        return title;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
