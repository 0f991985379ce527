/*
 * Maps Popups objects to and from a SQLite table named Popups through the DBFlow ModelAdapter
 * contract, and keeps a model cache keyed on the key column. The property list, the SQL strings
 * and the bind methods all use the same thirteen columns in the same order, so adding or moving a
 * column means changing each of them to match. Date fields pass through the Date converter taken
 * from the DatabaseHolder at construction, and the display location is stored as its enum constant
 * name. Insert, load, save and update put the object into the cache under its name field, and both
 * delete overloads remove it from the cache first.
 */
package de.lorletec.core.db.model;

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

import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;

import java.util.Date;

public final class Popups_Table extends ModelAdapter<Popups> {
    /**
     * Primary Key
     */
    public static final Property<String> keyProperty = new Property(Popups.class, "key");
    /**
     * The model field behind each column often has a different name, as the bind methods show:
     * name goes to key, offerId to id, suffix to poiId, date to lastDisplayedDate and width and
     * height to mediaWidth and mediaHeight.
     */
    public static final Property<String> idProperty = new Property(Popups.class, "id");
    public static final Property<String> poiIdProperty = new Property(Popups.class, "poiId");
    /**
     * The column holds a String while the model holds a DisplayLocationsTypes value, which is why
     * this is a wrapper property rather than a plain one.
     */
    public static final WrapperProperty<String, DisplayLocationsTypes> locationProperty = new WrapperProperty(Popups.class, "location");
    public static final Property<String> urlProperty = new Property(Popups.class, "url");
    /**
     * The getter finds its converter through FlowManager, which returns the registered
     * Popups_Table instance, so these date properties depend on this adapter having been created;
     * all three date properties share that one converter.
     */
    public static final TypeConvertedProperty<Long, Date> lastDisplayedDateProperty = new TypeConvertedProperty(Popups.class, "lastDisplayedDate", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((Popups_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                }
            });
    public static final TypeConvertedProperty<Long, Date> startDateProperty = new TypeConvertedProperty(Popups.class, "start_date", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((Popups_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                }
            });
    public static final TypeConvertedProperty<Long, Date> endDateProperty = new TypeConvertedProperty(Popups.class, "end_date", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((Popups_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                }
            });
    public static final Property<Integer> intervalDaysProperty = new Property(Popups.class, "interval_days");
    public static final Property<String> mediaCloudinaryIdProperty = new Property(Popups.class, "mediaCloudinaryId");
    public static final Property<String> mediaCloudinaryNameProperty = new Property(Popups.class, "mediaCloudinaryName");

    public static final Property<Integer> mediaWidthProperty = new Property(Popups.class, "mediaWidth");

    public static final Property<Integer> mediaHeightProperty = new Property(Popups.class, "mediaHeight");

    /**
     * The order here matches the column order in getCompiledStatementQuery and getCreationQuery
     * and the parameter positions used by bindToInsertStatement.
     */
    public static final IProperty[] allProperties = {keyProperty, idProperty, poiIdProperty, locationProperty, urlProperty, lastDisplayedDateProperty, startDateProperty, endDateProperty, intervalDaysProperty, mediaCloudinaryIdProperty, mediaCloudinaryNameProperty, mediaWidthProperty, mediaHeightProperty};

    /**
     * Turns Date fields into the Long values stored in the INTEGER date columns, and Longs back
     * into Dates in loadFromCursor.
     */
    private final DateConverter dateConverter;

