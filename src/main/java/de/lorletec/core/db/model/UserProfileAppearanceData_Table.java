/*
 * Maps UserProfileAppearanceData objects to and from rows of the SQLite table
 * `UserProfileAppearanceData` through DBFlow's ModelAdapter. The static properties name all 29
 * columns for typed queries. The same column order repeats in the creation, insert and update SQL,
 * the three bind methods, the ContentValues writer and the cursor reader, so adding, removing or
 * reordering a column means changing all of them together. Writes fill `?` placeholders by
 * position and reads pull values back by column name. The four enum fields are stored as constant
 * names and parsed back with valueOf, and rows are keyed by the text column `id`.
 */
package de.lorletec.core.db.model;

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

import de.lorletec.api.modelnoproguard.profile.ClothSize;
import de.lorletec.api.modelnoproguard.profile.EyeColor;
import de.lorletec.api.modelnoproguard.profile.HairColor;
import de.lorletec.api.modelnoproguard.profile.ShoeSizes;

/**
 * The adapter keeps no per-row state; all column metadata lives in static fields shared by every
 * instance.
 */
public final class UserProfileAppearanceData_Table extends ModelAdapter<UserProfileAppearanceData> {
  /**
   * Sole key column: getPrimaryConditionClause, exists, update and delete all find rows by it.
   */
  public static final Property<String> id = new Property<String>(UserProfileAppearanceData.class, "id");

  /**
   * A WrapperProperty pairs the stored String column with the EyeColor enum held on the model;
   * hairColor, clothingSize and shoeSize follow the same pattern for their enums.
   */
  public static final WrapperProperty<String, EyeColor> eyeColor = new WrapperProperty<>(UserProfileAppearanceData.class, "eye_color");

  public static final Property<Integer> height = new Property<Integer>(UserProfileAppearanceData.class, "height");

  public static final WrapperProperty<String, HairColor> hairColor = new WrapperProperty<>(UserProfileAppearanceData.class, "hair_color");

  public static final Property<String> bodyMeasurements = new Property<String>(UserProfileAppearanceData.class, "body_measurements");

  public static final WrapperProperty<String, ClothSize> clothingSize = new WrapperProperty<>(UserProfileAppearanceData.class, "clothing_size");

  public static final WrapperProperty<String, ShoeSizes> shoeSize = new WrapperProperty<>(UserProfileAppearanceData.class, "shoe_size");

  public static final Property<String> nutritionStyle = new Property<String>(UserProfileAppearanceData.class, "nutrition_style");

  public static final Property<String> sports = new Property<String>(UserProfileAppearanceData.class, "sports");

  public static final Property<String> language = new Property<String>(UserProfileAppearanceData.class, "language");

  public static final Property<String> tattoos = new Property<String>(UserProfileAppearanceData.class, "tattoos");

  public static final Property<String> piercings = new Property<String>(UserProfileAppearanceData.class, "piercings");

  public static final Property<String> bookingPhone = new Property<String>(UserProfileAppearanceData.class, "booking_phone");

  public static final Property<String> bookingContactPerson = new Property<String>(UserProfileAppearanceData.class, "booking_contact_person");

  /**
   * igCount and fbCount sit over INTEGER columns and are read back with getIntOrDefault.
   */
  public static final Property<Integer> igCount = new Property<Integer>(UserProfileAppearanceData.class, "ig_count");

  public static final Property<Integer> fbCount = new Property<Integer>(UserProfileAppearanceData.class, "fb_count");

  /**
   * From water through torsoMuscles, and for weight, the values are Float properties over REAL
   * columns.
   */
  public static final Property<Float> water = new Property<Float>(UserProfileAppearanceData.class, "water");

  public static final Property<Float> fatMass = new Property<Float>(UserProfileAppearanceData.class, "fat_mass");

  public static final Property<Float> fatVisceral = new Property<Float>(UserProfileAppearanceData.class, "fat_visceral");

  public static final Property<Float> fatEssential = new Property<Float>(UserProfileAppearanceData.class, "fat_essential");

  public static final Property<Float> fatReserve = new Property<Float>(UserProfileAppearanceData.class, "fat_reserve");

  public static final Property<Float> muscleMass = new Property<Float>(UserProfileAppearanceData.class, "muscle_mass");

  public static final Property<Float> leftArmMuscles = new Property<Float>(UserProfileAppearanceData.class, "left_arm_muscles");

  public static final Property<Float> rightArmMuscles = new Property<Float>(UserProfileAppearanceData.class, "right_arm_muscles");

  public static final Property<Float> leftLegMuscles = new Property<Float>(UserProfileAppearanceData.class, "left_leg_muscles");

