/*
 * Maps UserProfile objects to rows of a SQLite table named UserProfile through DBFlow's
 * ModelAdapter, and back again. The static Property fields describe each column for query
 * building, and getProperty resolves a column name to one of them. The SQL strings define the
 * table and its insert, update and delete statements. The bind methods fill those statements'
 * placeholders by position, in exactly the column order the strings list, and loadFromCursor reads
 * a row back into a model by column name. Dates pass through the dateConverter taken from the
 * database holder at construction, and enums are stored by constant name. The save, insert, update
 * and delete overrides first handle the profile row and then pass the follower, blocked and
 * favorite lists to those classes' own adapters.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import de.lorletec.api.modelnoproguard.profile.Gender;
import de.lorletec.core.model.UserStatus;
import de.lorletec.ui.community.LookingFor;

import java.util.Date;

/**
 * Describes 68 columns. The same column order appears in allColumnProperties, the creation, insert
 * and update strings, and the bind methods. A new or removed column has to be changed in every one
 * of these places, and in getProperty and loadFromCursor, or placeholders and values fall out of
 * step.
 */
public final class UserProfile_Table extends ModelAdapter<UserProfile> {

  /**
   * Primary-key column. In the model it is held in profileId, not in a field called id, and
   * getPrimaryConditionClause builds its equality test on this property.
   */
  public final static Property<String> id = new Property<>(UserProfile.class, "id");

  public final static Property<String> parentId = new Property<>(UserProfile.class, "parentId");

  public final static Property<String> userId = new Property<>(UserProfile.class, "userId");

  public final static Property<String> userName = new Property<>(UserProfile.class, "userName");

  public final static Property<String> firstName = new Property<>(UserProfile.class, "firstName");

  public final static Property<String> lastName = new Property<>(UserProfile.class, "lastName");

  public final static Property<String> email = new Property<>(UserProfile.class, "email");

  public final static Property<String> mainAppThumb = new Property<>(UserProfile.class, "mainAppThumb");

  public final static Property<String> homeTown = new Property<>(UserProfile.class, "homeTown");

  public final static Property<String> homeCountry = new Property<>(UserProfile.class, "homeCountry");

  public final static Property<String> imAtTitle = new Property<>(UserProfile.class, "imAtTitle");

  public final static Property<String> imAtAddress = new Property<>(UserProfile.class, "imAtAddress");

  /**
   * The imAtId column is filled from model.atPoi. Likewise, willBeAtId further down is filled from
   * model.willBeAtPoi.
   */
  public final static Property<String> imAtId = new Property<>(UserProfile.class, "imAtId");

  public final static Property<String> imAtThumb = new Property<>(UserProfile.class, "imAtThumb");

  /**
   * REAL column. The bind methods write it with bindDouble, so this column is never bound as SQL
   * NULL from the model.
   */
  public final static Property<Double> imAtLat = new Property<>(UserProfile.class, "imAtLat");

  public final static Property<Double> imAtLng = new Property<>(UserProfile.class, "imAtLng");

  public final static Property<String> willBeAtTitle = new Property<>(UserProfile.class, "willBeAtTitle");

  public final static Property<String> willBeAtAddress = new Property<>(UserProfile.class, "willBeAtAddress");

  public final static Property<String> willBeAtId = new Property<>(UserProfile.class, "willBeAtId");

  public final static Property<String> willBeAtThumb = new Property<>(UserProfile.class, "willBeAtThumb");

  public final static Property<Double> willBeAtLat = new Property<>(UserProfile.class, "willBeAtLat");

  public final static Property<Double> willBeAtLng = new Property<>(UserProfile.class, "willBeAtLng");

  /**
   * INTEGER column holding model.willBeAtStartHour. It is read back with getIntOrDefault.
   */
  public final static Property<Integer> willBeAtHour = new Property<>(UserProfile.class, "willBeAtHour");

