/*
 * Maps ProjectData objects to and from one SQLite table for the DBFlow ORM. The table has 47
 * columns and is keyed by the text column id. Writes go through positional statements (insert,
 * update, delete) or through ContentValues, and every write path binds fields in one fixed column
 * order that must match the SQL strings and allColumns. Each boolean flag is written as INTEGER 1
 * or 0 and read back through loadFromCursor. A model cache keyed by id is kept in step with the
 * table: save, update, insert and load put the instance into the cache after the database call,
 * and both delete overloads remove it before the call.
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

/**
 * The adapter works on the DatabaseDefinition passed to its constructor. Most of its overrides
 * only supply table-specific SQL, column bindings or cache hooks, which the ModelAdapter base
 * class calls while it runs the actual queries.
 */
public final class ProjectData_Table extends ModelAdapter<ProjectData> {
    public static final Property<Boolean> enableAppointmentColumn = new Property<>(ProjectData.class, "enableAppointment");
    public static final Property<Boolean> enableBodyScanIQColumn = new Property<>(ProjectData.class, "enableBodyScanIQ");
    public static final Property<Boolean> enableBodycheckColumn = new Property<>(ProjectData.class, "enableBodycheck");
    public static final Property<Boolean> enableCompanyFitnessColumn = new Property<>(ProjectData.class, "enableCompanyFitness");
    public static final Property<Boolean> enableEsolutionApptColumn = new Property<>(ProjectData.class, "enableEsolutionAppt");
    public static final Property<Boolean> enableEsolutionBookingColumn = new Property<>(ProjectData.class, "enableEsolutionBooking");
    public static final Property<Boolean> enableEsolutionColumn = new Property<>(ProjectData.class, "enableEsolution");
    public static final Property<Boolean> enableFitpointColumn = new Property<>(ProjectData.class, "enableFitpoint");
    public static final Property<Boolean> enableFnCompanyFitnessColumn = new Property<>(ProjectData.class, "enableFnCompanyFitness");
    public static final Property<Boolean> enableHCColumn = new Property<>(ProjectData.class, "enableHC");
    public static final Property<Boolean> enableKaiserConnectionColumn = new Property<>(ProjectData.class, "enableKaiserConnection");
    public static final Property<Boolean> enableLesMillsBaseContentColumn = new Property<>(ProjectData.class, "enableLesMillsBaseContent");
    public static final Property<Boolean> enableLesMillsCycleContentColumn = new Property<>(ProjectData.class, "enableLesMillsCycleContent");
    public static final Property<Boolean> enableLesMillsFullContentColumn = new Property<>(ProjectData.class, "enableLesMillsFullContent");
    public static final Property<Boolean> enableLesMillsGfContentColumn = new Property<>(ProjectData.class, "enableLesMillsGfContent");
    public static final Property<Boolean> enableLuciColumn = new Property<>(ProjectData.class, "enableLuci");
    public static final Property<Boolean> enableMemeberGroupColumn = new Property<>(ProjectData.class, "enableMemeberGroup");
    public static final Property<Boolean> enableMembershipManagementColumn = new Property<>(ProjectData.class, "enableMembershipManagement");
    public static final Property<Boolean> enablePhotoStreamColumn = new Property<>(ProjectData.class, "enablePhotoStream");
    public static final Property<Boolean> enablePopupsColumn = new Property<>(ProjectData.class, "enablePopups");
    public static final Property<Boolean> enablePsTechBridgeColumn = new Property<>(ProjectData.class, "enablePsTechBridge");
    public static final Property<Boolean> enablePsTechIntegrationColumn = new Property<>(ProjectData.class, "enablePsTechIntegration");
    public static final Property<Boolean> enableQRCodeCheckInColumn = new Property<>(ProjectData.class, "enableQRCodeCheckIn");
    public static final Property<Boolean> enableShowPoiCheckinsColumn = new Property<>(ProjectData.class, "enableShowPoiCheckins");
    public static final Property<Boolean> enableSportrickColumn = new Property<>(ProjectData.class, "enableSportrick");
    public static final Property<Boolean> enableVirtualCoachColumn = new Property<>(ProjectData.class, "enableVirtualCoach");
    public static final Property<Boolean> enableWGColumn = new Property<>(ProjectData.class, "enableWG");
    public static final Property<Boolean> hasOwnShopColumn = new Property<>(ProjectData.class, "hasOwnShop");
    /**
     * id is the primary key and the cache key, and it is the only column used in WHERE clauses by
     * the delete statement, the update statement and getPrimaryConditionClause.
     */
    public static final Property<String> idColumn = new Property<>(ProjectData.class, "id");
    public static final Property<Boolean> isBookingAllowedColumn = new Property<>(ProjectData.class, "isBookingAllowed");
    public static final Property<Boolean> isCountryAllowedColumn = new Property<>(ProjectData.class, "isCountryAllowed");
    public static final Property<Boolean> isFnLivestreamsAllowedColumn = new Property<>(ProjectData.class, "isFnLivestreamsAllowed");
    public static final Property<Boolean> isLanguageAllowedColumn = new Property<>(ProjectData.class, "isLanguageAllowed");
    public static final Property<Boolean> isLivestreamsAllowedColumn = new Property<>(ProjectData.class, "isLivestreamsAllowed");
    public static final Property<Boolean> isMusicAllowedColumn = new Property<>(ProjectData.class, "isMusicAllowed");
    /**
     * The remaining String handles cover the 12 TEXT columns other than id. Their fields are bound
     * with bindStringOrNull, so a null field is stored as SQL NULL.
     */
    public static final Property<String> nameColumn = new Property<>(ProjectData.class, "name");
    public static final Property<String> companyFitnessContentTypeColumn = new Property<>(ProjectData.class, "companyFitnessContentType");
    public static final Property<String> classScheduleContentTypeColumn = new Property<>(ProjectData.class, "classScheduleContentType");
    public static final Property<String> magazineContentTypeColumn = new Property<>(ProjectData.class, "magazineContentType");
    public static final Property<String> exercisesContentTypeColumn = new Property<>(ProjectData.class, "exercisesContentType");
    public static final Property<String> videosTutorialsContentTypeColumn = new Property<>(ProjectData.class, "videosTutorialsContentType");
    public static final Property<String> webBaseUrlColumn = new Property<>(ProjectData.class, "webBaseUrl");
    public static final Property<String> webRouteAttendEventColumn = new Property<>(ProjectData.class, "webRouteAttendEvent");
    public static final Property<String> webRouteEventColumn = new Property<>(ProjectData.class, "webRouteEvent");
    public static final Property<String> webRouteNewsColumn = new Property<>(ProjectData.class, "webRouteNews");
    public static final Property<String> webRoutePoiColumn = new Property<>(ProjectData.class, "webRoutePoi");
    public static final Property<String> webRoutePoiNewsColumn = new Property<>(ProjectData.class, "webRoutePoiNews");
    /**
     * This order is the canonical column order. It matches the creation query, the insert and
     * update statement strings, and every bind index below: id is 1, enableWG is 9, isMusicAllowed
     * is 42 and videosTutorialsContentType is 47. A new column has to go into the same position in
     * all of these, or values will land in the wrong columns. getAllColumnProperties hands out
     * this array.
     */
    public static final IProperty[] allColumns = {idColumn, nameColumn, webBaseUrlColumn,
            webRouteAttendEventColumn, webRoutePoiColumn, webRouteNewsColumn, webRoutePoiNewsColumn,
            webRouteEventColumn, enableWGColumn, enablePopupsColumn, isBookingAllowedColumn,
            isLivestreamsAllowedColumn, isFnLivestreamsAllowedColumn, enableShowPoiCheckinsColumn,
            enablePhotoStreamColumn, enableHCColumn, hasOwnShopColumn, enableMemeberGroupColumn,
            enableBodycheckColumn, enableCompanyFitnessColumn, enableFnCompanyFitnessColumn,
            enableLesMillsBaseContentColumn, enableLesMillsGfContentColumn,
            enableLesMillsCycleContentColumn, enableLesMillsFullContentColumn, enableVirtualCoachColumn,
            enableAppointmentColumn, enableQRCodeCheckInColumn, enablePsTechIntegrationColumn,
            enablePsTechBridgeColumn, enableSportrickColumn, enableEsolutionColumn,
            enableBodyScanIQColumn, enableLuciColumn, enableMembershipManagementColumn,
            enableEsolutionBookingColumn, enableEsolutionApptColumn, enableKaiserConnectionColumn,
            enableFitpointColumn, isCountryAllowedColumn, isLanguageAllowedColumn, isMusicAllowedColumn,
            companyFitnessContentTypeColumn, classScheduleContentTypeColumn, magazineContentTypeColumn,
            exercisesContentTypeColumn, videosTutorialsContentTypeColumn
    };

