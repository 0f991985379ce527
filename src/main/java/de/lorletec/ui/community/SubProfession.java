/*
 * Lists sports and fields that refine a Profession, each linked to one or more parent professions
 * through its constructor; findByProfession filters on that link. Values travel as constant names:
 * getValue returns the name, findByName resolves it back, and asString turns a collection of names
 * into a comma-separated line of localized titles.
 */
package de.lorletec.ui.community;

import android.content.Context;

import de.lorletec.api.model.TitleValueStr;
import de.lorletec.common.utils.Empty;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Collection;

public enum SubProfession implements TitleValueStr {
    // influencer
    ninja_warrior(R.string.ninja_warrior, Profession.influencer),
    action_sport(R.string.action_sport, Profession.influencer),
    crossfit(R.string.crossfit, Profession.influencer),
    powerlifting(R.string.powerlifting, Profession.influencer),
    /**
     * The only entry with two parents, so it shows up in the lists for both influencer and
     * athlete.
     */
    bodybuilding(R.string.bodybuilding, Profession.influencer, Profession.athlete),
    dance(R.string.dance, Profession.influencer),
    poledance(R.string.poledance, Profession.influencer),
    frisbee(R.string.frisbee, Profession.influencer),
    american_football(R.string.american_football, Profession.influencer),
    baseball(R.string.baseball, Profession.influencer),
    motocross(R.string.motocross, Profession.influencer),
    model(R.string.model, Profession.influencer),
    influencer(R.string.influencer, Profession.influencer),
    chearleading(R.string.chearleading, Profession.influencer),
    // athlete
    badminton(R.string.badminton, Profession.athlete),
    basketball(R.string.basketball, Profession.athlete),
    ice_hockey(R.string.ice_hockey, Profession.athlete),
    ice_skating(R.string.ice_skating, Profession.athlete),
    soccer(R.string.soccer, Profession.athlete),
    lifting_weights(R.string.lifting_weights, Profession.athlete),
    golf(R.string.golf, Profession.athlete),
    handball(R.string.handball, Profession.athlete),
    martial_arts(R.string.martial_arts, Profession.athlete),
    athletics(R.string.athletics, Profession.athlete),
    cycling(R.string.cycling, Profession.athlete),
    horse_riding(R.string.horse_riding, Profession.athlete),
    wrestling(R.string.wrestling, Profession.athlete),
    sport_shooting(R.string.sport_shooting, Profession.athlete),
    swimming(R.string.swimming, Profession.athlete),
    skisport(R.string.skisport, Profession.athlete),
    snowboard(R.string.snowboard, Profession.athlete),
    tennis(R.string.tennis, Profession.athlete),
    table_tennis(R.string.table_tennis, Profession.athlete),
    gymnastics(R.string.gymnastics, Profession.athlete),
    volleyball(R.string.volleyball, Profession.athlete),
    water_polo(R.string.water_polo, Profession.athlete);

    /**
     * Parent professions passed as varargs; every constant here gives at least one, and
     * hasProfession scans them.
     */
    private Profession[] profession;
    public int description;

    private SubProfession(int description, Profession ... profession) {
        this.description = description;
        this.profession = profession;
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(description);
    }

    @Override
    public String getValue() {
        // With no toString override this is the constant name, e.g. "crossfit", which is the form
        // findByName and asString match against.
        return this.toString();
    }

    /**
     * Walks the constants in declaration order and looks for each one's name in the collection.
     * The break keeps a repeated input name from adding its title twice, and names that match no
     * constant are skipped. The output follows enum order, not the collection's order:
     * {"crossfit", "ninja_warrior"} gives the title of ninja_warrior, then ", ", then the title of
     * crossfit.
     */
    public static String asString(Collection<String> subprofessions, Context c) {
        if (Empty.isCollectionEmpty(subprofessions) || c == null) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        for (SubProfession sub : values()) {
            for (String name : subprofessions) {
                if (sub.name().equals(name)) {
                    // Adds the separator only once a title is already present, so the result never
                    // starts with a comma.
                    if (result.length() > 0) {
                        result.append(", ");
                    }
                    result.append(sub.getTitle(c));
                    break;
                }
            }
        }
        return result.toString();
    }

    public static SubProfession findByDescriptionId(int descriptionId) {
        for (SubProfession p: values()) {
            if (p.description == descriptionId) {
                return p;
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive match on the constant name; input that Empty reports as empty returns
     * null without a scan.
     */
    public static SubProfession findByName(String subprofession) {
        if (Empty.isStringEmpty(subprofession)) {
            return null;
        }
        for (SubProfession p: values()) {
            if (p.name().equals(subprofession)) {
                return p;
            }
        }
        return null;
    }

    public boolean hasProfession(Profession profession) {
        for (Profession p : this.profession) {
            if (p.equals(profession)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null, not an empty list, for a null profession; otherwise it returns a new list in
     * declaration order, e.g. athlete gives bodybuilding followed by badminton through water_polo.
     */
    public static ArrayList<TitleValueStr> findByProfession(Profession profession) {
        if (profession == null) {
            return null;
        }

        ArrayList<TitleValueStr> result = new ArrayList<TitleValueStr>();
        for (SubProfession p : SubProfession.values()) {
            if (p.hasProfession(profession)) {
                result.add(p);
            }
        }
        return result;
    }
}
