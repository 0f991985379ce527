/*
 * Maps UserProfileData objects to and from one SQLite table through DBFlow's ModelAdapter
 * contract, holding both the SQL text and the code that fills its parameters. Writes go through
 * the bind methods, which put each model field into the matching placeholder of the INSERT, UPDATE
 * or DELETE text, or into ContentValues keyed by the backticked column name. Reads go through
 * loadFromCursor, which copies each column of a cursor row back into a model field. The 71 columns
 * keep one fixed order, shared by the property fields, ALL_COLUMN_PROPERTIES, the INSERT and
 * UPDATE text and the statement binders, so a column added or moved in one place must be added or
 * moved in all of them. The two set-valued fields pass through one SetTypeConverter obtained in
 * the constructor, and the enum field is stored as its constant name. Rows are identified by the
 * text id column alone, which the update, the delete and the existence check all match against the
 * model's profileId.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import de.lorletec.core.db.SetTypeConverter;
import de.lorletec.ui.community.Profession;

import java.util.Set;

/**
 * Column names here are fixed strings and in many cases differ from the model's field names, so
 * the pairing written out in the bind and load methods, not the names, decides which field lands
 * in which column. When tracing a value, follow the column string through bindToInsertStatement
 * and loadFromCursor rather than guessing from the field name.
 */
