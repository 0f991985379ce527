/*
 * Maps CustomApps objects to and from rows of the SQLite table `CustomApps` through DBFlow's
 * ModelAdapter hooks, keeping a model cache keyed by the row id, which the model holds in its
 * timestamp field. Static Property objects describe each column for typed queries, and the
 * constructor fetches a Boolean and a Set converter from the database holder for the nullable
 * hideShop column and the two set-valued columns. The bind methods fill statement parameters or
 * ContentValues in one fixed column order that must match the SQL strings at the end, and
 * loadFromCursor reverses that mapping. Save, insert, update and load refresh the cache after the
 * database step, while delete evicts the cache entry first.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleKeyCacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import de.lorletec.core.db.SetTypeConverter;

import java.util.Set;

/**
 * Column names and model field names differ throughout, so every column is paired with its field
 * by hand in each bind method and in loadFromCursor; a new column has to be added in the same
 * position to all of them, to the SQL strings and to allColumnProperties.
 */
public final class CustomApps_Table extends ModelAdapter<CustomApps> {
    /**
     * The primary key column; on the model side its value lives in the long field timestamp, not
     * in a field called id.
     */
    public static final Property<Long> idProperty = new Property<>(CustomApps.class, "id");
    public static final Property<Integer> colorPrimaryProperty = new Property<>(CustomApps.class, "colorPrimary");
    public static final Property<Integer> colorSecondaryProperty = new Property<>(CustomApps.class, "colorSecondary");
    public static final Property<Integer> colorTextButtonProperty = new Property<>(CustomApps.class, "colorTextButton");
    public static final Property<String> customButtonTitleProperty = new Property<>(CustomApps.class, "customButtonTitle");
    public static final Property<String> customButtonUrlProperty = new Property<>(CustomApps.class, "customButtonUrl");
    public static final Property<String> customButtonServiceUrlProperty = new Property<>(CustomApps.class, "customButtonServiceUrl");
    public static final Property<String> legalTextProperty = new Property<>(CustomApps.class, "legalText");
    public static final Property<String> privacyTextProperty = new Property<>(CustomApps.class, "privacyText");
    public static final Property<String> tosTextProperty = new Property<>(CustomApps.class, "tosText");
    public static final Property<String> contactTextProperty = new Property<>(CustomApps.class, "contactText");
    public static final Property<String> shareTextProperty = new Property<>(CustomApps.class, "shareText");
    /**
     * The converter is looked up through the adapter instance registered with FlowManager when it
     * is first needed, because the converters are instance fields set in the constructor and
     * cannot be reached from this static initializer.
     */
    public static final TypeConvertedProperty<Integer, Boolean> hideShopProperty = new TypeConvertedProperty<>(CustomApps.class, "hideShop", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((CustomApps_Table) FlowManager.getInstanceAdapter(modelClass)).booleanConverter;
        }
    });
    /**
     * Column prefilledGyms stores the model's pois set as text through setConverter, using the
     * same lazy adapter lookup as hideShopProperty.
     */
    public static final TypeConvertedProperty<String, Set> prefilledGymsProperty = new TypeConvertedProperty<>(CustomApps.class, "prefilledGyms", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((CustomApps_Table) FlowManager.getInstanceAdapter(modelClass)).setConverter;
        }
    });
    /**
     * Column gymsWithAppointments stores the model's enabledModules set as text, again through the
     * shared setConverter.
     */
    public static final TypeConvertedProperty<String, Set> gymsWithAppointmentsProperty = new TypeConvertedProperty<>(CustomApps.class, "gymsWithAppointments", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((CustomApps_Table) FlowManager.getInstanceAdapter(modelClass)).setConverter;
        }
    });
    /**
     * From here the columns are plain types with no converter; chatPoi and shop_from hold the
     * model's projectName and projectType strings.
     */
    public static final Property<String> chatPoiProperty = new Property<>(CustomApps.class, "chatPoi");
    public static final Property<String> shopFromProperty = new Property<>(CustomApps.class, "shop_from");
    public static final Property<String> logoUrlProperty = new Property<>(CustomApps.class, "logoUrl");
    public static final Property<String> bottomBarLogoUrlProperty = new Property<>(CustomApps.class, "bottomBarLogoUrl");
    /**
     * Each Boolean property here is stored as INTEGER 0 or 1 and maps to a primitive boolean on
     * the model; for example timelineGymEnabled holds showTabs.
     */
    public static final Property<Boolean> timelineGymEnabledProperty = new Property<>(CustomApps.class, "timelineGymEnabled");
    public static final Property<String> timelineGymCustomTitleProperty = new Property<>(CustomApps.class, "timelineGymCustomTitle");
    public static final Property<Boolean> timelineGymChainEnabledProperty = new Property<>(CustomApps.class, "timelineGymChainEnabled");
    public static final Property<String> timelineGymChainCustomTitleProperty = new Property<>(CustomApps.class, "timelineGymChainCustomTitle");
    public static final Property<Boolean> newsGymProperty = new Property<>(CustomApps.class, "newsGym");
    public static final Property<Boolean> newsMainProjectProperty = new Property<>(CustomApps.class, "newsMainProject");
    public static final Property<Boolean> newsMasterProjectProperty = new Property<>(CustomApps.class, "newsMasterProject");
    public static final Property<Boolean> menuTrainingProperty = new Property<>(CustomApps.class, "menuTraining");
    public static final Property<Boolean> menuNutritionProperty = new Property<>(CustomApps.class, "menuNutrition");
    public static final Property<Boolean> menuCompanyFitnessProperty = new Property<>(CustomApps.class, "menuCompanyFitness");
    public static final Property<Boolean> globalMusicDisabledProperty = new Property<>(CustomApps.class, "globalMusicDisabled");
    public static final Property<Boolean> mandatoryMemberIdProperty = new Property<>(CustomApps.class, "mandatoryMemberId");
    public static final Property<Boolean> mandatoryNameProperty = new Property<>(CustomApps.class, "mandatoryName");
    public static final Property<Boolean> mandatoryBirthDayProperty = new Property<>(CustomApps.class, "mandatoryBirthDay");
    public static final Property<String> myClassScheduleTitleProperty = new Property<>(CustomApps.class, "myClassScheduleTitle");
    public static final Property<String> classBookingTitleProperty = new Property<>(CustomApps.class, "classBookingTitle");
    public static final Property<Boolean> showHealthPointsProperty = new Property<>(CustomApps.class, "showHealthPoints");
    public static final Property<Boolean> enableTrialTrainingProperty = new Property<>(CustomApps.class, "enableTrialTraining");
    public static final Property<Boolean> enableBringFriendProperty = new Property<>(CustomApps.class, "enableBringFriend");
    public static final Property<Boolean> enableLucyProperty = new Property<>(CustomApps.class, "enableLucy");
    public static final Property<Boolean> enableGuestpassLocationProperty = new Property<>(CustomApps.class, "enableGuestpassLocation");
    public static final Property<Boolean> enableTrialTrainingLocationProperty = new Property<>(CustomApps.class, "enableTrialTrainingLocation");
    /**
     * Column with an underscored name; it stores the model's hidden flag and closes every column
     * list in this class.
     */
    public static final Property<Boolean> disableMatrixForBodycheckResultsProperty = new Property<>(CustomApps.class, "disable_matrix_for_bodycheck_results");
    /**
     * Order matches the CREATE TABLE column order: id first, then the 41 data columns, 42 entries
     * in all.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{idProperty, colorPrimaryProperty, colorSecondaryProperty, colorTextButtonProperty, customButtonTitleProperty, customButtonUrlProperty, customButtonServiceUrlProperty, legalTextProperty, privacyTextProperty, tosTextProperty, contactTextProperty, shareTextProperty, hideShopProperty, prefilledGymsProperty, gymsWithAppointmentsProperty, chatPoiProperty, shopFromProperty, logoUrlProperty, bottomBarLogoUrlProperty, timelineGymEnabledProperty, timelineGymCustomTitleProperty, timelineGymChainEnabledProperty, timelineGymChainCustomTitleProperty, newsGymProperty, newsMainProjectProperty, newsMasterProjectProperty, menuTrainingProperty, menuNutritionProperty, menuCompanyFitnessProperty, globalMusicDisabledProperty, mandatoryMemberIdProperty, mandatoryNameProperty, mandatoryBirthDayProperty, myClassScheduleTitleProperty, classBookingTitleProperty, showHealthPointsProperty, enableTrialTrainingProperty, enableBringFriendProperty, enableLucyProperty, enableGuestpassLocationProperty, enableTrialTrainingLocationProperty, disableMatrixForBodycheckResultsProperty};
    /**
     * Set once in the constructor and used to turn the nullable Boolean hideShop into an integer
     * and back.
     */
    private final BooleanConverter booleanConverter;
    /**
     * Converts a java.util.Set to the TEXT value stored in the two set columns and back; shared by
     * both columns.
     */
    private final SetTypeConverter setConverter;

    /**
     * The holder must have registered a BooleanConverter for Boolean and a SetTypeConverter for
     * Set; any other converter type makes these casts throw ClassCastException when the adapter is
     * built.
     */
    public CustomApps_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        this.setConverter = (SetTypeConverter) holder.getTypeConverterForClass(Set.class);
        this.booleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
    }

    @Override
    public final Class<CustomApps> getModelClass() {
        return CustomApps.class;
    }

    @Override
    public final String getTableName() {
        // Returned already quoted with backticks, the same way every column name in the SQL
        // strings below is quoted.
        return "`CustomApps`";
    }

    @Override
    protected CacheableListModelSaver<CustomApps> createListModelSaver() {
        // Wraps the single-model saver from getModelSaver, so list saves reuse the per-model
        // insert and update logic set up here.
        return new CacheableListModelSaver<>(getModelSaver());
    }

    @Override
    public final ModelSaver<CustomApps> createSingleModelSaver() {
        // AutoIncrementModelSaver is paired with the AUTOINCREMENT id column; after an insert the
        // new id is written back to the model through updateAutoIncrement.
        return new AutoIncrementModelSaver();
    }

    @Override
    public final SingleModelLoader<CustomApps> createSingleModelLoader() {
        // The loader is keyed on the single caching column id, so a row whose id is already cached
        // can come back as the cached object.
        return new SingleKeyCacheableModelLoader(getModelClass());
    }

    @Override
    public final ListModelLoader<CustomApps> createListModelLoader() {
        // List counterpart of the single loader; each row is matched against the cache by its id.
        return new SingleKeyCacheableListModelLoader(getModelClass());
    }

    @Override
    public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        // Reads the id column by name, giving the same Long key that
        // getCachingColumnValueFromModel gives for the model loaded from this row, because
        // loadFromCursor copies id into timestamp.
        return Long.valueOf(cursor.getLong(cursor.getColumnIndex("id")));
    }

    @Override
    public final Object getCachingColumnValueFromModel(CustomApps customApps) {
        // The cache key is the row id boxed as Long; a model not yet inserted has timestamp 0 and
        // so key 0.
        return Long.valueOf(customApps.timestamp);
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        // One caching column, matching the single-key loaders created above.
        return new String[]{"`id`"};
    }

    @Override
    public final CustomApps newInstance() {
        // Fresh instances start with the model's own field defaults; loadFromCursor leaves fields
        // alone for NULL converted and boolean columns, so those defaults survive.
        return new CustomApps();
    }

    @Override
    public final Number getAutoIncrementingId(CustomApps customApps) {
        // Reports the current id; 0 or less means no row has been assigned yet, which exists also
        // relies on.
        return Long.valueOf(customApps.timestamp);
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final Object getCachingId(CustomApps customApps) {
        // Delegates so the cache always uses the same key the loaders read from the cursor.
        return getCachingColumnValueFromModel(customApps);
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks only when missing, so both "id" and "`id`" reach the `id`
        // case; names are matched exactly, and any name not listed throws.
        String columnName2 = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName2) {
            case "`globalMusicDisabled`":
                return globalMusicDisabledProperty;
            case "`enableLucy`":
                return enableLucyProperty;
            case "`menuTraining`":
                return menuTrainingProperty;
            case "`bottomBarLogoUrl`":
                return bottomBarLogoUrlProperty;
            case "`shop_from`":
                return shopFromProperty;
            case "`enableGuestpassLocation`":
                return enableGuestpassLocationProperty;
            case "`contactText`":
                return contactTextProperty;
            case "`colorPrimary`":
                return colorPrimaryProperty;
            case "`customButtonServiceUrl`":
                return customButtonServiceUrlProperty;
            case "`timelineGymChainCustomTitle`":
                return timelineGymChainCustomTitleProperty;
            case "`hideShop`":
                return hideShopProperty;
            case "`customButtonTitle`":
                return customButtonTitleProperty;
            case "`showHealthPoints`":
                return showHealthPointsProperty;
            case "`colorTextButton`":
                return colorTextButtonProperty;
            case "`enableBringFriend`":
                return enableBringFriendProperty;
            case "`menuNutrition`":
                return menuNutritionProperty;
            case "`mandatoryName`":
                return mandatoryNameProperty;
            case "`newsGym`":
                return newsGymProperty;
            case "`chatPoi`":
                return chatPoiProperty;
            case "`mandatoryMemberId`":
                return mandatoryMemberIdProperty;
            case "`legalText`":
                return legalTextProperty;
            case "`id`":
                return idProperty;
            case "`newsMasterProject`":
                return newsMasterProjectProperty;
            case "`logoUrl`":
                return logoUrlProperty;
            case "`enableTrialTraining`":
                return enableTrialTrainingProperty;
            case "`colorSecondary`":
                return colorSecondaryProperty;
            case "`disable_matrix_for_bodycheck_results`":
                return disableMatrixForBodycheckResultsProperty;
            case "`myClassScheduleTitle`":
                return myClassScheduleTitleProperty;
            case "`newsMainProject`":
                return newsMainProjectProperty;
            case "`prefilledGyms`":
                return prefilledGymsProperty;
            case "`timelineGymChainEnabled`":
                return timelineGymChainEnabledProperty;
            case "`classBookingTitle`":
                return classBookingTitleProperty;
            case "`privacyText`":
                return privacyTextProperty;
            case "`enableTrialTrainingLocation`":
                return enableTrialTrainingLocationProperty;
            case "`mandatoryBirthDay`":
                return mandatoryBirthDayProperty;
            case "`customButtonUrl`":
                return customButtonUrlProperty;
            case "`timelineGymEnabled`":
                return timelineGymEnabledProperty;
            case "`tosText`":
                return tosTextProperty;
            case "`shareText`":
                return shareTextProperty;
            case "`gymsWithAppointments`":
                return gymsWithAppointmentsProperty;
            case "`timelineGymCustomTitle`":
                return timelineGymCustomTitleProperty;
            case "`menuCompanyFitness`":
                return menuCompanyFitnessProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getCreationQuery() {
        // Column order here fixes the parameter order that every bind method and statement string
        // below must follow; id is the only key and is assigned by SQLite on insert.
        return "CREATE TABLE IF NOT EXISTS `CustomApps`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `colorPrimary` INTEGER, `colorSecondary` INTEGER, `colorTextButton` INTEGER, `customButtonTitle` TEXT, `customButtonUrl` TEXT, `customButtonServiceUrl` TEXT, `legalText` TEXT, `privacyText` TEXT, `tosText` TEXT, `contactText` TEXT, `shareText` TEXT, `hideShop` INTEGER, `prefilledGyms` TEXT, `gymsWithAppointments` TEXT, `chatPoi` TEXT, `shop_from` TEXT, `logoUrl` TEXT, `bottomBarLogoUrl` TEXT, `timelineGymEnabled` INTEGER, `timelineGymCustomTitle` TEXT, `timelineGymChainEnabled` INTEGER, `timelineGymChainCustomTitle` TEXT, `newsGym` INTEGER, `newsMainProject` INTEGER, `newsMasterProject` INTEGER, `menuTraining` INTEGER, `menuNutrition` INTEGER, `menuCompanyFitness` INTEGER, `globalMusicDisabled` INTEGER, `mandatoryMemberId` INTEGER, `mandatoryName` INTEGER, `mandatoryBirthDay` INTEGER, `myClassScheduleTitle` TEXT, `classBookingTitle` TEXT, `showHealthPoints` INTEGER, `enableTrialTraining` INTEGER, `enableBringFriend` INTEGER, `enableLucy` INTEGER, `enableGuestpassLocation` INTEGER, `enableTrialTrainingLocation` INTEGER, `disable_matrix_for_bodycheck_results` INTEGER)";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CustomApps customApps, int start) {
        // i starts at 1 and becomes 0 only when hidden is false, giving the 1/0 integer bound last
        // for the hidden flag.
        int i = 1;
        // Parameters run from start + 1 to start + 41; with start 0 they fill
        // getInsertStatementQuery's 41 placeholders, and with start 1 (from bindToStatement) they
        // fill positions 2 to 42 of the compiled query, after the id.
        databaseStatement.bindLong(start + 1, (long) customApps.primaryColor);
        databaseStatement.bindLong(start + 2, (long) customApps.secondaryColor);
        databaseStatement.bindLong(start + 3, (long) customApps.buttonTextColor);
        databaseStatement.bindStringOrNull(start + 4, customApps.buttonText);
        databaseStatement.bindStringOrNull(start + 5, customApps.buttonUrl);
        databaseStatement.bindStringOrNull(start + 6, customApps.extraText);
        databaseStatement.bindStringOrNull(start + 7, customApps.legalUrl);
        databaseStatement.bindStringOrNull(start + 8, customApps.privacyUrl);
        databaseStatement.bindStringOrNull(start + 9, customApps.termsText);
        databaseStatement.bindStringOrNull(start + 10, customApps.contactUrl);
        databaseStatement.bindStringOrNull(start + 11, customApps.shareText);
        Boolean hideShop = customApps.hideShop;
        // A null hideShop binds SQL NULL; otherwise the converter turns the Boolean into a number,
        // so the column keeps three states.
        databaseStatement.bindNumberOrNull(start + 12, hideShop != null ? this.booleanConverter.getDBValue(hideShop) : null);
        Set pois = customApps.pois;
        // Sets go through setConverter to text; a null set binds NULL rather than an empty value.
        databaseStatement.bindStringOrNull(start + 13, pois != null ? this.setConverter.getDBValue(pois) : null);
        // The local pois variable is reused for the second set column, which holds enabledModules.
        pois = customApps.enabledModules;
        databaseStatement.bindStringOrNull(start + 14, pois != null ? this.setConverter.getDBValue(pois) : null);
        databaseStatement.bindStringOrNull(start + 15, customApps.projectName);
        databaseStatement.bindStringOrNull(start + 16, customApps.projectType);
        databaseStatement.bindStringOrNull(start + 17, customApps.logoUrl);
        databaseStatement.bindStringOrNull(start + 18, customApps.bottomLogoUrl);
        // Primitive booleans are written as 1 or 0 directly, so these columns never hold NULL
        // after a write from this class.
        databaseStatement.bindLong(start + 19, customApps.showTabs ? 1 : 0);
        databaseStatement.bindStringOrNull(start + 20, customApps.titleText);
        databaseStatement.bindLong(start + 21, customApps.showSearch ? 1 : 0);
        databaseStatement.bindStringOrNull(start + 22, customApps.welcomeText);
        databaseStatement.bindLong(start + 23, customApps.showHeader ? 1 : 0);
        databaseStatement.bindLong(start + 24, customApps.showFooter ? 1 : 0);
        databaseStatement.bindLong(start + 25, customApps.showBanner ? 1 : 0);
        databaseStatement.bindLong(start + 26, customApps.hasAccount ? 1 : 0);
        databaseStatement.bindLong(start + 27, customApps.allowBooking ? 1 : 0);
        databaseStatement.bindLong(start + 28, customApps.showNews ? 1 : 0);
        databaseStatement.bindLong(start + 29, customApps.showEvents ? 1 : 0);
        databaseStatement.bindLong(start + 30, customApps.showMembers ? 1 : 0);
        databaseStatement.bindLong(start + 31, customApps.showCourses ? 1 : 0);
        databaseStatement.bindLong(start + 32, customApps.showShop ? 1 : 0);
        databaseStatement.bindStringOrNull(start + 33, customApps.shopUrl);
        databaseStatement.bindStringOrNull(start + 34, customApps.supportUrl);
        databaseStatement.bindLong(start + 35, customApps.showSocial ? 1 : 0);
        databaseStatement.bindLong(start + 36, customApps.showMap ? 1 : 0);
        databaseStatement.bindLong(start + 37, customApps.showPush ? 1 : 0);
        databaseStatement.bindLong(start + 38, customApps.showFeedback ? 1 : 0);
        databaseStatement.bindLong(start + 39, customApps.showProfile ? 1 : 0);
        databaseStatement.bindLong(start + 40, customApps.showSettings ? 1 : 0);
        // Same 1/0 encoding as above, written through the variable i set at the top of the method.
        if (!customApps.hidden) {
            i = 0;
        }
        databaseStatement.bindLong(start + 41, (long) i);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CustomApps customApps) {
        // getLongOrDefault and the other getXOrDefault calls fall back to 0 for numbers and null
        // for strings when the column is absent or NULL, so missing numeric columns overwrite the
        // model with 0.
        customApps.timestamp = cursor.getLongOrDefault("id");
        customApps.primaryColor = cursor.getIntOrDefault("colorPrimary");
        customApps.secondaryColor = cursor.getIntOrDefault("colorSecondary");
        customApps.buttonTextColor = cursor.getIntOrDefault("colorTextButton");
        customApps.buttonText = cursor.getStringOrDefault("customButtonTitle");
        customApps.buttonUrl = cursor.getStringOrDefault("customButtonUrl");
        customApps.extraText = cursor.getStringOrDefault("customButtonServiceUrl");
        customApps.legalUrl = cursor.getStringOrDefault("legalText");
        customApps.privacyUrl = cursor.getStringOrDefault("privacyText");
        customApps.termsText = cursor.getStringOrDefault("tosText");
        customApps.contactUrl = cursor.getStringOrDefault("contactText");
        customApps.shareText = cursor.getStringOrDefault("shareText");
        // For converted and boolean columns the field is written only when the column exists in
        // the cursor (index not -1) and is not NULL; otherwise the model keeps its previous value,
        // which matters when load refreshes an existing object.
        int index = cursor.getColumnIndex("hideShop");
        if (!(index == -1 || cursor.isNull(index))) {
            // The stored integer is boxed and passed to the BooleanConverter, reversing the
            // conversion done in the bind methods.
            customApps.hideShop = this.booleanConverter.getModelValue(Integer.valueOf(cursor.getInt(index)));
        }
        index = cursor.getColumnIndex("prefilledGyms");
        if (!(index == -1 || cursor.isNull(index))) {
            // Text from the column is turned back into a Set by the same converter that wrote it.
            customApps.pois = this.setConverter.getModelValue(cursor.getString(index));
        }
        index = cursor.getColumnIndex("gymsWithAppointments");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.enabledModules = this.setConverter.getModelValue(cursor.getString(index));
        }
        customApps.projectName = cursor.getStringOrDefault("chatPoi");
        customApps.projectType = cursor.getStringOrDefault("shop_from");
        customApps.logoUrl = cursor.getStringOrDefault("logoUrl");
        customApps.bottomLogoUrl = cursor.getStringOrDefault("bottomBarLogoUrl");
        index = cursor.getColumnIndex("timelineGymEnabled");
        if (!(index == -1 || cursor.isNull(index))) {
            // Boolean columns are read with getBoolean, the reverse of the 1/0 encoding used when
            // binding.
            customApps.showTabs = cursor.getBoolean(index);
        }
        customApps.titleText = cursor.getStringOrDefault("timelineGymCustomTitle");
        index = cursor.getColumnIndex("timelineGymChainEnabled");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showSearch = cursor.getBoolean(index);
        }
        customApps.welcomeText = cursor.getStringOrDefault("timelineGymChainCustomTitle");
        index = cursor.getColumnIndex("newsGym");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showHeader = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("newsMainProject");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showFooter = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("newsMasterProject");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showBanner = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("menuTraining");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.hasAccount = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("menuNutrition");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.allowBooking = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("menuCompanyFitness");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showNews = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("globalMusicDisabled");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showEvents = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("mandatoryMemberId");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showMembers = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("mandatoryName");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showCourses = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("mandatoryBirthDay");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showShop = cursor.getBoolean(index);
        }
        // The two title columns here are plain strings read into shopUrl and supportUrl with null
        // as the fallback.
        customApps.shopUrl = cursor.getStringOrDefault("myClassScheduleTitle");
        customApps.supportUrl = cursor.getStringOrDefault("classBookingTitle");
        index = cursor.getColumnIndex("showHealthPoints");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showSocial = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("enableTrialTraining");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showMap = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("enableBringFriend");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showPush = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("enableLucy");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showFeedback = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("enableGuestpassLocation");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showProfile = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("enableTrialTrainingLocation");
        if (!(index == -1 || cursor.isNull(index))) {
            customApps.showSettings = cursor.getBoolean(index);
        }
        index = cursor.getColumnIndex("disable_matrix_for_bodycheck_results");
        // Same existence and NULL check as the earlier blocks, written as a positive condition.
        if (index != -1 && !cursor.isNull(index)) {
            customApps.hidden = cursor.getBoolean(index);
        }
    }

    @Override
    public final boolean exists(CustomApps customApps, DatabaseWrapper wrapper) {
        // A model whose id is 0 or negative is reported as absent without querying, so it is
        // treated as a new row; otherwise a COUNT query on the primary key decides.
        return customApps.timestamp > 0 && SQLite.selectCountOf(new IProperty[0]).from(CustomApps.class).where(getPrimaryConditionClause(customApps)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CustomApps customApps) {
        OperatorGroup clause = OperatorGroup.clause();
        // The only condition is equality on id, built from timestamp; the delete and update
        // statements use the same key.
        clause.and(idProperty.eq(Long.valueOf(customApps.timestamp)));
        return clause;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, CustomApps customApps) {
        // Same 1/0 scheme as bindToInsertStatement, with i becoming 0 when hidden is false; id is
        // left out so SQLite can assign it.
        int i = 1;
        contentValues.put("`colorPrimary`", Integer.valueOf(customApps.primaryColor));
        contentValues.put("`colorSecondary`", Integer.valueOf(customApps.secondaryColor));
        contentValues.put("`colorTextButton`", Integer.valueOf(customApps.buttonTextColor));
        contentValues.put("`customButtonTitle`", customApps.buttonText);
        contentValues.put("`customButtonUrl`", customApps.buttonUrl);
        contentValues.put("`customButtonServiceUrl`", customApps.extraText);
        contentValues.put("`legalText`", customApps.legalUrl);
        contentValues.put("`privacyText`", customApps.privacyUrl);
        contentValues.put("`tosText`", customApps.termsText);
        contentValues.put("`contactText`", customApps.contactUrl);
        contentValues.put("`shareText`", customApps.shareText);
        Boolean hideShop = customApps.hideShop;
        // A null Boolean or Set is stored as a null ContentValues entry, which becomes SQL NULL.
        contentValues.put("`hideShop`", hideShop != null ? this.booleanConverter.getDBValue(hideShop) : null);
        Set pois = customApps.pois;
        contentValues.put("`prefilledGyms`", pois != null ? this.setConverter.getDBValue(pois) : null);
        Set enabledModules = customApps.enabledModules;
        contentValues.put("`gymsWithAppointments`", enabledModules != null ? this.setConverter.getDBValue(enabledModules) : null);
        contentValues.put("`chatPoi`", customApps.projectName);
        contentValues.put("`shop_from`", customApps.projectType);
        contentValues.put("`logoUrl`", customApps.logoUrl);
        contentValues.put("`bottomBarLogoUrl`", customApps.bottomLogoUrl);
        // Primitive booleans are stored as Integer 1 or 0, matching the statement binding.
        contentValues.put("`timelineGymEnabled`", Integer.valueOf(customApps.showTabs ? 1 : 0));
        contentValues.put("`timelineGymCustomTitle`", customApps.titleText);
        contentValues.put("`timelineGymChainEnabled`", Integer.valueOf(customApps.showSearch ? 1 : 0));
        contentValues.put("`timelineGymChainCustomTitle`", customApps.welcomeText);
        contentValues.put("`newsGym`", Integer.valueOf(customApps.showHeader ? 1 : 0));
        contentValues.put("`newsMainProject`", Integer.valueOf(customApps.showFooter ? 1 : 0));
        contentValues.put("`newsMasterProject`", Integer.valueOf(customApps.showBanner ? 1 : 0));
        contentValues.put("`menuTraining`", Integer.valueOf(customApps.hasAccount ? 1 : 0));
        contentValues.put("`menuNutrition`", Integer.valueOf(customApps.allowBooking ? 1 : 0));
        contentValues.put("`menuCompanyFitness`", Integer.valueOf(customApps.showNews ? 1 : 0));
        contentValues.put("`globalMusicDisabled`", Integer.valueOf(customApps.showEvents ? 1 : 0));
        contentValues.put("`mandatoryMemberId`", Integer.valueOf(customApps.showMembers ? 1 : 0));
        contentValues.put("`mandatoryName`", Integer.valueOf(customApps.showCourses ? 1 : 0));
        contentValues.put("`mandatoryBirthDay`", Integer.valueOf(customApps.showShop ? 1 : 0));
        contentValues.put("`myClassScheduleTitle`", customApps.shopUrl);
        contentValues.put("`classBookingTitle`", customApps.supportUrl);
        contentValues.put("`showHealthPoints`", Integer.valueOf(customApps.showSocial ? 1 : 0));
        contentValues.put("`enableTrialTraining`", Integer.valueOf(customApps.showMap ? 1 : 0));
        contentValues.put("`enableBringFriend`", Integer.valueOf(customApps.showPush ? 1 : 0));
        contentValues.put("`enableLucy`", Integer.valueOf(customApps.showFeedback ? 1 : 0));
        contentValues.put("`enableGuestpassLocation`", Integer.valueOf(customApps.showProfile ? 1 : 0));
        contentValues.put("`enableTrialTrainingLocation`", Integer.valueOf(customApps.showSettings ? 1 : 0));
        String columnName = "`disable_matrix_for_bodycheck_results`";
        if (!customApps.hidden) {
            i = 0;
        }
        contentValues.put(columnName, Integer.valueOf(i));
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, CustomApps customApps) {
        // Adds id before the other columns, so these values describe a full row including its key,
        // unlike bindToInsertValues.
        contentValues.put("`id`", Long.valueOf(customApps.timestamp));
        bindToInsertValues(contentValues, customApps);
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, CustomApps customApps) {
        // Position 1 is the id; passing start 1 shifts all 41 data parameters to positions 2 to
        // 42, the compiled query's layout.
        databaseStatement.bindLong(1, customApps.timestamp);
        bindToInsertStatement(databaseStatement, customApps, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CustomApps customApps) {
        // Positions follow getUpdateStatementQuery: 1 is the id being set, 2 to 42 are the data
        // columns, and 43 is the id in the WHERE clause.
        int i = 1;
        // The id is written back to itself here and also bound at position 43 below, so the update
        // keeps the row's key and targets it.
        databaseStatement.bindLong(1, customApps.timestamp);
        databaseStatement.bindLong(2, (long) customApps.primaryColor);
        databaseStatement.bindLong(3, (long) customApps.secondaryColor);
        databaseStatement.bindLong(4, (long) customApps.buttonTextColor);
        databaseStatement.bindStringOrNull(5, customApps.buttonText);
        databaseStatement.bindStringOrNull(6, customApps.buttonUrl);
        databaseStatement.bindStringOrNull(7, customApps.extraText);
        databaseStatement.bindStringOrNull(8, customApps.legalUrl);
        databaseStatement.bindStringOrNull(9, customApps.privacyUrl);
        databaseStatement.bindStringOrNull(10, customApps.termsText);
        databaseStatement.bindStringOrNull(11, customApps.contactUrl);
        databaseStatement.bindStringOrNull(12, customApps.shareText);
        Boolean hideShop = customApps.hideShop;
        databaseStatement.bindNumberOrNull(13, hideShop != null ? this.booleanConverter.getDBValue(hideShop) : null);
        Set pois = customApps.pois;
        databaseStatement.bindStringOrNull(14, pois != null ? this.setConverter.getDBValue(pois) : null);
        pois = customApps.enabledModules;
        databaseStatement.bindStringOrNull(15, pois != null ? this.setConverter.getDBValue(pois) : null);
        databaseStatement.bindStringOrNull(16, customApps.projectName);
        databaseStatement.bindStringOrNull(17, customApps.projectType);
        databaseStatement.bindStringOrNull(18, customApps.logoUrl);
        databaseStatement.bindStringOrNull(19, customApps.bottomLogoUrl);
        databaseStatement.bindLong(20, customApps.showTabs ? 1 : 0);
        databaseStatement.bindStringOrNull(21, customApps.titleText);
        databaseStatement.bindLong(22, customApps.showSearch ? 1 : 0);
        databaseStatement.bindStringOrNull(23, customApps.welcomeText);
        databaseStatement.bindLong(24, customApps.showHeader ? 1 : 0);
        databaseStatement.bindLong(25, customApps.showFooter ? 1 : 0);
        databaseStatement.bindLong(26, customApps.showBanner ? 1 : 0);
        databaseStatement.bindLong(27, customApps.hasAccount ? 1 : 0);
        databaseStatement.bindLong(28, customApps.allowBooking ? 1 : 0);
        databaseStatement.bindLong(29, customApps.showNews ? 1 : 0);
        databaseStatement.bindLong(30, customApps.showEvents ? 1 : 0);
        databaseStatement.bindLong(31, customApps.showMembers ? 1 : 0);
        databaseStatement.bindLong(32, customApps.showCourses ? 1 : 0);
        databaseStatement.bindLong(33, customApps.showShop ? 1 : 0);
        databaseStatement.bindStringOrNull(34, customApps.shopUrl);
        databaseStatement.bindStringOrNull(35, customApps.supportUrl);
        databaseStatement.bindLong(36, customApps.showSocial ? 1 : 0);
        databaseStatement.bindLong(37, customApps.showMap ? 1 : 0);
        databaseStatement.bindLong(38, customApps.showPush ? 1 : 0);
        databaseStatement.bindLong(39, customApps.showFeedback ? 1 : 0);
        databaseStatement.bindLong(40, customApps.showProfile ? 1 : 0);
        databaseStatement.bindLong(41, customApps.showSettings ? 1 : 0);
        // i starts at 1 and drops to 0 when hidden is false, the same encoding used in the insert
        // bindings.
        if (!customApps.hidden) {
            i = 0;
        }
        databaseStatement.bindLong(42, (long) i);
        // This second id binding fills the WHERE placeholder; without it the update would have no
        // row to match.
        databaseStatement.bindLong(43, customApps.timestamp);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CustomApps customApps) {
        // The only placeholder in getDeleteStatementQuery is the id.
        databaseStatement.bindLong(1, customApps.timestamp);
    }

    @Override
    public final boolean save(CustomApps model) {
        // The cache is filled after the database call, so a model saved as new is cached under the
        // id that updateAutoIncrement has just written; a model is cached whatever result the save
        // returns.
        boolean result = super.save(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean save(CustomApps model, DatabaseWrapper wrapper) {
        // Same order as the save above, for a caller-supplied database wrapper.
        boolean result = super.save(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final long insert(CustomApps model) {
        // Caching after the insert keys the model by its newly assigned id, not by the 0 it had
        // before.
        long result = super.insert(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final long insert(CustomApps model, DatabaseWrapper wrapper) {
        // Wrapper variant of insert with the same cache step after the database call.
        long result = super.insert(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final boolean update(CustomApps model, DatabaseWrapper wrapper) {
        // Re-adds the model under its unchanged id, so later cached reads return this updated
        // object.
        boolean result = super.update(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final void load(CustomApps model, DatabaseWrapper wrapper) {
        // The model is refreshed from the database first, then stored in the cache under its id.
        super.load(model, wrapper);
        getModelCache().addModel(getCachingId(model), model);
    }

    @Override
    public final boolean delete(CustomApps model) {
        // The entry is evicted before the row is deleted, so the cache never keeps a model for a
        // deleted row, even if the delete then fails.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final boolean delete(CustomApps model, DatabaseWrapper wrapper) {
        // Wrapper variant with the same evict-then-delete order.
        getModelCache().removeModel(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final boolean update(CustomApps model) {
        // Matches the wrapper variant of update: database first, then cache.
        boolean result = super.update(model);
        getModelCache().addModel(getCachingId(model), model);
        return result;
    }

    @Override
    public final void updateAutoIncrement(CustomApps model, Number id) {
        // Receives the row id SQLite assigned on insert and stores it in timestamp, which every
        // key lookup in this class reads.
        model.timestamp = id.longValue();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Full-row insert with 42 placeholders including id; it is filled by bindToStatement,
        // where position 1 is the id.
        return "INSERT INTO `CustomApps`(`id`,`colorPrimary`,`colorSecondary`,`colorTextButton`,`customButtonTitle`,`customButtonUrl`,`customButtonServiceUrl`,`legalText`,`privacyText`,`tosText`,`contactText`,`shareText`,`hideShop`,`prefilledGyms`,`gymsWithAppointments`,`chatPoi`,`shop_from`,`logoUrl`,`bottomBarLogoUrl`,`timelineGymEnabled`,`timelineGymCustomTitle`,`timelineGymChainEnabled`,`timelineGymChainCustomTitle`,`newsGym`,`newsMainProject`,`newsMasterProject`,`menuTraining`,`menuNutrition`,`menuCompanyFitness`,`globalMusicDisabled`,`mandatoryMemberId`,`mandatoryName`,`mandatoryBirthDay`,`myClassScheduleTitle`,`classBookingTitle`,`showHealthPoints`,`enableTrialTraining`,`enableBringFriend`,`enableLucy`,`enableGuestpassLocation`,`enableTrialTrainingLocation`,`disable_matrix_for_bodycheck_results`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // 43 placeholders: 42 SET values in creation order plus the trailing WHERE id, matching
        // bindToUpdateStatement.
        return "UPDATE `CustomApps` SET `id`=?,`colorPrimary`=?,`colorSecondary`=?,`colorTextButton`=?,`customButtonTitle`=?,`customButtonUrl`=?,`customButtonServiceUrl`=?,`legalText`=?,`privacyText`=?,`tosText`=?,`contactText`=?,`shareText`=?,`hideShop`=?,`prefilledGyms`=?,`gymsWithAppointments`=?,`chatPoi`=?,`shop_from`=?,`logoUrl`=?,`bottomBarLogoUrl`=?,`timelineGymEnabled`=?,`timelineGymCustomTitle`=?,`timelineGymChainEnabled`=?,`timelineGymChainCustomTitle`=?,`newsGym`=?,`newsMainProject`=?,`newsMasterProject`=?,`menuTraining`=?,`menuNutrition`=?,`menuCompanyFitness`=?,`globalMusicDisabled`=?,`mandatoryMemberId`=?,`mandatoryName`=?,`mandatoryBirthDay`=?,`myClassScheduleTitle`=?,`classBookingTitle`=?,`showHealthPoints`=?,`enableTrialTraining`=?,`enableBringFriend`=?,`enableLucy`=?,`enableGuestpassLocation`=?,`enableTrialTrainingLocation`=?,`disable_matrix_for_bodycheck_results`=? WHERE `id`=?";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Returns the shared static array itself rather than a copy.
        return allColumnProperties;
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CustomApps` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves id out, so its 41 placeholders match bindToInsertStatement with start 0 and the
        // AUTOINCREMENT column assigns the key.
        return "INSERT INTO `CustomApps`(`colorPrimary`,`colorSecondary`,`colorTextButton`,`customButtonTitle`,`customButtonUrl`,`customButtonServiceUrl`,`legalText`,`privacyText`,`tosText`,`contactText`,`shareText`,`hideShop`,`prefilledGyms`,`gymsWithAppointments`,`chatPoi`,`shop_from`,`logoUrl`,`bottomBarLogoUrl`,`timelineGymEnabled`,`timelineGymCustomTitle`,`timelineGymChainEnabled`,`timelineGymChainCustomTitle`,`newsGym`,`newsMainProject`,`newsMasterProject`,`menuTraining`,`menuNutrition`,`menuCompanyFitness`,`globalMusicDisabled`,`mandatoryMemberId`,`mandatoryName`,`mandatoryBirthDay`,`myClassScheduleTitle`,`classBookingTitle`,`showHealthPoints`,`enableTrialTraining`,`enableBringFriend`,`enableLucy`,`enableGuestpassLocation`,`enableTrialTrainingLocation`,`disable_matrix_for_bodycheck_results`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
