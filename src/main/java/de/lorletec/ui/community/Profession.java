/*
 * Lists profile professions, each with a title resource and an availability flag.
 * getAvailableValues filters on that flag, and findByDescriptionId maps the resource id that
 * getValue hands out back to its constant.
 */
package de.lorletec.ui.community;

import android.content.Context;

import de.lorletec.api.model.TitleValue;
import de.sportcenter.R;

import java.util.ArrayList;

public enum Profession implements TitleValue {
    fitness_model(R.string.fitness_model, false),
    influencer(R.string.superhuman, true),
    instructor(R.string.instructor, true),
    personal_trainer(R.string.personal_trainer, true),
    artist(R.string.artist_profile_type, false),
    athlete(R.string.athlete, true),
    les_mills_instructor(R.string.les_mills_instructor, true);

    public int description;
    /**
     * Only constants with this set to true reach getAvailableValues, so fitness_model and artist
     * are left out.
     */
    public boolean available;

    private Profession(int description, boolean available) {
        this.description = description;
        this.available = available;
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(description);
    }

    @Override
    public int getValue() {
        return description;
    }

    /**
     * Returns the first constant whose resource id matches, or null when none does.
     */
    public static Profession findByDescriptionId(int descriptionId) {
        for (Profession p: values()) {
            if (p.description == descriptionId) {
                return p;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call in declaration order, here five of the seven constants.
     */
    public static ArrayList<Profession> getAvailableValues() {
        ArrayList<Profession> available = new ArrayList<>();
        for (Profession p : Profession.values()) {
            if (p.available) {
                available.add(p);
            }
        }
        return available;
    }
}
