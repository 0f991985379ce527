/*
 * Lists every kind of row used in the profile and settings edit lists. Each constant holds a title
 * string resource, optional hint and description resources, a view type number and input limits:
 * keyboard input type, maximum length and decimal places. Longer constructors delegate to shorter
 * ones, so any value a constant does not pass stays 0. getTitle and getDescription resolve the
 * resources against a Context and return an empty string when they are unset. Two static helpers
 * return the Runtastic and Google Fit settings rows in a fixed order, either as constants or as
 * their names.
 */
package de.lorletec.ui.profile.model;

import android.content.Context;
import android.text.InputType;

import de.sportcenter.R;

/**
 * The last argument of every constructor with three or more values is the view type that
 * EditProfileListItem copies. Constants given only a title, such as training_fat, get view type 0,
 * the same value an item with a null type receives.
 */
public enum EditProfileListTypes{
    /**
     * These four pass titleRes 0, so getTitle returns an empty string for them.
     */
    header(0, 0, 1),
    sub_item(0, 0, 2),
    text(0, 0, 3),
    button(0, 0, 4),
    username(R.string.username_first_capital, 0, 6),
    country(R.string.country, 0, 10),
    language(R.string.language, 0, 10),
    last_name(R.string.last_name, 0, 6),
    first_name(R.string.first_name, 0, 6),
    birth_date(R.string.birthday_first_capital, 0, 7),
    city(R.string.city, 0, 12),
    city_residence(R.string.city_residence, 0, 7),
    gender(R.string.gender_first_capital, 0, 10),

    /**
     * The second argument here is a description resource, so getDescription returns that string;
     * constants passing 0 get an empty string.
     */
    studio(R.string.studio, R.string.studio_descr, 7),
    sportrick_login(R.string.sportrick_login, 0, 8),
    sportrick_profile(R.string.sportrick_profile, 0, 2),

    /**
     * Six-value form: titleRes, descrRes 0, lenLimit 0, decimalLimit 0, then the numeric input
     * type and view type 7.
     */
    maxHr(R.string.training_hearth_rate, 0, 0, 0, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL, 7),

    studio_checkin(R.string.beacon_checkin, R.string.studio_checkin_descr, 8),
    salutation(R.string.salutation, 0, 10),
    street_house(R.string.street_house, 0, 0, 0, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, 6),
    zip(R.string.zip, 0, 6),
    phone(R.string.phone_number, 0, 0, 0, InputType.TYPE_CLASS_PHONE, 6),
    whatsapp(R.string.mobile_number, 0, 0, 0, InputType.TYPE_CLASS_PHONE, 6),
    contact_email(R.string.contact_email, 0, 0, 0, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 6),
    member_id(R.string.member_id, 0, 6),
    insurance(R.string.insurance, 0, 6),
    esolution(R.string.esolution, 0, 2),
    bank_account_owner(R.string.account_owner, 0, 6),
    bank_iban(R.string.iban, 0, 12),
    bank_bank(R.string.bank, 0, 6),
    bank_bic(R.string.bic, 0, 6),
    underage_confirmation(R.string.underage_confirmation, R.string.underage_confirmation_descr, 9),

    pro_type(R.string.account_type, 0, 10),
    pro_subtype(R.string.categories, 0, 10),
    pro_subsubtype(R.string.sub_categories, 0, 10),
    pro_email(R.string.email_address, 0, 0, 0, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 6),
    pro_mobile(R.string.mobile_number, 0, 0, 0, InputType.TYPE_CLASS_PHONE, 6),
    pro_web(R.string.website_url, 0, 0, 0, InputType.TYPE_TEXT_VARIATION_URI, 6),
    pro_facebook(R.string.facebook_url, 0, 0, 0, InputType.TYPE_TEXT_VARIATION_URI, 6),
    pro_instagram(R.string.instagram_url, 0, 0, 0, InputType.TYPE_TEXT_VARIATION_URI, 6),
    pro_workout(R.string.workout, 0, 6),
    pro_nutrition(R.string.nutrition, 0, 6),
    pro_address(R.string.address_area, 0, 0, 0, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, 6),
    pro_descr(R.string.description, 0, 0, 0, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 6),

