/*
 * Maps sport type names to a drawable icon id and a string title id, and turns a raw type name
 * into a value a screen can display. Callers use findByName to get the matching constant, or
 * getByName to get a TitleValueResources whose getTitle resolves the title against a Resources
 * object and whose getValue yields the icon id. Both go through the enum's valueOf, so a name
 * matches only when it equals a constant name exactly, case included. An empty or unmatched name
 * ends at unknown in findByName, while getByName shows unmatched text as a title built from the
 * name itself. Only running, strength_training and treadmill carry their own icon; every other
 * constant uses the default icon.
 */
package de.gartenex.model;

import android.content.res.Resources;

import de.gartenex.R;
import de.lorletec.api.model.TitleValueResources;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;

public enum GfitSportType {
    /**
     * Constant names are the lookup keys for valueOf in findByName and getByName, so "aerobics"
     * matches here but "Aerobics" or "aerobics " does not.
     */
    aerobics(R.drawable.ic_sport_default, R.string.sport_aerobics),
    badminton(R.drawable.ic_sport_default, R.string.sport_badminton),
    baseball(R.drawable.ic_sport_default, R.string.sport_baseball),
    basketball(R.drawable.ic_sport_default, R.string.sport_basketball),
    biathlon(R.drawable.ic_sport_default, R.string.sport_biathlon),
    crossfit(R.drawable.ic_sport_default, R.string.sport_crossfit),
    curling(R.drawable.ic_sport_default, R.string.sport_curling),
    cycling(R.drawable.ic_sport_default, R.string.sport_cycling),
    dancing(R.drawable.ic_sport_default, R.string.sport_dancing),
    elliptical(R.drawable.ic_sport_default, R.string.sport_elliptical),
    ergometer(R.drawable.ic_sport_default, R.string.sport_ergometer),
    gymnastics(R.drawable.ic_sport_default, R.string.sport_gymnastics),
    handball(R.drawable.ic_sport_default, R.string.sport_handball),
    hiking(R.drawable.ic_sport_default, R.string.sport_hiking),
    ice_skating(R.drawable.ic_sport_default, R.string.sport_ice_skating),
    kayaking(R.drawable.ic_sport_default, R.string.sport_kayaking),
    martial_arts(R.drawable.ic_sport_default, R.string.sport_martial_arts),
    paragliding(R.drawable.ic_sport_default, R.string.sport_paragliding),
    pilates(R.drawable.ic_sport_default, R.string.sport_pilates),
    other(R.drawable.ic_sport_default, R.string.sport_other),
    rowing(R.drawable.ic_sport_default, R.string.sport_rowing),
    rugby(R.drawable.ic_sport_default, R.string.sport_rugby),
    running(R.drawable.ic_sport_running, R.string.sport_running),
    sailing(R.drawable.ic_sport_default, R.string.sport_sailing),
    skateboarding(R.drawable.ic_sport_default, R.string.sport_skateboarding),
    skating(R.drawable.ic_sport_default, R.string.sport_skating),
    skiing(R.drawable.ic_sport_default, R.string.sport_skiing),
    skike(R.drawable.ic_sport_default, R.string.sport_skike),
    sledding(R.drawable.ic_sport_default, R.string.sport_sledding),
    snowboarding(R.drawable.ic_sport_default, R.string.sport_snowboarding),
    snowshoeing(R.drawable.ic_sport_default, R.string.sport_snowshoeing),
    squash(R.drawable.ic_sport_default, R.string.sport_squash),
    strength_training(R.drawable.ic_sport_strength_training, R.string.sport_strength_training),
    surfing(R.drawable.ic_sport_default, R.string.sport_surfing),
    swimming(R.drawable.ic_sport_default, R.string.sport_swimming),
    table_tennis(R.drawable.ic_sport_default, R.string.sport_table_tennis),
    tennis(R.drawable.ic_sport_default, R.string.sport_tennis),
    treadmill(R.drawable.ic_sport_treadmill, R.string.sport_treadmill),
    volleyball(R.drawable.ic_sport_default, R.string.sport_volleyball),
    wakeboarding(R.drawable.ic_sport_default, R.string.sport_wakeboarding),
    windsurfing(R.drawable.ic_sport_default, R.string.sport_windsurfing),
    yoga(R.drawable.ic_sport_default, R.string.sport_yoga),
    zumba(R.drawable.ic_sport_default, R.string.sport_zumba),

    /**
     * These constants follow the same pattern, and names are compared whole. For example,
     * treadmill and running_treadmill are separate keys: treadmill has its own icon, while
     * running_treadmill gets the default icon.
     */
    running_jogging(R.drawable.ic_sport_default, R.string.sport_running_jogging),
    running_sand(R.drawable.ic_sport_default, R.string.sport_running_sand),
    running_treadmill(R.drawable.ic_sport_default, R.string.sport_running_treadmill),
    scuba_diving(R.drawable.ic_sport_default, R.string.sport_scuba_diving),