  /**
   * Date column stored as a Long. The getter does not hold a converter itself. When a query needs
   * one, it asks FlowManager for the adapter registered for the model class and takes that
   * adapter's dateConverter, so the converter is found at use time rather than when this static
   * field is created.
   */
  public final static TypeConvertedProperty<Long, Date> birthDate = new TypeConvertedProperty<>(UserProfile.class, "birthDate",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // The cast requires the registered instance adapter for this model class to be a
          // UserProfile_Table. Any other adapter type makes the cast throw ClassCastException.
          return ((UserProfile_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
      });

  /**
   * Backs model.notificationLastReceived. It resolves its converter the same way birthDate does,
   * so every date column shares the single dateConverter instance.
   */
  public final static TypeConvertedProperty<Long, Date> notificationsLastReceived = new TypeConvertedProperty<>(UserProfile.class, "notificationsLastReceived",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((UserProfile_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
      });

  /**
   * TEXT column holding the name() of a LookingFor constant from model.lookingFor. When the stored
   * text is not a constant name, loading yields null.
   */
  public final static WrapperProperty<String, LookingFor> vacationLookingFor = new WrapperProperty<>(UserProfile.class, "vacationLookingFor");

  public final static Property<String> projectId = new Property<>(UserProfile.class, "projectId");

  public final static Property<String> avatarUrl = new Property<>(UserProfile.class, "avatarUrl");

  public final static Property<String> language = new Property<>(UserProfile.class, "language");

  public final static Property<String> country = new Property<>(UserProfile.class, "country");

  public final static Property<Integer> followersCount = new Property<>(UserProfile.class, "followersCount");

  /**
   * The column is called followingCount, but the model field it maps to is followsCount.
   */
  public final static Property<Integer> followingCount = new Property<>(UserProfile.class, "followingCount");

  public final static Property<Integer> photoCount = new Property<>(UserProfile.class, "photoCount");

  public final static Property<Integer> videoCount = new Property<>(UserProfile.class, "videoCount");

  public final static Property<String> salutation = new Property<>(UserProfile.class, "salutation");

  /**
   * Stores Gender.name() as TEXT. userStatus below does the same for model.status.
   */
  public final static WrapperProperty<String, Gender> gender = new WrapperProperty<>(UserProfile.class, "gender");

  public final static WrapperProperty<String, UserStatus> userStatus = new WrapperProperty<>(UserProfile.class, "userStatus");

  /**
   * Boolean columns such as this one are INTEGER in the table. They are written as 1 or 0 and read
   * back with cursor.getBoolean.
   */
  public final static Property<Boolean> isPro = new Property<>(UserProfile.class, "isPro");

  public final static Property<String> proProject = new Property<>(UserProfile.class, "proProject");

  public final static Property<Integer> blockedCount = new Property<>(UserProfile.class, "blockedCount");

  public final static Property<Boolean> isOver16 = new Property<>(UserProfile.class, "isOver16");

  public final static Property<Boolean> hideFromCommunity = new Property<>(UserProfile.class, "hideFromCommunity");

  public final static Property<Boolean> hasCS = new Property<>(UserProfile.class, "hasCS");

  public final static Property<Boolean> hasWG = new Property<>(UserProfile.class, "hasWG");

  public final static Property<Boolean> hasHC = new Property<>(UserProfile.class, "hasHC");

  public final static Property<Boolean> isApproved = new Property<>(UserProfile.class, "isApproved");

  public final static Property<Boolean> trialTrainingCompleted = new Property<>(UserProfile.class, "trialTrainingCompleted");

  public final static Property<String> subProject = new Property<>(UserProfile.class, "subProject");

  public final static Property<String> memberId = new Property<>(UserProfile.class, "memberId");

  public final static Property<String> contactAddress = new Property<>(UserProfile.class, "contactAddress");

  public final static Property<String> contactZip = new Property<>(UserProfile.class, "contactZip");

  public final static Property<String> contactPhone = new Property<>(UserProfile.class, "contactPhone");

  public final static Property<String> contactWhatsapp = new Property<>(UserProfile.class, "contactWhatsapp");

  public final static Property<String> contactEmail = new Property<>(UserProfile.class, "contactEmail");

  public final static Property<String> membershipTitle = new Property<>(UserProfile.class, "membershipTitle");

  /**
   * Holds model.membershipPlanName, and the next column, membershipFree, holds
   * model.membershipNote. The column names and the field names differ.
   */
  public final static Property<String> membershipDescr = new Property<>(UserProfile.class, "membershipDescr");

  public final static Property<String> membershipFree = new Property<>(UserProfile.class, "membershipFree");

  public final static TypeConvertedProperty<Long, Date> membershipStart = new TypeConvertedProperty<>(UserProfile.class, "membershipStart",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((UserProfile_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
      });

  public final static TypeConvertedProperty<Long, Date> membershipEnd = new TypeConvertedProperty<>(UserProfile.class, "membershipEnd",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((UserProfile_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
      });

  public final static TypeConvertedProperty<Long, Date> membershipNextPayment = new TypeConvertedProperty<>(UserProfile.class, "membershipNextPayment",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((UserProfile_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
      });

  /**
   * Two fee columns sit side by side. This INTEGER one holds model.membershipFeeCost, and the REAL
   * one below holds model.feeCost, which is bound as a double and read back as a float.
   */
  public final static Property<Integer> membershipFeeCost = new Property<>(UserProfile.class, "membershipFeeCost");

  public final static Property<Float> membershipFeeCostFloat = new Property<>(UserProfile.class, "membershipFeeCostFloat");

  public final static Property<String> membershipValidityType = new Property<>(UserProfile.class, "membershipValidityType");

  public final static Property<Integer> membershipValidityPeriod = new Property<>(UserProfile.class, "membershipValidityPeriod");

  /**
   * The Java name differs from the column name city_residence. getProperty matches only the column
   * name, so getProperty("cityResidence") throws while getProperty("city_residence") returns this
   * property.
   */
  public final static Property<String> cityResidence = new Property<>(UserProfile.class, "city_residence");

  public final static Property<Boolean> shareDataToGym = new Property<>(UserProfile.class, "shareDataToGym");

  /**
   * Foreign-key column holding the id of a UserProfileData row. Only that id is stored here:
   * model.profileData.profileId on write, and a new UserProfileData stub on read.
   */
  public final static Property<String> dataId = new Property<>(UserProfile.class, "data_id");

  /**
   * Foreign-key column holding the id of a UserProfileAppearanceData row, taken from
   * model.appearanceData.id.
   */
  public final static Property<String> appearanceDataId = new Property<>(UserProfile.class, "appearanceData_id");

  /**
   * Lists the same 68 columns in the same order as the SQL strings. getAllColumnProperties returns
   * this array to the library.
   */
  public final static IProperty[] allColumnProperties = new IProperty[]{id, parentId, userId, userName, firstName,
      lastName, email, mainAppThumb, homeTown, homeCountry, imAtTitle, imAtAddress, imAtId, imAtThumb, imAtLat,
      imAtLng, willBeAtTitle, willBeAtAddress, willBeAtId, willBeAtThumb, willBeAtLat, willBeAtLng, willBeAtHour,
      birthDate, notificationsLastReceived, vacationLookingFor, projectId, avatarUrl, language, country,
      followersCount, followingCount, photoCount, videoCount, salutation, gender, userStatus, isPro, proProject,
      blockedCount, isOver16, hideFromCommunity, hasCS, hasWG, hasHC, isApproved, trialTrainingCompleted,
      subProject, memberId, contactAddress, contactZip, contactPhone, contactWhatsapp, contactEmail,
      membershipTitle, membershipDescr, membershipFree, membershipStart, membershipEnd, membershipNextPayment,
      membershipFeeCost, membershipFeeCostFloat, membershipValidityType, membershipValidityPeriod, cityResidence,
      shareDataToGym, dataId, appearanceDataId};

  /**
   * The single converter used for all five date columns in both directions: getDBValue when
   * binding and getModelValue when loading. The static date properties reach it through the
   * adapter instance.
   */
  private final DateConverter dateConverter;

  /**
   * Takes the Date converter that the holder has registered. It must be built before any date
   * column is bound, loaded or used in a query, because all of those read dateConverter.
   */
  public UserProfile_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    TypeConverter typeConverter;
    typeConverter = holder.getTypeConverterForClass(Date.class);
    // The cast throws ClassCastException if the converter registered for Date is not a
    // DateConverter. A null result passes the cast, so the failure would only appear when a
    // non-null date is converted.
    dateConverter = (DateConverter) typeConverter;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the shared static array itself, not a copy, so any change to its elements is seen by
    // every caller.
    return allColumnProperties;
  }

  @Override
  public final String getTableName() {
    // The name carries backticks, so it can be placed into SQL as is.
    return "`UserProfile`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has 68 SET placeholders in column order, plus a 69th for WHERE `id`=?. bindToUpdateStatement
    // fills them by number, so any change to this string must be matched there.
    return "UPDATE `UserProfile` SET `id`=?,`parentId`=?,`userId`=?,`userName`=?,`firstName`=?,`lastName`=?,`email`=?,`mainAppThumb`=?,`homeTown`=?,`homeCountry`=?,`imAtTitle`=?,`imAtAddress`=?,`imAtId`=?,`imAtThumb`=?,`imAtLat`=?,`imAtLng`=?,`willBeAtTitle`=?,`willBeAtAddress`=?,`willBeAtId`=?,`willBeAtThumb`=?,`willBeAtLat`=?,`willBeAtLng`=?,`willBeAtHour`=?,`birthDate`=?,`notificationsLastReceived`=?,`vacationLookingFor`=?,`projectId`=?,`avatarUrl`=?,`language`=?,`country`=?,`followersCount`=?,`followingCount`=?,`photoCount`=?,`videoCount`=?,`salutation`=?,`gender`=?,`userStatus`=?,`isPro`=?,`proProject`=?,`blockedCount`=?,`isOver16`=?,`hideFromCommunity`=?,`hasCS`=?,`hasWG`=?,`hasHC`=?,`isApproved`=?,`trialTrainingCompleted`=?,`subProject`=?,`memberId`=?,`contactAddress`=?,`contactZip`=?,`contactPhone`=?,`contactWhatsapp`=?,`contactEmail`=?,`membershipTitle`=?,`membershipDescr`=?,`membershipFree`=?,`membershipStart`=?,`membershipEnd`=?,`membershipNextPayment`=?,`membershipFeeCost`=?,`membershipFeeCostFloat`=?,`membershipValidityType`=?,`membershipValidityPeriod`=?,`city_residence`=?,`shareDataToGym`=?,`data_id`=?,`appearanceData_id`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has 68 placeholders in the same column order as the creation query. bindToInsertStatement
    // fills them at start + 1 through start + 68.
    return "INSERT INTO `UserProfile`(`id`,`parentId`,`userId`,`userName`,`firstName`,`lastName`,`email`,`mainAppThumb`,`homeTown`,`homeCountry`,`imAtTitle`,`imAtAddress`,`imAtId`,`imAtThumb`,`imAtLat`,`imAtLng`,`willBeAtTitle`,`willBeAtAddress`,`willBeAtId`,`willBeAtThumb`,`willBeAtLat`,`willBeAtLng`,`willBeAtHour`,`birthDate`,`notificationsLastReceived`,`vacationLookingFor`,`projectId`,`avatarUrl`,`language`,`country`,`followersCount`,`followingCount`,`photoCount`,`videoCount`,`salutation`,`gender`,`userStatus`,`isPro`,`proProject`,`blockedCount`,`isOver16`,`hideFromCommunity`,`hasCS`,`hasWG`,`hasHC`,`isApproved`,`trialTrainingCompleted`,`subProject`,`memberId`,`contactAddress`,`contactZip`,`contactPhone`,`contactWhatsapp`,`contactEmail`,`membershipTitle`,`membershipDescr`,`membershipFree`,`membershipStart`,`membershipEnd`,`membershipNextPayment`,`membershipFeeCost`,`membershipFeeCostFloat`,`membershipValidityType`,`membershipValidityPeriod`,`city_residence`,`shareDataToGym`,`data_id`,`appearanceData_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The single placeholder is filled by bindToDeleteStatement with model.profileId.
    return "DELETE FROM `UserProfile` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Strings and enum names are stored as TEXT, doubles and floats as REAL, and ints, booleans
    // and dates (as Longs) as INTEGER. The referenced table names are looked up through
    // FlowManager each time this string is built, so both referenced models must be registered by
    // then. NO ACTION means updates or deletes of referenced rows are not carried into this table.
    return "CREATE TABLE IF NOT EXISTS `UserProfile`(`id` TEXT, `parentId` TEXT, `userId` TEXT, `userName` TEXT, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `mainAppThumb` TEXT, `homeTown` TEXT, `homeCountry` TEXT, `imAtTitle` TEXT, `imAtAddress` TEXT, `imAtId` TEXT, `imAtThumb` TEXT, `imAtLat` REAL, `imAtLng` REAL, `willBeAtTitle` TEXT, `willBeAtAddress` TEXT, `willBeAtId` TEXT, `willBeAtThumb` TEXT, `willBeAtLat` REAL, `willBeAtLng` REAL, `willBeAtHour` INTEGER, `birthDate` INTEGER, `notificationsLastReceived` INTEGER, `vacationLookingFor` TEXT, `projectId` TEXT, `avatarUrl` TEXT, `language` TEXT, `country` TEXT, `followersCount` INTEGER, `followingCount` INTEGER, `photoCount` INTEGER, `videoCount` INTEGER, `salutation` TEXT, `gender` TEXT, `userStatus` TEXT, `isPro` INTEGER, `proProject` TEXT, `blockedCount` INTEGER, `isOver16` INTEGER, `hideFromCommunity` INTEGER, `hasCS` INTEGER, `hasWG` INTEGER, `hasHC` INTEGER, `isApproved` INTEGER, `trialTrainingCompleted` INTEGER, `subProject` TEXT, `memberId` TEXT, `contactAddress` TEXT, `contactZip` TEXT, `contactPhone` TEXT, `contactWhatsapp` TEXT, `contactEmail` TEXT, `membershipTitle` TEXT, `membershipDescr` TEXT, `membershipFree` TEXT, `membershipStart` INTEGER, `membershipEnd` INTEGER, `membershipNextPayment` INTEGER, `membershipFeeCost` INTEGER, `membershipFeeCostFloat` REAL, `membershipValidityType` TEXT, `membershipValidityPeriod` INTEGER, `city_residence` TEXT, `shareDataToGym` INTEGER, `data_id` TEXT, `appearanceData_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`data_id`) REFERENCES "
        + FlowManager.getTableName(UserProfileData.class)
        + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`appearanceData_id`) REFERENCES "
        + FlowManager.getTableName(UserProfileAppearanceData.class)
        + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final Class<UserProfile> getModelClass() {
    return UserProfile.class;
  }

  @Override
  public final UserProfile newInstance() {
    // Creates an empty model for the library to fill through loadFromCursor.
    return new UserProfile();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Wraps an unquoted name in backticks, so "id" and "`id`" both reach the same case. The match
    // is exact and case-sensitive: "ID" falls to the default branch and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":  {
        return id;
      }
      case "`parentId`":  {
        return parentId;
      }
      case "`userId`":  {
        return userId;
      }
      case "`userName`":  {
        return userName;
      }
      case "`firstName`":  {
        return firstName;
      }
      case "`lastName`":  {
        return lastName;
      }
      case "`email`":  {
        return email;
      }
      case "`mainAppThumb`":  {
        return mainAppThumb;
      }
      case "`homeTown`":  {
        return homeTown;
      }
      case "`homeCountry`":  {
        return homeCountry;
      }
      case "`imAtTitle`":  {
        return imAtTitle;
      }
      case "`imAtAddress`":  {
        return imAtAddress;
      }
      case "`imAtId`":  {
        return imAtId;
      }
      case "`imAtThumb`":  {
        return imAtThumb;
      }
      case "`imAtLat`":  {
        return imAtLat;
      }
      case "`imAtLng`":  {
        return imAtLng;
      }
      case "`willBeAtTitle`":  {
        return willBeAtTitle;
      }
      case "`willBeAtAddress`":  {
        return willBeAtAddress;
      }
      case "`willBeAtId`":  {
        return willBeAtId;
      }
      case "`willBeAtThumb`":  {
        return willBeAtThumb;
      }
      case "`willBeAtLat`":  {
        return willBeAtLat;
      }
      case "`willBeAtLng`":  {
        return willBeAtLng;
      }
      case "`willBeAtHour`":  {
        return willBeAtHour;
      }
      case "`birthDate`":  {
        return birthDate;
      }
      case "`notificationsLastReceived`":  {
        return notificationsLastReceived;
      }
      case "`vacationLookingFor`":  {
        return vacationLookingFor;
      }
      case "`projectId`":  {
        return projectId;
      }
      case "`avatarUrl`":  {
        return avatarUrl;
      }
      case "`language`":  {
        return language;
      }
      case "`country`":  {
        return country;
      }
      case "`followersCount`":  {
        return followersCount;
      }
      case "`followingCount`":  {
        return followingCount;
      }
      case "`photoCount`":  {
        return photoCount;
      }
      case "`videoCount`":  {
        return videoCount;
      }
      case "`salutation`":  {
        return salutation;
      }
      case "`gender`":  {
        return gender;
      }
      case "`userStatus`":  {
        return userStatus;
      }
      case "`isPro`":  {
        return isPro;
      }
      case "`proProject`":  {
        return proProject;
      }
      case "`blockedCount`":  {
        return blockedCount;
      }
      case "`isOver16`":  {
        return isOver16;
      }
      case "`hideFromCommunity`":  {
        return hideFromCommunity;
      }
      case "`hasCS`":  {
        return hasCS;
      }
      case "`hasWG`":  {
        return hasWG;
      }
      case "`hasHC`":  {
        return hasHC;
      }
      case "`isApproved`":  {
        return isApproved;
      }
      case "`trialTrainingCompleted`":  {
        return trialTrainingCompleted;
      }
      case "`subProject`":  {
        return subProject;
      }
      case "`memberId`":  {
        return memberId;
      }
      case "`contactAddress`":  {
        return contactAddress;
      }
      case "`contactZip`":  {
        return contactZip;
      }
      case "`contactPhone`":  {
        return contactPhone;
      }
      case "`contactWhatsapp`":  {
        return contactWhatsapp;
      }
      case "`contactEmail`":  {
        return contactEmail;
      }
      case "`membershipTitle`":  {
        return membershipTitle;
      }
      case "`membershipDescr`":  {
        return membershipDescr;
      }
      case "`membershipFree`":  {
        return membershipFree;
      }
      case "`membershipStart`":  {
        return membershipStart;
      }
      case "`membershipEnd`":  {
        return membershipEnd;
      }
      case "`membershipNextPayment`":  {
        return membershipNextPayment;
      }
      case "`membershipFeeCost`":  {
        return membershipFeeCost;
      }
      case "`membershipFeeCostFloat`":  {
        return membershipFeeCostFloat;
      }
      case "`membershipValidityType`":  {
        return membershipValidityType;
      }
      case "`membershipValidityPeriod`":  {
        return membershipValidityPeriod;
      }
      case "`city_residence`":  {
        return cityResidence;
      }
      case "`shareDataToGym`":  {
        return shareDataToGym;
      }
      case "`data_id`":  {
        return dataId;
      }
      case "`appearanceData_id`":  {
        return appearanceDataId;
      }
      default:  {
        // Reached for any name that is not one of this table's 68 column names, including Java
        // field names that differ from their column, such as cityResidence.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Fills placeholders start + 1 through start + 68 in insert-query column order. With start = 0,
   * `id` goes to 1 and `appearanceData_id` to 68. A larger start shifts all of them by the same
   * amount.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, UserProfile model,
      int start) {
    // Position 1 is the primary key. A null profileId is bound as SQL NULL.
    databaseStatement.bindStringOrNull(start + 1, model.profileId);
    databaseStatement.bindStringOrNull(start + 2, model.parentId);
    databaseStatement.bindStringOrNull(start + 3, model.userId);
    databaseStatement.bindStringOrNull(start + 4, model.username);
    databaseStatement.bindStringOrNull(start + 5, model.firstName);
    databaseStatement.bindStringOrNull(start + 6, model.lastName);
    databaseStatement.bindStringOrNull(start + 7, model.email);
    databaseStatement.bindStringOrNull(start + 8, model.mainAppThumb);
    databaseStatement.bindStringOrNull(start + 9, model.hometown);
    databaseStatement.bindStringOrNull(start + 10, model.homeCountry);
    databaseStatement.bindStringOrNull(start + 11, model.imAtTitle);
    databaseStatement.bindStringOrNull(start + 12, model.imAtAddress);
    databaseStatement.bindStringOrNull(start + 13, model.atPoi);
    databaseStatement.bindStringOrNull(start + 14, model.imAtThumb);
    // Doubles are bound directly, with no null check, unlike the string fields bound through
    // bindStringOrNull.
    databaseStatement.bindDouble(start + 15, model.imAtLat);
    databaseStatement.bindDouble(start + 16, model.imAtLng);
    databaseStatement.bindStringOrNull(start + 17, model.willBeAtTitle);
    databaseStatement.bindStringOrNull(start + 18, model.willBeAtAddress);
    databaseStatement.bindStringOrNull(start + 19, model.willBeAtPoi);
    databaseStatement.bindStringOrNull(start + 20, model.willBeAtThumb);
    databaseStatement.bindDouble(start + 21, model.willBeAtLat);
    databaseStatement.bindDouble(start + 22, model.willBeAtLng);
    databaseStatement.bindLong(start + 23, model.willBeAtStartHour);
    Date modelbirthDatebirthDate = model.birthdate;
    // Binds SQL NULL for a null Date. Otherwise it binds the Long that dateConverter produces,
    // which is the same form loadFromCursor passes back to getModelValue.
    databaseStatement.bindNumberOrNull(start + 24, modelbirthDatebirthDate != null ? dateConverter.getDBValue(modelbirthDatebirthDate) : null);
    Date modelnotificationsLastReceivedLastReceived = model.notificationLastReceived;
    databaseStatement.bindNumberOrNull(start + 25, modelnotificationsLastReceivedLastReceived != null ? dateConverter.getDBValue(modelnotificationsLastReceivedLastReceived) : null);
    // Enums are stored by constant name. Renaming a constant means rows written before the rename
    // no longer match in valueOf, and loadFromCursor then gives null.
    String modelvacationLookingForVacationLookingFor = model.lookingFor != null ? model.lookingFor.name() : null;
    databaseStatement.bindStringOrNull(start + 26, modelvacationLookingForVacationLookingFor);
    databaseStatement.bindStringOrNull(start + 27, model.projectId);
    databaseStatement.bindStringOrNull(start + 28, model.avatarUrl);
    databaseStatement.bindStringOrNull(start + 29, model.language);
    databaseStatement.bindStringOrNull(start + 30, model.country);
    databaseStatement.bindLong(start + 31, model.followersCount);
    databaseStatement.bindLong(start + 32, model.followsCount);
    databaseStatement.bindLong(start + 33, model.photoCount);
    databaseStatement.bindLong(start + 34, model.videoCount);
    databaseStatement.bindStringOrNull(start + 35, model.salutation);
    String modelgenderGender = model.gender != null ? model.gender.name() : null;
    databaseStatement.bindStringOrNull(start + 36, modelgenderGender);
    String modeluserStatusUserStatus = model.status != null ? model.status.name() : null;
    databaseStatement.bindStringOrNull(start + 37, modeluserStatusUserStatus);
    // Booleans become 1 or 0 to fit the INTEGER column, and cursor.getBoolean reads them back.
    databaseStatement.bindLong(start + 38, model.isPro ? 1L : 0L);
    databaseStatement.bindStringOrNull(start + 39, model.proProject);
    databaseStatement.bindLong(start + 40, model.blockedCount);
    databaseStatement.bindLong(start + 41, model.isOver16 ? 1L : 0L);
    databaseStatement.bindLong(start + 42, model.hideFromCommunity ? 1L : 0L);
    databaseStatement.bindLong(start + 43, model.hasCS ? 1L : 0L);
    databaseStatement.bindLong(start + 44, model.hasWG ? 1L : 0L);
    databaseStatement.bindLong(start + 45, model.hasHC ? 1L : 0L);
    databaseStatement.bindLong(start + 46, model.isApproved ? 1L : 0L);
    databaseStatement.bindLong(start + 47, model.trialTrainingCompleted ? 1L : 0L);
    databaseStatement.bindStringOrNull(start + 48, model.subProject);
    databaseStatement.bindStringOrNull(start + 49, model.memberId);
    databaseStatement.bindStringOrNull(start + 50, model.addressLine);
    databaseStatement.bindStringOrNull(start + 51, model.zip);
    databaseStatement.bindStringOrNull(start + 52, model.phone);
    databaseStatement.bindStringOrNull(start + 53, model.whatsappNumber);
    databaseStatement.bindStringOrNull(start + 54, model.contactEmail);
    databaseStatement.bindStringOrNull(start + 55, model.membershipTitle);
    // Positions 56 and 57 carry membershipPlanName and membershipNote into the membershipDescr and
    // membershipFree columns.
    databaseStatement.bindStringOrNull(start + 56, model.membershipPlanName);
    databaseStatement.bindStringOrNull(start + 57, model.membershipNote);
    Date modelmembershipStartStart = model.membershipStart;
    databaseStatement.bindNumberOrNull(start + 58, modelmembershipStartStart != null ? dateConverter.getDBValue(modelmembershipStartStart) : null);
    Date modelmembershipEndEnd = model.membershipEnd;
    databaseStatement.bindNumberOrNull(start + 59, modelmembershipEndEnd != null ? dateConverter.getDBValue(modelmembershipEndEnd) : null);
    Date modelmembershipNextPaymentNextPayment = model.nextPayment;
    databaseStatement.bindNumberOrNull(start + 60, modelmembershipNextPaymentNextPayment != null ? dateConverter.getDBValue(modelmembershipNextPaymentNextPayment) : null);
    // Position 61 is the integer fee and position 62 is the float fee, written as a double into
    // the REAL column.
    databaseStatement.bindLong(start + 61, model.membershipFeeCost);
    databaseStatement.bindDouble(start + 62, model.feeCost);
    databaseStatement.bindStringOrNull(start + 63, model.validityType);
    databaseStatement.bindLong(start + 64, model.validityPeriod);
    databaseStatement.bindStringOrNull(start + 65, model.city);
    databaseStatement.bindLong(start + 66, model.shareDataToGym ? 1L : 0L);
    // Only the related row's id is written. The UserProfileData row itself is not saved by this
    // method. A null related object binds NULL, and so does a null id, through bindStringOrNull.
    UserProfileData data = model.profileData;
    if (data != null) {
      databaseStatement.bindStringOrNull(start + 67, data.profileId);
    } else {
      databaseStatement.bindNull(start + 67);
    }
    UserProfileAppearanceData appearanceData = model.appearanceData;
    if (appearanceData != null) {
      databaseStatement.bindStringOrNull(start + 68, appearanceData.id);
    } else {
      databaseStatement.bindNull(start + 68);
    }
  }

  /**
   * Binds positions 1 through 68 in the same order as bindToInsertStatement with start 0, then
   * binds the WHERE id at 69. The two methods must stay in step with each other and with the
   * update string.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, UserProfile model) {
    databaseStatement.bindStringOrNull(1, model.profileId);
    databaseStatement.bindStringOrNull(2, model.parentId);
    databaseStatement.bindStringOrNull(3, model.userId);
    databaseStatement.bindStringOrNull(4, model.username);
    databaseStatement.bindStringOrNull(5, model.firstName);
    databaseStatement.bindStringOrNull(6, model.lastName);
    databaseStatement.bindStringOrNull(7, model.email);
    databaseStatement.bindStringOrNull(8, model.mainAppThumb);
    databaseStatement.bindStringOrNull(9, model.hometown);
    databaseStatement.bindStringOrNull(10, model.homeCountry);
    databaseStatement.bindStringOrNull(11, model.imAtTitle);
    databaseStatement.bindStringOrNull(12, model.imAtAddress);
    databaseStatement.bindStringOrNull(13, model.atPoi);
    databaseStatement.bindStringOrNull(14, model.imAtThumb);
    databaseStatement.bindDouble(15, model.imAtLat);
    databaseStatement.bindDouble(16, model.imAtLng);
    databaseStatement.bindStringOrNull(17, model.willBeAtTitle);
    databaseStatement.bindStringOrNull(18, model.willBeAtAddress);
    databaseStatement.bindStringOrNull(19, model.willBeAtPoi);
    databaseStatement.bindStringOrNull(20, model.willBeAtThumb);
    databaseStatement.bindDouble(21, model.willBeAtLat);
    databaseStatement.bindDouble(22, model.willBeAtLng);
    databaseStatement.bindLong(23, model.willBeAtStartHour);
    Date modelbirthDatebirthDate = model.birthdate;
    databaseStatement.bindNumberOrNull(24, modelbirthDatebirthDate != null ? dateConverter.getDBValue(modelbirthDatebirthDate) : null);
    Date modelnotificationsLastReceivedLastReceived = model.notificationLastReceived;
    databaseStatement.bindNumberOrNull(25, modelnotificationsLastReceivedLastReceived != null ? dateConverter.getDBValue(modelnotificationsLastReceivedLastReceived) : null);
    String modelvacationLookingForVacationLookingFor = model.lookingFor != null ? model.lookingFor.name() : null;
    databaseStatement.bindStringOrNull(26, modelvacationLookingForVacationLookingFor);
    databaseStatement.bindStringOrNull(27, model.projectId);
    databaseStatement.bindStringOrNull(28, model.avatarUrl);
    databaseStatement.bindStringOrNull(29, model.language);
    databaseStatement.bindStringOrNull(30, model.country);
    databaseStatement.bindLong(31, model.followersCount);
    databaseStatement.bindLong(32, model.followsCount);
    databaseStatement.bindLong(33, model.photoCount);
    databaseStatement.bindLong(34, model.videoCount);
    databaseStatement.bindStringOrNull(35, model.salutation);
    String modelgenderGender = model.gender != null ? model.gender.name() : null;
    databaseStatement.bindStringOrNull(36, modelgenderGender);
    String modeluserStatusUserStatus = model.status != null ? model.status.name() : null;
    databaseStatement.bindStringOrNull(37, modeluserStatusUserStatus);
    databaseStatement.bindLong(38, model.isPro ? 1L : 0L);
    databaseStatement.bindStringOrNull(39, model.proProject);
    databaseStatement.bindLong(40, model.blockedCount);
    databaseStatement.bindLong(41, model.isOver16 ? 1L : 0L);
    databaseStatement.bindLong(42, model.hideFromCommunity ? 1L : 0L);
    databaseStatement.bindLong(43, model.hasCS ? 1L : 0L);
    databaseStatement.bindLong(44, model.hasWG ? 1L : 0L);
    databaseStatement.bindLong(45, model.hasHC ? 1L : 0L);
    databaseStatement.bindLong(46, model.isApproved ? 1L : 0L);
    databaseStatement.bindLong(47, model.trialTrainingCompleted ? 1L : 0L);
    databaseStatement.bindStringOrNull(48, model.subProject);
    databaseStatement.bindStringOrNull(49, model.memberId);
    databaseStatement.bindStringOrNull(50, model.addressLine);
    databaseStatement.bindStringOrNull(51, model.zip);
    databaseStatement.bindStringOrNull(52, model.phone);
    databaseStatement.bindStringOrNull(53, model.whatsappNumber);
    databaseStatement.bindStringOrNull(54, model.contactEmail);
    databaseStatement.bindStringOrNull(55, model.membershipTitle);
    databaseStatement.bindStringOrNull(56, model.membershipPlanName);
    databaseStatement.bindStringOrNull(57, model.membershipNote);
    Date modelmembershipStartStart = model.membershipStart;
    databaseStatement.bindNumberOrNull(58, modelmembershipStartStart != null ? dateConverter.getDBValue(modelmembershipStartStart) : null);
    Date modelmembershipEndEnd = model.membershipEnd;
    databaseStatement.bindNumberOrNull(59, modelmembershipEndEnd != null ? dateConverter.getDBValue(modelmembershipEndEnd) : null);
    Date modelmembershipNextPaymentNextPayment = model.nextPayment;
    databaseStatement.bindNumberOrNull(60, modelmembershipNextPaymentNextPayment != null ? dateConverter.getDBValue(modelmembershipNextPaymentNextPayment) : null);
    databaseStatement.bindLong(61, model.membershipFeeCost);
    databaseStatement.bindDouble(62, model.feeCost);
    databaseStatement.bindStringOrNull(63, model.validityType);
    databaseStatement.bindLong(64, model.validityPeriod);
    databaseStatement.bindStringOrNull(65, model.city);
    databaseStatement.bindLong(66, model.shareDataToGym ? 1L : 0L);
    UserProfileData data = model.profileData;
    if (data != null) {
      databaseStatement.bindStringOrNull(67, data.profileId);
    } else {
      databaseStatement.bindNull(67);
    }
    UserProfileAppearanceData appearanceData = model.appearanceData;
    if (appearanceData != null) {
      databaseStatement.bindStringOrNull(68, appearanceData.id);
    } else {
      databaseStatement.bindNull(68);
    }
    // The 69th placeholder is the WHERE `id`=? of the update query. The SET list also writes `id`
    // at position 1, so both take the same model.profileId. The statement therefore updates the row that
    // already has this id and never changes which row is targeted. If the id was changed in
    // memory, no row matches and nothing is updated.
    databaseStatement.bindStringOrNull(69, model.profileId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, UserProfile model) {
    // Binds only the primary key, matching the single placeholder of the delete query.
    databaseStatement.bindStringOrNull(1, model.profileId);
  }

  /**
   * Builds ContentValues keyed by backtick-quoted column names, with the same conversions as the
   * statement binders. Dates become Longs from dateConverter, enums their name(), and booleans the
   * Integer 1 or 0. Null references are stored as explicit nulls, not left out.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, UserProfile model) {
    values.put("`id`", model.profileId != null ? model.profileId : null);
    values.put("`parentId`", model.parentId != null ? model.parentId : null);
    values.put("`userId`", model.userId != null ? model.userId : null);
    values.put("`userName`", model.username != null ? model.username : null);
    values.put("`firstName`", model.firstName != null ? model.firstName : null);
    values.put("`lastName`", model.lastName != null ? model.lastName : null);
    values.put("`email`", model.email != null ? model.email : null);
    values.put("`mainAppThumb`", model.mainAppThumb != null ? model.mainAppThumb : null);
    values.put("`homeTown`", model.hometown != null ? model.hometown : null);
    values.put("`homeCountry`", model.homeCountry != null ? model.homeCountry : null);
    values.put("`imAtTitle`", model.imAtTitle != null ? model.imAtTitle : null);
    values.put("`imAtAddress`", model.imAtAddress != null ? model.imAtAddress : null);
    values.put("`imAtId`", model.atPoi != null ? model.atPoi : null);
    values.put("`imAtThumb`", model.imAtThumb != null ? model.imAtThumb : null);
    values.put("`imAtLat`", model.imAtLat);
    values.put("`imAtLng`", model.imAtLng);
    values.put("`willBeAtTitle`", model.willBeAtTitle != null ? model.willBeAtTitle : null);
    values.put("`willBeAtAddress`", model.willBeAtAddress != null ? model.willBeAtAddress : null);
    values.put("`willBeAtId`", model.willBeAtPoi != null ? model.willBeAtPoi : null);
    values.put("`willBeAtThumb`", model.willBeAtThumb != null ? model.willBeAtThumb : null);
    values.put("`willBeAtLat`", model.willBeAtLat);
    values.put("`willBeAtLng`", model.willBeAtLng);
    values.put("`willBeAtHour`", model.willBeAtStartHour);
    Date modelbirthDatebirthDate = model.birthdate;
    // Puts a null value for a null date, so the column is present and NULL rather than missing
    // from the ContentValues.
    values.put("`birthDate`", modelbirthDatebirthDate != null ? dateConverter.getDBValue(modelbirthDatebirthDate) : null);
    Date modelnotificationsLastReceivedLastReceived = model.notificationLastReceived;
    values.put("`notificationsLastReceived`", modelnotificationsLastReceivedLastReceived != null ? dateConverter.getDBValue(modelnotificationsLastReceivedLastReceived) : null);
    String modelvacationLookingForVacationLookingFor = model.lookingFor != null ? model.lookingFor.name() : null;
    values.put("`vacationLookingFor`", modelvacationLookingForVacationLookingFor != null ? modelvacationLookingForVacationLookingFor : null);
    values.put("`projectId`", model.projectId != null ? model.projectId : null);
    values.put("`avatarUrl`", model.avatarUrl != null ? model.avatarUrl : null);
    values.put("`language`", model.language != null ? model.language : null);
    values.put("`country`", model.country != null ? model.country : null);
    values.put("`followersCount`", model.followersCount);
    values.put("`followingCount`", model.followsCount);
    values.put("`photoCount`", model.photoCount);
    values.put("`videoCount`", model.videoCount);
    values.put("`salutation`", model.salutation != null ? model.salutation : null);
    String modelgenderGender = model.gender != null ? model.gender.name() : null;
    values.put("`gender`", modelgenderGender != null ? modelgenderGender : null);
    String modeluserStatusUserStatus = model.status != null ? model.status.name() : null;
    values.put("`userStatus`", modeluserStatusUserStatus != null ? modeluserStatusUserStatus : null);
    values.put("`isPro`", model.isPro ? 1 : 0);
    values.put("`proProject`", model.proProject != null ? model.proProject : null);
    values.put("`blockedCount`", model.blockedCount);
    values.put("`isOver16`", model.isOver16 ? 1 : 0);
    values.put("`hideFromCommunity`", model.hideFromCommunity ? 1 : 0);
    values.put("`hasCS`", model.hasCS ? 1 : 0);
    values.put("`hasWG`", model.hasWG ? 1 : 0);
    values.put("`hasHC`", model.hasHC ? 1 : 0);
    values.put("`isApproved`", model.isApproved ? 1 : 0);
    values.put("`trialTrainingCompleted`", model.trialTrainingCompleted ? 1 : 0);
    values.put("`subProject`", model.subProject != null ? model.subProject : null);
    values.put("`memberId`", model.memberId != null ? model.memberId : null);
    values.put("`contactAddress`", model.addressLine != null ? model.addressLine : null);
    values.put("`contactZip`", model.zip != null ? model.zip : null);
    values.put("`contactPhone`", model.phone != null ? model.phone : null);
    values.put("`contactWhatsapp`", model.whatsappNumber != null ? model.whatsappNumber : null);
    values.put("`contactEmail`", model.contactEmail != null ? model.contactEmail : null);
    values.put("`membershipTitle`", model.membershipTitle != null ? model.membershipTitle : null);
    values.put("`membershipDescr`", model.membershipPlanName != null ? model.membershipPlanName : null);
    values.put("`membershipFree`", model.membershipNote != null ? model.membershipNote : null);
    Date modelmembershipStartStart = model.membershipStart;
    values.put("`membershipStart`", modelmembershipStartStart != null ? dateConverter.getDBValue(modelmembershipStartStart) : null);
    Date modelmembershipEndEnd = model.membershipEnd;
    values.put("`membershipEnd`", modelmembershipEndEnd != null ? dateConverter.getDBValue(modelmembershipEndEnd) : null);
    Date modelmembershipNextPaymentNextPayment = model.nextPayment;
    values.put("`membershipNextPayment`", modelmembershipNextPaymentNextPayment != null ? dateConverter.getDBValue(modelmembershipNextPaymentNextPayment) : null);
    values.put("`membershipFeeCost`", model.membershipFeeCost);
    values.put("`membershipFeeCostFloat`", model.feeCost);
    values.put("`membershipValidityType`", model.validityType != null ? model.validityType : null);
    values.put("`membershipValidityPeriod`", model.validityPeriod);
    values.put("`city_residence`", model.city != null ? model.city : null);
    values.put("`shareDataToGym`", model.shareDataToGym ? 1 : 0);
    // Same foreign-key rule as the statement binders. A missing related object gets putNull, and
    // otherwise its id is stored, which may itself be null.
    if (model.profileData != null) {
      values.put("`data_id`", model.profileData.profileId != null ? model.profileData.profileId : null);
    } else {
      values.putNull("`data_id`");
    }
    if (model.appearanceData != null) {
      values.put("`appearanceData_id`", model.appearanceData.id != null ? model.appearanceData.id : null);
    } else {
      values.putNull("`appearanceData_id`");
    }
  }

  @Override
  public final boolean save(UserProfile model) {
    boolean successful = super.save(model);
    if (model.getFollowers() != null) {
      FlowManager.getModelAdapter(UserProfileFollower.class).saveAll(model.getFollowers());
    }
    if (model.getBlockedUsers() != null) {
      FlowManager.getModelAdapter(UserProfileBlocked.class).saveAll(model.getBlockedUsers());
    }
    if (model.getFavorites() != null) {
      FlowManager.getModelAdapter(UserProfileFavorite.class).saveAll(model.getFavorites());
    }
    return successful;
  }

  @Override
  public final boolean save(UserProfile model, DatabaseWrapper databaseWrapper) {
    boolean successful = super.save(model, databaseWrapper);
    if (model.getFollowers() != null) {
      FlowManager.getModelAdapter(UserProfileFollower.class).saveAll(model.getFollowers(), databaseWrapper);
    }
    if (model.getBlockedUsers() != null) {
      FlowManager.getModelAdapter(UserProfileBlocked.class).saveAll(model.getBlockedUsers(), databaseWrapper);
    }
    if (model.getFavorites() != null) {
      FlowManager.getModelAdapter(UserProfileFavorite.class).saveAll(model.getFavorites(), databaseWrapper);
    }
    return successful;
  }

  @Override
  public final long insert(UserProfile model) {
    long id2 = super.insert(model);
    if (model.getFollowers() != null) {
      FlowManager.getModelAdapter(UserProfileFollower.class).insertAll(model.getFollowers());
    }
    if (model.getBlockedUsers() != null) {
      FlowManager.getModelAdapter(UserProfileBlocked.class).insertAll(model.getBlockedUsers());
    }
    if (model.getFavorites() != null) {
      FlowManager.getModelAdapter(UserProfileFavorite.class).insertAll(model.getFavorites());
    }
    return id2;
  }

  @Override
  public final long insert(UserProfile model, DatabaseWrapper databaseWrapper) {
    // The wrapper is passed on to each child insertAll, so the profile row and its lists use the
    // same database connection.
    long id2 = super.insert(model, databaseWrapper);
    if (model.getFollowers() != null) {
      FlowManager.getModelAdapter(UserProfileFollower.class).insertAll(model.getFollowers(), databaseWrapper);
    }
    if (model.getBlockedUsers() != null) {
      FlowManager.getModelAdapter(UserProfileBlocked.class).insertAll(model.getBlockedUsers(), databaseWrapper);
    }
    if (model.getFavorites() != null) {
      FlowManager.getModelAdapter(UserProfileFavorite.class).insertAll(model.getFavorites(), databaseWrapper);
    }
    return id2;
  }

  @Override
  public final boolean update(UserProfile model) {
    // On this path the child lists go through updateAll, whereas save uses saveAll. The returned
    // flag reflects only the profile row's update.
    boolean successful = super.update(model);
    if (model.getFollowers() != null) {
      FlowManager.getModelAdapter(UserProfileFollower.class).updateAll(model.getFollowers());
    }
    if (model.getBlockedUsers() != null) {
      FlowManager.getModelAdapter(UserProfileBlocked.class).updateAll(model.getBlockedUsers());
    }
    if (model.getFavorites() != null) {
      FlowManager.getModelAdapter(UserProfileFavorite.class).updateAll(model.getFavorites());
    }
    return successful;
  }

  @Override
  public final boolean update(UserProfile model, DatabaseWrapper databaseWrapper) {
    // Same as the single-argument update, with the caller's databaseWrapper handed on to every
    // child updateAll.
    boolean successful = super.update(model, databaseWrapper);
    if (model.getFollowers() != null) {
      FlowManager.getModelAdapter(UserProfileFollower.class).updateAll(model.getFollowers(), databaseWrapper);
    }
    if (model.getBlockedUsers() != null) {
      FlowManager.getModelAdapter(UserProfileBlocked.class).updateAll(model.getBlockedUsers(), databaseWrapper);
    }
    if (model.getFavorites() != null) {
      FlowManager.getModelAdapter(UserProfileFavorite.class).updateAll(model.getFavorites(), databaseWrapper);
    }
    return successful;
  }

  @Override
  public final boolean delete(UserProfile model) {
    boolean successful = super.delete(model);
    if (model.getFollowers() != null) {
      FlowManager.getModelAdapter(UserProfileFollower.class).deleteAll(model.getFollowers());
    }
    model.followers = null;
    if (model.getBlockedUsers() != null) {
      FlowManager.getModelAdapter(UserProfileBlocked.class).deleteAll(model.getBlockedUsers());
    }
    model.blockedUsers = null;
    if (model.getFavorites() != null) {
      FlowManager.getModelAdapter(UserProfileFavorite.class).deleteAll(model.getFavorites());
    }
    model.favorites = null;
    return successful;
  }

  @Override
  public final boolean delete(UserProfile model, DatabaseWrapper databaseWrapper) {
    // Same steps as the single-argument delete, all through the given databaseWrapper. The three
    // list fields are cleared here too.
    boolean successful = super.delete(model, databaseWrapper);
    if (model.getFollowers() != null) {
      FlowManager.getModelAdapter(UserProfileFollower.class).deleteAll(model.getFollowers(), databaseWrapper);
    }
    model.followers = null;
    if (model.getBlockedUsers() != null) {
      FlowManager.getModelAdapter(UserProfileBlocked.class).deleteAll(model.getBlockedUsers(), databaseWrapper);
    }
    model.blockedUsers = null;
    if (model.getFavorites() != null) {
      FlowManager.getModelAdapter(UserProfileFavorite.class).deleteAll(model.getFavorites(), databaseWrapper);
    }
    model.favorites = null;
    return successful;
  }

  /**
   * Existence is checked by counting rows whose id equals model.profileId. A null id matches nothing.
   */
  @Override
  public final boolean exists(UserProfile model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(UserProfile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserProfile model) {
    // The key is the single column id, compared with model.profileId. exists and the library's
    // by-key lookups therefore depend only on that one field.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.profileId));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserProfile model) {
    model.profileId = cursor.getStringOrDefault("id");
    model.parentId = cursor.getStringOrDefault("parentId");
    model.userId = cursor.getStringOrDefault("userId");
    model.username = cursor.getStringOrDefault("userName");
    model.firstName = cursor.getStringOrDefault("firstName");
    model.lastName = cursor.getStringOrDefault("lastName");
    model.email = cursor.getStringOrDefault("email");
    model.mainAppThumb = cursor.getStringOrDefault("mainAppThumb");
    model.hometown = cursor.getStringOrDefault("homeTown");
    model.homeCountry = cursor.getStringOrDefault("homeCountry");
    model.imAtTitle = cursor.getStringOrDefault("imAtTitle");
    model.imAtAddress = cursor.getStringOrDefault("imAtAddress");
    model.atPoi = cursor.getStringOrDefault("imAtId");
    model.imAtThumb = cursor.getStringOrDefault("imAtThumb");
    model.imAtLat = cursor.getDoubleOrDefault("imAtLat");
    model.imAtLng = cursor.getDoubleOrDefault("imAtLng");
    model.willBeAtTitle = cursor.getStringOrDefault("willBeAtTitle");
    model.willBeAtAddress = cursor.getStringOrDefault("willBeAtAddress");
    model.willBeAtPoi = cursor.getStringOrDefault("willBeAtId");
    model.willBeAtThumb = cursor.getStringOrDefault("willBeAtThumb");
    model.willBeAtLat = cursor.getDoubleOrDefault("willBeAtLat");
    model.willBeAtLng = cursor.getDoubleOrDefault("willBeAtLng");
    model.willBeAtStartHour = cursor.getIntOrDefault("willBeAtHour");
    int index_birthDate = cursor.getColumnIndex("birthDate");
    // Example: a stored Long goes through dateConverter.getModelValue to become a Date. An absent
    // column (index -1) or a SQL NULL skips the assignment, and model.birthdate keeps its earlier
    // value.
    if (index_birthDate != -1 && !cursor.isNull(index_birthDate)) {
      model.birthdate = dateConverter.getModelValue(cursor.getLong(index_birthDate));
    }
    int index_notificationsLastReceived = cursor.getColumnIndex("notificationsLastReceived");
    if (index_notificationsLastReceived != -1 && !cursor.isNull(index_notificationsLastReceived)) {
      model.notificationLastReceived = dateConverter.getModelValue(cursor.getLong(index_notificationsLastReceived));
    }
    int index_vacationLookingFor = cursor.getColumnIndex("vacationLookingFor");
    if (index_vacationLookingFor != -1 && !cursor.isNull(index_vacationLookingFor)) {
      // valueOf throws IllegalArgumentException for text that is not a LookingFor constant name.
      // The catch turns that into a null field instead of a failed load.
      try {
        model.lookingFor = LookingFor.valueOf(cursor.getString(index_vacationLookingFor));
      } catch (IllegalArgumentException ignore) {
        model.lookingFor = null;
      }
    }
    model.projectId = cursor.getStringOrDefault("projectId");
    model.avatarUrl = cursor.getStringOrDefault("avatarUrl");
    model.language = cursor.getStringOrDefault("language");
    model.country = cursor.getStringOrDefault("country");
    model.followersCount = cursor.getIntOrDefault("followersCount");
    model.followsCount = cursor.getIntOrDefault("followingCount");
    model.photoCount = cursor.getIntOrDefault("photoCount");
    model.videoCount = cursor.getIntOrDefault("videoCount");
    model.salutation = cursor.getStringOrDefault("salutation");
    int index_gender = cursor.getColumnIndex("gender");
    if (index_gender != -1 && !cursor.isNull(index_gender)) {
      try {
        // Same pattern for Gender. An unknown stored name yields null, and an absent or NULL
        // column leaves model.gender as it was.
        model.gender = Gender.valueOf(cursor.getString(index_gender));
      } catch (IllegalArgumentException ignore) {
        model.gender = null;
      }
    }
    int index_userStatus = cursor.getColumnIndex("userStatus");
    if (index_userStatus != -1 && !cursor.isNull(index_userStatus)) {
      try {
        model.status = UserStatus.valueOf(cursor.getString(index_userStatus));
      } catch (IllegalArgumentException ignore) {
        model.status = null;
      }
    }
    int index_isPro = cursor.getColumnIndex("isPro");
    if (index_isPro != -1 && !cursor.isNull(index_isPro)) {
      // Reads the 1 or 0 written by the binders. If the column is absent or NULL, model.isPro
      // keeps its current value instead of being reset.
      model.isPro = cursor.getBoolean(index_isPro);
    }
    model.proProject = cursor.getStringOrDefault("proProject");
    model.blockedCount = cursor.getIntOrDefault("blockedCount");
    int index_isOver16 = cursor.getColumnIndex("isOver16");
    if (index_isOver16 != -1 && !cursor.isNull(index_isOver16)) {
      model.isOver16 = cursor.getBoolean(index_isOver16);
    }
    int index_hideFromCommunity = cursor.getColumnIndex("hideFromCommunity");
    if (index_hideFromCommunity != -1 && !cursor.isNull(index_hideFromCommunity)) {
      model.hideFromCommunity = cursor.getBoolean(index_hideFromCommunity);
    }
    int index_hasCS = cursor.getColumnIndex("hasCS");
    if (index_hasCS != -1 && !cursor.isNull(index_hasCS)) {
      model.hasCS = cursor.getBoolean(index_hasCS);
    }
    int index_hasWG = cursor.getColumnIndex("hasWG");
    if (index_hasWG != -1 && !cursor.isNull(index_hasWG)) {
      model.hasWG = cursor.getBoolean(index_hasWG);
    }
    int index_hasHC = cursor.getColumnIndex("hasHC");
    if (index_hasHC != -1 && !cursor.isNull(index_hasHC)) {
      model.hasHC = cursor.getBoolean(index_hasHC);
    }
    int index_isApproved = cursor.getColumnIndex("isApproved");
    if (index_isApproved != -1 && !cursor.isNull(index_isApproved)) {
      model.isApproved = cursor.getBoolean(index_isApproved);
    }
    int index_trialTrainingCompleted = cursor.getColumnIndex("trialTrainingCompleted");
    if (index_trialTrainingCompleted != -1 && !cursor.isNull(index_trialTrainingCompleted)) {
      model.trialTrainingCompleted = cursor.getBoolean(index_trialTrainingCompleted);
    }
    model.subProject = cursor.getStringOrDefault("subProject");
    model.memberId = cursor.getStringOrDefault("memberId");
    model.addressLine = cursor.getStringOrDefault("contactAddress");
    model.zip = cursor.getStringOrDefault("contactZip");
    model.phone = cursor.getStringOrDefault("contactPhone");
    model.whatsappNumber = cursor.getStringOrDefault("contactWhatsapp");
    model.contactEmail = cursor.getStringOrDefault("contactEmail");
    model.membershipTitle = cursor.getStringOrDefault("membershipTitle");
    model.membershipPlanName = cursor.getStringOrDefault("membershipDescr");
    // The membershipFree column is loaded into model.membershipNote, mirroring position 57 on the
    // write side.
    model.membershipNote = cursor.getStringOrDefault("membershipFree");
    int index_membershipStart = cursor.getColumnIndex("membershipStart");
    if (index_membershipStart != -1 && !cursor.isNull(index_membershipStart)) {
      model.membershipStart = dateConverter.getModelValue(cursor.getLong(index_membershipStart));
    }
    int index_membershipEnd = cursor.getColumnIndex("membershipEnd");
    if (index_membershipEnd != -1 && !cursor.isNull(index_membershipEnd)) {
      model.membershipEnd = dateConverter.getModelValue(cursor.getLong(index_membershipEnd));
    }
    int index_membershipNextPayment = cursor.getColumnIndex("membershipNextPayment");
    if (index_membershipNextPayment != -1 && !cursor.isNull(index_membershipNextPayment)) {
      model.nextPayment = dateConverter.getModelValue(cursor.getLong(index_membershipNextPayment));
    }
    model.membershipFeeCost = cursor.getIntOrDefault("membershipFeeCost");
    // The REAL column is read as a float, matching the float-typed property even though it was
    // written with bindDouble.
    model.feeCost = cursor.getFloatOrDefault("membershipFeeCostFloat");
    model.validityType = cursor.getStringOrDefault("membershipValidityType");
    model.validityPeriod = cursor.getIntOrDefault("membershipValidityPeriod");
    model.city = cursor.getStringOrDefault("city_residence");
    int index_shareDataToGym = cursor.getColumnIndex("shareDataToGym");
    if (index_shareDataToGym != -1 && !cursor.isNull(index_shareDataToGym)) {
      model.shareDataToGym = cursor.getBoolean(index_shareDataToGym);
    }
    int index_dataId = cursor.getColumnIndex("data_id");
    if (index_dataId != -1 && !cursor.isNull(index_dataId)) {
      // Builds a stub that carries only the referenced profileId. Nothing else of the
      // UserProfileData row is loaded here.
      model.profileData = new UserProfileData();
      model.profileData.profileId = cursor.getString(index_dataId);
    } else {
      // Unlike the guarded date, enum and boolean fields, an absent or NULL foreign key clears the
      // reference explicitly.
      model.profileData = null;
    }
    int index_appearanceDataId = cursor.getColumnIndex("appearanceData_id");
    if (index_appearanceDataId != -1 && !cursor.isNull(index_appearanceDataId)) {
      // A stub of the same kind for the appearance row, holding only its id.
      model.appearanceData = new UserProfileAppearanceData();
      model.appearanceData.id = cursor.getString(index_appearanceDataId);
    } else {
      model.appearanceData = null;
    }
  }
}
