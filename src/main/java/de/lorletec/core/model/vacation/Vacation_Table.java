/*
 * Maps Vacation objects to and from rows of the `Vacation` SQLite table through DBFlow's
 * ModelAdapter contract, mirroring the VacationProfile adapter. Only owner is the primary key, so
 * delete, update and exists locate a row by owner alone while id is a plain column. Trip dates are
 * stored as INTEGER through a DateConverter fetched from the DatabaseHolder at construction and
 * shared with the two type-converted properties. Every insert, save, update and delete override
 * first handles the Vacation row and then forwards the result of getParticipants to the
 * VacationProfile adapter, and the delete overrides also clear participantsStrs.
 */
package de.lorletec.core.model.vacation;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class Vacation_Table extends ModelAdapter<de.lorletec.core.model.vacation.Vacation> {
  /**
   * Not part of the key; two rows differing only in id would collide on owner.
   */
  public static final Property<String> id = new Property<>(Vacation.class, "id");

  /**
   * Primary Key
   */
  public static final Property<String> owner = new Property<>(Vacation.class, "owner");

  public static final Property<String> ownerName = new Property<>(Vacation.class, "ownerName");

  public static final Property<String> ownerAvatar = new Property<>(Vacation.class, "ownerAvatar");

  public static final Property<String> destination = new Property<>(Vacation.class, "destination");

  public static final Property<String> poi = new Property<>(Vacation.class, "poi");

  public static final Property<String> poiTitle = new Property<>(Vacation.class, "poiTitle");

  public static final Property<String> title = new Property<>(Vacation.class, "title");

  /**
   * The converter is looked up lazily through the adapter registered for the model class, so this
   * cast requires Vacation_Table to be that adapter; it then reads that adapter's dateConverter.
   */
  public static final TypeConvertedProperty<Long, Date> trip_start = new TypeConvertedProperty<Long, Date>(Vacation.class,"trip_start",true,new TypeConvertedProperty.TypeConverterGetter(){
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      return ((Vacation_Table)FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> trip_end = new TypeConvertedProperty<Long, Date>(Vacation.class,"trip_end",true,new TypeConvertedProperty.TypeConverterGetter(){
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      return ((Vacation_Table)FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
  });

  /**
   * Order matches the ten columns and placeholders of getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,owner,ownerName,ownerAvatar,destination,poi,poiTitle,title,trip_start,trip_end};

  /**
   * Shared by bind, insert-values and load paths so dates are written and read with one
   * conversion.
   */
  private final DateConverter dateConverter;

  public Vacation_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's converter for Date is cast to DateConverter, so a differently typed converter
    // registered for Date would fail here at construction.
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets bare and backtick-quoted names reach the same case; unknown names throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`owner`": {
        return owner;
      }
      case "`ownerName`": {
        return ownerName;
      }
      case "`ownerAvatar`": {
        return ownerAvatar;
      }
      case "`destination`": {
        return destination;
      }
      case "`poi`": {
        return poi;
      }
      case "`poiTitle`": {
        return poiTitle;
      }
      case "`title`": {
        return title;
      }
      case "`trip_start`": {
        return trip_start;
      }
      case "`trip_end`": {
        return trip_end;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      Vacation model) {
    // Only owner is bound because the delete query's single placeholder is the owner key.
    statement.bindStringOrNull(1 , model.owner);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      Vacation model, int start) {
    statement.bindStringOrNull(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.owner);
    statement.bindStringOrNull(start + 3, model.ownerName);
    statement.bindStringOrNull(start + 4, model.ownerAvatar);
    statement.bindStringOrNull(start + 5, model.destination);
    statement.bindStringOrNull(start + 6, model.poi);
    statement.bindStringOrNull(start + 7, model.poiTitle);
    statement.bindStringOrNull(start + 8, model.title);
    Date tripStart = model.trip_start;
    // Dates bind as numbers from DateConverter, which yields Date.getTime() milliseconds; a null
    // date binds SQL NULL instead of reaching the converter.
    statement.bindNumberOrNull(start + 9, tripStart != null ? dateConverter.getDBValue(tripStart) : null);
    Date tripEnd = model.trip_end;
    statement.bindNumberOrNull(start + 10, tripEnd != null ? dateConverter.getDBValue(tripEnd) : null);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Vacation model) {
    values.put("`id`", model.id);
    values.put("`owner`", model.owner);
    values.put("`ownerName`", model.ownerName);
    values.put("`ownerAvatar`", model.ownerAvatar);
    values.put("`destination`", model.destination);
    values.put("`poi`", model.poi);
    values.put("`poiTitle`", model.poiTitle);
    values.put("`title`", model.title);
    Date tripStart = model.trip_start;
    // Null dates are put as null so the columns stay NULL rather than holding a number.
    values.put("`trip_start`", tripStart != null ? dateConverter.getDBValue(tripStart) : null);
    Date tripEnd = model.trip_end;
    values.put("`trip_end`", tripEnd != null ? dateConverter.getDBValue(tripEnd) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      Vacation model) {
    statement.bindStringOrNull(1 , model.id);
    statement.bindStringOrNull(2 , model.owner);
    statement.bindStringOrNull(3 , model.ownerName);
    statement.bindStringOrNull(4 , model.ownerAvatar);
    statement.bindStringOrNull(5 , model.destination);
    statement.bindStringOrNull(6 , model.poi);
    statement.bindStringOrNull(7 , model.poiTitle);
    statement.bindStringOrNull(8 , model.title);
    Date tripStart = model.trip_start;
    // Positions 9 and 10 carry the two dates, and position 11 is the WHERE owner key, matching
    // getUpdateStatementQuery.
    statement.bindNumberOrNull(9, tripStart != null ? dateConverter.getDBValue(tripStart) : null);
    Date tripEnd = model.trip_end;
    statement.bindNumberOrNull(10, tripEnd != null ? dateConverter.getDBValue(tripEnd) : null);
    statement.bindStringOrNull(11 , model.owner);
  }

  @Override
  public final boolean exists(Vacation model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Vacation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Vacation model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A single condition on owner, so exists and the default delete and update match any row for
    // this owner regardless of id.
    clause.and(owner.eq(model.owner));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Vacation model) {
    model.id = cursor.getStringOrDefault("id");
    model.owner = cursor.getStringOrDefault("owner");
    model.ownerName = cursor.getStringOrDefault("ownerName");
    model.ownerAvatar = cursor.getStringOrDefault("ownerAvatar");
    model.destination = cursor.getStringOrDefault("destination");
    model.poi = cursor.getStringOrDefault("poi");
    model.poiTitle = cursor.getStringOrDefault("poiTitle");
    model.title = cursor.getStringOrDefault("title");
    int index_trip_start = cursor.getColumnIndex("trip_start");
    // A column missing from the projection (index -1) or a NULL cell both go through
    // getModelValue(null), which DateConverter maps to a null Date.
    if(index_trip_start != -1 && !cursor.isNull(index_trip_start)) {
      model.trip_start = dateConverter.getModelValue(cursor.getLong(index_trip_start));
    } else {
      model.trip_start = dateConverter.getModelValue(null);
    }
    int index_trip_end = cursor.getColumnIndex("trip_end");
    if(index_trip_end != -1 && !cursor.isNull(index_trip_end)) {
      model.trip_end = dateConverter.getModelValue(cursor.getLong(index_trip_end));
    } else {
      model.trip_end = dateConverter.getModelValue(null);
    }
  }

  @Override
  public final Vacation newInstance() {
    return new Vacation();
  }

  @Override
  public final boolean delete(Vacation model) {
    // The Vacation row is deleted first; participants are deleted whether or not that succeeded,
    // and only the parent's outcome is returned.
    boolean successful =  super.delete(model);
    if(model.getParticipants() != null) {
      FlowManager.getModelAdapter(VacationProfile.class).deleteAll(model.getParticipants());
    }
    // Cleared after the cascade so the in-memory model no longer carries participant data for a
    // row that is gone.
    model.participantsStrs = null;
    return successful;
  }

  @Override
  public final long insert(Vacation model) {
    // Returns the parent's insert result; the participant insertAll result is not reflected in it.
    long lastId =super.insert(model);
    if(model.getParticipants() != null) {
      FlowManager.getModelAdapter(VacationProfile.class).insertAll(model.getParticipants());
    }
    return lastId;
  }

  @Override
  public final boolean save(Vacation model) {
    // Saves the Vacation row, then saves each participant through the VacationProfile adapter; a
    // null participant collection skips the cascade.
    boolean successful =  super.save(model);
    if(model.getParticipants() != null) {
      FlowManager.getModelAdapter(VacationProfile.class).saveAll(model.getParticipants());
    }
    return successful;
  }

  @Override
  public final boolean update(Vacation model) {
    // Same order as save: the parent row first, then participants, returning only the parent's
    // result.
    boolean successful =  super.update(model);
    if(model.getParticipants() != null) {
      FlowManager.getModelAdapter(VacationProfile.class).updateAll(model.getParticipants());
    }
    return successful;
  }

  @Override
  public final long insert(Vacation model, DatabaseWrapper wrapper) {
    // Passing the same wrapper to the child adapter keeps parent and participant writes on one
    // database connection.
    long lastId =super.insert(model, wrapper);
    if(model.getParticipants() != null) {
      FlowManager.getModelAdapter(VacationProfile.class).insertAll(model.getParticipants(), wrapper);
    }
    return lastId;
  }

  @Override
  public final boolean save(Vacation model, DatabaseWrapper wrapper) {
    // Wrapper variant of save; children use the caller's wrapper so they take part in the same
    // transaction when one is open.
    boolean successful =  super.save(model, wrapper);
    if(model.getParticipants() != null) {
      FlowManager.getModelAdapter(VacationProfile.class).saveAll(model.getParticipants(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean update(Vacation model, DatabaseWrapper wrapper) {
    // Wrapper variant of update with the same parent-first order and parent-only result.
    boolean successful =  super.update(model, wrapper);
    if(model.getParticipants() != null) {
      FlowManager.getModelAdapter(VacationProfile.class).updateAll(model.getParticipants(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean delete(Vacation model, DatabaseWrapper wrapper) {
    // Wrapper variant of delete, cascading on the given wrapper and clearing participantsStrs like
    // the default overload.
    boolean successful =  super.delete(model, wrapper);
    if(model.getParticipants() != null) {
      FlowManager.getModelAdapter(VacationProfile.class).deleteAll(model.getParticipants(), wrapper);
    }
    model.participantsStrs = null;
    return successful;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Vacation`(`id`,`owner`,`ownerName`,`ownerAvatar`,`destination`,`poi`,`poiTitle`,`title`,`trip_start`,`trip_end`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Trip dates use INTEGER columns to hold the converter's millisecond values, and the key is
    // owner alone.
    return "CREATE TABLE IF NOT EXISTS `Vacation`(`id` TEXT, `owner` TEXT, `ownerName` TEXT, `ownerAvatar` TEXT, `destination` TEXT, `poi` TEXT, `poiTitle` TEXT, `title` TEXT, `trip_start` INTEGER, `trip_end` INTEGER, PRIMARY KEY(`owner`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Matches bindToDeleteStatement, which binds owner to the single placeholder.
    return "DELETE FROM `Vacation` WHERE `owner`=?";
  }

  @Override
  public final Class<Vacation> getModelClass() {
    return Vacation.class;
  }

  @Override
  public final String getTableName() {
    return "`Vacation`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eleven placeholders: ten SET columns in ALL_COLUMN_PROPERTIES order plus the owner key last.
    return "UPDATE `Vacation` SET `id`=?,`owner`=?,`ownerName`=?,`ownerAvatar`=?,`destination`=?,`poi`=?,`poiTitle`=?,`title`=?,`trip_start`=?,`trip_end`=? WHERE `owner`=?";
  }
}