    /**
     * Fills the 47 placeholders of the insert statement. The offset i shifts every 1-based index,
     * so with i = 0 the fields go to positions 1 to 47, matching getCompiledStatementQuery. A
     * caller with other parameters in front passes a larger i; for example, i = 3 puts id at 4 and
     * videosTutorialsContentType at 50.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ProjectData projectData, int i) {
        // These string columns use bindStringOrNull, so a null field binds SQL NULL rather than a
        // string value.
        databaseStatement.bindStringOrNull(i + 1, projectData.id);
        databaseStatement.bindStringOrNull(i + 2, projectData.name);
        databaseStatement.bindStringOrNull(i + 3, projectData.webBaseUrl);
        databaseStatement.bindStringOrNull(i + 4, projectData.webRouteAttendEvent);
        databaseStatement.bindStringOrNull(i + 5, projectData.webRoutePoi);
        databaseStatement.bindStringOrNull(i + 6, projectData.webRouteNews);
        databaseStatement.bindStringOrNull(i + 7, projectData.webRoutePoiNews);
        databaseStatement.bindStringOrNull(i + 8, projectData.webRouteEvent);
        // Booleans are stored as integers. For example, enableWG == true binds 1 at position i + 9
        // and false binds 0, which is the form loadFromCursor reads back through getBoolean.
        databaseStatement.bindLong(i + 9, projectData.enableWG ? 1 : 0);
        databaseStatement.bindLong(i + 10, projectData.enablePopups ? 1 : 0);
        databaseStatement.bindLong(i + 11, projectData.isBookingAllowed ? 1 : 0);
        databaseStatement.bindLong(i + 12, projectData.isLivestreamsAllowed ? 1 : 0);
        databaseStatement.bindLong(i + 13, projectData.isFnLivestreamsAllowed ? 1 : 0);
        databaseStatement.bindLong(i + 14, projectData.enableShowPoiCheckins ? 1 : 0);
        databaseStatement.bindLong(i + 15, projectData.enablePhotoStream ? 1 : 0);
        databaseStatement.bindLong(i + 16, projectData.enableHC ? 1 : 0);
        databaseStatement.bindLong(i + 17, projectData.hasOwnShop ? 1 : 0);
        databaseStatement.bindLong(i + 18, projectData.enableMemeberGroup ? 1 : 0);
        databaseStatement.bindLong(i + 19, projectData.enableBodycheck ? 1 : 0);
        databaseStatement.bindLong(i + 20, projectData.enableCompanyFitness ? 1 : 0);
        databaseStatement.bindLong(i + 21, projectData.enableFnCompanyFitness ? 1 : 0);
        databaseStatement.bindLong(i + 22, projectData.enableLesMillsBaseContent ? 1 : 0);
        databaseStatement.bindLong(i + 23, projectData.enableLesMillsGfContent ? 1 : 0);
        databaseStatement.bindLong(i + 24, projectData.enableLesMillsCycleContent ? 1 : 0);
        databaseStatement.bindLong(i + 25, projectData.enableLesMillsFullContent ? 1 : 0);
        databaseStatement.bindLong(i + 26, projectData.enableVirtualCoach ? 1 : 0);
        databaseStatement.bindLong(i + 27, projectData.enableAppointment ? 1 : 0);
        databaseStatement.bindLong(i + 28, projectData.enableQRCodeCheckIn ? 1 : 0);
        databaseStatement.bindLong(i + 29, projectData.enablePsTechIntegration ? 1 : 0);
        databaseStatement.bindLong(i + 30, projectData.enablePsTechBridge ? 1 : 0);
        databaseStatement.bindLong(i + 31, projectData.enableSportrick ? 1 : 0);
        databaseStatement.bindLong(i + 32, projectData.enableEsolution ? 1 : 0);
        databaseStatement.bindLong(i + 33, projectData.enableBodyScanIQ ? 1 : 0);
        databaseStatement.bindLong(i + 34, projectData.enableLuci ? 1 : 0);
        databaseStatement.bindLong(i + 35, projectData.enableMembershipManagement ? 1 : 0);
        databaseStatement.bindLong(i + 36, projectData.enableEsolutionBooking ? 1 : 0);
        databaseStatement.bindLong(i + 37, projectData.enableEsolutionAppt ? 1 : 0);
        databaseStatement.bindLong(i + 38, projectData.enableKaiserConnection ? 1 : 0);
        databaseStatement.bindLong(i + 39, projectData.enableFitpoint ? 1 : 0);
        databaseStatement.bindLong(i + 40, projectData.isCountryAllowed ? 1 : 0);
        databaseStatement.bindLong(i + 41, projectData.isLanguageAllowed ? 1 : 0);
        databaseStatement.bindLong(i + 42, projectData.isMusicAllowed ? 1 : 0);
        // The last five string columns take positions 43 to 47, so with i = 0 the final bind fills
        // the 47th and last '?' of the insert query.
        databaseStatement.bindStringOrNull(i + 43, projectData.companyFitnessContentType);
        databaseStatement.bindStringOrNull(i + 44, projectData.classScheduleContentType);
        databaseStatement.bindStringOrNull(i + 45, projectData.magazineContentType);
        databaseStatement.bindStringOrNull(i + 46, projectData.exercisesContentType);
        databaseStatement.bindStringOrNull(i + 47, projectData.videosTutorialsContentType);
    }

    /**
     * Builds the same row as bindToInsertStatement, for the ContentValues path. Keys are the
     * backtick-quoted column names used in the creation query. Booleans are boxed as Integer 1 or
     * 0, so a row written this way stores the same values as one written through the statement.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, ProjectData projectData) {
        contentValues.put("`id`", projectData.id);
        contentValues.put("`name`", projectData.name);
        contentValues.put("`webBaseUrl`", projectData.webBaseUrl);
        contentValues.put("`webRouteAttendEvent`", projectData.webRouteAttendEvent);
        contentValues.put("`webRoutePoi`", projectData.webRoutePoi);
        contentValues.put("`webRouteNews`", projectData.webRouteNews);
        contentValues.put("`webRoutePoiNews`", projectData.webRoutePoiNews);
        contentValues.put("`webRouteEvent`", projectData.webRouteEvent);
        // The ternary runs before boxing. For example, enablePopups == false puts Integer 0 under
        // the quoted key "`enablePopups`".
        contentValues.put("`enableWG`", Integer.valueOf(projectData.enableWG ? 1 : 0));
        contentValues.put("`enablePopups`", Integer.valueOf(projectData.enablePopups ? 1 : 0));
        contentValues.put("`isBookingAllowed`", Integer.valueOf(projectData.isBookingAllowed ? 1 : 0));
        contentValues.put("`isLivestreamsAllowed`", Integer.valueOf(projectData.isLivestreamsAllowed ? 1 : 0));
        contentValues.put("`isFnLivestreamsAllowed`", Integer.valueOf(projectData.isFnLivestreamsAllowed ? 1 : 0));
        contentValues.put("`enableShowPoiCheckins`", Integer.valueOf(projectData.enableShowPoiCheckins ? 1 : 0));
        contentValues.put("`enablePhotoStream`", Integer.valueOf(projectData.enablePhotoStream ? 1 : 0));
        contentValues.put("`enableHC`", Integer.valueOf(projectData.enableHC ? 1 : 0));
        contentValues.put("`hasOwnShop`", Integer.valueOf(projectData.hasOwnShop ? 1 : 0));
        contentValues.put("`enableMemeberGroup`", Integer.valueOf(projectData.enableMemeberGroup ? 1 : 0));
        contentValues.put("`enableBodycheck`", Integer.valueOf(projectData.enableBodycheck ? 1 : 0));
        contentValues.put("`enableCompanyFitness`", Integer.valueOf(projectData.enableCompanyFitness ? 1 : 0));
        contentValues.put("`enableFnCompanyFitness`", Integer.valueOf(projectData.enableFnCompanyFitness ? 1 : 0));
        contentValues.put("`enableLesMillsBaseContent`", Integer.valueOf(projectData.enableLesMillsBaseContent ? 1 : 0));
        contentValues.put("`enableLesMillsGfContent`", Integer.valueOf(projectData.enableLesMillsGfContent ? 1 : 0));
        contentValues.put("`enableLesMillsCycleContent`", Integer.valueOf(projectData.enableLesMillsCycleContent ? 1 : 0));
        contentValues.put("`enableLesMillsFullContent`", Integer.valueOf(projectData.enableLesMillsFullContent ? 1 : 0));
        contentValues.put("`enableVirtualCoach`", Integer.valueOf(projectData.enableVirtualCoach ? 1 : 0));
        contentValues.put("`enableAppointment`", Integer.valueOf(projectData.enableAppointment ? 1 : 0));
        contentValues.put("`enableQRCodeCheckIn`", Integer.valueOf(projectData.enableQRCodeCheckIn ? 1 : 0));
        contentValues.put("`enablePsTechIntegration`", Integer.valueOf(projectData.enablePsTechIntegration ? 1 : 0));
        contentValues.put("`enablePsTechBridge`", Integer.valueOf(projectData.enablePsTechBridge ? 1 : 0));
        contentValues.put("`enableSportrick`", Integer.valueOf(projectData.enableSportrick ? 1 : 0));
        contentValues.put("`enableEsolution`", Integer.valueOf(projectData.enableEsolution ? 1 : 0));
        contentValues.put("`enableBodyScanIQ`", Integer.valueOf(projectData.enableBodyScanIQ ? 1 : 0));
        contentValues.put("`enableLuci`", Integer.valueOf(projectData.enableLuci ? 1 : 0));
        contentValues.put("`enableMembershipManagement`", Integer.valueOf(projectData.enableMembershipManagement ? 1 : 0));
        contentValues.put("`enableEsolutionBooking`", Integer.valueOf(projectData.enableEsolutionBooking ? 1 : 0));
        contentValues.put("`enableEsolutionAppt`", Integer.valueOf(projectData.enableEsolutionAppt ? 1 : 0));
        contentValues.put("`enableKaiserConnection`", Integer.valueOf(projectData.enableKaiserConnection ? 1 : 0));
        contentValues.put("`enableFitpoint`", Integer.valueOf(projectData.enableFitpoint ? 1 : 0));
        contentValues.put("`isCountryAllowed`", Integer.valueOf(projectData.isCountryAllowed ? 1 : 0));
        contentValues.put("`isLanguageAllowed`", Integer.valueOf(projectData.isLanguageAllowed ? 1 : 0));
        contentValues.put("`isMusicAllowed`", Integer.valueOf(projectData.isMusicAllowed ? 1 : 0));
        // String fields are put as-is, so a null field leaves a null value under its key.
        contentValues.put("`companyFitnessContentType`", projectData.companyFitnessContentType);
        contentValues.put("`classScheduleContentType`", projectData.classScheduleContentType);
        contentValues.put("`magazineContentType`", projectData.magazineContentType);
        contentValues.put("`exercisesContentType`", projectData.exercisesContentType);
        contentValues.put("`videosTutorialsContentType`", projectData.videosTutorialsContentType);
    }

    /**
     * Unlike the insert binding, this takes no offset. Positions 1 to 47 fill the SET list of
     * getUpdateStatementQuery in allColumns order, and position 48 fills the WHERE id placeholder.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, ProjectData projectData) {
        // id is also written in the SET list. Because position 48 binds the same field, the new id
        // always equals the matched id, so the row key stays the same. If a model's id is changed
        // before an update, the statement targets the row that has the new id, not the row it was
        // loaded from.
        databaseStatement.bindStringOrNull(1, projectData.id);
        databaseStatement.bindStringOrNull(2, projectData.name);
        databaseStatement.bindStringOrNull(3, projectData.webBaseUrl);
        databaseStatement.bindStringOrNull(4, projectData.webRouteAttendEvent);
        databaseStatement.bindStringOrNull(5, projectData.webRoutePoi);
        databaseStatement.bindStringOrNull(6, projectData.webRouteNews);
        databaseStatement.bindStringOrNull(7, projectData.webRoutePoiNews);
        databaseStatement.bindStringOrNull(8, projectData.webRouteEvent);
        // Boolean flags are bound as 1 or 0 at fixed positions 9 to 42, the same positions as the
        // insert binding with offset 0.
        databaseStatement.bindLong(9, projectData.enableWG ? 1 : 0);
        databaseStatement.bindLong(10, projectData.enablePopups ? 1 : 0);
        databaseStatement.bindLong(11, projectData.isBookingAllowed ? 1 : 0);
        databaseStatement.bindLong(12, projectData.isLivestreamsAllowed ? 1 : 0);
        databaseStatement.bindLong(13, projectData.isFnLivestreamsAllowed ? 1 : 0);
        databaseStatement.bindLong(14, projectData.enableShowPoiCheckins ? 1 : 0);
        databaseStatement.bindLong(15, projectData.enablePhotoStream ? 1 : 0);
        databaseStatement.bindLong(16, projectData.enableHC ? 1 : 0);
        databaseStatement.bindLong(17, projectData.hasOwnShop ? 1 : 0);
        databaseStatement.bindLong(18, projectData.enableMemeberGroup ? 1 : 0);
        databaseStatement.bindLong(19, projectData.enableBodycheck ? 1 : 0);
        databaseStatement.bindLong(20, projectData.enableCompanyFitness ? 1 : 0);
        databaseStatement.bindLong(21, projectData.enableFnCompanyFitness ? 1 : 0);
        databaseStatement.bindLong(22, projectData.enableLesMillsBaseContent ? 1 : 0);
        databaseStatement.bindLong(23, projectData.enableLesMillsGfContent ? 1 : 0);
        databaseStatement.bindLong(24, projectData.enableLesMillsCycleContent ? 1 : 0);
        databaseStatement.bindLong(25, projectData.enableLesMillsFullContent ? 1 : 0);
        databaseStatement.bindLong(26, projectData.enableVirtualCoach ? 1 : 0);
        databaseStatement.bindLong(27, projectData.enableAppointment ? 1 : 0);
        databaseStatement.bindLong(28, projectData.enableQRCodeCheckIn ? 1 : 0);
        databaseStatement.bindLong(29, projectData.enablePsTechIntegration ? 1 : 0);
        databaseStatement.bindLong(30, projectData.enablePsTechBridge ? 1 : 0);
        databaseStatement.bindLong(31, projectData.enableSportrick ? 1 : 0);
        databaseStatement.bindLong(32, projectData.enableEsolution ? 1 : 0);
        databaseStatement.bindLong(33, projectData.enableBodyScanIQ ? 1 : 0);
        databaseStatement.bindLong(34, projectData.enableLuci ? 1 : 0);
        databaseStatement.bindLong(35, projectData.enableMembershipManagement ? 1 : 0);
        databaseStatement.bindLong(36, projectData.enableEsolutionBooking ? 1 : 0);
        databaseStatement.bindLong(37, projectData.enableEsolutionAppt ? 1 : 0);
        databaseStatement.bindLong(38, projectData.enableKaiserConnection ? 1 : 0);
        databaseStatement.bindLong(39, projectData.enableFitpoint ? 1 : 0);
        databaseStatement.bindLong(40, projectData.isCountryAllowed ? 1 : 0);
        databaseStatement.bindLong(41, projectData.isLanguageAllowed ? 1 : 0);
        databaseStatement.bindLong(42, projectData.isMusicAllowed ? 1 : 0);
        databaseStatement.bindStringOrNull(43, projectData.companyFitnessContentType);
        databaseStatement.bindStringOrNull(44, projectData.classScheduleContentType);
        databaseStatement.bindStringOrNull(45, projectData.magazineContentType);
        databaseStatement.bindStringOrNull(46, projectData.exercisesContentType);
        databaseStatement.bindStringOrNull(47, projectData.videosTutorialsContentType);
        // This fills the WHERE `id`=? placeholder. When no row has this id, the statement changes
        // no rows.
        databaseStatement.bindStringOrNull(48, projectData.id);
    }

    /**
     * Turning caching on makes the base adapter keep a model cache. The loaders, the list saver
     * and the write overrides below all use it.
     */
    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    /**
     * The cache key on the model side is the id string itself.
     */
    @Override
    public final Object getCachingColumnValueFromModel(ProjectData projectData) {
        return projectData.id;
    }

