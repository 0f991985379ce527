/*
 * Holds the shared state of the profile-completion flow. The styling values are fixed at
 * construction, while the form fields are written by the step fragments in validate and read back
 * in restoreState. The constructor derives three color state lists from the accent and neutral
 * colors, and the rest of the styling is passed in. One instance lives in FragmentInterface, and
 * every step reads it through model.getData().
 */
package de.lannera.completeProfile;

import android.content.res.ColorStateList;

import de.lorletec.api.modelnoproguard.profile.Gender;

import java.util.Calendar;

public class CompleteProfileData {
    public final int accentColor;
    public final int neutralColor;
    public final int backgroundTint;
    public final int autocompleteType;
    public final CharSequence requiredError;
    public final CharSequence invalidError;

    public final ColorStateList errorColors;
    public final ColorStateList hintColors;
    public final ColorStateList checkboxColors;
    public final ColorStateList selectableTextColors;
    public ColorStateList textColors;

    public CompleteProfileData(
            int accentColor, int autocompleteType, int neutralColor, int cityHintRes,
            ColorStateList hintColors, int backgroundTint, ColorStateList textColors,
            int drawableRes,
            CharSequence requiredError, CharSequence invalidError
    ) {
        this.cityHintRes = cityHintRes;
        this.accentColor = accentColor;
        this.autocompleteType = autocompleteType;
        this.neutralColor = neutralColor;
        this.textColors = textColors;
        this.drawableRes = drawableRes;
        // Error text uses the accent color in every state.
        this.errorColors = ColorStateList.valueOf(accentColor);
        // ColorStateList takes the first state set that matches, so a checked box gets the accent
        // color and the empty set catches every other state with the neutral color.
        this.checkboxColors = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        }, new int[]{
                accentColor,
                neutralColor
        });
        // Pressed or selected text gets the accent color, and any other state gets neutral. Step2
        // uses this for the gender buttons, where the selected flag marks the chosen gender.
        this.selectableTextColors = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{},
        }, new int[]{
                accentColor,
                accentColor,
                neutralColor
        });
        this.hintColors = hintColors;
        this.backgroundTint = backgroundTint;
        this.requiredError = requiredError;
        this.invalidError = invalidError;
    }

    /**
     * Null means no birthdate has been picked yet. Step3 sets it only from its picker, clamped to
     * at most 16 years before now.
     */
    public Calendar birthdate;
    public boolean birthdateUnknown;
    public String city;

    public Gender gender;
    public String firstName;
    public String lastName;

    public int drawableRes;
    public int cityHintRes;

    /**
     * Zero means empty. Step4 stores 0 for input it cannot parse and shows 0 as a blank field.
     */
    public float weight;
    public float height;

    /**
     * goal is the text Step4 displays, but its required check looks at goalKey, so both must be
     * set for a picked goal to show and to pass.
     */
    public String goal;
    public String goalKey;

    public boolean goalRequired;
    public boolean birthdateRequired;
    public boolean nameRequired;

    /**
     * The user's current profile and gym as the form starts.
     */
    public String avatar;
    public boolean completed;
    public String nickname;
    public String poiId;
    public String poiTitle;

    /**
     * Set when the app's custom-app settings decide which fields are required.
     */
    public boolean customAppMode;

}