    skating_cross(R.drawable.ic_sport_default, R.string.sport_skating_cross),
    skating_indoor(R.drawable.ic_sport_default, R.string.sport_skating_indoor),
    skating_inline(R.drawable.ic_sport_default, R.string.sport_skating_inline),
    skiing_back_country(R.drawable.ic_sport_default, R.string.sport_skiing_back_country),
    skiing_cross_country(R.drawable.ic_sport_default, R.string.sport_skiing_cross_country),
    skiing_downhill(R.drawable.ic_sport_default, R.string.sport_skiing_downhill),
    skiing_kite(R.drawable.ic_sport_default, R.string.sport_skiing_kite),
    skiing_roller(R.drawable.ic_sport_default, R.string.sport_skiing_roller),

    sleep(R.drawable.ic_sport_default, R.string.sport_sleep),
    sleep_light(R.drawable.ic_sport_default, R.string.sport_sleep_light),
    sleep_deep(R.drawable.ic_sport_default, R.string.sport_sleep_deep),
    sleep_rem(R.drawable.ic_sport_default, R.string.sport_sleep_rem),
    sleep_awake(R.drawable.ic_sport_default, R.string.sport_sleep_awake),
    snowmobile(R.drawable.ic_sport_default, R.string.sport_snowmobile),
    softball(R.drawable.ic_sport_default, R.string.sport_softball),

    stair_climbing(R.drawable.ic_sport_default, R.string.sport_stair_climbing),
    stair_climbing_machine(R.drawable.ic_sport_default, R.string.sport_stair_climbing_machine),
    standup_paddleboarding(R.drawable.ic_sport_default, R.string.sport_standup_paddleboarding),
    still(R.drawable.ic_sport_default, R.string.sport_still),
    swimming_pool(R.drawable.ic_sport_default, R.string.sport_swimming_pool),
    swimming_open_water(R.drawable.ic_sport_default, R.string.sport_swimming_open_water),
    team_sports(R.drawable.ic_sport_default, R.string.sport_team_sports),
    tilting(R.drawable.ic_sport_default, R.string.sport_tilting),
    volleyball_beach(R.drawable.ic_sport_default, R.string.sport_volleyball_beach),
    volleyball_indoor(R.drawable.ic_sport_default, R.string.sport_volleyball_indoor),
    walking(R.drawable.ic_sport_default, R.string.sport_walking),
    walking_fitness(R.drawable.ic_sport_default, R.string.sport_walking_fitness),
    walking_nordic(R.drawable.ic_sport_default, R.string.sport_walking_nordic),
    walking_treadmill(R.drawable.ic_sport_default, R.string.sport_walking_treadmill),
    walking_stroller(R.drawable.ic_sport_default, R.string.sport_walking_stroller),
    water_polo(R.drawable.ic_sport_default, R.string.sport_water_polo),
    weightlifting(R.drawable.ic_sport_default, R.string.sport_weightlifting),
    wheelchair(R.drawable.ic_sport_default, R.string.sport_wheelchair),