    public Popups_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes that the converter the holder registered for Date is a DateConverter.
        this.dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Popups popups, int i) {
        DisplayLocationsTypes dlt;

        // Positions are offset by i so binding can start at any index; with i = 0, key goes to
        // parameter 1 and mediaHeight to 13, matching the thirteen placeholders in
        // getCompiledStatementQuery.
        databaseStatement.bindStringOrNull(i + 1, popups.name);
        databaseStatement.bindStringOrNull(i + 2, popups.offerId);
        databaseStatement.bindStringOrNull(i + 3, popups.suffix);
        dlt = popups.displayLocationType;
        // A null enum is stored as SQL NULL, and any other value as its constant name, which
        // loadFromCursor parses back with valueOf.
        databaseStatement.bindStringOrNull(i + 4, dlt != null ? dlt.name() : null);
        databaseStatement.bindStringOrNull(i + 5, popups.url);
        Date date = popups.date;
        databaseStatement.bindNumberOrNull(i + 6, date != null ? dateConverter.getDBValue(date) : null);
        Date date2 = popups.startDate;
        databaseStatement.bindNumberOrNull(i + 7, date2 != null ? dateConverter.getDBValue(date2) : null);
        Date date3 = popups.endDate;
        databaseStatement.bindNumberOrNull(i + 8, date3 != null ? dateConverter.getDBValue(date3) : null);
        // intervalDays goes through bindNumberOrNull and may be stored as NULL, while width and
        // height use bindLong and so are always written as numbers.
        databaseStatement.bindNumberOrNull(i + 9, popups.intervalDays);
        databaseStatement.bindStringOrNull(i + 10, popups.cloudinaryId);
        databaseStatement.bindStringOrNull(i + 11, popups.cloudinaryName);
        databaseStatement.bindLong(i + 12, popups.width);
        databaseStatement.bindLong(i + 13, popups.height);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Popups popups) {
        DisplayLocationsTypes dlt;
        // Keys are the backtick-quoted column names, and the values are the ones
        // bindToInsertStatement binds, so both insert paths store the same row.
        contentValues.put("`key`", popups.name);
        contentValues.put("`id`", popups.offerId);
        contentValues.put("`poiId`", popups.suffix);
        dlt = popups.displayLocationType;
        contentValues.put("`location`", dlt != null ? dlt.name() : null);
        contentValues.put("`url`", popups.url);
        Date date = popups.date;
        contentValues.put("`lastDisplayedDate`", date != null ? dateConverter.getDBValue(date) : null);
        Date date2 = popups.startDate;
        contentValues.put("`start_date`", date2 != null ? dateConverter.getDBValue(date2) : null);
        Date date3 = popups.endDate;
        contentValues.put("`end_date`", date3 != null ? dateConverter.getDBValue(date3) : null);
        contentValues.put("`interval_days`", popups.intervalDays);
        contentValues.put("`mediaCloudinaryId`", popups.cloudinaryId);
        contentValues.put("`mediaCloudinaryName`", popups.cloudinaryName);
        contentValues.put("`mediaWidth`", Integer.valueOf(popups.width));
        contentValues.put("`mediaHeight`", Integer.valueOf(popups.height));
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Popups popups) {
        DisplayLocationsTypes dlt;

        // Parameters 1 to 13 fill the SET list and parameter 14 fills WHERE key=?; both come from
        // name, so the row is found by the model's current name and keeps that value as its key.
        databaseStatement.bindStringOrNull(1, popups.name);
        databaseStatement.bindStringOrNull(2, popups.offerId);
        databaseStatement.bindStringOrNull(3, popups.suffix);
        dlt = popups.displayLocationType;
        databaseStatement.bindStringOrNull(4, dlt != null ? dlt.name() : null);
        databaseStatement.bindStringOrNull(5, popups.url);
        Date date = popups.date;
        databaseStatement.bindNumberOrNull(6, date != null ? dateConverter.getDBValue(date) : null);
        Date date2 = popups.startDate;
        databaseStatement.bindNumberOrNull(7, date2 != null ? dateConverter.getDBValue(date2) : null);
        Date date3 = popups.endDate;
        databaseStatement.bindNumberOrNull(8, date3 != null ? dateConverter.getDBValue(date3) : null);
        databaseStatement.bindNumberOrNull(9, popups.intervalDays);
        databaseStatement.bindStringOrNull(10, popups.cloudinaryId);
        databaseStatement.bindStringOrNull(11, popups.cloudinaryName);
        databaseStatement.bindLong(12, popups.width);
        databaseStatement.bindLong(13, popups.height);
        databaseStatement.bindStringOrNull(14, popups.name);
    }

    @Override
    public final boolean exists(Popups popups, DatabaseWrapper databaseWrapper) {
        // Runs a count query filtered by the primary clause and returns true when at least one row
        // has key equal to name.
        return SQLite.selectCountOf(new IProperty[0]).from(Popups.class).where(getPrimaryConditionClause(popups)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Popups popups) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only the key column identifies a row, so two objects with the same name refer to the
        // same row and the same cache entry.
        clause.and(keyProperty.eq(popups.name));
        return clause;
    }

    @Override
    public final boolean delete(Popups popups) {
        // The cache entry is removed before the database delete runs, and it stays removed
        // whatever the delete returns.
        getModelCache().removeModel(getCachingId(popups));
        return super.delete(popups);
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, Popups popups) {
        // getStringOrDefault gives null when the column is missing from the cursor or holds NULL,
        // so these fields are overwritten even in those cases.
        popups.name = flowCursor.getStringOrDefault("key");
        popups.offerId = flowCursor.getStringOrDefault("id");
        popups.suffix = flowCursor.getStringOrDefault("poiId");
        int index = flowCursor.getColumnIndex("location");
        // A missing column (index -1) or a NULL value leaves the field unchanged, and a stored
        // name that matches no enum constant sets it to null instead of throwing.
        if (!(index == -1 || flowCursor.isNull(index))) {
            try {
                popups.displayLocationType = DisplayLocationsTypes.valueOf(flowCursor.getString(index));
            } catch (IllegalArgumentException e) {
                popups.displayLocationType = null;
            }
        }
        popups.url = flowCursor.getStringOrDefault("url");
        index = flowCursor.getColumnIndex("lastDisplayedDate");
        if (!(index == -1 || flowCursor.isNull(index))) {
            // As with location, a missing or NULL date column leaves the existing Date untouched
            // rather than clearing it.
            popups.date = dateConverter.getModelValue(Long.valueOf(flowCursor.getLong(index)));
        }
        index = flowCursor.getColumnIndex("start_date");
        if (!(index == -1 || flowCursor.isNull(index))) {
            popups.startDate = dateConverter.getModelValue(Long.valueOf(flowCursor.getLong(index)));
        }
        index = flowCursor.getColumnIndex("end_date");
        if (!(index == -1 || flowCursor.isNull(index))) {
            popups.endDate = dateConverter.getModelValue(Long.valueOf(flowCursor.getLong(index)));
        }
        // getIntOrDefault gives 0 for a missing or NULL column, so a stored NULL in interval_days
        // comes back as 0.
        popups.intervalDays = flowCursor.getIntOrDefault("interval_days");
        popups.cloudinaryId = flowCursor.getStringOrDefault("mediaCloudinaryId");
        popups.cloudinaryName = flowCursor.getStringOrDefault("mediaCloudinaryName");
        popups.width = flowCursor.getIntOrDefault("mediaWidth");
        popups.height = flowCursor.getIntOrDefault("mediaHeight");
    }

    @Override
    public final boolean delete(Popups popups, DatabaseWrapper databaseWrapper) {
        // Same cache handling as the single-argument delete, but the delete runs on the given
        // database wrapper.
        getModelCache().removeModel(getCachingId(popups));
        return super.delete(popups, databaseWrapper);
    }

    @Override
    public final long insert(Popups popups) {
        // The object is cached under its name after the insert, whatever row id comes back.
        long rowId = super.insert(popups);
        getModelCache().addModel(getCachingId(popups), popups);
        return rowId;
    }

    @Override
    public final long insert(Popups popups, DatabaseWrapper databaseWrapper) {
        long rowId = super.insert(popups, databaseWrapper);
        getModelCache().addModel(getCachingId(popups), popups);
        return rowId;
    }

    @Override
    public final void load(Popups popups, DatabaseWrapper databaseWrapper) {
        // The superclass refreshes the object's fields from its row, and the refreshed object then
        // replaces any cache entry for its name.
        super.load(popups, databaseWrapper);
        getModelCache().addModel(getCachingId(popups), popups);
    }

    @Override
    public final boolean save(Popups popups) {
        // As with insert, the object is cached whether or not the save reports success.
        boolean success = super.save(popups);
        getModelCache().addModel(getCachingId(popups), popups);
        return success;
    }

    @Override
    public final boolean save(Popups popups, DatabaseWrapper databaseWrapper) {
        boolean success = super.save(popups, databaseWrapper);
        getModelCache().addModel(getCachingId(popups), popups);
        return success;
    }

    @Override
    public final boolean update(Popups popups) {
        // Caching follows the update whatever its result, so the cache holds the in-memory object
        // even if no row matched.
        boolean success = super.update(popups);
        getModelCache().addModel(getCachingId(popups), popups);
        return success;
    }

    @Override
    public final boolean update(Popups popups, DatabaseWrapper databaseWrapper) {
        boolean success = super.update(popups, databaseWrapper);
        getModelCache().addModel(getCachingId(popups), popups);
        return success;
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Popups popups) {
        // Binds only the name, for the single WHERE key=? placeholder in getDeleteStatementQuery.
        databaseStatement.bindStringOrNull(1, popups.name);
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        // The cache is keyed on this single column; the value comes from
        // getCachingColumnValueFromCursor for rows and from name for models.
        return new String[]{"`key`"};
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        // Single-key cacheable loaders read the key from each cursor row and reuse the cached
        // object for that key when one exists, instead of building a new one.
        return new SingleKeyCacheableListModelLoader(getModelClass());
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader(getModelClass());
    }

    @Override
    protected CacheableListModelSaver<Popups> createListModelSaver() {
        // Wraps the plain model saver so that saving a list also goes through the cache.
        return new CacheableListModelSaver(getModelSaver());
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allProperties;
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor flowCursor) {
        // Reads the key column of the current row, so cursors loaded through the caching loaders
        // must include key.
        return flowCursor.getString(flowCursor.getColumnIndex("key"));
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Popups`(`key`,`id`,`poiId`,`location`,`url`,`lastDisplayedDate`,`start_date`,`end_date`,`interval_days`,`mediaCloudinaryId`,`mediaCloudinaryName`,`mediaWidth`,`mediaHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // key is the only primary key column, and every other column is nullable.
        return "CREATE TABLE IF NOT EXISTS `Popups`(`key` TEXT, `id` TEXT, `poiId` TEXT, `location` TEXT, `url` TEXT, `lastDisplayedDate` INTEGER, `start_date` INTEGER, `end_date` INTEGER, `interval_days` INTEGER, `mediaCloudinaryId` TEXT, `mediaCloudinaryName` TEXT, `mediaWidth` INTEGER, `mediaHeight` INTEGER, PRIMARY KEY(`key`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Popups` WHERE `key`=?";
    }

    @Override
    public final Class<Popups> getModelClass() {
        return Popups.class;
    }

    @Override
    public final String getTableName() {
        return "`Popups`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET list repeats the insert column order, so bindToUpdateStatement can use the same
        // positions 1 to 13 as an insert with offset 0.
        return "UPDATE `Popups` SET `key`=?,`id`=?,`poiId`=?,`location`=?,`url`=?,`lastDisplayedDate`=?,`start_date`=?,`end_date`=?,`interval_days`=?,`mediaCloudinaryId`=?,`mediaCloudinaryName`=?,`mediaWidth`=?,`mediaHeight`=? WHERE `key`=?";
    }

    @Override
    public final Object getCachingColumnValueFromModel(Popups popups) {
        return popups.name;
    }

    @Override
    public final Object getCachingId(Popups popups) {
        // The caching id is the name field itself, the same value bound to the key column.
        return getCachingColumnValueFromModel(popups);
    }

    @Override
    public final Property getProperty(String s) {
        // Quoting first lets both key and `key` match the quoted case labels.
        String str = QueryBuilder.quoteIfNeeded(s);
        switch (str) {
            case "`interval_days`":
                return intervalDaysProperty;
            case "`start_date`":
                return startDateProperty;
            case "`poiId`":
                return poiIdProperty;
            case "`mediaHeight`":
                return mediaHeightProperty;
            case "`mediaWidth`":
                return mediaWidthProperty;
            case "`lastDisplayedDate`":
                return lastDisplayedDateProperty;
            case "`mediaCloudinaryId`":
                return mediaCloudinaryIdProperty;
            case "`id`":
                return idProperty;
            case "`key`":
                return keyProperty;
            case "`url`":
                return urlProperty;
            case "`end_date`":
                return endDateProperty;
            case "`location`":
                return locationProperty;
            case "`mediaCloudinaryName`":
                return mediaCloudinaryNameProperty;
            default:
                // Any name that is not one of the thirteen columns is rejected here instead of
                // returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final Popups newInstance() {
        // The loaders call this to get an empty object, which loadFromCursor then fills from a
        // row.
        return new Popups();
    }
}
