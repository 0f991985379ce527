/*
 * Maps VacationProfile objects to and from rows of the `VacationProfile` SQLite table through
 * DBFlow's ModelAdapter contract. The static Property fields name the columns for query building.
 * Each bind method fills positional parameters in the same column order as the SQL strings
 * returned at the bottom, and loadFromCursor reads a row back into a model. The composite key of
 * profileId and vacationId drives delete, update and exists. The status enum is stored as its
 * constant name and parsed back, with unknown or absent text becoming null.
 */
package de.lorletec.core.model.vacation;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import de.lorletec.api.modelnoproguard.profile.VacationProfileStatus;

public final class VacationProfile_Table extends ModelAdapter<de.lorletec.core.model.vacation.VacationProfile> {
  /**
   * Primary Key
   */
  public static final Property<String> profileId = new Property<>(VacationProfile.class, "profileId");

  /**
   * Primary Key
   */
  public static final Property<String> vacationId = new Property<>(VacationProfile.class, "vacationId");

  public static final Property<String> avatarUrl = new Property<>(VacationProfile.class, "avatarUrl");

  public static final Property<String> username = new Property<>(VacationProfile.class, "username");

  /**
   * The column holds text while the model field is a VacationProfileStatus, so queries compare
   * against the enum's stored name.
   */
  public static final WrapperProperty<String,VacationProfileStatus> status = new WrapperProperty<>(VacationProfile.class, "status");

  /**
   * Order matches the column list in getCompiledStatementQuery, and getAllColumnProperties hands
   * this same array to callers.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {profileId,vacationId,avatarUrl,username,status};

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "status" and "`status`" reach the same case; any name outside these
    // five columns throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`profileId`": {
        return profileId;
      }
      case "`vacationId`": {
        return vacationId;
      }
      case "`avatarUrl`": {
        return avatarUrl;
      }
      case "`username`": {
        return username;
      }
      case "`status`": {
        return status;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      VacationProfile model) {
    // Positions 1 and 2 match the two placeholders of getDeleteStatementQuery, in the same key
    // order.
    statement.bindStringOrNull(1 , model.profileId);
    statement.bindStringOrNull(2 , model.vacationId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      VacationProfile model, int start) {
    // The start offset shifts every position; with start 0, profileId binds to 1 and status to 5,
    // matching the five placeholders of getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1, model.profileId);
    statement.bindStringOrNull(start + 2, model.vacationId);
    statement.bindStringOrNull(start + 3, model.avatarUrl);
    statement.bindStringOrNull(start + 4, model.username);
    VacationProfileStatus modelStatus = model.status;
    // The enum is written as name(), so a null status binds SQL NULL rather than failing;
    // loadFromCursor reverses this with valueOf.
    statement.bindStringOrNull(start + 5, modelStatus != null ? modelStatus.name() : null);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, VacationProfile model) {
    // Keys carry the same backtick quoting as the SQL strings so they name the same columns.
    values.put("`profileId`", model.profileId);
    values.put("`vacationId`", model.vacationId);
    values.put("`avatarUrl`", model.avatarUrl);
    values.put("`username`", model.username);
    VacationProfileStatus modelStatus = model.status;
    values.put("`status`", modelStatus != null ? modelStatus.name() : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      VacationProfile model) {
    // Positions 1 to 5 fill the SET clause and 6 to 7 fill the WHERE clause with the same key
    // values, so the row is located by the model's current key pair.
    statement.bindStringOrNull(1 , model.profileId);
    statement.bindStringOrNull(2 , model.vacationId);
    statement.bindStringOrNull(3 , model.avatarUrl);
    statement.bindStringOrNull(4 , model.username);
    VacationProfileStatus modelStatus = model.status;
    statement.bindStringOrNull(5, modelStatus != null ? modelStatus.name() : null);
    statement.bindStringOrNull(6 , model.profileId);
    statement.bindStringOrNull(7 , model.vacationId);
  }

  @Override
  public final boolean exists(VacationProfile model, DatabaseWrapper wrapper) {
    // Counts rows whose key pair equals the model's, reporting whether this profile is already
    // stored for this vacation.
    return SQLite.selectCountOf()
    .from(VacationProfile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VacationProfile model) {
    // Both key columns are ANDed, so a match needs profileId and vacationId to agree together.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(profileId.eq(model.profileId));
    clause.and(vacationId.eq(model.vacationId));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, VacationProfile model) {
    model.profileId = cursor.getStringOrDefault("profileId");
    model.vacationId = cursor.getStringOrDefault("vacationId");
    model.avatarUrl = cursor.getStringOrDefault("avatarUrl");
    model.username = cursor.getStringOrDefault("username");
    // An index of -1 means the cursor's projection lacks the column; that case and a NULL cell
    // both leave status null.
    int index_status = cursor.getColumnIndex("status");
    if(index_status != -1 && !cursor.isNull(index_status)) {
      try {
        // Text that names no constant of VacationProfileStatus makes valueOf throw, and the catch
        // turns it into null instead of aborting the load.
        model.status = VacationProfileStatus.valueOf(cursor.getString(index_status));
      } catch (IllegalArgumentException e) {
       model.status = null;
      }
    } else {
      model.status = null;
    }
  }

  @Override
  public final VacationProfile newInstance() {
    return new VacationProfile();
  }

  public VacationProfile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `VacationProfile`(`profileId`,`vacationId`,`avatarUrl`,`username`,`status`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The key spans both columns, so one profileId can have a row under each of several
    // vacationIds.
    return "CREATE TABLE IF NOT EXISTS `VacationProfile`(`profileId` TEXT, `vacationId` TEXT, `avatarUrl` TEXT, `username` TEXT, `status` TEXT, PRIMARY KEY(`profileId`, `vacationId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VacationProfile` WHERE `profileId`=? AND `vacationId`=?";
  }

  @Override
  public final Class<VacationProfile> getModelClass() {
    return VacationProfile.class;
  }

  @Override
  public final String getTableName() {
    return "`VacationProfile`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Seven placeholders: five SET values followed by the two key values bound last in
    // bindToUpdateStatement.
    return "UPDATE `VacationProfile` SET `profileId`=?,`vacationId`=?,`avatarUrl`=?,`username`=?,`status`=? WHERE `profileId`=? AND `vacationId`=?";
  }
}