    training_goal(R.string.goal, 0, 10),
    /**
     * Single-argument form: descrRes, hintRes, lenLimit, decimalLimit, inputType and viewType all
     * stay 0.
     */
    contraindications_body_check(R.string.contraindications_body_check),
    contraindications_vibration_plate(R.string.contraindications_vibration_plate),
    training_level(R.string.level, 0, 10),
    training_looking_for_partner(R.string.i_am_looking_for_training_partner, 0, 8),
    /**
     * Seven-value form, traced: titleRes add_short_descr, hintRes training_partner_text_descr,
     * descrRes 0, lenLimit 128, decimalLimit 0, multi-line text input, view type 6.
     */
    training_looking_for_partner_descr(R.string.add_short_descr, R.string.training_partner_text_descr, 0, 128, 0, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 6),
    training_looking_for_partner_sports(R.string.sports_tag, 0, 6),
    training_looking_for_partner_prefs(R.string.preferences, 0, 6),
    /**
     * Four-value form: descrRes 0, lenLimit 6, then view type 6.
     */
    training_workout_id(R.string.workout_id, 0, 6, 6),
    training_body_scan_id(R.string.body_scan_id, 0, 6),

    /**
     * Allows at most 12 characters with number input and no decimal places.
     */
    training_hr_sensor_id(R.string.hr_sensor_id, 0, 12, 0, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL, 6),

    training_nutrition_style(R.string.nutrition_style, 0, 10),

    // numbers with 2 decimals
    training_height(R.string.height_cm, 0, 0, 2, InputType.TYPE_CLASS_NUMBER, 6),
    training_weight(R.string.weight_kg, 0, 11),
    training_fat(R.string.body_fat),
    training_before_after(R.string.before_and_after_photos, 0, 11),
    training_descr(R.string.description),
    training_waist(R.string.waist_circumference, 0, 0, 2, InputType.TYPE_CLASS_NUMBER, 6),

    account_email(R.string.email_address, 0, 7),
    account_email_edit(R.string.email_address, 0, 6),
    account_password(R.string.password, 0, 7),
    account_blocked(R.string.blocked_users, 0, 11),
    account_hide(R.string.hide_profile, R.string.hide_profile_descr, 8),
    account_enable_biometry_login(R.string.login_with_biometry, 0, 8),
    password_old(R.string.old_password, 0, 6),
    password_new(R.string.new_password, 0, 6),
    password_confirm(R.string.confirm_password, 0, 6),

    mm_name(R.string.name),
    mm_surname(R.string.surname),

    dh_location(R.string.location),

    privacy_personal_detail(R.string.personal_details),
    privacy_allow_publish(R.string.all_information_provided, 0, 8),
    privacy_facebook_allow_gdpr(R.string.facebook_connect, R.string.facebook_gdpr_descr, 8),
    // Google Analytics => AllowAll (NO HINT!!)
    privacy_google_analytics(R.string.cookie_allow_all, 0, 8),
    privacy_gym_data(R.string.gym_pass_data, R.string.with_selection_of_gym, 8),
    privacy_newsletter(R.string.newsletter),
    privacy_activity_log(R.string.activity_log, 0, 11),
    privacy_info_about_personal_data(R.string.info_about_personal_data, 0, 11),
    privacy_export_personal_data(R.string.export_personal_data, 0, 11),
    privacy_policy(R.string.privacy_policy, 0, 11),
    /**
     * View type 13 is shared with the membership detail rows below.
     */
    privacy_cloudinary_explaination(R.string.privacy_cloudinary_explaination, 0, 13),

