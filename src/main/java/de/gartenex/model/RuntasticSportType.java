/*
 * Maps another set of sport type names to a drawable icon id and a string title id, using the same
 * lookup scheme as the other sport type enums. findByName resolves a name to the exactly matching
 * constant, or unknown for empty or unmatched input. getByName returns a TitleValueResources:
 * unknown's resources for an empty name, the matching constant's resources, or a title made from
 * the raw name with the default icon. The wrapper defers string lookup until getTitle receives a
 * Resources object. Only running, strength_training and treadmill use their own icons.
 */
package de.gartenex.model;

import android.content.res.Resources;

import de.gartenex.R;
import de.lorletec.api.model.TitleValueResources;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;

public enum RuntasticSportType {
    /**
     * Each name is compared whole and case-sensitively by valueOf, so "aerobics" matches while
     * "Aerobics" falls through to unknown in findByName, or to a text title in getByName.
     */
    aerobics(R.drawable.ic_sport_default, R.string.sport_aerobics),
    american_football(R.drawable.ic_sport_default, R.string.sport_american_football),
    back_country_skiing(R.drawable.ic_sport_default, R.string.sport_back_country_skiing),
    badminton(R.drawable.ic_sport_default, R.string.sport_badminton),
    baseball(R.drawable.ic_sport_default, R.string.sport_baseball),
    basketball(R.drawable.ic_sport_default, R.string.sport_basketball),
    biathlon(R.drawable.ic_sport_default, R.string.sport_biathlon),
    body_transformation(R.drawable.ic_sport_default, R.string.sport_body_transformation),
    butt_training(R.drawable.ic_sport_default, R.string.sport_butt_training),
    climbing(R.drawable.ic_sport_default, R.string.sport_climbing),
    cross_skating(R.drawable.ic_sport_default, R.string.sport_cross_skating),
    /**
     * This name has no underscores, so only "crosscountryskiing" matches. Input such as
     * "cross_country_skiing" finds no constant, and getByName shows it as Strings.capitalize of
     * "cross country skiing" with the default icon.
     */
    crosscountryskiing(R.drawable.ic_sport_default, R.string.sport_crosscountryskiing),
    crossfit(R.drawable.ic_sport_default, R.string.sport_crossfit),
    curling(R.drawable.ic_sport_default, R.string.sport_curling),
    cycling(R.drawable.ic_sport_default, R.string.sport_cycling),
    dancing(R.drawable.ic_sport_default, R.string.sport_dancing),
    different(R.drawable.ic_sport_default, R.string.sport_different),
    diving(R.drawable.ic_sport_default, R.string.sport_diving),
    driving(R.drawable.ic_sport_default, R.string.sport_driving),
    elliptical(R.drawable.ic_sport_default, R.string.sport_elliptical),
    ergometer(R.drawable.ic_sport_default, R.string.sport_ergometer),
    freecrossen(R.drawable.ic_sport_default, R.string.sport_freecrossen),
    frisbee(R.drawable.ic_sport_default, R.string.sport_frisbee),
    golfing(R.drawable.ic_sport_default, R.string.sport_golfing),
    gymnastics(R.drawable.ic_sport_default, R.string.sport_gymnastics),
    handball(R.drawable.ic_sport_default, R.string.sport_handball),
    handbike(R.drawable.ic_sport_default, R.string.sport_handbike),
    hiking(R.drawable.ic_sport_default, R.string.sport_hiking),
    ice_hockey(R.drawable.ic_sport_default, R.string.sport_ice_hockey),
    ice_skating(R.drawable.ic_sport_default, R.string.sport_ice_skating),
    ice_stock(R.drawable.ic_sport_default, R.string.sport_ice_stock),
    indoor(R.drawable.ic_sport_default, R.string.sport_indoor),
    kayaking(R.drawable.ic_sport_default, R.string.sport_kayaking),
    kite_skiing(R.drawable.ic_sport_default, R.string.sport_kite_skiing),
    kite_surfing(R.drawable.ic_sport_default, R.string.sport_kite_surfing),
    leg_training(R.drawable.ic_sport_default, R.string.sport_leg_training),
    martial_arts(R.drawable.ic_sport_default, R.string.sport_martial_arts),
    motorbiking(R.drawable.ic_sport_default, R.string.sport_motorbiking),
    mountainbiking(R.drawable.ic_sport_default, R.string.sport_mountainbiking),
    nordicwalking(R.drawable.ic_sport_default, R.string.sport_nordicwalking),
    other(R.drawable.ic_sport_default, R.string.sport_other),
    paragliding(R.drawable.ic_sport_default, R.string.sport_paragliding),
    pilates(R.drawable.ic_sport_default, R.string.sport_pilates),
    pullups(R.drawable.ic_sport_default, R.string.sport_pullups),
    pushups(R.drawable.ic_sport_default, R.string.sport_pushups),
    racecycling(R.drawable.ic_sport_default, R.string.sport_racecycling),
    riding(R.drawable.ic_sport_default, R.string.sport_riding),
    rowing(R.drawable.ic_sport_default, R.string.sport_rowing),
    rugby(R.drawable.ic_sport_default, R.string.sport_rugby),
    /**
     * One of the three constants with their own icons, alongside strength_training and treadmill.
     * Every other constant, including virtual_running, uses the default icon.
     */
    running(R.drawable.ic_sport_running, R.string.sport_running),
    sailing(R.drawable.ic_sport_default, R.string.sport_sailing),
    situps(R.drawable.ic_sport_default, R.string.sport_situps),
    sixpack(R.drawable.ic_sport_default, R.string.sport_sixpack),
    skateboarding(R.drawable.ic_sport_default, R.string.sport_skateboarding),
    skating(R.drawable.ic_sport_default, R.string.sport_skating),
    skiing(R.drawable.ic_sport_default, R.string.sport_skiing),
    skike(R.drawable.ic_sport_default, R.string.sport_skike),
    sledding(R.drawable.ic_sport_default, R.string.sport_sledding),
    smovey_exercising(R.drawable.ic_sport_default, R.string.sport_smovey_exercising),
    smovey_walking(R.drawable.ic_sport_default, R.string.sport_smovey_walking),
    snowball_fight(R.drawable.ic_sport_default, R.string.sport_snowball_fight),
    snowboarding(R.drawable.ic_sport_default, R.string.sport_snowboarding),
    snowman_building(R.drawable.ic_sport_default, R.string.sport_snowman_building),
    snowshoeing(R.drawable.ic_sport_default, R.string.sport_snowshoeing),
    soccer(R.drawable.ic_sport_default, R.string.sport_soccer),
    speed_skiing(R.drawable.ic_sport_default, R.string.sport_speed_skiing),
    spinning(R.drawable.ic_sport_default, R.string.sport_spinning),
    squash(R.drawable.ic_sport_default, R.string.sport_squash),
    squats(R.drawable.ic_sport_default, R.string.sport_squats),
    standup_paddling(R.drawable.ic_sport_default, R.string.sport_standup_paddling),
    strength_training(R.drawable.ic_sport_strength_training, R.string.sport_strength_training),
    strolling(R.drawable.ic_sport_default, R.string.sport_strolling),
    summersport(R.drawable.ic_sport_default, R.string.sport_summersport),
    surfing(R.drawable.ic_sport_default, R.string.sport_surfing),
    swimming(R.drawable.ic_sport_default, R.string.sport_swimming),
    table_tennis(R.drawable.ic_sport_default, R.string.sport_table_tennis),
    tennis(R.drawable.ic_sport_default, R.string.sport_tennis),
    treadmill(R.drawable.ic_sport_treadmill, R.string.sport_treadmill),
    virtual_cycling(R.drawable.ic_sport_default, R.string.sport_virtual_cycling),
    virtual_running(R.drawable.ic_sport_default, R.string.sport_virtual_running),
    volleyball(R.drawable.ic_sport_default, R.string.sport_volleyball),
    wakeboarding(R.drawable.ic_sport_default, R.string.sport_wakeboarding),
    windsurfing(R.drawable.ic_sport_default, R.string.sport_windsurfing),
    wintersport(R.drawable.ic_sport_default, R.string.sport_wintersport),
    yoga(R.drawable.ic_sport_default, R.string.sport_yoga),
    zumba(R.drawable.ic_sport_default, R.string.sport_zumba),
    /**
     * unknown is the fallback both static lookups name directly: findByName returns it for empty
     * or unmatched names, and getByName uses its title for empty names.
     */
    unknown(R.drawable.ic_sport_default, R.string.sport_unknown);