  public static final Property<Float> rightLegMuscles = new Property<Float>(UserProfileAppearanceData.class, "right_leg_muscles");

  public static final Property<Float> torsoMuscles = new Property<Float>(UserProfileAppearanceData.class, "torso_muscles");

  /**
   * Unlike the other columns, this one keeps camel case, so the SQL strings and ContentValues key
   * must use `bodycheckId` exactly.
   */
  public static final Property<String> bodycheckId = new Property<String>(UserProfileAppearanceData.class, "bodycheckId");

  public static final Property<Float> weight = new Property<Float>(UserProfileAppearanceData.class, "weight");

  /**
   * The order here matches placeholders 1 to 29 of the insert statement and the SET list of the
   * update statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,eyeColor,height,hairColor,bodyMeasurements,clothingSize,shoeSize,nutritionStyle,sports,language,tattoos,piercings,bookingPhone,bookingContactPerson,igCount,fbCount,water,fatMass,fatVisceral,fatEssential,fatReserve,muscleMass,leftArmMuscles,rightArmMuscles,leftLegMuscles,rightLegMuscles,torsoMuscles,bodycheckId,weight};

  /**
   * The definition is only handed on to ModelAdapter.
   */
  public UserProfileAppearanceData_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserProfileAppearanceData> getModelClass() {
    return UserProfileAppearanceData.class;
  }

  @Override
  public final String getTableName() {
    // The name already carries backticks, the same quoted form used in every SQL string below.
    return "`UserProfileAppearanceData`";
  }

  @SuppressWarnings("unchecked")
  @Override
  public final UserProfileAppearanceData newInstance() {
    return new UserProfileAppearanceData();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Hands out the shared static array itself rather than a copy, so a caller that writes into it
    // changes it for every adapter.
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Binds the 29 values in the column order of getCompiledStatementQuery, shifted by start so they
   * can follow other parameters. With start 0, id lands at position 1 and weight at 29, and with
   * start 2 they land at 3 and 31. Null strings and null enums become SQL NULL. Any other enum
   * value is written as its declared constant name.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserProfileAppearanceData model,
      int start) {
    statement.bindStringOrNull(1 + start, model.id != null ? model.id : null);
    statement.bindStringOrNull(2 + start, model.eye_color != null ? model.eye_color.name() : null);
    statement.bindLong(3 + start, model.height);
    statement.bindStringOrNull(4 + start, model.hair_color != null ? model.hair_color.name() : null);
    statement.bindStringOrNull(5 + start, model.body_measurements != null ? model.body_measurements : null);
    statement.bindStringOrNull(6 + start, model.clothing_size != null ? model.clothing_size.name() : null);
    statement.bindStringOrNull(7 + start, model.shoe_size != null ? model.shoe_size.name() : null);
    statement.bindStringOrNull(8 + start, model.nutrition_style != null ? model.nutrition_style : null);
    statement.bindStringOrNull(9 + start, model.sports != null ? model.sports : null);
    statement.bindStringOrNull(10 + start, model.language != null ? model.language : null);
    statement.bindStringOrNull(11 + start, model.tattoos != null ? model.tattoos : null);
    statement.bindStringOrNull(12 + start, model.piercings != null ? model.piercings : null);
    statement.bindStringOrNull(13 + start, model.booking_phone != null ? model.booking_phone : null);
    statement.bindStringOrNull(14 + start, model.booking_contact_person != null ? model.booking_contact_person : null);
    statement.bindLong(15 + start, model.ig_count);
    statement.bindLong(16 + start, model.fb_count);
    // Float fields are widened to double for binding and are stored in the REAL columns.
    statement.bindDouble(17 + start, model.water);
    statement.bindDouble(18 + start, model.fat_mass);
    statement.bindDouble(19 + start, model.fat_visceral);
    statement.bindDouble(20 + start, model.fat_essential);
    statement.bindDouble(21 + start, model.fat_reserve);
    statement.bindDouble(22 + start, model.muscle_mass);
    statement.bindDouble(23 + start , model.left_arm_muscles);
    statement.bindDouble(24 + start, model.right_arm_muscles);
    statement.bindDouble(25 + start, model.left_leg_muscles);
    statement.bindDouble(26 + start, model.right_leg_muscles);
    statement.bindDouble(27 + start, model.torso_muscles);
    statement.bindStringOrNull(28 + start, model.bodycheckId != null ? model.bodycheckId : null);
    statement.bindDouble(29 + start, model.weight);
  }