    influencer_eye_color(R.string.eye_color),
    influencer_height(R.string.height_cm),
    influencer_hair_color(R.string.hair_color),
    influencer_body_measurements(R.string.body_measurements),
    influencer_clothing_size(R.string.clothing_size),
    influencer_shoe_size(R.string.shoe_size),
    influencer_sports(R.string.sports),
    athlete_sports(R.string.sports_tag, 0, 6),
    influencer_language(R.string.language),
    influencer_tattoos(R.string.tattoos),
    influencer_piercings(R.string.piercings),
    health_water(R.string.water, 0, 6),
    health_fat_mass(R.string.body_fat, 0, 6),
    health_fat_visceral(R.string.visceral_fat, 0, 10),
    health_fat_essential(R.string.essential_fat),
    health_fat_reserve(R.string.fat_reserve),
    health_muscle_mass(R.string.muscle_mass, 0, 6),
    health_muscle_distribution(R.string.muscle_distribution, 0, 11),
    /**
     * The muscle values allow one decimal place, while height and waist allow two.
     */
    health_left_arm_muscles(R.string.arm_l, 0, 0, 1, InputType.TYPE_CLASS_NUMBER, 6),
    health_right_arm_muscles(R.string.arm_r, 0, 0, 1, InputType.TYPE_CLASS_NUMBER, 6),
    health_left_leg_muscles(R.string.leg_l, 0, 0, 1, InputType.TYPE_CLASS_NUMBER, 6),
    health_right_leg_muscles(R.string.leg_r, 0, 0, 1, InputType.TYPE_CLASS_NUMBER, 6),
    health_torso_muscles(R.string.torso, 0, 0, 1, InputType.TYPE_CLASS_NUMBER, 6),

    preexisting_illnesses(R.string.preexisting_illnesses),

    event_name(R.string.event_name),
    event_from(R.string.from),
    event_to(R.string.to),
    event_description(R.string.description),

    influencer_booking_phone(R.string.phone_number),
    influencer_booking_contact(R.string.contact_person),

    mm_vacation_start(R.string.vacation_from),
    mm_vacation_end(R.string.vacation_to),
    mm_vacation_location(R.string.destination),
    mm_vacation_looking(R.string.interested_in_mm),

    // membership
    membership_title(R.string.membership, 0, 1),
    membership_plan(R.string.membership_plan, 0, 13),
    membership_fee_variant(R.string.fee_variant, 0, 13),
    membership_vaidity(R.string.validity, 0, 13),
    membership_next_payment(R.string.next_payment, 0, 13),
    membership_suspend_title(R.string.membership_suspend, 0, 1),
    membership_suspend(R.string.membership_suspend, 0, 11),
    membership_cancel_title(R.string.membership_cancel, 0, 1),
    membership_cancel(R.string.membership_cancel, 0, 11),

    app_settings_runtastics_settings(R.string.import_settings, 0, 11),
    app_settings_runtastics_enable(R.string.enable_runtastics_import, 0, 8),
    app_settings_google_fit_enable(R.string.enable_google_fit, 0, 8),
    app_settings_google_fit_settings(R.string.import_settings, 0, 11),
    app_settings_polar(R.string.partner_polar_flow, 0, 11),

    settings_runtastics_duration(R.string.training_duration, 0, 8),
    settings_runtastics_distance(R.string.distance, 0, 8),
    settings_runtastics_pace(R.string.pace, 0, 8),
    settings_runtastics_calories(R.string.calories, 0, 8),

    settings_gfit_steps(R.string.steps, 0, 8),
    settings_gfit_heartrate(R.string.hearth_rate, 0, 8),
    settings_gfit_distance(R.string.distance, 0, 8),
    settings_gfit_calories(R.string.calories, 0, 8),
    settings_gfit_duration(R.string.duration, 0, 8),
    settings_gfit_speed(R.string.speed, 0, 8),
    settings_gfit_sportType(R.string.sport_type, 0, 8),

    ;
    /**
     * A string resource id; 0 means no title.
     */
    public int titleRes;
    /**
     * Set only by the seven-value constructor; 0 for every other constant.
     */
    public int hintRes;
    public int descrRes;
    public int viewType;
    public CharSequence descr;
    /**
     * An InputType flag combination; 0 unless the six- or seven-value constructor was used.
     */
    public int inputType;
    /**
     * Number of decimal places allowed; set only by the six- and seven-value constructors.
     */
    public int decimalLimit;
    /**
     * Maximum input length; set by the four-, six- and seven-value constructors, otherwise 0.
     */
    public int lenLimit;