    /**
     * Public, non-final icon id. Wrappers from getTitleValue read it each time getValue runs, so a
     * write here affects wrappers that already exist.
     */
    public int iconRes;
    public int titleRes;

    RuntasticSportType(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    /**
     * Guards valueOf with the emptiness check. It then swallows the IllegalArgumentException that
     * valueOf throws for a name with no constant, so every non-matching path ends at unknown. For
     * example, "tennis" returns tennis, and "tennis_indoor" returns unknown.
     */
    public static RuntasticSportType findByName(String name) {
        if (!Empty.isEmpty(name)) {
            try {
                return valueOf(name);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return unknown;
    }

    /**
     * Picks the display pair by case: empty gives unknown's resources, a match gives the
     * constant's own resources, and anything else gives a title derived from the name with the
     * default icon. Unlike findByName, it never turns non-empty, unmatched text into unknown's
     * title.
     */
    public static TitleValueResources getByName(final String name) {
        if (Empty.isEmpty(name)) {
            return unknown.getTitleValue();
        }
        try {
            return valueOf(name).getTitleValue();
        } catch (IllegalArgumentException ignored) {
        }
        // Unknown type names are shown as readable text with the default icon
        return new TitleValueResources() {
            @Override
            public String getTitle(Resources r) {
                // Example: "Nordic_Walking" misses the constant nordicwalking, lowercases to
                // "nordic_walking", and becomes "nordic walking" before Strings.capitalize. The
                // name is captured from the final parameter, and the Resources argument is not
                // used.
                return Strings.capitalize(name.toLowerCase().replace("_", " "));
            }

            @Override
            public int getValue() {
                return R.drawable.ic_sport_default;
            }
        };
    }

    /**
     * Returns a fresh wrapper per call. titleRes is resolved through getString only when getTitle
     * runs with a Resources instance, and iconRes is read when getValue runs.
     */
    private TitleValueResources getTitleValue() {
        return new TitleValueResources() {
            @Override
            public String getTitle(Resources r) {
                return r.getString(titleRes);
            }

            @Override
            public int getValue() {
                return iconRes;
            }
        };
    }
}
