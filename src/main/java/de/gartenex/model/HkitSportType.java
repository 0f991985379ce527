/*
 * Gives a small set of names the same lookup as the other sport type enums. findByName returns the
 * exactly matching constant, or unknown for empty or unmatched names. getByName returns a
 * TitleValueResources; when no constant matches, it falls back to a title built from the raw name
 * plus the default icon. Only Running has its own icon.
 */
package de.gartenex.model;

import android.content.res.Resources;

import de.gartenex.R;
import de.lorletec.api.model.TitleValueResources;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;

public enum HkitSportType {
    /**
     * These constants start with a capital letter, and valueOf is case-sensitive, so "Walking"
     * matches but "walking" does not. An unmatched "CROSS_TRAINING" reaches the fallback and is
     * shown as Strings.capitalize of "cross training".
     */
    Walking(R.drawable.ic_sport_default, R.string.sport_walking),
    Running(R.drawable.ic_sport_running, R.string.sport_running),
    Cardio(R.drawable.ic_sport_default, R.string.sport_cardio),
    Cross_Training(R.drawable.ic_sport_default, R.string.sport_cross_training),

    unknown(R.drawable.ic_sport_default, R.string.sport_unknown);

    public int iconRes;
    public int titleRes;

    HkitSportType(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public static HkitSportType findByName(String name) {
        if (!Empty.isEmpty(name)) {
            try {
                return valueOf(name);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return unknown;
    }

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
                return Strings.capitalize(name.toLowerCase().replace("_", " "));
            }

            @Override
            public int getValue() {
                return R.drawable.ic_sport_default;
            }
        };
    }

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