    /**
     * Delegates so that the key used by the save, insert, update, load and delete overrides is the
     * same id value the loaders derive from a cursor row.
     */
    @Override
    public final Object getCachingId(ProjectData projectData) {
        return getCachingColumnValueFromModel(projectData);
    }

    /**
     * The cursor-side key reads the id column of the current row as a string. A row returned by a
     * query therefore produces the same key as a model with that id, which lets the cacheable
     * loaders match rows against cached instances.
     */
    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor flowCursor) {
        return flowCursor.getString(flowCursor.getColumnIndex("id"));
    }

    /**
     * The table has one caching column, the quoted id. This matches the single-key loaders created
     * below.
     */
    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`id`"};
    }

    /**
     * Returns a list loader that keys each cursor row by getCachingColumnValueFromCursor and
     * consults the model cache. A row whose id is already cached can therefore come back as the
     * cached instance.
     */
    @Override
    public final ListModelLoader createListModelLoader() {
        return new SingleKeyCacheableListModelLoader<>(getModelClass());
    }

    /**
     * This is the single-row counterpart of the list loader and uses the same id-keyed cache
     * lookup.
     */
    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new SingleKeyCacheableModelLoader<>(getModelClass());
    }

    /**
     * Only the id is bound, at position 1, the sole placeholder of getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, ProjectData projectData) {
        databaseStatement.bindStringOrNull(1, projectData.id);
    }

    /**
     * The entry is removed from the cache before the database delete runs. The removal therefore
     * happens whatever super.delete then returns.
     */
    @Override
    public final boolean delete(ProjectData projectData) {
        getModelCache().removeModel(getCachingId(projectData));
        return super.delete(projectData);
    }

    /**
     * This overload behaves the same way but runs the delete on the given DatabaseWrapper, for
     * example one already inside a transaction.
     */
    @Override
    public final boolean delete(ProjectData projectData, DatabaseWrapper databaseWrapper) {
        getModelCache().removeModel(getCachingId(projectData));
        return super.delete(projectData, databaseWrapper);
    }

    /**
     * Checks whether a row exists by counting rows that match the primary-key clause, id =
     * projectData.id, on the given wrapper. hasData reports whether that query finds a matching
     * row.
     */
    @Override
    public final boolean exists(ProjectData projectData, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(ProjectData.class).where(getPrimaryConditionClause(projectData)).hasData(databaseWrapper);
    }

    /**
     * Returns the model class that the loaders pass to their constructors and that exists uses as
     * its FROM target.
     */
    @Override
    public final Class<ProjectData> getModelClass() {
        return ProjectData.class;
    }

    /**
     * The name is quoted with backticks to match the quoting inside every SQL string of this
     * adapter.
     */
    @Override
    public final String getTableName() {
        return "`ProjectData`";
    }

    /**
     * Resolves a column name to its Property. quoteIfNeeded adds backticks to an unquoted name, so
     * "enableWG" and "`enableWG`" both reach the "`enableWG`" case and return enableWGColumn. Each
     * of the 47 columns has exactly one case.
     */
    @Override
    public final Property getProperty(String str) {
        // Matching is done against the quoted form, because every case label below includes the
        // backticks.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`webRouteEvent`":
                return webRouteEventColumn;
            case "`enableLuci`":
                return enableLuciColumn;
            case "`enablePhotoStream`":
                return enablePhotoStreamColumn;
            case "`enablePsTechBridge`":
                return enablePsTechBridgeColumn;
            case "`enableVirtualCoach`":
                return enableVirtualCoachColumn;
            case "`enableLesMillsFullContent`":
                return enableLesMillsFullContentColumn;
            case "`isFnLivestreamsAllowed`":
                return isFnLivestreamsAllowedColumn;
            case "`enableMembershipManagement`":
                return enableMembershipManagementColumn;
            case "`isCountryAllowed`":
                return isCountryAllowedColumn;
            case "`name`":
                return nameColumn;
            case "`magazineContentType`":
                return magazineContentTypeColumn;
            case "`videosTutorialsContentType`":
                return videosTutorialsContentTypeColumn;
            case "`enableShowPoiCheckins`":
                return enableShowPoiCheckinsColumn;
            case "`enableMemeberGroup`":
                return enableMemeberGroupColumn;
            case "`enableEsolutionAppt`":
                return enableEsolutionApptColumn;
            case "`companyFitnessContentType`":
                return companyFitnessContentTypeColumn;
            case "`webRoutePoi`":
                return webRoutePoiColumn;
            case "`enableBodyScanIQ`":
                return enableBodyScanIQColumn;
            case "`webBaseUrl`":
                return webBaseUrlColumn;
            case "`enablePopups`":
                return enablePopupsColumn;
            case "`enableCompanyFitness`":
                return enableCompanyFitnessColumn;
            case "`hasOwnShop`":
                return hasOwnShopColumn;
            case "`isLivestreamsAllowed`":
                return isLivestreamsAllowedColumn;
            case "`enableLesMillsCycleContent`":
                return enableLesMillsCycleContentColumn;
            case "`enableAppointment`":
                return enableAppointmentColumn;
            case "`isBookingAllowed`":
                return isBookingAllowedColumn;
            // id is looked up like any other column here and gets no special treatment.
            case "`id`":
                return idColumn;
            case "`isMusicAllowed`":
                return isMusicAllowedColumn;
            case "`enableFnCompanyFitness`":
                return enableFnCompanyFitnessColumn;
            case "`enableKaiserConnection`":
                return enableKaiserConnectionColumn;
            case "`webRoutePoiNews`":
                return webRoutePoiNewsColumn;
            case "`isLanguageAllowed`":
                return isLanguageAllowedColumn;
            case "`enableLesMillsGfContent`":
                return enableLesMillsGfContentColumn;
            case "`enableQRCodeCheckIn`":
                return enableQRCodeCheckInColumn;
            case "`enableSportrick`":
                return enableSportrickColumn;
            case "`exercisesContentType`":
                return exercisesContentTypeColumn;
            case "`enableBodycheck`":
                return enableBodycheckColumn;
            case "`webRouteNews`":
                return webRouteNewsColumn;
            case "`enablePsTechIntegration`":
                return enablePsTechIntegrationColumn;
            case "`enableEsolutionBooking`":
                return enableEsolutionBookingColumn;
            case "`webRouteAttendEvent`":
                return webRouteAttendEventColumn;
            case "`enableEsolution`":
                return enableEsolutionColumn;
            case "`classScheduleContentType`":
                return classScheduleContentTypeColumn;
            case "`enableHC`":
                return enableHCColumn;
            case "`enableWG`":
                return enableWGColumn;
            case "`enableLesMillsBaseContent`":
                return enableLesMillsBaseContentColumn;
            case "`enableFitpoint`":
                return enableFitpointColumn;
            // Any other name falls through to here, including a differently cased one such as
            // "ID", because the string switch is case-sensitive.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Schema for the table: strings are TEXT, every flag is INTEGER, and id is the PRIMARY KEY.
     */
    @Override
    public final String getCreationQuery() {
        // Because of IF NOT EXISTS, running this against a database where the table already exists
        // changes nothing. A column added to this string therefore does not appear in an existing
        // table by this statement alone.
        return "CREATE TABLE IF NOT EXISTS `ProjectData`(`id` TEXT, `name` TEXT, `webBaseUrl` TEXT, `webRouteAttendEvent` TEXT, `webRoutePoi` TEXT, `webRouteNews` TEXT, `webRoutePoiNews` TEXT, `webRouteEvent` TEXT, `enableWG` INTEGER, `enablePopups` INTEGER, `isBookingAllowed` INTEGER, `isLivestreamsAllowed` INTEGER, `isFnLivestreamsAllowed` INTEGER, `enableShowPoiCheckins` INTEGER, `enablePhotoStream` INTEGER, `enableHC` INTEGER, `hasOwnShop` INTEGER, `enableMemeberGroup` INTEGER, `enableBodycheck` INTEGER, `enableCompanyFitness` INTEGER, `enableFnCompanyFitness` INTEGER, `enableLesMillsBaseContent` INTEGER, `enableLesMillsGfContent` INTEGER, `enableLesMillsCycleContent` INTEGER, `enableLesMillsFullContent` INTEGER, `enableVirtualCoach` INTEGER, `enableAppointment` INTEGER, `enableQRCodeCheckIn` INTEGER, `enablePsTechIntegration` INTEGER, `enablePsTechBridge` INTEGER, `enableSportrick` INTEGER, `enableEsolution` INTEGER, `enableBodyScanIQ` INTEGER, `enableLuci` INTEGER, `enableMembershipManagement` INTEGER, `enableEsolutionBooking` INTEGER, `enableEsolutionAppt` INTEGER, `enableKaiserConnection` INTEGER, `enableFitpoint` INTEGER, `isCountryAllowed` INTEGER, `isLanguageAllowed` INTEGER, `isMusicAllowed` INTEGER, `companyFitnessContentType` TEXT, `classScheduleContentType` TEXT, `magazineContentType` TEXT, `exercisesContentType` TEXT, `videosTutorialsContentType` TEXT, PRIMARY KEY(`id`))";
    }

    /**
     * The database save runs first and its result is kept. The instance is then stored in the
     * cache under its id, and the saved result is returned unchanged.
     */
    @Override
    public final boolean save(ProjectData projectData) {
        boolean save = super.save(projectData);
        // The cache entry is keyed by getCachingId, so it is the entry the loaders find for a row
        // with the same id.
        getModelCache().addModel(getCachingId(projectData), projectData);
        return save;
    }

    /**
     * This is the same sequence as save(ProjectData), but the save runs on the given
     * DatabaseWrapper.
     */
    @Override
    public final boolean save(ProjectData projectData, DatabaseWrapper databaseWrapper) {
        boolean save = super.save(projectData, databaseWrapper);
        getModelCache().addModel(getCachingId(projectData), projectData);
        return save;
    }

    /**
     * The update runs through the base adapter, which uses the statement and bindings above. The
     * instance is then cached under its id, and the update result is returned.
     */
    @Override
    public final boolean update(ProjectData projectData) {
        boolean update = super.update(projectData);
        getModelCache().addModel(getCachingId(projectData), projectData);
        return update;
    }

    /**
     * This behaves like update(ProjectData), with the update running on the supplied
     * DatabaseWrapper.
     */
    @Override
    public final boolean update(ProjectData projectData, DatabaseWrapper databaseWrapper) {
        boolean update = super.update(projectData, databaseWrapper);
        getModelCache().addModel(getCachingId(projectData), projectData);
        return update;
    }

    /**
     * insert returns the base adapter's long result from the compiled INSERT. The model is cached
     * afterwards under its id.
     */
    @Override
    public final long insert(ProjectData projectData) {
        long insert = super.insert(projectData);
        getModelCache().addModel(getCachingId(projectData), projectData);
        return insert;
    }

    /**
     * This overload inserts through the given DatabaseWrapper and then caches the model, as the
     * single-argument form does.
     */
    @Override
    public final long insert(ProjectData projectData, DatabaseWrapper databaseWrapper) {
        long insert = super.insert(projectData, databaseWrapper);
        getModelCache().addModel(getCachingId(projectData), projectData);
        return insert;
    }

    /**
     * super.load refreshes the instance's fields from the database by its primary key. The
     * refreshed instance is then put into the cache under its id.
     */
    @Override
    public final void load(ProjectData projectData, DatabaseWrapper databaseWrapper) {
        super.load(projectData, databaseWrapper);
        getModelCache().addModel(getCachingId(projectData), projectData);
    }

    /**
     * Returns the same static allColumns array on every call, so its order is the column order
     * used throughout this class.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    /**
     * The plain INSERT lists all 47 columns in allColumns order and has 47 placeholders, which
     * bindToInsertStatement fills when called with offset 0. It has no conflict clause, so
     * inserting an id that is already stored violates the primary key.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ProjectData`(`id`,`name`,`webBaseUrl`,`webRouteAttendEvent`,`webRoutePoi`,`webRouteNews`,`webRoutePoiNews`,`webRouteEvent`,`enableWG`,`enablePopups`,`isBookingAllowed`,`isLivestreamsAllowed`,`isFnLivestreamsAllowed`,`enableShowPoiCheckins`,`enablePhotoStream`,`enableHC`,`hasOwnShop`,`enableMemeberGroup`,`enableBodycheck`,`enableCompanyFitness`,`enableFnCompanyFitness`,`enableLesMillsBaseContent`,`enableLesMillsGfContent`,`enableLesMillsCycleContent`,`enableLesMillsFullContent`,`enableVirtualCoach`,`enableAppointment`,`enableQRCodeCheckIn`,`enablePsTechIntegration`,`enablePsTechBridge`,`enableSportrick`,`enableEsolution`,`enableBodyScanIQ`,`enableLuci`,`enableMembershipManagement`,`enableEsolutionBooking`,`enableEsolutionAppt`,`enableKaiserConnection`,`enableFitpoint`,`isCountryAllowed`,`isLanguageAllowed`,`isMusicAllowed`,`companyFitnessContentType`,`classScheduleContentType`,`magazineContentType`,`exercisesContentType`,`videosTutorialsContentType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Deletes by primary key only. Its single placeholder is filled by bindToDeleteStatement.
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ProjectData` WHERE `id`=?";
    }

    /**
     * The UPDATE has 47 SET placeholders plus one WHERE placeholder, for 48 in all, matching the
     * indexes used by bindToUpdateStatement.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ProjectData` SET `id`=?,`name`=?,`webBaseUrl`=?,`webRouteAttendEvent`=?,`webRoutePoi`=?,`webRouteNews`=?,`webRoutePoiNews`=?,`webRouteEvent`=?,`enableWG`=?,`enablePopups`=?,`isBookingAllowed`=?,`isLivestreamsAllowed`=?,`isFnLivestreamsAllowed`=?,`enableShowPoiCheckins`=?,`enablePhotoStream`=?,`enableHC`=?,`hasOwnShop`=?,`enableMemeberGroup`=?,`enableBodycheck`=?,`enableCompanyFitness`=?,`enableFnCompanyFitness`=?,`enableLesMillsBaseContent`=?,`enableLesMillsGfContent`=?,`enableLesMillsCycleContent`=?,`enableLesMillsFullContent`=?,`enableVirtualCoach`=?,`enableAppointment`=?,`enableQRCodeCheckIn`=?,`enablePsTechIntegration`=?,`enablePsTechBridge`=?,`enableSportrick`=?,`enableEsolution`=?,`enableBodyScanIQ`=?,`enableLuci`=?,`enableMembershipManagement`=?,`enableEsolutionBooking`=?,`enableEsolutionAppt`=?,`enableKaiserConnection`=?,`enableFitpoint`=?,`isCountryAllowed`=?,`isLanguageAllowed`=?,`isMusicAllowed`=?,`companyFitnessContentType`=?,`classScheduleContentType`=?,`magazineContentType`=?,`exercisesContentType`=?,`videosTutorialsContentType`=? WHERE `id`=?";
    }

    /**
     * The list saver wraps the adapter's model saver in a cache-aware saver, so bulk saves work
     * with the same model cache as single saves.
     */
    @Override
    protected CacheableListModelSaver<ProjectData> createListModelSaver() {
        return new CacheableListModelSaver<>(getModelSaver());
    }

    /**
     * Supplies fresh instances for the loaders to fill through loadFromCursor. Any boolean field
     * that loadFromCursor skips keeps the value set here.
     */
    @Override
    public final ProjectData newInstance() {
        return new ProjectData();
    }

    /**
     * Builds the WHERE condition that identifies this model's row. It is used by exists here and
     * by the base adapter wherever it needs the primary-key condition.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(ProjectData projectData) {
        OperatorGroup clause = OperatorGroup.clause();
        // The clause is a single equality on id, because id is the only primary-key column.
        clause.and(idColumn.eq(projectData.id));
        return clause;
    }

    /**
     * Takes the database definition that the base adapter works on.
     */
    public ProjectData_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Copies one cursor row into the given instance. String fields are read by column name through
     * getStringOrDefault. Each boolean field is read only when its column is present in the cursor
     * and is not NULL.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, ProjectData projectData) {
        // A string field is always assigned. When its column is missing or NULL, the field gets
        // the cursor's default rather than keeping its previous value, unlike the guarded boolean
        // reads below.
        projectData.id = flowCursor.getStringOrDefault("id");
        projectData.name = flowCursor.getStringOrDefault("name");
        projectData.webBaseUrl = flowCursor.getStringOrDefault("webBaseUrl");
        projectData.webRouteAttendEvent = flowCursor.getStringOrDefault("webRouteAttendEvent");
        projectData.webRoutePoi = flowCursor.getStringOrDefault("webRoutePoi");
        projectData.webRouteNews = flowCursor.getStringOrDefault("webRouteNews");
        projectData.webRoutePoiNews = flowCursor.getStringOrDefault("webRoutePoiNews");
        projectData.webRouteEvent = flowCursor.getStringOrDefault("webRouteEvent");
        // getColumnIndex returns -1 when the cursor has no such column, for example when a query
        // selected only id and name.
        int columnIndex42 = flowCursor.getColumnIndex("enableWG");
        // Both guards are needed: -1 means the column is absent, and isNull catches stored NULLs.
        // In either case the assignment is skipped and enableWG keeps its current value.
        if (columnIndex42 != -1 && !flowCursor.isNull(columnIndex42)) {
            // getBoolean turns the stored integer back into a flag, matching the 1 or 0 written by
            // the bind methods.
            projectData.enableWG = flowCursor.getBoolean(columnIndex42);
        }
        int columnIndex43 = flowCursor.getColumnIndex("enablePopups");
        if (columnIndex43 != -1 && !flowCursor.isNull(columnIndex43)) {
            projectData.enablePopups = flowCursor.getBoolean(columnIndex43);
        }
        int columnIndex44 = flowCursor.getColumnIndex("isBookingAllowed");
        if (columnIndex44 != -1 && !flowCursor.isNull(columnIndex44)) {
            projectData.isBookingAllowed = flowCursor.getBoolean(columnIndex44);
        }
        int columnIndex45 = flowCursor.getColumnIndex("isLivestreamsAllowed");
        if (columnIndex45 != -1 && !flowCursor.isNull(columnIndex45)) {
            projectData.isLivestreamsAllowed = flowCursor.getBoolean(columnIndex45);
        }
        int columnIndex46 = flowCursor.getColumnIndex("isFnLivestreamsAllowed");
        if (columnIndex46 != -1 && !flowCursor.isNull(columnIndex46)) {
            projectData.isFnLivestreamsAllowed = flowCursor.getBoolean(columnIndex46);
        }
        int columnIndex47 = flowCursor.getColumnIndex("enableShowPoiCheckins");
        if (columnIndex47 != -1 && !flowCursor.isNull(columnIndex47)) {
            projectData.enableShowPoiCheckins = flowCursor.getBoolean(columnIndex47);
        }
        int columnIndex48 = flowCursor.getColumnIndex("enablePhotoStream");
        if (columnIndex48 != -1 && !flowCursor.isNull(columnIndex48)) {
            projectData.enablePhotoStream = flowCursor.getBoolean(columnIndex48);
        }
        int columnIndex49 = flowCursor.getColumnIndex("enableHC");
        if (columnIndex49 != -1 && !flowCursor.isNull(columnIndex49)) {
            projectData.enableHC = flowCursor.getBoolean(columnIndex49);
        }
        int columnIndex50 = flowCursor.getColumnIndex("hasOwnShop");
        if (columnIndex50 != -1 && !flowCursor.isNull(columnIndex50)) {
            projectData.hasOwnShop = flowCursor.getBoolean(columnIndex50);
        }
        int columnIndex51 = flowCursor.getColumnIndex("enableMemeberGroup");
        if (columnIndex51 != -1 && !flowCursor.isNull(columnIndex51)) {
            projectData.enableMemeberGroup = flowCursor.getBoolean(columnIndex51);
        }
        int columnIndex52 = flowCursor.getColumnIndex("enableBodycheck");
        if (columnIndex52 != -1 && !flowCursor.isNull(columnIndex52)) {
            projectData.enableBodycheck = flowCursor.getBoolean(columnIndex52);
        }
        int columnIndex53 = flowCursor.getColumnIndex("enableCompanyFitness");
        if (columnIndex53 != -1 && !flowCursor.isNull(columnIndex53)) {
            projectData.enableCompanyFitness = flowCursor.getBoolean(columnIndex53);
        }
        int columnIndex54 = flowCursor.getColumnIndex("enableFnCompanyFitness");
        if (columnIndex54 != -1 && !flowCursor.isNull(columnIndex54)) {
            projectData.enableFnCompanyFitness = flowCursor.getBoolean(columnIndex54);
        }
        int columnIndex55 = flowCursor.getColumnIndex("enableLesMillsBaseContent");
        if (columnIndex55 != -1 && !flowCursor.isNull(columnIndex55)) {
            projectData.enableLesMillsBaseContent = flowCursor.getBoolean(columnIndex55);
        }
        int columnIndex56 = flowCursor.getColumnIndex("enableLesMillsGfContent");
        if (columnIndex56 != -1 && !flowCursor.isNull(columnIndex56)) {
            projectData.enableLesMillsGfContent = flowCursor.getBoolean(columnIndex56);
        }
        int columnIndex57 = flowCursor.getColumnIndex("enableLesMillsCycleContent");
        if (columnIndex57 != -1 && !flowCursor.isNull(columnIndex57)) {
            projectData.enableLesMillsCycleContent = flowCursor.getBoolean(columnIndex57);
        }
        int columnIndex58 = flowCursor.getColumnIndex("enableLesMillsFullContent");
        if (columnIndex58 != -1 && !flowCursor.isNull(columnIndex58)) {
            projectData.enableLesMillsFullContent = flowCursor.getBoolean(columnIndex58);
        }
        int columnIndex59 = flowCursor.getColumnIndex("enableVirtualCoach");
        if (columnIndex59 != -1 && !flowCursor.isNull(columnIndex59)) {
            projectData.enableVirtualCoach = flowCursor.getBoolean(columnIndex59);
        }
        int columnIndex60 = flowCursor.getColumnIndex("enableAppointment");
        if (columnIndex60 != -1 && !flowCursor.isNull(columnIndex60)) {
            projectData.enableAppointment = flowCursor.getBoolean(columnIndex60);
        }
        int columnIndex61 = flowCursor.getColumnIndex("enableQRCodeCheckIn");
        if (columnIndex61 != -1 && !flowCursor.isNull(columnIndex61)) {
            projectData.enableQRCodeCheckIn = flowCursor.getBoolean(columnIndex61);
        }
        int columnIndex62 = flowCursor.getColumnIndex("enablePsTechIntegration");
        if (columnIndex62 != -1 && !flowCursor.isNull(columnIndex62)) {
            projectData.enablePsTechIntegration = flowCursor.getBoolean(columnIndex62);
        }
        int columnIndex63 = flowCursor.getColumnIndex("enablePsTechBridge");
        if (columnIndex63 != -1 && !flowCursor.isNull(columnIndex63)) {
            projectData.enablePsTechBridge = flowCursor.getBoolean(columnIndex63);
        }
        int columnIndex64 = flowCursor.getColumnIndex("enableSportrick");
        if (columnIndex64 != -1 && !flowCursor.isNull(columnIndex64)) {
            projectData.enableSportrick = flowCursor.getBoolean(columnIndex64);
        }
        int columnIndex65 = flowCursor.getColumnIndex("enableEsolution");
        if (columnIndex65 != -1 && !flowCursor.isNull(columnIndex65)) {
            projectData.enableEsolution = flowCursor.getBoolean(columnIndex65);
        }
        int columnIndex66 = flowCursor.getColumnIndex("enableBodyScanIQ");
        if (columnIndex66 != -1 && !flowCursor.isNull(columnIndex66)) {
            projectData.enableBodyScanIQ = flowCursor.getBoolean(columnIndex66);
        }
        int columnIndex67 = flowCursor.getColumnIndex("enableLuci");
        if (columnIndex67 != -1 && !flowCursor.isNull(columnIndex67)) {
            projectData.enableLuci = flowCursor.getBoolean(columnIndex67);
        }
        int columnIndex68 = flowCursor.getColumnIndex("enableMembershipManagement");
        if (columnIndex68 != -1 && !flowCursor.isNull(columnIndex68)) {
            projectData.enableMembershipManagement = flowCursor.getBoolean(columnIndex68);
        }
        int columnIndex69 = flowCursor.getColumnIndex("enableEsolutionBooking");
        if (columnIndex69 != -1 && !flowCursor.isNull(columnIndex69)) {
            projectData.enableEsolutionBooking = flowCursor.getBoolean(columnIndex69);
        }
        int columnIndex70 = flowCursor.getColumnIndex("enableEsolutionAppt");
        if (columnIndex70 != -1 && !flowCursor.isNull(columnIndex70)) {
            projectData.enableEsolutionAppt = flowCursor.getBoolean(columnIndex70);
        }
        int columnIndex71 = flowCursor.getColumnIndex("enableKaiserConnection");
        if (columnIndex71 != -1 && !flowCursor.isNull(columnIndex71)) {
            projectData.enableKaiserConnection = flowCursor.getBoolean(columnIndex71);
        }
        int columnIndex72 = flowCursor.getColumnIndex("enableFitpoint");
        if (columnIndex72 != -1 && !flowCursor.isNull(columnIndex72)) {
            projectData.enableFitpoint = flowCursor.getBoolean(columnIndex72);
        }
        int columnIndex73 = flowCursor.getColumnIndex("isCountryAllowed");
        if (columnIndex73 != -1 && !flowCursor.isNull(columnIndex73)) {
            projectData.isCountryAllowed = flowCursor.getBoolean(columnIndex73);
        }
        int columnIndex74 = flowCursor.getColumnIndex("isLanguageAllowed");
        if (columnIndex74 != -1 && !flowCursor.isNull(columnIndex74)) {
            projectData.isLanguageAllowed = flowCursor.getBoolean(columnIndex74);
        }
        int columnIndex75 = flowCursor.getColumnIndex("isMusicAllowed");
        if (columnIndex75 != -1 && !flowCursor.isNull(columnIndex75)) {
            projectData.isMusicAllowed = flowCursor.getBoolean(columnIndex75);
        }
        // The last five string columns are read the same way as the ones at the top of this
        // method, with unguarded getStringOrDefault calls.
        projectData.companyFitnessContentType = flowCursor.getStringOrDefault("companyFitnessContentType");
        projectData.classScheduleContentType = flowCursor.getStringOrDefault("classScheduleContentType");
        projectData.magazineContentType = flowCursor.getStringOrDefault("magazineContentType");
        projectData.exercisesContentType = flowCursor.getStringOrDefault("exercisesContentType");
        projectData.videosTutorialsContentType = flowCursor.getStringOrDefault("videosTutorialsContentType");
    }
}