  /**
   * Fills the 30 placeholders of getUpdateStatementQuery. Positions 1 to 29 are the SET values in
   * insert order, and 30 is the WHERE key. Both come from the current model.id, so the row that
   * gets updated is the one whose key equals the id now on the object. If a loaded object's id is
   * changed, the update targets the new id, not the row it was read from.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      UserProfileAppearanceData model) {
    statement.bindStringOrNull(1, model.id != null ? model.id : null);
    statement.bindStringOrNull(2, model.eye_color != null ? model.eye_color.name() : null);
    statement.bindLong(3, model.height);
    statement.bindStringOrNull(4, model.hair_color != null ? model.hair_color.name() : null);
    statement.bindStringOrNull(5, model.body_measurements != null ? model.body_measurements : null);
    statement.bindStringOrNull(6, model.clothing_size != null ? model.clothing_size.name() : null);
    statement.bindStringOrNull(7, model.shoe_size != null ? model.shoe_size.name() : null);
    statement.bindStringOrNull(8, model.nutrition_style != null ? model.nutrition_style : null);
    statement.bindStringOrNull(9, model.sports != null ? model.sports : null);
    statement.bindStringOrNull(10, model.language != null ? model.language : null);
    statement.bindStringOrNull(11, model.tattoos != null ? model.tattoos : null);
    statement.bindStringOrNull(12, model.piercings != null ? model.piercings : null);
    statement.bindStringOrNull(13, model.booking_phone != null ? model.booking_phone : null);
    statement.bindStringOrNull(14, model.booking_contact_person != null ? model.booking_contact_person : null);
    statement.bindLong(15, model.ig_count);
    statement.bindLong(16, model.fb_count);
    statement.bindDouble(17, model.water);
    statement.bindDouble(18, model.fat_mass);
    statement.bindDouble(19, model.fat_visceral);
    statement.bindDouble(20, model.fat_essential);
    statement.bindDouble(21, model.fat_reserve);
    statement.bindDouble(22, model.muscle_mass);
    statement.bindDouble(23, model.left_arm_muscles);
    statement.bindDouble(24, model.right_arm_muscles);
    statement.bindDouble(25, model.left_leg_muscles);
    statement.bindDouble(26, model.right_leg_muscles);
    statement.bindDouble(27, model.torso_muscles);
    statement.bindStringOrNull(28, model.bodycheckId != null ? model.bodycheckId : null);
    statement.bindDouble(29, model.weight);
    // Binds the WHERE `id`=? placeholder, which comes after the 29 SET placeholders.
    statement.bindStringOrNull(30, model.id != null ? model.id : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      UserProfileAppearanceData model) {
    // Binds only the key, matching the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.id != null ? model.id : null);
  }

  /**
   * Writes the same 29 values under backtick-quoted column names for inserts built from
   * ContentValues. Enums again go in as their names, and nulls stay null.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, UserProfileAppearanceData model) {
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`eye_color`", model.eye_color != null ? model.eye_color.name() : null);
    values.put("`height`", model.height);
    values.put("`hair_color`", model.hair_color != null ? model.hair_color.name() : null);
    values.put("`body_measurements`", model.body_measurements != null ? model.body_measurements : null);
    values.put("`clothing_size`", model.clothing_size != null ? model.clothing_size.name() : null);
    values.put("`shoe_size`", model.shoe_size != null ? model.shoe_size.name() : null);
    values.put("`nutrition_style`", model.nutrition_style != null ? model.nutrition_style : null);
    values.put("`sports`", model.sports != null ? model.sports : null);
    values.put("`language`", model.language != null ? model.language : null);
    values.put("`tattoos`", model.tattoos != null ? model.tattoos : null);
    values.put("`piercings`", model.piercings != null ? model.piercings : null);
    values.put("`booking_phone`", model.booking_phone != null ? model.booking_phone : null);
    values.put("`booking_contact_person`", model.booking_contact_person != null ? model.booking_contact_person : null);
    values.put("`ig_count`", model.ig_count);
    values.put("`fb_count`", model.fb_count);
    values.put("`water`", model.water);
    values.put("`fat_mass`", model.fat_mass);
    values.put("`fat_visceral`", model.fat_visceral);
    values.put("`fat_essential`", model.fat_essential);
    values.put("`fat_reserve`", model.fat_reserve);
    values.put("`muscle_mass`", model.muscle_mass);
    values.put("`left_arm_muscles`", model.left_arm_muscles);
    values.put("`right_arm_muscles`", model.right_arm_muscles);
    values.put("`left_leg_muscles`", model.left_leg_muscles);
    values.put("`right_leg_muscles`", model.right_leg_muscles);
    values.put("`torso_muscles`", model.torso_muscles);
    values.put("`bodycheckId`", model.bodycheckId != null ? model.bodycheckId : null);
    values.put("`weight`", model.weight);
  }

  @Override
  public final boolean exists(UserProfileAppearanceData model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id, and hasData reports true when that count is
    // above zero. A model whose id is already stored counts as existing whatever its other fields
    // hold.
    return SQLite.selectCountOf().from(UserProfileAppearanceData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserProfileAppearanceData model) {
    // The clause holds only the id comparison because id is the only primary key column.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Enum columns are TEXT holding constant names, counts and height are INTEGER, and
    // measurements are REAL. IF NOT EXISTS leaves an existing table untouched, so column changes
    // made here do not reach a table that already exists.
    return "CREATE TABLE IF NOT EXISTS `UserProfileAppearanceData`(`id` TEXT, `eye_color` TEXT, `height` INTEGER, `hair_color` TEXT, `body_measurements` TEXT, `clothing_size` TEXT, `shoe_size` TEXT, `nutrition_style` TEXT, `sports` TEXT, `language` TEXT, `tattoos` TEXT, `piercings` TEXT, `booking_phone` TEXT, `booking_contact_person` TEXT, `ig_count` INTEGER, `fb_count` INTEGER, `water` REAL, `fat_mass` REAL, `fat_visceral` REAL, `fat_essential` REAL, `fat_reserve` REAL, `muscle_mass` REAL, `left_arm_muscles` REAL, `right_arm_muscles` REAL, `left_leg_muscles` REAL, `right_leg_muscles` REAL, `torso_muscles` REAL, `bodycheckId` TEXT, `weight` REAL, PRIMARY KEY(`id`))";
  }

  /**
   * Reads every column by name, so the cursor's column order does not matter and the cursor may
   * hold only some of the columns.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, UserProfileAppearanceData model) {
    // The OrDefault getters fall back to DBFlow's default when the column is absent or NULL: null
    // for strings and 0 for numbers.
    model.id = cursor.getStringOrDefault("id");
    int index_eyeColor = cursor.getColumnIndex("eye_color");
    // When the column is missing (index -1) or NULL, eye_color is not assigned at all, so a reused
    // model keeps its earlier value. The hair, clothing and shoe blocks below behave the same way.
    if(index_eyeColor != -1 && !cursor.isNull(index_eyeColor)) {
      try {
        model.eye_color = EyeColor.valueOf(cursor.getString(index_eyeColor));
      } catch (IllegalArgumentException e) {
        model.eye_color = null;
      }
    }
    // height and the other numeric columns read back as 0 when absent or NULL, so a stored NULL
    // and a stored 0 cannot be told apart here.
    model.height = cursor.getIntOrDefault("height");
    int index_hairColor = cursor.getColumnIndex("hair_color");
    if(index_hairColor != -1 && !cursor.isNull(index_hairColor)) {
      try {
        model.hair_color = HairColor.valueOf(cursor.getString(index_hairColor));
      } catch (IllegalArgumentException e) {
        model.hair_color = null;
      }
    }
    model.body_measurements = cursor.getStringOrDefault("body_measurements");
    int index_clothingSize = cursor.getColumnIndex("clothing_size");
    if(index_clothingSize != -1 && !cursor.isNull(index_clothingSize)) {
      try {
        model.clothing_size = ClothSize.valueOf(cursor.getString(index_clothingSize));
      } catch (IllegalArgumentException e) {
        model.clothing_size = null;
      }
    }
    int index_shoeSize = cursor.getColumnIndex("shoe_size");
    if(index_shoeSize != -1 && !cursor.isNull(index_shoeSize)) {
      try {
        model.shoe_size = ShoeSizes.valueOf(cursor.getString(index_shoeSize));
      } catch (IllegalArgumentException e) {
        model.shoe_size = null;
      }
    }
    model.nutrition_style = cursor.getStringOrDefault("nutrition_style");
    model.sports = cursor.getStringOrDefault("sports");
    model.language = cursor.getStringOrDefault("language");
    model.tattoos = cursor.getStringOrDefault("tattoos");
    model.piercings = cursor.getStringOrDefault("piercings");
    model.booking_phone = cursor.getStringOrDefault("booking_phone");
    model.booking_contact_person = cursor.getStringOrDefault("booking_contact_person");
    model.ig_count = cursor.getIntOrDefault("ig_count");
    model.fb_count = cursor.getIntOrDefault("fb_count");
    model.water = cursor.getFloatOrDefault("water");
    model.fat_mass = cursor.getFloatOrDefault("fat_mass");
    model.fat_visceral = cursor.getFloatOrDefault("fat_visceral");
    model.fat_essential = cursor.getFloatOrDefault("fat_essential");
    model.fat_reserve = cursor.getFloatOrDefault("fat_reserve");
    model.muscle_mass = cursor.getFloatOrDefault("muscle_mass");
    model.left_arm_muscles = cursor.getFloatOrDefault("left_arm_muscles");
    model.right_arm_muscles = cursor.getFloatOrDefault("right_arm_muscles");
    model.left_leg_muscles = cursor.getFloatOrDefault("left_leg_muscles");
    model.right_leg_muscles = cursor.getFloatOrDefault("right_leg_muscles");
    model.torso_muscles = cursor.getFloatOrDefault("torso_muscles");
    model.bodycheckId = cursor.getStringOrDefault("bodycheckId");
    model.weight = cursor.getFloatOrDefault("weight");
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so getProperty("weight") and
    // getProperty("`weight`") both reach the `weight` case and return weight.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`eye_color`": {
        return eyeColor;
      }
      case "`height`": {
        return height;
      }
      case "`hair_color`": {
        return hairColor;
      }
      case "`body_measurements`": {
        return bodyMeasurements;
      }
      case "`clothing_size`": {
        return clothingSize;
      }
      case "`shoe_size`": {
        return shoeSize;
      }
      case "`nutrition_style`": {
        return nutritionStyle;
      }
      case "`sports`": {
        return sports;
      }
      case "`language`": {
        return language;
      }
      case "`tattoos`": {
        return tattoos;
      }
      case "`piercings`": {
        return piercings;
      }
      case "`booking_phone`": {
        return bookingPhone;
      }
      case "`booking_contact_person`": {
        return bookingContactPerson;
      }
      case "`ig_count`": {
        return igCount;
      }
      case "`fb_count`": {
        return fbCount;
      }
      case "`water`": {
        return water;
      }
      case "`fat_mass`": {
        return fatMass;
      }
      case "`fat_visceral`": {
        return fatVisceral;
      }
      case "`fat_essential`": {
        return fatEssential;
      }
      case "`fat_reserve`": {
        return fatReserve;
      }
      case "`muscle_mass`": {
        return muscleMass;
      }
      case "`left_arm_muscles`": {
        return leftArmMuscles;
      }
      case "`right_arm_muscles`": {
        return rightArmMuscles;
      }
      case "`left_leg_muscles`": {
        return leftLegMuscles;
      }
      case "`right_leg_muscles`": {
        return rightLegMuscles;
      }
      case "`torso_muscles`": {
        return torsoMuscles;
      }
      case "`bodycheckId`": {
        return bodycheckId;
      }
      case "`weight`": {
        return weight;
      }
      // Any name outside these 29 columns, including a column of another table, ends here in an
      // IllegalArgumentException.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Every column is rewritten, id included. The trailing WHERE placeholder is number 30 and
    // takes the key bound by bindToUpdateStatement.
    return "UPDATE `UserProfileAppearanceData` SET `id`=?,`eye_color`=?,`height`=?,`hair_color`=?,`body_measurements`=?,`clothing_size`=?,`shoe_size`=?,`nutrition_style`=?,`sports`=?,`language`=?,`tattoos`=?,`piercings`=?,`booking_phone`=?,`booking_contact_person`=?,`ig_count`=?,`fb_count`=?,`water`=?,`fat_mass`=?,`fat_visceral`=?,`fat_essential`=?,`fat_reserve`=?,`muscle_mass`=?,`left_arm_muscles`=?,`right_arm_muscles`=?,`left_leg_muscles`=?,`right_leg_muscles`=?,`torso_muscles`=?,`bodycheckId`=?,`weight`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // It lists 29 columns with 29 placeholders, which bindToInsertStatement fills at positions 1 +
    // start through 29 + start.
    return "INSERT INTO `UserProfileAppearanceData`(`id`,`eye_color`,`height`,`hair_color`,`body_measurements`,`clothing_size`,`shoe_size`,`nutrition_style`,`sports`,`language`,`tattoos`,`piercings`,`booking_phone`,`booking_contact_person`,`ig_count`,`fb_count`,`water`,`fat_mass`,`fat_visceral`,`fat_essential`,`fat_reserve`,`muscle_mass`,`left_arm_muscles`,`right_arm_muscles`,`left_leg_muscles`,`right_leg_muscles`,`torso_muscles`,`bodycheckId`,`weight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes by key alone, with bindToDeleteStatement supplying the id.
    return "DELETE FROM `UserProfileAppearanceData` WHERE `id`=?";
  }
}
