/*
 * Fills a panel of eight body readings from a Bodycheck into bound TextViews: weight, water,
 * muscle, body fat, biological age, metabolic rate, the visceral fat slot and muscle protein. The
 * constructor binds the views first. When a callback is given, it also builds a
 * BodyscaleCirclesInfos on the same view to handle the info taps and makes the info views visible.
 * updateValues must then be called with each Bodycheck. It hands that object to the infos helper
 * before writing the texts, and then limits every title to one or two lines.
 */
package de.lorletec.ui.profile;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.common.utils.Strings;
import de.lorletec.ui.profile.adapters.BodyscanAdapterCallback;
import de.sportcenter.R;


public class BodyscaleCircles {

    @BindView(R.id.weight_value)
    TextView weight_value;
    @BindView(R.id.weight_title)
    TextView weight_title;
    @BindView(R.id.water_value)
    TextView water_value;
    @BindView(R.id.water_title)
    TextView water_title;
    @BindView(R.id.muscle_value)
    TextView muscle_value;
    @BindView(R.id.muscle_title)
    TextView muscle_title;
    @BindView(R.id.bodyfat_value)
    TextView bodyfat_value;
    @BindView(R.id.bodyfat_title)
    TextView bodyfat_title;
    @BindView(R.id.bioage_value)
    TextView bioage_value;
    @BindView(R.id.bioage_title)
    TextView bioage_title;
    @BindView(R.id.metabolic_value)
    TextView metabolic_value;
    @BindView(R.id.metabolic_title)
    TextView metabolic_title;
    @BindView(R.id.visceral_fat_title)
    TextView visceral_fat_title;
    @BindView(R.id.visceral_fat_value)
    TextView visceral_fat_value;

    @BindView(R.id.muscle_protein_value)
    TextView muscle_protein_value;
    @BindView(R.id.muscle_protein_title)
    TextView muscle_protein_title;

    @BindView(R.id.water_info)
    View water_info;
    @BindView(R.id.muscle_info)
    View muscle_info;
    @BindView(R.id.muscle_protein_info)
    View muscle_protein_info;
    @BindView(R.id.bodyfat_info)
    View bodyfat_info;
    @BindView(R.id.weight_info)
    View weight_info;
    @BindView(R.id.bioage_info)
    View bioage_info;
    @BindView(R.id.metabolic_info)
    View metabolic_info;
    @BindView(R.id.visceral_fat_info)
    View visceral_fat_info;

    /**
     * Passed as the suffix to Strings.formatFloatWith for the mass-based values; metabolicUnit is
     * the suffix for the metabolic rate only.
     */
    private String massUnit;
    private String metabolicUnit;
    private Context context;

    /**
     * Null when the constructor got no callback; in that case the info views keep their layout
     * visibility and updateValues skips forwarding the Bodycheck.
     */
    private BodyscaleCirclesInfos infos;

    /**
     * ButterKnife.bind must run first because every view field, including those used in the
     * callback branch, is null until it fills them.
     */
    public BodyscaleCircles(View view, String massUnit, String metabolicUnit, BodyscanAdapterCallback callback) {
        ButterKnife.bind(this, view);
        this.context = view.getContext();
        this.massUnit = massUnit;
        this.metabolicUnit = metabolicUnit;
        // The info views are shown, and the titles reset to Typeface.DEFAULT, only when taps can
        // be reported; otherwise the layout's own visibility and typeface stay.
        if (callback != null) {
            infos = new BodyscaleCirclesInfos(view, callback);

            water_info.setVisibility(View.VISIBLE);
            muscle_info.setVisibility(View.VISIBLE);
            muscle_protein_info.setVisibility(View.VISIBLE);
            bodyfat_info.setVisibility(View.VISIBLE);
            weight_info.setVisibility(View.VISIBLE);
            bioage_info.setVisibility(View.VISIBLE);
            metabolic_info.setVisibility(View.VISIBLE);
            visceral_fat_info.setVisibility(View.VISIBLE);

            weight_title.setTypeface(Typeface.DEFAULT);
            bioage_title.setTypeface(Typeface.DEFAULT);
            metabolic_title.setTypeface(Typeface.DEFAULT);
            visceral_fat_title .setTypeface(Typeface.DEFAULT);
            water_title.setTypeface(Typeface.DEFAULT);
            muscle_title.setTypeface(Typeface.DEFAULT);
            muscle_protein_title.setTypeface(Typeface.DEFAULT);
            bodyfat_title.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Expects a non-null Bodycheck, since its fields are read directly. The helper receives it
     * first, so later info taps read the same reading that is shown here.
     */
    public void updateValues(Bodycheck bodycheck) {
        if (infos != null) infos.setBodycheck(bodycheck);

        weight_value.setText(Strings.formatFloatWith(bodycheck.weight, massUnit));
        water_value.setText(Strings.formatFloatWith(bodycheck.total_body_water, massUnit));
        muscle_value.setText(Strings.formatFloatWith(bodycheck.skeletal_muscle_mass, massUnit));
        bodyfat_value.setText(Strings.formatFloatWith(bodycheck.fm_fat_mass, massUnit));
        // Biological age has no unit, so an empty suffix is passed.
        bioage_value.setText(Strings.formatFloatWith(bodycheck.biological_age, ""));
        metabolic_value.setText(Strings.formatFloatWith(bodycheck.bacal_metabolic_rate, metabolicUnit));
        // This slot shows a word from getAssessmentText rather than a formatted number.
        visceral_fat_value.setText(getAssessmentText(bodycheck.muscle_mass_assessment, context));
        muscle_protein_value.setText(Strings.formatFloatWith(bodycheck.protein_mass, massUnit));


        // Runs after the values are written and inspects each title's current text, so a title's
        // line limit follows whatever text it holds at this moment.
        limitTitleLines(weight_title);
        limitTitleLines(bioage_title);
        limitTitleLines(metabolic_title);
        limitTitleLines(visceral_fat_title);
        limitTitleLines(water_title);
        limitTitleLines(muscle_title);
        limitTitleLines(muscle_protein_title);
        limitTitleLines(bodyfat_title);
    }

    /**
     * Maps codes 1 to 5 to localized rating strings; any other value, for example 0 or 6, yields
     * the unknown string. It is static and needs only a Context, so it does not depend on a bound
     * instance.
     */
    public static String getAssessmentText(int muscle_mass_assessment, Context context) {
        switch (muscle_mass_assessment) {
            case 1:
                return context.getString(R.string.very_good);
            case 2:
                return context.getString(R.string.good);
            case 3:
                return context.getString(R.string.over_standard);
            case 4:
                return context.getString(R.string.high);
            case 5:
                return context.getString(R.string.very_high);
            default:
                return context.getString(R.string.unknown);
        }
    }


    // Titles that can break (space or soft hyphen) may use two lines, others one.
    private void limitTitleLines(TextView tv) {
        // For example, a title with a space such as "Body fat" may wrap to two lines, while a
        // single word such as "Weight" is held to one line.
        String s = tv.getText().toString();
        if (s.contains(" ") || s.contains("\u00AD")) {
            tv.setMaxLines(2);
        } else {
            tv.setMaxLines(1);
        }
    }
}