    archery(R.drawable.ic_sport_default, R.string.sport_archery),
    biking(R.drawable.ic_sport_default, R.string.sport_biking),
    biking_hand(R.drawable.ic_sport_default, R.string.sport_biking_hand),
    biking_mountain(R.drawable.ic_sport_default, R.string.sport_biking_mountain),
    biking_road(R.drawable.ic_sport_default, R.string.sport_biking_road),
    biking_spinning(R.drawable.ic_sport_default, R.string.sport_biking_spinning),
    biking_stationary(R.drawable.ic_sport_default, R.string.sport_biking_stationary),
    biking_utility(R.drawable.ic_sport_default, R.string.sport_biking_utility),
    boxing(R.drawable.ic_sport_default, R.string.sport_boxing),
    calisthenics(R.drawable.ic_sport_default, R.string.sport_calisthenics),
    circuit_training(R.drawable.ic_sport_default, R.string.sport_circuit_training),
    cricket(R.drawable.ic_sport_default, R.string.sport_cricket),
    elevator(R.drawable.ic_sport_default, R.string.sport_elevator),
    escalator(R.drawable.ic_sport_default, R.string.sport_escalator),
    fencing(R.drawable.ic_sport_default, R.string.sport_fencing),
    football_american(R.drawable.ic_sport_default, R.string.sport_football_american),
    football_australian(R.drawable.ic_sport_default, R.string.sport_football_australian),
    football_soccer(R.drawable.ic_sport_default, R.string.sport_football_soccer),
    frisbee_disc(R.drawable.ic_sport_default, R.string.sport_frisbee_disc),
    gardening(R.drawable.ic_sport_default, R.string.sport_gardening),
    golf(R.drawable.ic_sport_default, R.string.sport_golf),
    guided_breathing(R.drawable.ic_sport_default, R.string.sport_guided_breathing),
    high_intensity_interval_training(R.drawable.ic_sport_default, R.string.sport_high_intensity_interval_training),
    hockey(R.drawable.ic_sport_default, R.string.sport_hockey),
    horseback_riding(R.drawable.ic_sport_default, R.string.sport_horseback_riding),
    housework(R.drawable.ic_sport_default, R.string.sport_housework),
    in_vehicle(R.drawable.ic_sport_default, R.string.sport_in_vehicle),
    interval_training(R.drawable.ic_sport_default, R.string.sport_interval_training),
    jump_rope(R.drawable.ic_sport_default, R.string.sport_jump_rope),
    kettlebell_training(R.drawable.ic_sport_default, R.string.sport_kettlebell_training),
    kick_scooter(R.drawable.ic_sport_default, R.string.sport_kick_scooter),
    kickboxing(R.drawable.ic_sport_default, R.string.sport_kickboxing),
    kitesurfing(R.drawable.ic_sport_default, R.string.sport_kitesurfing),
    meditation(R.drawable.ic_sport_default, R.string.sport_meditation),
    mixed_martial_arts(R.drawable.ic_sport_default, R.string.sport_mixed_martial_arts),
    on_foot(R.drawable.ic_sport_default, R.string.sport_on_foot),
    p90x(R.drawable.ic_sport_default, R.string.sport_p90x),
    polo(R.drawable.ic_sport_default, R.string.sport_polo),
    racquetball(R.drawable.ic_sport_default, R.string.sport_racquetball),
    rock_climbing(R.drawable.ic_sport_default, R.string.sport_rock_climbing),
    rowing_machine(R.drawable.ic_sport_default, R.string.sport_rowing_machine),
    /**
     * unknown is what findByName returns for empty or unmatched names, and its resources are what
     * getByName returns for empty names. Both methods reference it directly, so renaming or
     * removing it breaks both. Passing the literal name "unknown" also returns this constant.
     */
    unknown(R.drawable.ic_sport_default, R.string.sport_unknown);


    /**
     * Icon drawable id that getValue returns on the wrapper built by getTitleValue. The field is
     * public and not final, and the wrappers read it when getValue runs, so any write here changes
     * what existing and later wrappers for this constant return.
     */
    public int iconRes;
    /**
     * String resource id. It is resolved only when getTitle is called with a Resources instance,
     * so the text follows whatever configuration that Resources object carries at that moment.
     */
    public int titleRes;

    GfitSportType(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    /**
     * Returns the constant whose name equals name exactly, and otherwise unknown. The emptiness
     * check runs before valueOf, so an empty name never reaches it. For example, "yoga" returns
     * yoga, while "Yoga" makes valueOf throw; the exception is dropped and control falls through
     * to return unknown.
     */
    public static GfitSportType findByName(String name) {
        if (!Empty.isEmpty(name)) {
            try {
                return valueOf(name);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return unknown;
    }

    /**
     * Builds the display pair in three cases. An empty name gets unknown's title and the default
     * icon. A name matching a constant gets that constant's own title and icon. Any other text
     * gets a title derived from the text itself, plus the default icon. Unlike findByName, an
     * unmatched name is not collapsed to unknown, so the raw name stays visible.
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
                // Example: "ROWING_MACHINE_X" lowercases to "rowing_machine_x", the underscores
                // become spaces to give "rowing machine x", and that string goes to
                // Strings.capitalize. The Resources argument is unused here. The name is captured
                // from the final parameter and reread on every getTitle call.
                return Strings.capitalize(name.toLowerCase().replace("_", " "));
            }

            @Override
            public int getValue() {
                // This is the same icon unknown uses, so empty and unmatched names show the same
                // icon.
                return R.drawable.ic_sport_default;
            }
        };
    }

    /**
     * Creates a new TitleValueResources on each call, with nothing cached. Both ids are read from
     * this constant's fields when getTitle or getValue runs, not when the wrapper is created.
     */
    private TitleValueResources getTitleValue() {
        return new TitleValueResources() {
            @Override
            public String getTitle(Resources r) {
                // Calls getString on r, so it needs a real Resources instance. The fallback
                // wrapper in getByName, by contrast, ignores its argument.
                return r.getString(titleRes);
            }

            @Override
            public int getValue() {
                return iconRes;
            }
        };
    }
}
