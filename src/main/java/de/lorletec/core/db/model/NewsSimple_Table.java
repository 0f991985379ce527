/*
 * Maps the NewsSimple model to the SQLite table `NewsSimple` through DBFlow, keyed by the
 * composite primary key id, type and parentId. The static properties describe the 23 columns for
 * queries, the bind methods copy model fields into the insert, update and delete statements given
 * by the query methods, and loadFromCursor copies a row back into a model. The same three key
 * columns drive the model cache: their values are read from a model or a cursor and turned into
 * one cache key by NewsSimple.multiKeyCacheModel. Each insert, update, save and load stores the
 * model under that key, and delete evicts it first. The positional binding order must stay in step
 * with the column lists in the SQL strings.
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
import com.raizlabs.android.dbflow.sql.queriable.CacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.CacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.cache.IMultiKeyCacheConverter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class NewsSimple_Table extends ModelAdapter<NewsSimple> {

    /**
     * Converter for eventDate, taken from the database holder at construction and also reached by
     * eventDateProperty through the registered adapter instance.
     */
    private final DateConverter dateConverter;

    /**
     * Column handle for `id`, the first part of the composite key; used in
     * getPrimaryConditionClause and returned by getProperty for both "id" and "`id`".
     */
    public static final Property<String> idProperty = new Property<>(NewsSimple.class,"id");

    /**
     * Second key column; stored as INTEGER and bound with bindLong.
     */
    public static final Property<Integer> typeProperty = new Property<>(NewsSimple.class,"type");

    /**
     * Third key column; together with id and type it forms the primary key, the WHERE clause of
     * delete and update, and the cache key.
     */
    public static final Property<String> parentIdProperty = new Property<>(NewsSimple.class,"parentId");

    public static final Property<String> titleProperty = new Property<>(NewsSimple.class,"title");

    public static final Property<String> descriptionProperty = new Property<>(NewsSimple.class,"description");

    public static final Property<String> addressProperty = new Property<>(NewsSimple.class,"address");

    public static final Property<String> dateProperty = new Property<>(NewsSimple.class,"date");

    /**
     * * Converts to a {@link Long} using {@link DateConverter}.
     */
    public static final TypeConvertedProperty<Long, Date> eventDateProperty = new TypeConvertedProperty<>(NewsSimple.class, "eventDate", true,
        new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
                // Looks up the adapter registered for the model class when the property is used
                // and casts it to this type, so the converter is the one this adapter got from its
                // database holder; the cast needs NewsSimple_Table to be that registered adapter.
                return ((NewsSimple_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
            }
        });

    public static final Property<String> imageThumbProperty = new Property<>(NewsSimple.class,"imageThumb");

    public static final Property<String> poiIdProperty = new Property<>(NewsSimple.class,"poiId");

    /**
     * Boolean columns are stored as INTEGER 1 or 0 and read back as false when the column is
     * absent or NULL.
     */
    public static final Property<Boolean> isVideoProperty = new Property<>(NewsSimple.class,"isVideo");

    public static final Property<Boolean> isLikedProperty = new Property<>(NewsSimple.class,"isLiked");

    public static final Property<Boolean> isRatedProperty = new Property<>(NewsSimple.class,"isRated");

    public static final Property<Boolean> isSharedProperty = new Property<>(NewsSimple.class,"isShared");

    public static final Property<Integer> likeCountProperty = new Property<>(NewsSimple.class,"likeCount");

    /**
     * Stored as REAL; the float is widened to double when it is bound.
     */
    public static final Property<Float> avgRateProperty = new Property<>(NewsSimple.class,"avgRate");

    public static final Property<Integer> shareCountProperty = new Property<>(NewsSimple.class,"shareCount");

    public static final Property<Integer> commentCountProperty = new Property<>(NewsSimple.class,"commentCount");

    public static final Property<String> addressFullProperty = new Property<>(NewsSimple.class,"addressFull");

    public static final Property<String> dateStartProperty = new Property<>(NewsSimple.class,"dateStart");

    public static final Property<String> dateEndProperty = new Property<>(NewsSimple.class,"dateEnd");

    public static final Property<String> imageHeaderProperty = new Property<>(NewsSimple.class,"imageHeader");

    public static final Property<String> categoryIdProperty = new Property<>(NewsSimple.class,"categoryId");

    /**
     * Same order as the column list in getCreationQuery and in the insert and update SQL, which is
     * also the order in which bindToInsertStatement binds values.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty,typeProperty,parentIdProperty,titleProperty,descriptionProperty,addressProperty,dateProperty,eventDateProperty,imageThumbProperty,poiIdProperty,isVideoProperty,isLikedProperty,isRatedProperty,isSharedProperty,likeCountProperty,avgRateProperty,shareCountProperty,commentCountProperty,addressFullProperty,dateStartProperty,dateEndProperty,imageHeaderProperty,categoryIdProperty};

    public NewsSimple_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Takes whatever converter the holder registers for Date; if that is not a DateConverter,
        // this cast throws a ClassCastException when the adapter is built.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<NewsSimple> getModelClass() {
        return NewsSimple.class;
    }

    @Override
    public final String getTableName() {
        // Backtick-quoted, matching the quoting inside the SQL strings below.
        return "`NewsSimple`";
    }

    @Override
    public final NewsSimple newInstance() {
        return new NewsSimple();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final Property getProperty(String propertyName) {
        // quoteIfNeeded wraps an unquoted name in backticks, so "title" and "`title`" reach the
        // same case; any other name, including a column of another table, falls through to the
        // exception.
        final String name = QueryBuilder.quoteIfNeeded(propertyName);
        switch (name) {
            case "`id`":
                return idProperty;
            case "`type`":
                return typeProperty;
            case "`parentId`":
                return parentIdProperty;
            case "`title`":
                return titleProperty;
            case "`description`":
                return descriptionProperty;
            case "`address`":
                return addressProperty;
            case "`date`":
                return dateProperty;
            case "`eventDate`":
                return eventDateProperty;
            case "`imageThumb`":
                return imageThumbProperty;
            case "`poiId`":
                return poiIdProperty;
            case "`isVideo`":
                return isVideoProperty;
            case "`isLiked`":
                return isLikedProperty;
            case "`isRated`":
                return isRatedProperty;
            case "`isShared`":
                return isSharedProperty;
            case "`likeCount`":
                return likeCountProperty;
            case "`avgRate`":
                return avgRateProperty;
            case "`shareCount`":
                return shareCountProperty;
            case "`commentCount`":
                return commentCountProperty;
            case "`addressFull`":
                return addressFullProperty;
            case "`dateStart`":
                return dateStartProperty;
            case "`dateEnd`":
                return dateEndProperty;
            case "`imageHeader`":
                return imageHeaderProperty;
            case "`categoryId`":
                return categoryIdProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final Object[] getCachingColumnValuesFromModel(Object[] values,
            NewsSimple model) {
        // Fills slots 0 to 2 in key order, so the array passed in needs at least three elements;
        // the caller then hands it to the cache converter.
        values[0] = model.id;
        values[1] = model.type;
        values[2] = model.parentId;
        return values;
    }

    @Override
    public final Object[] getCachingColumnValuesFromCursor(Object[] values,
            FlowCursor cursor) {
        // Reads the same three key columns straight from a row, so the cacheable loaders can find
        // an already cached model before building a new one.
        values[0] = cursor.getString(cursor.getColumnIndex("id"));
        values[1] = cursor.getInt(cursor.getColumnIndex("type"));
        values[2] = cursor.getString(cursor.getColumnIndex("parentId"));
        return values;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement,
            NewsSimple model, int start) {
        // Placeholders are 1-based and shifted by start; with start 0, id goes to 1 and categoryId
        // to 23, matching the 23 question marks in getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindLong(2 + start, model.type);
        statement.bindStringOrNull(3 + start, model.parentId);
        statement.bindStringOrNull(4 + start, model.title);
        statement.bindStringOrNull(5 + start, model.description);
        statement.bindStringOrNull(6 + start, model.address);
        statement.bindStringOrNull(7 + start, model.date);
        Date date = model.eventDate;
        // A null eventDate is bound as SQL NULL; otherwise the converter turns the Date into the
        // Long stored in the INTEGER column.
        statement.bindNumberOrNull(8 + start, date != null ? dateConverter.getDBValue(date) : null);
        statement.bindStringOrNull(9 + start, model.imageThumb);
        statement.bindStringOrNull(10 + start, model.poiId);
        // Booleans become 1 or 0 because SQLite has no boolean type.
        statement.bindLong(11 + start, model.isVideo ? 1L : 0L);
        statement.bindLong(12 + start, model.isLiked ? 1L : 0L);
        statement.bindLong(13 + start, model.isRated ? 1L : 0L);
        statement.bindLong(14 + start, model.isShared ? 1L : 0L);
        statement.bindLong(15 + start, model.likeCount);
        statement.bindDouble(16 + start, model.avgRate);
        statement.bindLong(17 + start, model.shareCount);
        statement.bindLong(18 + start, model.commentCount);
        statement.bindStringOrNull(19 + start, model.addressFull);
        statement.bindStringOrNull(20 + start, model.dateStart);
        statement.bindStringOrNull(21 + start, model.dateEnd);
        statement.bindStringOrNull(22 + start, model.imageHeader);
        statement.bindStringOrNull(23 + start, model.categoryId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement,
            NewsSimple model) {
        // Parameters 1 to 23 fill the SET list of getUpdateStatementQuery in column order.
        statement.bindStringOrNull(1, model.id);
        statement.bindLong(2, model.type);
        statement.bindStringOrNull(3, model.parentId);
        statement.bindStringOrNull(4, model.title);
        statement.bindStringOrNull(5, model.description);
        statement.bindStringOrNull(6, model.address);
        statement.bindStringOrNull(7, model.date);
        Date date = model.eventDate;
        statement.bindNumberOrNull(8, date != null ? dateConverter.getDBValue(date) : null);
        statement.bindStringOrNull(9, model.imageThumb);
        statement.bindStringOrNull(10, model.poiId);
        statement.bindLong(11, model.isVideo ? 1L : 0L);
        statement.bindLong(12, model.isLiked ? 1L : 0L);
        statement.bindLong(13, model.isRated ? 1L : 0L);
        statement.bindLong(14, model.isShared ? 1L : 0L);
        statement.bindLong(15, model.likeCount);
        statement.bindDouble(16, model.avgRate);
        statement.bindLong(17, model.shareCount);
        statement.bindLong(18, model.commentCount);
        statement.bindStringOrNull(19, model.addressFull);
        statement.bindStringOrNull(20, model.dateStart);
        statement.bindStringOrNull(21, model.dateEnd);
        statement.bindStringOrNull(22, model.imageHeader);
        statement.bindStringOrNull(23, model.categoryId);
        // Parameters 24 to 26 fill the WHERE clause with the key, read again from the same model;
        // for id "a", type 2 and parentId "p", only the row keyed ("a", 2, "p") is updated, so
        // after a key field changes on the model, update targets the row with the new key, not the
        // old one.
        statement.bindStringOrNull(24, model.id);
        statement.bindLong(25, model.type);
        statement.bindStringOrNull(26, model.parentId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement,
            NewsSimple model) {
        // Binds the three key parts to the WHERE clause of getDeleteStatementQuery in the order
        // id, type, parentId.
        statement.bindStringOrNull(1, model.id);
        statement.bindLong(2, model.type);
        statement.bindStringOrNull(3, model.parentId);
    }

    @Override
    public final boolean cachingEnabled() {
        // Turns on the model cache, so the loaders, the list saver and the write overrides below
        // keep cached instances in step with the table.
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        // Key columns used for caching, in the same order as the values arrays filled above.
        return new String[]{
                "`id`","`type`","`parentId`"};
    }

    @Override
    public final IMultiKeyCacheConverter<?> getCacheConverter() {
        // Combines the three key values into a single cache key.
        return NewsSimple.multiKeyCacheModel;
    }

    @Override
    public final int getCacheSize() {
        // Upper bound on the number of models the cache holds.
        return 1000;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, NewsSimple model) {
        // Keys are backtick-quoted column names, matching the quoting used in the SQL strings.
        values.put("`id`", model.id);
        values.put("`type`", model.type);
        values.put("`parentId`", model.parentId);
        values.put("`title`", model.title);
        values.put("`description`", model.description);
        values.put("`address`", model.address);
        values.put("`date`", model.date);
        Date date = model.eventDate;
        // Stores the converted Long, or null when eventDate is unset.
        values.put("`eventDate`", date != null ? dateConverter.getDBValue(date) : null);
        values.put("`imageThumb`", model.imageThumb);
        values.put("`poiId`", model.poiId);
        values.put("`isVideo`", model.isVideo ? 1 : 0);
        values.put("`isLiked`", model.isLiked ? 1 : 0);
        values.put("`isRated`", model.isRated ? 1 : 0);
        values.put("`isShared`", model.isShared ? 1 : 0);
        values.put("`likeCount`", model.likeCount);
        values.put("`avgRate`", model.avgRate);
        values.put("`shareCount`", model.shareCount);
        values.put("`commentCount`", model.commentCount);
        values.put("`addressFull`", model.addressFull);
        values.put("`dateStart`", model.dateStart);
        values.put("`dateEnd`", model.dateEnd);
        values.put("`imageHeader`", model.imageHeader);
        values.put("`categoryId`", model.categoryId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor,
            NewsSimple model) {
        // The OrDefault getters fall back to a default when the column is missing from the cursor
        // or is NULL, so a query that selects only some columns still fills the model.
        model.id = cursor.getStringOrDefault("id");
        model.type = cursor.getIntOrDefault("type");
        model.parentId = cursor.getStringOrDefault("parentId");
        model.title = cursor.getStringOrDefault("title");
        model.description = cursor.getStringOrDefault("description");
        model.address = cursor.getStringOrDefault("address");
        model.date = cursor.getStringOrDefault("date");
        // eventDate is read by hand because it needs the converter; a missing or NULL column
        // passes null to the converter instead of reading a long.
        int index_eventDate = cursor.getColumnIndex("eventDate");
        if(index_eventDate != -1 && !cursor.isNull(index_eventDate))  {
            model.eventDate = dateConverter.getModelValue(cursor.getLong(index_eventDate));
        } else {
            model.eventDate = dateConverter.getModelValue(null);
        }
        model.imageThumb = cursor.getStringOrDefault("imageThumb");
        model.poiId = cursor.getStringOrDefault("poiId");
        // A missing or NULL flag column yields false.
        int index_isVideo = cursor.getColumnIndex("isVideo");
        if(index_isVideo != -1 && !cursor.isNull(index_isVideo))  {
            model.isVideo = cursor.getBoolean(index_isVideo);
        } else {
            model.isVideo = false;
        }
        int index_isLiked = cursor.getColumnIndex("isLiked");
        if(index_isLiked != -1 && !cursor.isNull(index_isLiked))  {
            model.isLiked = cursor.getBoolean(index_isLiked);
        } else {
            model.isLiked = false;
        }
        int index_isRated = cursor.getColumnIndex("isRated");
        if(index_isRated != -1 && !cursor.isNull(index_isRated))  {
            model.isRated = cursor.getBoolean(index_isRated);
        } else {
            model.isRated = false;
        }
        int index_isShared = cursor.getColumnIndex("isShared");
        if(index_isShared != -1 && !cursor.isNull(index_isShared))  {
            model.isShared = cursor.getBoolean(index_isShared);
        } else {
            model.isShared = false;
        }
        model.likeCount = cursor.getIntOrDefault("likeCount");
        model.avgRate = cursor.getFloatOrDefault("avgRate");
        model.shareCount = cursor.getIntOrDefault("shareCount");
        model.commentCount = cursor.getIntOrDefault("commentCount");
        model.addressFull = cursor.getStringOrDefault("addressFull");
        model.dateStart = cursor.getStringOrDefault("dateStart");
        model.dateEnd = cursor.getStringOrDefault("dateEnd");
        model.imageHeader = cursor.getStringOrDefault("imageHeader");
        model.categoryId = cursor.getStringOrDefault("categoryId");
    }

    @Override
    public final boolean exists(NewsSimple model, DatabaseWrapper wrapper) {
        // Runs a count query under the three-key clause, answering true when a matching row is
        // present.
        return SQLite.selectCountOf()
            .from(NewsSimple.class)
            .where(getPrimaryConditionClause(model))
            .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(
            NewsSimple model) {
        // Joins the three key equalities with AND, the same condition as the WHERE text in the
        // delete and update queries.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(model.id));
        clause.and(typeProperty.eq(model.type));
        clause.and(parentIdProperty.eq(model.parentId));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // The composite PRIMARY KEY makes a plain INSERT, like getCompiledStatementQuery, fail for
        // a second row with the same id, type and parentId; other rows may share any one or two of
        // those values.
        return "CREATE TABLE IF NOT EXISTS `NewsSimple`(`id` TEXT, `type` INTEGER, `parentId` TEXT, `title` TEXT, `description` TEXT, `address` TEXT, `date` TEXT, `eventDate` INTEGER, `imageThumb` TEXT, `poiId` TEXT, `isVideo` INTEGER, `isLiked` INTEGER, `isRated` INTEGER, `isShared` INTEGER, `likeCount` INTEGER, `avgRate` REAL, `shareCount` INTEGER, `commentCount` INTEGER, `addressFull` TEXT, `dateStart` TEXT, `dateEnd` TEXT, `imageHeader` TEXT, `categoryId` TEXT, PRIMARY KEY(`id`, `type`, `parentId`))";
    }

    @Override
    public final SingleModelLoader createSingleModelLoader() {
        // Cacheable loaders check the model cache by the key columns before creating a new
        // NewsSimple from a row.
        return new CacheableModelLoader<>(getModelClass());
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        return new CacheableListModelLoader<>(getModelClass());
    }

    @Override
    protected CacheableListModelSaver<NewsSimple> createListModelSaver() {
        // Wraps the single-model saver so that saves of whole lists also go through the cache.
        return new CacheableListModelSaver<>(getModelSaver());
    }

    @Override
    public final long insert(NewsSimple model, DatabaseWrapper wrapper) {
        // After the database write, the model is stored in the cache under its three-key id,
        // replacing any cached instance with the same key.
        final long id = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return id;
    }

    @Override
    public final long insert(NewsSimple model) {
        // Same caching step for the overload without an explicit wrapper.
        final long id = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return id;
    }

    @Override
    public final boolean update(NewsSimple model, DatabaseWrapper wrapper) {
        // update, save and load below follow the same order: database first, then cache.
        final boolean result = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(NewsSimple model) {
        final boolean result = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(NewsSimple model, DatabaseWrapper wrapper) {
        final boolean result = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(NewsSimple model) {
        final boolean result = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean delete(NewsSimple model, DatabaseWrapper wrapper) {
        // Evicts before the database delete, so the cache no longer holds this key once delete has
        // been called.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final boolean delete(NewsSimple model) {
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final void load(NewsSimple model, DatabaseWrapper wrapper) {
        // load refills the model's fields from its row and then caches that instance.
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Column list and placeholders follow the allColumnProperties order; bindToInsertStatement
        // must bind in exactly this order.
        return "INSERT INTO `NewsSimple`(`id`,`type`,`parentId`,`title`,`description`,`address`,`date`,`eventDate`,`imageThumb`,`poiId`,`isVideo`,`isLiked`,`isRated`,`isShared`,`likeCount`,`avgRate`,`shareCount`,`commentCount`,`addressFull`,`dateStart`,`dateEnd`,`imageHeader`,`categoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `NewsSimple` WHERE `id`=? AND `type`=? AND `parentId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Twenty-six placeholders: 23 in SET and 3 in WHERE, all bound by bindToUpdateStatement.
        return "UPDATE `NewsSimple` SET `id`=?,`type`=?,`parentId`=?,`title`=?,`description`=?,`address`=?,`date`=?,`eventDate`=?,`imageThumb`=?,`poiId`=?,`isVideo`=?,`isLiked`=?,`isRated`=?,`isShared`=?,`likeCount`=?,`avgRate`=?,`shareCount`=?,`commentCount`=?,`addressFull`=?,`dateStart`=?,`dateEnd`=?,`imageHeader`=?,`categoryId`=? WHERE `id`=? AND `type`=? AND `parentId`=?";
    }
}