    /**
     * Maps each constant to name(), so the strings equal the constant names, e.g.
     * "settings_runtastics_duration", in the order getRuntasticSettingsEnum gives.
     */
    public static String[] getRuntasticSettings() {
        EditProfileListTypes[] runtasticSettingsEnum = getRuntasticSettingsEnum();
        String[] res = new String[runtasticSettingsEnum.length];
        for (int i = 0; i < runtasticSettingsEnum.length; i++) {
            res[i] = runtasticSettingsEnum[i].name();
        }
        return res;
    }

    /**
     * Builds a new array on every call, so a caller changing it does not affect other callers.
     */
    public static EditProfileListTypes[] getRuntasticSettingsEnum() {
        return new EditProfileListTypes[]{
                settings_runtastics_duration, settings_runtastics_distance, settings_runtastics_pace, settings_runtastics_calories,
        };
    }

    /**
     * The names follow getGFitSettingsEnum's order, which differs from declaration order:
     * sportType comes first and speed precedes calories.
     */
    public static String[] getGFitSettings() {
        EditProfileListTypes[] gFitSettingsEnum = getGFitSettingsEnum();
        String[] res = new String[gFitSettingsEnum.length];
        for (int i = 0; i < gFitSettingsEnum.length; i++) {
            res[i] = gFitSettingsEnum[i].name();
        }
        return res;
    }

    /**
     * Like the Runtastic helper, returns a new array on each call.
     */
    public static EditProfileListTypes[] getGFitSettingsEnum() {
        return new EditProfileListTypes[]{
                settings_gfit_sportType, settings_gfit_steps, settings_gfit_heartrate, settings_gfit_distance,
                settings_gfit_speed, settings_gfit_calories, settings_gfit_duration,
        };
    }

    /**
     * Adds the view type on top of the two-value form; it overwrites the 0 set by the
     * single-argument constructor.
     */
    EditProfileListTypes(int titleRes, int descrRes, int viewType) {
        this(titleRes, descrRes);
        this.viewType = viewType;
    }

    /**
     * Runs the three-value form first, then stores the length limit.
     */
    EditProfileListTypes(int titleRes, int descrRes, int lenLimit, int viewType) {
        this(titleRes, descrRes, viewType);
        this.lenLimit = lenLimit;
    }

    /**
     * Runs the four-value form first, then stores the input type and decimal limit.
     */
    EditProfileListTypes(int titleRes, int descrRes, int lenLimit, int decimalLimit, int inputType, int viewType) {
        this(titleRes, descrRes, lenLimit, viewType);
        this.inputType = inputType;
        this.decimalLimit = decimalLimit;
    }

    /**
     * The only path that sets hintRes; the other six values go through the six-value form in the
     * same order.
     */
    EditProfileListTypes(int titleRes, int hintRes, int descrRes, int lenLimit, int decimalLimit, int inputType, int viewType) {
        this(titleRes, descrRes, lenLimit, decimalLimit, inputType, viewType);
        this.hintRes = hintRes;
    }

    /**
     * Stores the description resource after the single-argument form sets the title.
     */
    EditProfileListTypes(int titleRes, int descrRes) {
        this(titleRes);
        this.descrRes = descrRes;
    }

    /**
     * Root of the constructor chain; viewType is set to 0 here and replaced by the longer forms
     * afterwards.
     */
    EditProfileListTypes(int titleRes) {
        this.titleRes = titleRes;
        viewType = 0;
    }

    /**
     * Any id at or below zero counts as "no title" and yields an empty string without touching
     * resources.
     */
    public String getTitle(Context context) {
        if (titleRes <= 0) {
            return "";
        }
        return context.getString(titleRes);
    }

    /**
     * Only an id of exactly zero is treated as "no description"; any other value is passed to
     * getString.
     */
    public String getDescription(Context context) {
        if (descrRes == 0) {
            return "";
        }
        return context.getString(descrRes);
    }

}
