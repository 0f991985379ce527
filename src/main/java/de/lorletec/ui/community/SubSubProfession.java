/*
 * Lists categories that refine a SubProfession, each with exactly one parent; all current
 * constants hang under SubProfession.bodybuilding. Values travel as constant names, as in
 * SubProfession. asString renders a collection of names as localized titles, and findBySubtype
 * picks the categories whose parent appears among a set of selected parent values.
 */
package de.lorletec.ui.community;

import android.content.Context;

import de.lorletec.api.model.TitleValueStr;
import de.lorletec.common.utils.Empty;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public enum SubSubProfession implements TitleValueStr {
    womens_bikini_fitness(R.string.womens_bikini_fitness, SubProfession.bodybuilding),
    womens_wellness_fitness(R.string.womens_wellness_fitness, SubProfession.bodybuilding),
    womens_bodyfitness(R.string.womens_bodyfitness, SubProfession.bodybuilding),
    womens_physique(R.string.womens_physique, SubProfession.bodybuilding),
    mens_physique(R.string.mens_physique, SubProfession.bodybuilding),
    mens_muscular_physique(R.string.mens_muscular_physique, SubProfession.bodybuilding),
    classic_physique(R.string.classic_physique, SubProfession.bodybuilding),
    /**
     * Shares its title resource with SubProfession.bodybuilding but is a separate constant of this
     * enum.
     */
    bodybuilding(R.string.bodybuilding, SubProfession.bodybuilding);

    public int description;
    public SubProfession profession;

    private SubSubProfession(int description, SubProfession profession) {
        this.description = description;
        this.profession = profession;
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(description);
    }

    @Override
    public String getValue() {
        return this.toString();
    }

    /**
     * Same scheme as SubProfession.asString: titles in declaration order, each matched name
     * counted once, unknown names skipped.
     */
    public static String asString(Collection<String> subSubProfessions, Context c) {
        if (Empty.isCollectionEmpty(subSubProfessions) || c == null) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        for (SubSubProfession sub : values()) {
            for (String name : subSubProfessions) {
                if (sub.name().equals(name)) {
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

    public static SubSubProfession findByDescriptionId(int descriptionId) {
        for (SubSubProfession p : values()) {
            if (p.description == descriptionId) {
                return p;
            }
        }
        return null;
    }

    public static SubSubProfession findByName(String subsubprofession) {
        if (Empty.isStringEmpty(subsubprofession)) {
            return null;
        }
        for (SubSubProfession p: values()) {
            if (p.name().equals(subsubprofession)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Compares each constant's parent getValue, which is its name string, with each set element
     * using equals, so elements must be name strings like "bodybuilding"; the set {"bodybuilding"}
     * yields all eight constants in declaration order. An empty set yields null rather than an
     * empty list.
     */
    public static ArrayList<TitleValueStr> findBySubtype(Set subProfession) {
        if (Empty.isCollectionEmpty(subProfession)) {
            return null;
        }
        ArrayList<TitleValueStr> result = new ArrayList<>();
        for (Object subProf : subProfession) {
            for (SubSubProfession p :  values()) {
                if (p.profession.getValue().equals(subProf)) {
                    result.add(p);
                }
            }
        }
        return result;
    }
}