public final class UserProfileData_Table extends ModelAdapter<UserProfileData> {
    /**
     * Primary key column, filled from and read back into the model's profileId field; it is the
     * only column used in the WHERE clauses of the update, the delete and the existence check.
     */
    public static final Property<String> id = new Property<>(UserProfileData.class, "id");
    /**
     * This and the following studio-prefixed text columns take the fields poiId, title, mediaUrl,
     * mediaThumbUrl, project, subprojectId, city and subSubprojectId, in that order.
     */
    public static final Property<String> studioId = new Property<>(UserProfileData.class, "studioId");
    public static final Property<String> studioTitle = new Property<>(UserProfileData.class, "studioTitle");
    public static final Property<String> studioThumb = new Property<>(UserProfileData.class, "studioThumb");
    public static final Property<String> studioHeader = new Property<>(UserProfileData.class, "studioHeader");
    public static final Property<String> studioProject = new Property<>(UserProfileData.class, "studioProject");
    public static final Property<String> studioSubProject = new Property<>(UserProfileData.class, "studioSubProject");
    public static final Property<String> studioCity = new Property<>(UserProfileData.class, "studioCity");
    public static final Property<String> studioSubSubProject = new Property<>(UserProfileData.class, "studioSubSubProject");
    /**
     * Boolean columns such as this one are declared INTEGER in the table and hold 1 for true and 0
     * for false; this one takes gymShopEnabled, and the next three take chatEnabled, premiumPoi
     * and beaconsEnabled.
     */
    public static final Property<Boolean> studioSubAllowShop = new Property<>(UserProfileData.class, "studioSubAllowShop");
    public static final Property<Boolean> studioAllowChat = new Property<>(UserProfileData.class, "studioAllowChat");
    public static final Property<Boolean> studioPremium = new Property<>(UserProfileData.class, "studioPremium");
    public static final Property<Boolean> studioEnableBeacons = new Property<>(UserProfileData.class, "studioEnableBeacons");
    /**
     * Integer counters taken from checkinsNumber and, on the next line, maximumCheckinsNumber;
     * they are bound as long values and read back with getIntOrDefault.
     */
    public static final Property<Integer> studioCheckins = new Property<>(UserProfileData.class, "studioCheckins");
    public static final Property<Integer> studioCheckinsMax = new Property<>(UserProfileData.class, "studioCheckinsMax");
    /**
     * Takes the field unusedText1, and the next column takes unusedText2.
     */
    public static final Property<String> workoutId = new Property<>(UserProfileData.class, "workoutId");
    public static final Property<String> workoutAPIId = new Property<>(UserProfileData.class, "workoutAPIId");
    /**
     * This REAL column is paired with the model's rating field, while the column named rating
     * further down is paired with averageRating, so a query on either column name touches a field
     * with a different name.
     */
    public static final Property<Float> healthPoints = new Property<>(UserProfileData.class, "healthPoints");
    public static final Property<String> livestreamProject = new Property<>(UserProfileData.class, "livestreamProject");
    /**
     * Paired with the int field livestreamType.
     */
    public static final Property<Integer> livestreamProjectType = new Property<>(UserProfileData.class, "livestreamProjectType");
    /**
     * Paired with showTrainingInfoData; the next flag column is paired with showVacationData.
     */
    public static final Property<Boolean> shareTrainingInfo = new Property<>(UserProfileData.class, "shareTrainingInfo");
    public static final Property<Boolean> shareVacationInfo = new Property<>(UserProfileData.class, "shareVacationInfo");
    /**
     * Paired with the field street, not with address; the proAddress column is the one that holds
     * address.
     */
    public static final Property<String> studioAddress = new Property<>(UserProfileData.class, "studioAddress");
    public static final Property<String> trainingLevel = new Property<>(UserProfileData.class, "trainingLevel");
    /**
     * Paired with seekingTrainingPartner.
     */
    public static final Property<Boolean> isSeekingPartner = new Property<>(UserProfileData.class, "isSeekingPartner");
    /**
     * The column is TEXT holding a Profession constant's name, so the property is typed with both
     * the stored String and the model-side Profession.
     */
    public static final WrapperProperty<String, Profession> proType = new WrapperProperty<>(UserProfileData.class, "proType");
    /**
     * The converter is reached through a callback rather than at class initialization, because
     * setConverter is an instance field that exists only once an adapter has been built. The
     * getter looks up the adapter registered for the class, casts it to this adapter type and
     * returns its setConverter, so queries on this property convert values with the same
     * SetTypeConverter the bind and load methods use.
     */
    public static final TypeConvertedProperty<String, Set> proSubTypes = new TypeConvertedProperty<>(UserProfileData.class, "proSubTypes", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> cls) {
            // The cast assumes the adapter found for cls is this class; any other adapter type
            // makes it throw ClassCastException.
            return ((UserProfileData_Table) FlowManager.getInstanceAdapter(cls)).setConverter;
        }
    });
    /**
     * Same lookup as proSubTypes, so both set columns share one converter instance.
     */
    public static final TypeConvertedProperty<String, Set> proSubSubTypes = new TypeConvertedProperty<>(UserProfileData.class, "proSubSubTypes", true, new TypeConvertedProperty.TypeConverterGetter() {
        public TypeConverter getTypeConverter(Class<?> cls) {
            return ((UserProfileData_Table) FlowManager.getInstanceAdapter(cls)).setConverter;
        }
    });
    /**
     * Contact columns: proEmail takes email, proMobile takes phone, and the next four take
     * websiteUrl, facebookUrl, instagramUrl and address, followed by proDescription for
     * description.
     */
    public static final Property<String> proEmail = new Property<>(UserProfileData.class, "proEmail");
    public static final Property<String> proMobile = new Property<>(UserProfileData.class, "proMobile");
    public static final Property<String> proWebsite = new Property<>(UserProfileData.class, "proWebsite");
    public static final Property<String> proFacebook = new Property<>(UserProfileData.class, "proFacebook");
    public static final Property<String> proInstagram = new Property<>(UserProfileData.class, "proInstagram");
    public static final Property<String> proAddress = new Property<>(UserProfileData.class, "proAddress");
    public static final Property<String> proDescription = new Property<>(UserProfileData.class, "proDescription");
    /**
     * Paired with bodyScanIqId; the hrSensorId and advertUrl columns that follow take sensorId and
     * advertisementImageUrl.
     */
    public static final Property<String> bodyScanId = new Property<>(UserProfileData.class, "bodyScanId");
    public static final Property<String> hrSensorId = new Property<>(UserProfileData.class, "hrSensorId");
    public static final Property<String> advertUrl = new Property<>(UserProfileData.class, "advertUrl");
    public static final Property<String> contraindications = new Property<>(UserProfileData.class, "contraindications");
    /**
     * Paired with contraindicationsBodyCheck; pre_existent and health_goal below take preExistent
     * and trainingGoal.
     */
    public static final Property<String> contraindications_bc = new Property<>(UserProfileData.class, "contraindications_bc");
    public static final Property<String> pre_existent = new Property<>(UserProfileData.class, "pre_existent");
    public static final Property<String> health_goal = new Property<>(UserProfileData.class, "health_goal");
    public static final Property<String> nutritionStr = new Property<>(UserProfileData.class, "nutritionStr");
    public static final Property<String> workoutStr = new Property<>(UserProfileData.class, "workoutStr");
    /**
     * Paired with bodyMeasurementValue, and trainingBodyFat with bodyMeasurementValue2; both are
     * REAL and round-trip through double without losing float precision.
     */
    public static final Property<Float> trainingHeight = new Property<>(UserProfileData.class, "trainingHeight");
    public static final Property<Float> trainingBodyFat = new Property<>(UserProfileData.class, "trainingBodyFat");
    public static final Property<String> photoBeforeUrl = new Property<>(UserProfileData.class, "photoBeforeUrl");
    public static final Property<String> photoAfterUrl = new Property<>(UserProfileData.class, "photoAfterUrl");
    /**
     * Paired with trainingHeartRate; the fitpoints column takes fitpointNumber.
     */
    public static final Property<Integer> maxHeartRate = new Property<>(UserProfileData.class, "maxHeartRate");
    public static final Property<Integer> fitpoints = new Property<>(UserProfileData.class, "fitpoints");
    /**
     * Paired with averageRating, not with the model's rating field, which goes to healthPoints.
     */
    public static final Property<Float> rating = new Property<>(UserProfileData.class, "rating");
    /**
     * Paired with esolutionId; the insurance column takes healthInsuranceNumber.
     */
    public static final Property<String> esolutionPoiId = new Property<>(UserProfileData.class, "esolutionPoiId");
    public static final Property<String> insurance = new Property<>(UserProfileData.class, "insurance");
    /**
     * Paired with waistCircumference as a REAL column.
     */
    public static final Property<Float> waist_circumference = new Property<>(UserProfileData.class, "waist_circumference");
    /**
     * The three train2gether columns take shortText, favoriteSports and preferences in that order.
     */
    public static final Property<String> train2getherDescr = new Property<>(UserProfileData.class, "train2getherDescr");
    public static final Property<String> train2getherSports = new Property<>(UserProfileData.class, "train2getherSports");
    public static final Property<String> train2getherPrefs = new Property<>(UserProfileData.class, "train2getherPrefs");
    /**
     * The eleven feature flags from here on take the has-prefixed boolean fields in the same
     * order, from hasVirtualCoach to hasLesMillsFull, each stored as 0 or 1.
     */
    public static final Property<Boolean> virtualCoach = new Property<>(UserProfileData.class, "virtualCoach");
    public static final Property<Boolean> gymLivestreamsEnabled = new Property<>(UserProfileData.class, "gymLivestreamsEnabled");
    public static final Property<Boolean> scaleEnabled = new Property<>(UserProfileData.class, "scaleEnabled");
    public static final Property<Boolean> fnLivestreamsEnabled = new Property<>(UserProfileData.class, "fnLivestreamsEnabled");
    public static final Property<Boolean> onlineWorkoutEnabled = new Property<>(UserProfileData.class, "onlineWorkoutEnabled");
    public static final Property<Boolean> companyFitnessEnabled = new Property<>(UserProfileData.class, "companyFitnessEnabled");
    public static final Property<Boolean> fnCompanyFitnessEnabled = new Property<>(UserProfileData.class, "fnCompanyFitnessEnabled");
    public static final Property<Boolean> lesMillsBase = new Property<>(UserProfileData.class, "lesMillsBase");
    public static final Property<Boolean> lesMillsCycle = new Property<>(UserProfileData.class, "lesMillsCycle");
    public static final Property<Boolean> lesMillsGf = new Property<>(UserProfileData.class, "lesMillsGf");
    public static final Property<Boolean> lesMillsFull = new Property<>(UserProfileData.class, "lesMillsFull");
    /**
     * Paired with deprecatedBodyMeasurementValue; the last two columns take legacyText1 and
     * legacyText2.
     */
    public static final Property<Float> trainingWeight = new Property<>(UserProfileData.class, "trainingWeight");
    public static final Property<String> trainingDescription = new Property<>(UserProfileData.class, "trainingDescription");
    public static final Property<String> trainingTarget = new Property<>(UserProfileData.class, "trainingTarget");
    /**
     * Lists every column property in table order. Its 71 entries equal the placeholders in the
     * INSERT text and follow the order the insert binder uses, so adding a column means appending
     * it here as well as to the SQL text, getProperty and every bind and load method.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, studioId, studioTitle, studioThumb, studioHeader, studioProject, studioSubProject, studioCity, studioSubSubProject, studioSubAllowShop, studioAllowChat, studioPremium, studioEnableBeacons, studioCheckins, studioCheckinsMax, workoutId, workoutAPIId, healthPoints, livestreamProject, livestreamProjectType, shareTrainingInfo, shareVacationInfo, studioAddress, trainingLevel, isSeekingPartner, proType, proSubTypes, proSubSubTypes, proEmail, proMobile, proWebsite, proFacebook, proInstagram, proAddress, proDescription, bodyScanId, hrSensorId, advertUrl, contraindications, contraindications_bc, pre_existent, health_goal, nutritionStr, workoutStr, trainingHeight, trainingBodyFat, photoBeforeUrl, photoAfterUrl, maxHeartRate, fitpoints, rating, esolutionPoiId, insurance, waist_circumference, train2getherDescr, train2getherSports, train2getherPrefs, virtualCoach, gymLivestreamsEnabled, scaleEnabled, fnLivestreamsEnabled, onlineWorkoutEnabled, companyFitnessEnabled, fnCompanyFitnessEnabled, lesMillsBase, lesMillsCycle, lesMillsGf, lesMillsFull, trainingWeight, trainingDescription, trainingTarget};
    /**
     * Shared converter for both Set-valued columns, set once in the constructor and read by the
     * bind methods, loadFromCursor and the two TypeConvertedProperty getters.
     */
    private final SetTypeConverter setConverter;

    /**
     * Resolves a column name to its property for query building. Matching is exact and
     * case-sensitive, so studiocity or a column of another table reaches the default branch and
     * throws instead of returning null.
     */
    public Property getProperty(String str) {
        // quoteIfNeeded wraps a bare name in backticks and leaves an already backticked one as it
        // is, so both studioCity and `studioCity` become the key `studioCity` that the case labels
        // expect.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        // The case order carries no meaning; a string switch dispatches on the key's hash and then
        // on equality, and each label keeps its backticks to match the quoted key.
        switch (quoteIfNeeded) {
            case "`workoutAPIId`":
                return workoutAPIId;
            case "`pre_existent`":
                return pre_existent;
            case "`studioAllowChat`":
                return studioAllowChat;
            case "`health_goal`":
                return health_goal;
            case "`bodyScanId`":
                return bodyScanId;
            case "`trainingHeight`":
                return trainingHeight;
            case "`isSeekingPartner`":
                return isSeekingPartner;
            case "`virtualCoach`":
                return virtualCoach;
            case "`proInstagram`":
                return proInstagram;
            case "`photoBeforeUrl`":
                return photoBeforeUrl;
            case "`hrSensorId`":
                return hrSensorId;
            case "`waist_circumference`":
                return waist_circumference;
            case "`livestreamProject`":
                return livestreamProject;
            case "`companyFitnessEnabled`":
                return companyFitnessEnabled;
            case "`trainingWeight`":
                return trainingWeight;
            case "`gymLivestreamsEnabled`":
                return gymLivestreamsEnabled;
            case "`train2getherSports`":
                return train2getherSports;
            case "`healthPoints`":
                return healthPoints;
            case "`livestreamProjectType`":
                return livestreamProjectType;
            case "`workoutId`":
                return workoutId;
            case "`proAddress`":
                return proAddress;
            case "`photoAfterUrl`":
                return photoAfterUrl;
            case "`shareTrainingInfo`":
                return shareTrainingInfo;
            case "`advertUrl`":
                return advertUrl;
            case "`train2getherDescr`":
                return train2getherDescr;
            case "`studioCheckins`":
                return studioCheckins;
            case "`maxHeartRate`":
                return maxHeartRate;
            case "`train2getherPrefs`":
                return train2getherPrefs;
            case "`proWebsite`":
                return proWebsite;
            case "`studioEnableBeacons`":
                return studioEnableBeacons;
            case "`fitpoints`":
                return fitpoints;
            case "`fnCompanyFitnessEnabled`":
                return fnCompanyFitnessEnabled;
            case "`id`":
                return id;
            case "`esolutionPoiId`":
                return esolutionPoiId;
            case "`studioThumb`":
                return studioThumb;
            case "`studioTitle`":
                return studioTitle;
            case "`studioSubProject`":
                return studioSubProject;
            case "`studioSubAllowShop`":
                return studioSubAllowShop;
            case "`proFacebook`":
                return proFacebook;
            case "`contraindications`":
                return contraindications;
            case "`studioPremium`":
                return studioPremium;
            case "`trainingTarget`":
                return trainingTarget;
            case "`studioAddress`":
                return studioAddress;
            case "`lesMillsCycle`":
                return lesMillsCycle;
            case "`studioId`":
                return studioId;
            case "`proEmail`":
                return proEmail;
            case "`onlineWorkoutEnabled`":
                return onlineWorkoutEnabled;
            case "`studioProject`":
                return studioProject;
            case "`rating`":
                return rating;
            case "`scaleEnabled`":
                return scaleEnabled;
            case "`workoutStr`":
                return workoutStr;
            case "`trainingDescription`":
                return trainingDescription;
            case "`studioHeader`":
                return studioHeader;
            case "`fnLivestreamsEnabled`":
                return fnLivestreamsEnabled;
            case "`studioCity`":
                return studioCity;
            case "`trainingBodyFat`":
                return trainingBodyFat;
            case "`nutritionStr`":
                return nutritionStr;
            case "`studioCheckinsMax`":
                return studioCheckinsMax;
            case "`proSubSubTypes`":
                return proSubSubTypes;
            case "`insurance`":
                return insurance;
            // proType and the two set columns come back as their wrapper and converted property
            // objects; they fit the Property return type because both classes extend Property.
            case "`proType`":
                return proType;
            case "`lesMillsGf`":
                return lesMillsGf;
            case "`proSubTypes`":
                return proSubTypes;
            case "`studioSubSubProject`":
                return studioSubSubProject;
            case "`contraindications_bc`":
                return contraindications_bc;
            case "`proMobile`":
                return proMobile;
            case "`shareVacationInfo`":
                return shareVacationInfo;
            case "`lesMillsBase`":
                return lesMillsBase;
            case "`lesMillsFull`":
                return lesMillsFull;
            case "`trainingLevel`":
                return trainingLevel;
            case "`proDescription`":
                return proDescription;
            // Reached for unknown or differently cased names, so a caller gets an exception rather
            // than a null property.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Returned with backticks so it can be placed straight into SQL text, matching the quoting
     * used in the literal queries below.
     */
    public final String getTableName() {
        return "`UserProfileData`";
    }

    /**
     * Built with the holder that registered the type converters; the Set converter is fetched once
     * here and stored, so the bind and load methods never repeat the lookup.
     */
    public UserProfileData_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast requires the converter registered for Set to be a SetTypeConverter; any other
        // converter type makes construction fail with ClassCastException.
        this.setConverter = (SetTypeConverter) holder.getTypeConverterForClass(Set.class);
    }

    /**
     * Fills the compiled INSERT statement. Parameter indexes are 1-based and shifted by i2, so
     * with i2 = 0 the id goes to placeholder 1 and trainingTarget to placeholder 71, exactly the
     * column order of getCompiledStatementQuery; with i2 = 3 every index moves up by three and id
     * lands at 4. Strings use bindStringOrNull so a null field binds SQL NULL, booleans bind 1 or
     * 0, ints widen to long and floats widen to double, all without loss.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, UserProfileData userProfileData, int i2) {
        databaseStatement.bindStringOrNull(i2 + 1, userProfileData.profileId);
        databaseStatement.bindStringOrNull(i2 + 2, userProfileData.poiId);
        databaseStatement.bindStringOrNull(i2 + 3, userProfileData.title);
        databaseStatement.bindStringOrNull(i2 + 4, userProfileData.mediaUrl);
        databaseStatement.bindStringOrNull(i2 + 5, userProfileData.mediaThumbUrl);
        databaseStatement.bindStringOrNull(i2 + 6, userProfileData.project);
        databaseStatement.bindStringOrNull(i2 + 7, userProfileData.subprojectId);
        databaseStatement.bindStringOrNull(i2 + 8, userProfileData.city);
        databaseStatement.bindStringOrNull(i2 + 9, userProfileData.subSubprojectId);
        // Booleans have no SQLite type of their own; true binds 1 and false binds 0, matching the
        // INTEGER column and the getBoolean read in loadFromCursor.
        databaseStatement.bindLong(i2 + 10, userProfileData.gymShopEnabled ? 1 : 0);
        databaseStatement.bindLong(i2 + 11, userProfileData.chatEnabled ? 1 : 0);
        databaseStatement.bindLong(i2 + 12, userProfileData.premiumPoi ? 1 : 0);
        databaseStatement.bindLong(i2 + 13, userProfileData.beaconsEnabled ? 1 : 0);
        // The int is widened to long, which keeps every int value, negatives included, unchanged.
        databaseStatement.bindLong(i2 + 14, (long) userProfileData.checkinsNumber);
        databaseStatement.bindLong(i2 + 15, (long) userProfileData.maximumCheckinsNumber);
        databaseStatement.bindStringOrNull(i2 + 16, userProfileData.unusedText1);
        databaseStatement.bindStringOrNull(i2 + 17, userProfileData.unusedText2);
        // The model's rating float goes to the healthPoints placeholder at offset 18;
        // float-to-double widening is exact, so reading back with getFloatOrDefault returns the
        // same float, for example 4.5f stays 4.5f.
        databaseStatement.bindDouble(i2 + 18, (double) userProfileData.rating);
        databaseStatement.bindStringOrNull(i2 + 19, userProfileData.livestreamProject);
        databaseStatement.bindLong(i2 + 20, (long) userProfileData.livestreamType);
        databaseStatement.bindLong(i2 + 21, userProfileData.showTrainingInfoData ? 1 : 0);
        databaseStatement.bindLong(i2 + 22, userProfileData.showVacationData ? 1 : 0);
        databaseStatement.bindStringOrNull(i2 + 23, userProfileData.street);
        databaseStatement.bindStringOrNull(i2 + 24, userProfileData.trainingLevel);
        databaseStatement.bindLong(i2 + 25, userProfileData.seekingTrainingPartner ? 1 : 0);
        // The enum is stored by name(); loadFromCursor reverses this with Profession.valueOf, so
        // renaming a constant makes rows holding the old name fail that lookup and load as null.
        Profession profession = userProfileData.profession;
        databaseStatement.bindStringOrNull(i2 + 26, profession != null ? profession.name() : null);
        // A null set binds SQL NULL without calling the converter; a non-null set, even an empty
        // one, is turned into its stored text by setConverter.getDBValue.
        Set set = userProfileData.subProfessions;
        databaseStatement.bindStringOrNull(i2 + 27, set != null ? this.setConverter.getDBValue(set) : null);
        Set set2 = userProfileData.subSubProfessions;
        databaseStatement.bindStringOrNull(i2 + 28, set2 != null ? this.setConverter.getDBValue(set2) : null);
        // Offsets 29 to 35 are the contact fields in the same order as the pro-prefixed columns.
        databaseStatement.bindStringOrNull(i2 + 29, userProfileData.email);
        databaseStatement.bindStringOrNull(i2 + 30, userProfileData.phone);
        databaseStatement.bindStringOrNull(i2 + 31, userProfileData.websiteUrl);
        databaseStatement.bindStringOrNull(i2 + 32, userProfileData.facebookUrl);
        databaseStatement.bindStringOrNull(i2 + 33, userProfileData.instagramUrl);
        databaseStatement.bindStringOrNull(i2 + 34, userProfileData.address);
        databaseStatement.bindStringOrNull(i2 + 35, userProfileData.description);
        databaseStatement.bindStringOrNull(i2 + 36, userProfileData.bodyScanIqId);
        databaseStatement.bindStringOrNull(i2 + 37, userProfileData.sensorId);
        databaseStatement.bindStringOrNull(i2 + 38, userProfileData.advertisementImageUrl);
        databaseStatement.bindStringOrNull(i2 + 39, userProfileData.contraindications);
        databaseStatement.bindStringOrNull(i2 + 40, userProfileData.contraindicationsBodyCheck);
        databaseStatement.bindStringOrNull(i2 + 41, userProfileData.preExistent);
        databaseStatement.bindStringOrNull(i2 + 42, userProfileData.trainingGoal);
        databaseStatement.bindStringOrNull(i2 + 43, userProfileData.nutritionStr);
        databaseStatement.bindStringOrNull(i2 + 44, userProfileData.workoutStr);
        // The two body measurement floats go to the trainingHeight and trainingBodyFat
        // placeholders, widened to double.
        databaseStatement.bindDouble(i2 + 45, (double) userProfileData.bodyMeasurementValue);
        databaseStatement.bindDouble(i2 + 46, (double) userProfileData.bodyMeasurementValue2);
        databaseStatement.bindStringOrNull(i2 + 47, userProfileData.bodyBeforeImageUrl);
        databaseStatement.bindStringOrNull(i2 + 48, userProfileData.bodyAfterImageUrl);
        // Offsets 49 and 50 take trainingHeartRate and fitpointNumber under the maxHeartRate and
        // fitpoints columns.
        databaseStatement.bindLong(i2 + 49, (long) userProfileData.trainingHeartRate);
        databaseStatement.bindLong(i2 + 50, (long) userProfileData.fitpointNumber);
        // averageRating goes to the rating column at offset 51.
        databaseStatement.bindDouble(i2 + 51, (double) userProfileData.averageRating);
        databaseStatement.bindStringOrNull(i2 + 52, userProfileData.esolutionId);
        databaseStatement.bindStringOrNull(i2 + 53, userProfileData.healthInsuranceNumber);
        databaseStatement.bindDouble(i2 + 54, (double) userProfileData.waistCircumference);
        databaseStatement.bindStringOrNull(i2 + 55, userProfileData.shortText);
        databaseStatement.bindStringOrNull(i2 + 56, userProfileData.favoriteSports);
        databaseStatement.bindStringOrNull(i2 + 57, userProfileData.preferences);
        // Offsets 58 to 68 are the eleven feature flags, each bound as 1 or 0 in the column order
        // of the table.
        databaseStatement.bindLong(i2 + 58, userProfileData.hasVirtualCoach ? 1 : 0);
        databaseStatement.bindLong(i2 + 59, userProfileData.hasGymLivestream ? 1 : 0);
        databaseStatement.bindLong(i2 + 60, userProfileData.hasScale ? 1 : 0);
        databaseStatement.bindLong(i2 + 61, userProfileData.hasFnLivestream ? 1 : 0);
        databaseStatement.bindLong(i2 + 62, userProfileData.hasOnlineWorkout ? 1 : 0);
        databaseStatement.bindLong(i2 + 63, userProfileData.hasCompanyFitness ? 1 : 0);
        databaseStatement.bindLong(i2 + 64, userProfileData.hasFnCompanyFitness ? 1 : 0);
        databaseStatement.bindLong(i2 + 65, userProfileData.hasLesMillsBase ? 1 : 0);
        databaseStatement.bindLong(i2 + 66, userProfileData.hasLesMillsCycle ? 1 : 0);
        databaseStatement.bindLong(i2 + 67, userProfileData.hasLesMillsGf ? 1 : 0);
        databaseStatement.bindLong(i2 + 68, userProfileData.hasLesMillsFull ? 1 : 0);
        // The last three offsets, 69 to 71, take deprecatedBodyMeasurementValue, legacyText1 and
        // legacyText2; with i2 = 0 all 71 placeholders of the INSERT are then bound.
        databaseStatement.bindDouble(i2 + 69, (double) userProfileData.deprecatedBodyMeasurementValue);
        databaseStatement.bindStringOrNull(i2 + 70, userProfileData.legacyText1);
        databaseStatement.bindStringOrNull(i2 + 71, userProfileData.legacyText2);
    }

    /**
     * Builds ContentValues for an insert through the ContentValues API instead of a compiled
     * statement. Keys are the backticked column names exactly as the SQL spells them, booleans are
     * stored as Integer 1 or 0 to match the INTEGER columns, and floats stay Float. A null String
     * or a null set is put with a null value, which ContentValues keeps as an explicit NULL rather
     * than leaving the key out.
     */
    public final void bindToInsertValues(ContentValues contentValues, UserProfileData userProfileData) {
        contentValues.put("`id`", userProfileData.profileId);
        contentValues.put("`studioId`", userProfileData.poiId);
        contentValues.put("`studioTitle`", userProfileData.title);
        contentValues.put("`studioThumb`", userProfileData.mediaUrl);
        contentValues.put("`studioHeader`", userProfileData.mediaThumbUrl);
        contentValues.put("`studioProject`", userProfileData.project);
        contentValues.put("`studioSubProject`", userProfileData.subprojectId);
        contentValues.put("`studioCity`", userProfileData.city);
        contentValues.put("`studioSubSubProject`", userProfileData.subSubprojectId);
        // Boxed Integer 1 or 0 rather than Boolean, so the stored value matches the 1 or 0 that
        // bindToInsertStatement binds for the same flag.
        contentValues.put("`studioSubAllowShop`", Integer.valueOf(userProfileData.gymShopEnabled ? 1 : 0));
        contentValues.put("`studioAllowChat`", Integer.valueOf(userProfileData.chatEnabled ? 1 : 0));
        contentValues.put("`studioPremium`", Integer.valueOf(userProfileData.premiumPoi ? 1 : 0));
        contentValues.put("`studioEnableBeacons`", Integer.valueOf(userProfileData.beaconsEnabled ? 1 : 0));
        contentValues.put("`studioCheckins`", Integer.valueOf(userProfileData.checkinsNumber));
        contentValues.put("`studioCheckinsMax`", Integer.valueOf(userProfileData.maximumCheckinsNumber));
        contentValues.put("`workoutId`", userProfileData.unusedText1);
        contentValues.put("`workoutAPIId`", userProfileData.unusedText2);
        // As in the statement binder, the model's rating field is written under the healthPoints
        // key.
        contentValues.put("`healthPoints`", Float.valueOf(userProfileData.rating));
        contentValues.put("`livestreamProject`", userProfileData.livestreamProject);
        contentValues.put("`livestreamProjectType`", Integer.valueOf(userProfileData.livestreamType));
        contentValues.put("`shareTrainingInfo`", Integer.valueOf(userProfileData.showTrainingInfoData ? 1 : 0));
        contentValues.put("`shareVacationInfo`", Integer.valueOf(userProfileData.showVacationData ? 1 : 0));
        contentValues.put("`studioAddress`", userProfileData.street);
        contentValues.put("`trainingLevel`", userProfileData.trainingLevel);
        contentValues.put("`isSeekingPartner`", Integer.valueOf(userProfileData.seekingTrainingPartner ? 1 : 0));
        Profession profession = userProfileData.profession;
        // Same name() encoding and null handling as the statement binders, so rows written either
        // way read back alike.
        contentValues.put("`proType`", profession != null ? profession.name() : null);
        Set set = userProfileData.subProfessions;
        // The converter runs only for a non-null set; otherwise the key is put with a null value.
        contentValues.put("`proSubTypes`", set != null ? this.setConverter.getDBValue(set) : null);
        Set set2 = userProfileData.subSubProfessions;
        contentValues.put("`proSubSubTypes`", set2 != null ? this.setConverter.getDBValue(set2) : null);
        contentValues.put("`proEmail`", userProfileData.email);
        contentValues.put("`proMobile`", userProfileData.phone);
        contentValues.put("`proWebsite`", userProfileData.websiteUrl);
        contentValues.put("`proFacebook`", userProfileData.facebookUrl);
        contentValues.put("`proInstagram`", userProfileData.instagramUrl);
        contentValues.put("`proAddress`", userProfileData.address);
        contentValues.put("`proDescription`", userProfileData.description);
        contentValues.put("`bodyScanId`", userProfileData.bodyScanIqId);
        contentValues.put("`hrSensorId`", userProfileData.sensorId);
        contentValues.put("`advertUrl`", userProfileData.advertisementImageUrl);
        contentValues.put("`contraindications`", userProfileData.contraindications);
        contentValues.put("`contraindications_bc`", userProfileData.contraindicationsBodyCheck);
        contentValues.put("`pre_existent`", userProfileData.preExistent);
        contentValues.put("`health_goal`", userProfileData.trainingGoal);
        contentValues.put("`nutritionStr`", userProfileData.nutritionStr);
        contentValues.put("`workoutStr`", userProfileData.workoutStr);
        contentValues.put("`trainingHeight`", Float.valueOf(userProfileData.bodyMeasurementValue));
        contentValues.put("`trainingBodyFat`", Float.valueOf(userProfileData.bodyMeasurementValue2));
        contentValues.put("`photoBeforeUrl`", userProfileData.bodyBeforeImageUrl);
        contentValues.put("`photoAfterUrl`", userProfileData.bodyAfterImageUrl);
        contentValues.put("`maxHeartRate`", Integer.valueOf(userProfileData.trainingHeartRate));
        contentValues.put("`fitpoints`", Integer.valueOf(userProfileData.fitpointNumber));
        // averageRating under the rating key, the counterpart of rating under healthPoints above.
        contentValues.put("`rating`", Float.valueOf(userProfileData.averageRating));
        contentValues.put("`esolutionPoiId`", userProfileData.esolutionId);
        contentValues.put("`insurance`", userProfileData.healthInsuranceNumber);
        contentValues.put("`waist_circumference`", Float.valueOf(userProfileData.waistCircumference));
        contentValues.put("`train2getherDescr`", userProfileData.shortText);
        contentValues.put("`train2getherSports`", userProfileData.favoriteSports);
        contentValues.put("`train2getherPrefs`", userProfileData.preferences);
        contentValues.put("`virtualCoach`", Integer.valueOf(userProfileData.hasVirtualCoach ? 1 : 0));
        contentValues.put("`gymLivestreamsEnabled`", Integer.valueOf(userProfileData.hasGymLivestream ? 1 : 0));
        contentValues.put("`scaleEnabled`", Integer.valueOf(userProfileData.hasScale ? 1 : 0));
        contentValues.put("`fnLivestreamsEnabled`", Integer.valueOf(userProfileData.hasFnLivestream ? 1 : 0));
        contentValues.put("`onlineWorkoutEnabled`", Integer.valueOf(userProfileData.hasOnlineWorkout ? 1 : 0));
        contentValues.put("`companyFitnessEnabled`", Integer.valueOf(userProfileData.hasCompanyFitness ? 1 : 0));
        contentValues.put("`fnCompanyFitnessEnabled`", Integer.valueOf(userProfileData.hasFnCompanyFitness ? 1 : 0));
        contentValues.put("`lesMillsBase`", Integer.valueOf(userProfileData.hasLesMillsBase ? 1 : 0));
        contentValues.put("`lesMillsCycle`", Integer.valueOf(userProfileData.hasLesMillsCycle ? 1 : 0));
        contentValues.put("`lesMillsGf`", Integer.valueOf(userProfileData.hasLesMillsGf ? 1 : 0));
        contentValues.put("`lesMillsFull`", Integer.valueOf(userProfileData.hasLesMillsFull ? 1 : 0));
        // deprecatedBodyMeasurementValue goes under trainingWeight and the two legacy texts under
        // trainingDescription and trainingTarget.
        contentValues.put("`trainingWeight`", Float.valueOf(userProfileData.deprecatedBodyMeasurementValue));
        contentValues.put("`trainingDescription`", userProfileData.legacyText1);
        // All 71 columns, id included, are put, so the values always describe a full row.
        contentValues.put("`trainingTarget`", userProfileData.legacyText2);
    }

    /**
     * Fills the UPDATE text from getUpdateStatementQuery. Placeholders 1 to 71 are the SET list in
     * table order, with the same value conversions as the insert binder but no offset, and
     * placeholder 72 is the WHERE id=? taking profileId again. The id is therefore rewritten with
     * its own current value, so the row keeps its key; a profileId that matches no row updates
     * nothing, and a null profileId binds NULL, which id = NULL never matches in SQL.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, UserProfileData userProfileData) {
        // Position 1 is the SET value for id; the same profileId is bound again at 72 for the
        // WHERE clause.
        databaseStatement.bindStringOrNull(1, userProfileData.profileId);
        databaseStatement.bindStringOrNull(2, userProfileData.poiId);
        databaseStatement.bindStringOrNull(3, userProfileData.title);
        databaseStatement.bindStringOrNull(4, userProfileData.mediaUrl);
        databaseStatement.bindStringOrNull(5, userProfileData.mediaThumbUrl);
        databaseStatement.bindStringOrNull(6, userProfileData.project);
        databaseStatement.bindStringOrNull(7, userProfileData.subprojectId);
        databaseStatement.bindStringOrNull(8, userProfileData.city);
        databaseStatement.bindStringOrNull(9, userProfileData.subSubprojectId);
        databaseStatement.bindLong(10, userProfileData.gymShopEnabled ? 1 : 0);
        databaseStatement.bindLong(11, userProfileData.chatEnabled ? 1 : 0);
        databaseStatement.bindLong(12, userProfileData.premiumPoi ? 1 : 0);
        databaseStatement.bindLong(13, userProfileData.beaconsEnabled ? 1 : 0);
        databaseStatement.bindLong(14, (long) userProfileData.checkinsNumber);
        databaseStatement.bindLong(15, (long) userProfileData.maximumCheckinsNumber);
        databaseStatement.bindStringOrNull(16, userProfileData.unusedText1);
        databaseStatement.bindStringOrNull(17, userProfileData.unusedText2);
        databaseStatement.bindDouble(18, (double) userProfileData.rating);
        databaseStatement.bindStringOrNull(19, userProfileData.livestreamProject);
        databaseStatement.bindLong(20, (long) userProfileData.livestreamType);
        databaseStatement.bindLong(21, userProfileData.showTrainingInfoData ? 1 : 0);
        databaseStatement.bindLong(22, userProfileData.showVacationData ? 1 : 0);
        databaseStatement.bindStringOrNull(23, userProfileData.street);
        databaseStatement.bindStringOrNull(24, userProfileData.trainingLevel);
        databaseStatement.bindLong(25, userProfileData.seekingTrainingPartner ? 1 : 0);
        Profession profession = userProfileData.profession;
        databaseStatement.bindStringOrNull(26, profession != null ? profession.name() : null);
        Set set = userProfileData.subProfessions;
        databaseStatement.bindStringOrNull(27, set != null ? this.setConverter.getDBValue(set) : null);
        Set set2 = userProfileData.subSubProfessions;
        databaseStatement.bindStringOrNull(28, set2 != null ? this.setConverter.getDBValue(set2) : null);
        databaseStatement.bindStringOrNull(29, userProfileData.email);
        databaseStatement.bindStringOrNull(30, userProfileData.phone);
        databaseStatement.bindStringOrNull(31, userProfileData.websiteUrl);
        databaseStatement.bindStringOrNull(32, userProfileData.facebookUrl);
        databaseStatement.bindStringOrNull(33, userProfileData.instagramUrl);
        databaseStatement.bindStringOrNull(34, userProfileData.address);
        databaseStatement.bindStringOrNull(35, userProfileData.description);
        databaseStatement.bindStringOrNull(36, userProfileData.bodyScanIqId);
        databaseStatement.bindStringOrNull(37, userProfileData.sensorId);
        databaseStatement.bindStringOrNull(38, userProfileData.advertisementImageUrl);
        databaseStatement.bindStringOrNull(39, userProfileData.contraindications);
        databaseStatement.bindStringOrNull(40, userProfileData.contraindicationsBodyCheck);
        databaseStatement.bindStringOrNull(41, userProfileData.preExistent);
        databaseStatement.bindStringOrNull(42, userProfileData.trainingGoal);
        databaseStatement.bindStringOrNull(43, userProfileData.nutritionStr);
        databaseStatement.bindStringOrNull(44, userProfileData.workoutStr);
        databaseStatement.bindDouble(45, (double) userProfileData.bodyMeasurementValue);
        databaseStatement.bindDouble(46, (double) userProfileData.bodyMeasurementValue2);
        databaseStatement.bindStringOrNull(47, userProfileData.bodyBeforeImageUrl);
        databaseStatement.bindStringOrNull(48, userProfileData.bodyAfterImageUrl);
        databaseStatement.bindLong(49, (long) userProfileData.trainingHeartRate);
        databaseStatement.bindLong(50, (long) userProfileData.fitpointNumber);
        databaseStatement.bindDouble(51, (double) userProfileData.averageRating);
        databaseStatement.bindStringOrNull(52, userProfileData.esolutionId);
        databaseStatement.bindStringOrNull(53, userProfileData.healthInsuranceNumber);
        databaseStatement.bindDouble(54, (double) userProfileData.waistCircumference);
        databaseStatement.bindStringOrNull(55, userProfileData.shortText);
        databaseStatement.bindStringOrNull(56, userProfileData.favoriteSports);
        databaseStatement.bindStringOrNull(57, userProfileData.preferences);
        databaseStatement.bindLong(58, userProfileData.hasVirtualCoach ? 1 : 0);
        databaseStatement.bindLong(59, userProfileData.hasGymLivestream ? 1 : 0);
        databaseStatement.bindLong(60, userProfileData.hasScale ? 1 : 0);
        databaseStatement.bindLong(61, userProfileData.hasFnLivestream ? 1 : 0);
        databaseStatement.bindLong(62, userProfileData.hasOnlineWorkout ? 1 : 0);
        databaseStatement.bindLong(63, userProfileData.hasCompanyFitness ? 1 : 0);
        databaseStatement.bindLong(64, userProfileData.hasFnCompanyFitness ? 1 : 0);
        databaseStatement.bindLong(65, userProfileData.hasLesMillsBase ? 1 : 0);
        databaseStatement.bindLong(66, userProfileData.hasLesMillsCycle ? 1 : 0);
        databaseStatement.bindLong(67, userProfileData.hasLesMillsGf ? 1 : 0);
        databaseStatement.bindLong(68, userProfileData.hasLesMillsFull ? 1 : 0);
        databaseStatement.bindDouble(69, (double) userProfileData.deprecatedBodyMeasurementValue);
        databaseStatement.bindStringOrNull(70, userProfileData.legacyText1);
        databaseStatement.bindStringOrNull(71, userProfileData.legacyText2);
        // The WHERE parameter; SQLite treats an unbound parameter as NULL, so leaving this out
        // would make the update match no row.
        databaseStatement.bindStringOrNull(72, userProfileData.profileId);
    }

    /**
     * Runs a SELECT COUNT on the given wrapper with the primary-key clause from
     * getPrimaryConditionClause, so existence is decided by id alone and the other 70 columns are
     * not compared.
     */
    public final boolean exists(UserProfileData userProfileData, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf(new IProperty[0]).from(UserProfileData.class).where(getPrimaryConditionClause(userProfileData)).hasData(databaseWrapper);
    }

    /**
     * Builds the condition id = profileId that exists relies on; id is the sole column of PRIMARY
     * KEY(`id`), so nothing else joins the group.
     */
    public final OperatorGroup getPrimaryConditionClause(UserProfileData userProfileData) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(userProfileData.profileId));
        return clause;
    }

    /**
     * Returns the shared static array itself, not a copy, so callers must not replace its
     * elements.
     */
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Copies one cursor row into an existing model. Text, int and float columns are assigned
     * unconditionally from the getXOrDefault helpers, so a missing or NULL column replaces the
     * field with the helper's default. Boolean, enum and set columns are read only when the column
     * exists and is not NULL; otherwise the field keeps whatever value the object already had.
     * Columns are looked up by their bare names, without the backticks used in the SQL text.
     */
    public final void loadFromCursor(FlowCursor flowCursor, UserProfileData userProfileData) {
        // A missing or NULL id becomes the helper's default rather than keeping the old profileId.
        userProfileData.profileId = flowCursor.getStringOrDefault("id");
        userProfileData.poiId = flowCursor.getStringOrDefault("studioId");
        userProfileData.title = flowCursor.getStringOrDefault("studioTitle");
        userProfileData.mediaUrl = flowCursor.getStringOrDefault("studioThumb");
        userProfileData.mediaThumbUrl = flowCursor.getStringOrDefault("studioHeader");
        userProfileData.project = flowCursor.getStringOrDefault("studioProject");
        userProfileData.subprojectId = flowCursor.getStringOrDefault("studioSubProject");
        userProfileData.city = flowCursor.getStringOrDefault("studioCity");
        userProfileData.subSubprojectId = flowCursor.getStringOrDefault("studioSubSubProject");
        // getColumnIndex returns -1 when the cursor has no such column, for example when a query
        // selected only some columns; checking it together with isNull keeps the model's existing
        // flag instead of forcing false.
        int columnIndex = flowCursor.getColumnIndex("studioSubAllowShop");
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            userProfileData.gymShopEnabled = flowCursor.getBoolean(columnIndex);
        }
        int columnIndex2 = flowCursor.getColumnIndex("studioAllowChat");
        if (columnIndex2 != -1 && !flowCursor.isNull(columnIndex2)) {
            userProfileData.chatEnabled = flowCursor.getBoolean(columnIndex2);
        }
        int columnIndex3 = flowCursor.getColumnIndex("studioPremium");
        if (columnIndex3 != -1 && !flowCursor.isNull(columnIndex3)) {
            userProfileData.premiumPoi = flowCursor.getBoolean(columnIndex3);
        }
        int columnIndex4 = flowCursor.getColumnIndex("studioEnableBeacons");
        if (columnIndex4 != -1 && !flowCursor.isNull(columnIndex4)) {
            userProfileData.beaconsEnabled = flowCursor.getBoolean(columnIndex4);
        }
        // Int columns use getIntOrDefault, so they are overwritten even when absent, unlike the
        // boolean flags above.
        userProfileData.checkinsNumber = flowCursor.getIntOrDefault("studioCheckins");
        userProfileData.maximumCheckinsNumber = flowCursor.getIntOrDefault("studioCheckinsMax");
        userProfileData.unusedText1 = flowCursor.getStringOrDefault("workoutId");
        userProfileData.unusedText2 = flowCursor.getStringOrDefault("workoutAPIId");
        // The healthPoints column fills the rating field, mirroring the binders.
        userProfileData.rating = flowCursor.getFloatOrDefault("healthPoints");
        userProfileData.livestreamProject = flowCursor.getStringOrDefault("livestreamProject");
        userProfileData.livestreamType = flowCursor.getIntOrDefault("livestreamProjectType");
        // The two sharing flags follow the same present-and-not-NULL rule as the studio flags.
        int columnIndex5 = flowCursor.getColumnIndex("shareTrainingInfo");
        if (columnIndex5 != -1 && !flowCursor.isNull(columnIndex5)) {
            userProfileData.showTrainingInfoData = flowCursor.getBoolean(columnIndex5);
        }
        int columnIndex6 = flowCursor.getColumnIndex("shareVacationInfo");
        if (columnIndex6 != -1 && !flowCursor.isNull(columnIndex6)) {
            userProfileData.showVacationData = flowCursor.getBoolean(columnIndex6);
        }
        // studioAddress fills street; the address field is filled later from proAddress.
        userProfileData.street = flowCursor.getStringOrDefault("studioAddress");
        userProfileData.trainingLevel = flowCursor.getStringOrDefault("trainingLevel");
        int columnIndex7 = flowCursor.getColumnIndex("isSeekingPartner");
        if (columnIndex7 != -1 && !flowCursor.isNull(columnIndex7)) {
            userProfileData.seekingTrainingPartner = flowCursor.getBoolean(columnIndex7);
        }
        // The stored name is turned back into a Profession with valueOf, the inverse of the name()
        // written by the binders.
        int columnIndex8 = flowCursor.getColumnIndex("proType");
        if (columnIndex8 != -1 && !flowCursor.isNull(columnIndex8)) {
            try {
                // The isNull check above matters here, since Enum.valueOf throws
                // NullPointerException for a null name.
                userProfileData.profession = Profession.valueOf(flowCursor.getString(columnIndex8));
            } catch (IllegalArgumentException unused) {
                userProfileData.profession = null;
            }
        }
        // Only a present, non-NULL text is handed to setConverter.getModelValue; otherwise
        // subProfessions keeps its current value, which for a new instance is whatever
        // UserProfileData initializes it to.
        int columnIndex9 = flowCursor.getColumnIndex("proSubTypes");
        if (columnIndex9 != -1 && !flowCursor.isNull(columnIndex9)) {
            userProfileData.subProfessions = this.setConverter.getModelValue(flowCursor.getString(columnIndex9));
        }
        // Same rule for subSubProfessions, using the same converter instance.
        int columnIndex10 = flowCursor.getColumnIndex("proSubSubTypes");
        if (columnIndex10 != -1 && !flowCursor.isNull(columnIndex10)) {
            userProfileData.subSubProfessions = this.setConverter.getModelValue(flowCursor.getString(columnIndex10));
        }
        // Contact texts are assigned unconditionally in the order the binders wrote them.
        userProfileData.email = flowCursor.getStringOrDefault("proEmail");
        userProfileData.phone = flowCursor.getStringOrDefault("proMobile");
        userProfileData.websiteUrl = flowCursor.getStringOrDefault("proWebsite");
        userProfileData.facebookUrl = flowCursor.getStringOrDefault("proFacebook");
        userProfileData.instagramUrl = flowCursor.getStringOrDefault("proInstagram");
        userProfileData.address = flowCursor.getStringOrDefault("proAddress");
        userProfileData.description = flowCursor.getStringOrDefault("proDescription");
        userProfileData.bodyScanIqId = flowCursor.getStringOrDefault("bodyScanId");
        userProfileData.sensorId = flowCursor.getStringOrDefault("hrSensorId");
        userProfileData.advertisementImageUrl = flowCursor.getStringOrDefault("advertUrl");
        userProfileData.contraindications = flowCursor.getStringOrDefault("contraindications");
        userProfileData.contraindicationsBodyCheck = flowCursor.getStringOrDefault("contraindications_bc");
        userProfileData.preExistent = flowCursor.getStringOrDefault("pre_existent");
        userProfileData.trainingGoal = flowCursor.getStringOrDefault("health_goal");
        userProfileData.nutritionStr = flowCursor.getStringOrDefault("nutritionStr");
        userProfileData.workoutStr = flowCursor.getStringOrDefault("workoutStr");
        // trainingHeight and trainingBodyFat fill the two bodyMeasurement fields; a missing column
        // writes the float default over them.
        userProfileData.bodyMeasurementValue = flowCursor.getFloatOrDefault("trainingHeight");
        userProfileData.bodyMeasurementValue2 = flowCursor.getFloatOrDefault("trainingBodyFat");
        userProfileData.bodyBeforeImageUrl = flowCursor.getStringOrDefault("photoBeforeUrl");
        userProfileData.bodyAfterImageUrl = flowCursor.getStringOrDefault("photoAfterUrl");
        // maxHeartRate and fitpoints fill trainingHeartRate and fitpointNumber through
        // getIntOrDefault.
        userProfileData.trainingHeartRate = flowCursor.getIntOrDefault("maxHeartRate");
        userProfileData.fitpointNumber = flowCursor.getIntOrDefault("fitpoints");
        // The rating column fills averageRating, not rating.
        userProfileData.averageRating = flowCursor.getFloatOrDefault("rating");
        userProfileData.esolutionId = flowCursor.getStringOrDefault("esolutionPoiId");
        userProfileData.healthInsuranceNumber = flowCursor.getStringOrDefault("insurance");
        userProfileData.waistCircumference = flowCursor.getFloatOrDefault("waist_circumference");
        userProfileData.shortText = flowCursor.getStringOrDefault("train2getherDescr");
        userProfileData.favoriteSports = flowCursor.getStringOrDefault("train2getherSports");
        userProfileData.preferences = flowCursor.getStringOrDefault("train2getherPrefs");
        // The eleven feature flags follow the same present-and-not-NULL rule as the earlier
        // booleans, so a query that omits them leaves the object's flags untouched.
        int columnIndex11 = flowCursor.getColumnIndex("virtualCoach");
        if (columnIndex11 != -1 && !flowCursor.isNull(columnIndex11)) {
            userProfileData.hasVirtualCoach = flowCursor.getBoolean(columnIndex11);
        }
        int columnIndex12 = flowCursor.getColumnIndex("gymLivestreamsEnabled");
        if (columnIndex12 != -1 && !flowCursor.isNull(columnIndex12)) {
            userProfileData.hasGymLivestream = flowCursor.getBoolean(columnIndex12);
        }
        int columnIndex13 = flowCursor.getColumnIndex("scaleEnabled");
        if (columnIndex13 != -1 && !flowCursor.isNull(columnIndex13)) {
            userProfileData.hasScale = flowCursor.getBoolean(columnIndex13);
        }
        int columnIndex14 = flowCursor.getColumnIndex("fnLivestreamsEnabled");
        if (columnIndex14 != -1 && !flowCursor.isNull(columnIndex14)) {
            userProfileData.hasFnLivestream = flowCursor.getBoolean(columnIndex14);
        }
        int columnIndex15 = flowCursor.getColumnIndex("onlineWorkoutEnabled");
        if (columnIndex15 != -1 && !flowCursor.isNull(columnIndex15)) {
            userProfileData.hasOnlineWorkout = flowCursor.getBoolean(columnIndex15);
        }
        int columnIndex16 = flowCursor.getColumnIndex("companyFitnessEnabled");
        if (columnIndex16 != -1 && !flowCursor.isNull(columnIndex16)) {
            userProfileData.hasCompanyFitness = flowCursor.getBoolean(columnIndex16);
        }
        int columnIndex17 = flowCursor.getColumnIndex("fnCompanyFitnessEnabled");
        if (columnIndex17 != -1 && !flowCursor.isNull(columnIndex17)) {
            userProfileData.hasFnCompanyFitness = flowCursor.getBoolean(columnIndex17);
        }
        int columnIndex18 = flowCursor.getColumnIndex("lesMillsBase");
        if (columnIndex18 != -1 && !flowCursor.isNull(columnIndex18)) {
            userProfileData.hasLesMillsBase = flowCursor.getBoolean(columnIndex18);
        }
        int columnIndex19 = flowCursor.getColumnIndex("lesMillsCycle");
        if (columnIndex19 != -1 && !flowCursor.isNull(columnIndex19)) {
            userProfileData.hasLesMillsCycle = flowCursor.getBoolean(columnIndex19);
        }
        int columnIndex20 = flowCursor.getColumnIndex("lesMillsGf");
        if (columnIndex20 != -1 && !flowCursor.isNull(columnIndex20)) {
            userProfileData.hasLesMillsGf = flowCursor.getBoolean(columnIndex20);
        }
        int columnIndex21 = flowCursor.getColumnIndex("lesMillsFull");
        if (columnIndex21 != -1 && !flowCursor.isNull(columnIndex21)) {
            userProfileData.hasLesMillsFull = flowCursor.getBoolean(columnIndex21);
        }
        // The last three columns are assigned unconditionally, so rows without them set these
        // fields to the helper defaults.
        userProfileData.deprecatedBodyMeasurementValue = flowCursor.getFloatOrDefault("trainingWeight");
        userProfileData.legacyText1 = flowCursor.getStringOrDefault("trainingDescription");
        userProfileData.legacyText2 = flowCursor.getStringOrDefault("trainingTarget");
    }

    /**
     * Binds the only parameter of the DELETE text, so the delete removes the row whose id equals
     * profileId, and with no matching row nothing is removed.
     */
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, UserProfileData userProfileData) {
        databaseStatement.bindStringOrNull(1, userProfileData.profileId);
    }

    /**
     * When loadFromCursor fills an object created here, the flag, enum and set fields it skips
     * keep the values the no-argument constructor gives them.
     */
    public final UserProfileData newInstance() {
        return new UserProfileData();
    }

    /**
     * Column types follow the Java types: String and the converted sets as TEXT, int and boolean
     * as INTEGER, float as REAL, and the enum as TEXT of its name. IF NOT EXISTS makes this a
     * no-op when the table is already present, so editing the column list here does not change an
     * existing table; only a database that lacks the table is created with the new list.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `UserProfileData`(`id` TEXT, `studioId` TEXT, `studioTitle` TEXT, `studioThumb` TEXT, `studioHeader` TEXT, `studioProject` TEXT, `studioSubProject` TEXT, `studioCity` TEXT, `studioSubSubProject` TEXT, `studioSubAllowShop` INTEGER, `studioAllowChat` INTEGER, `studioPremium` INTEGER, `studioEnableBeacons` INTEGER, `studioCheckins` INTEGER, `studioCheckinsMax` INTEGER, `workoutId` TEXT, `workoutAPIId` TEXT, `healthPoints` REAL, `livestreamProject` TEXT, `livestreamProjectType` INTEGER, `shareTrainingInfo` INTEGER, `shareVacationInfo` INTEGER, `studioAddress` TEXT, `trainingLevel` TEXT, `isSeekingPartner` INTEGER, `proType` TEXT, `proSubTypes` TEXT, `proSubSubTypes` TEXT, `proEmail` TEXT, `proMobile` TEXT, `proWebsite` TEXT, `proFacebook` TEXT, `proInstagram` TEXT, `proAddress` TEXT, `proDescription` TEXT, `bodyScanId` TEXT, `hrSensorId` TEXT, `advertUrl` TEXT, `contraindications` TEXT, `contraindications_bc` TEXT, `pre_existent` TEXT, `health_goal` TEXT, `nutritionStr` TEXT, `workoutStr` TEXT, `trainingHeight` REAL, `trainingBodyFat` REAL, `photoBeforeUrl` TEXT, `photoAfterUrl` TEXT, `maxHeartRate` INTEGER, `fitpoints` INTEGER, `rating` REAL, `esolutionPoiId` TEXT, `insurance` TEXT, `waist_circumference` REAL, `train2getherDescr` TEXT, `train2getherSports` TEXT, `train2getherPrefs` TEXT, `virtualCoach` INTEGER, `gymLivestreamsEnabled` INTEGER, `scaleEnabled` INTEGER, `fnLivestreamsEnabled` INTEGER, `onlineWorkoutEnabled` INTEGER, `companyFitnessEnabled` INTEGER, `fnCompanyFitnessEnabled` INTEGER, `lesMillsBase` INTEGER, `lesMillsCycle` INTEGER, `lesMillsGf` INTEGER, `lesMillsFull` INTEGER, `trainingWeight` REAL, `trainingDescription` TEXT, `trainingTarget` TEXT, PRIMARY KEY(`id`))";
    }

    /**
     * Its 71 SET placeholders and the one WHERE placeholder line up one to one with
     * bindToUpdateStatement's indexes 1 to 72.
     */
    public final String getUpdateStatementQuery() {
        return "UPDATE `UserProfileData` SET `id`=?,`studioId`=?,`studioTitle`=?,`studioThumb`=?,`studioHeader`=?,`studioProject`=?,`studioSubProject`=?,`studioCity`=?,`studioSubSubProject`=?,`studioSubAllowShop`=?,`studioAllowChat`=?,`studioPremium`=?,`studioEnableBeacons`=?,`studioCheckins`=?,`studioCheckinsMax`=?,`workoutId`=?,`workoutAPIId`=?,`healthPoints`=?,`livestreamProject`=?,`livestreamProjectType`=?,`shareTrainingInfo`=?,`shareVacationInfo`=?,`studioAddress`=?,`trainingLevel`=?,`isSeekingPartner`=?,`proType`=?,`proSubTypes`=?,`proSubSubTypes`=?,`proEmail`=?,`proMobile`=?,`proWebsite`=?,`proFacebook`=?,`proInstagram`=?,`proAddress`=?,`proDescription`=?,`bodyScanId`=?,`hrSensorId`=?,`advertUrl`=?,`contraindications`=?,`contraindications_bc`=?,`pre_existent`=?,`health_goal`=?,`nutritionStr`=?,`workoutStr`=?,`trainingHeight`=?,`trainingBodyFat`=?,`photoBeforeUrl`=?,`photoAfterUrl`=?,`maxHeartRate`=?,`fitpoints`=?,`rating`=?,`esolutionPoiId`=?,`insurance`=?,`waist_circumference`=?,`train2getherDescr`=?,`train2getherSports`=?,`train2getherPrefs`=?,`virtualCoach`=?,`gymLivestreamsEnabled`=?,`scaleEnabled`=?,`fnLivestreamsEnabled`=?,`onlineWorkoutEnabled`=?,`companyFitnessEnabled`=?,`fnCompanyFitnessEnabled`=?,`lesMillsBase`=?,`lesMillsCycle`=?,`lesMillsGf`=?,`lesMillsFull`=?,`trainingWeight`=?,`trainingDescription`=?,`trainingTarget`=? WHERE `id`=?";
    }

    public final Class<UserProfileData> getModelClass() {
        return UserProfileData.class;
    }

    /**
     * Matches on id only, the same key used by the update and the existence check.
     */
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserProfileData` WHERE `id`=?";
    }

    /**
     * The INSERT used for compiled statements; its column list and 71 placeholders are in the
     * order bindToInsertStatement binds. No conflict clause is given, so inserting a second row
     * with an id already present fails on PRIMARY KEY(`id`) with a constraint error rather than
     * replacing that row.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `UserProfileData`(`id`,`studioId`,`studioTitle`,`studioThumb`,`studioHeader`,`studioProject`,`studioSubProject`,`studioCity`,`studioSubSubProject`,`studioSubAllowShop`,`studioAllowChat`,`studioPremium`,`studioEnableBeacons`,`studioCheckins`,`studioCheckinsMax`,`workoutId`,`workoutAPIId`,`healthPoints`,`livestreamProject`,`livestreamProjectType`,`shareTrainingInfo`,`shareVacationInfo`,`studioAddress`,`trainingLevel`,`isSeekingPartner`,`proType`,`proSubTypes`,`proSubSubTypes`,`proEmail`,`proMobile`,`proWebsite`,`proFacebook`,`proInstagram`,`proAddress`,`proDescription`,`bodyScanId`,`hrSensorId`,`advertUrl`,`contraindications`,`contraindications_bc`,`pre_existent`,`health_goal`,`nutritionStr`,`workoutStr`,`trainingHeight`,`trainingBodyFat`,`photoBeforeUrl`,`photoAfterUrl`,`maxHeartRate`,`fitpoints`,`rating`,`esolutionPoiId`,`insurance`,`waist_circumference`,`train2getherDescr`,`train2getherSports`,`train2getherPrefs`,`virtualCoach`,`gymLivestreamsEnabled`,`scaleEnabled`,`fnLivestreamsEnabled`,`onlineWorkoutEnabled`,`companyFitnessEnabled`,`fnCompanyFitnessEnabled`,`lesMillsBase`,`lesMillsCycle`,`lesMillsGf`,`lesMillsFull`,`trainingWeight`,`trainingDescription`,`trainingTarget`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
