/*
 * Turns taps on the eight info views into calls of BodyscanAdapterCallback.onSelected, each with a
 * title, a description and a result line. The title comes from the tapped reading's title TextView
 * and the description from a string resource. The result is either empty, a standard-range text,
 * or, for muscle, a below/standard/above verdict. The muscle, body fat, protein and water handlers
 * read the Bodycheck stored by setBodycheck, so that call has to come before those taps;
 * BodyscaleCircles.updateValues makes it.
 */
package de.lorletec.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.ui.profile.adapters.BodyscanAdapterCallback;
import de.sportcenter.R;

import java.util.Locale;

public class BodyscaleCirclesInfos {

    @BindView(R.id.weight_title)
    TextView weight_title;
    @BindView(R.id.bioage_title)
    TextView bioage_title;
    @BindView(R.id.metabolic_title)
    TextView metabolic_title;
    @BindView(R.id.visceral_fat_title)
    TextView visceral_fat_title;
    @BindView(R.id.water_title)
    TextView water_title;
    @BindView(R.id.muscle_title)
    TextView muscle_title;
    @BindView(R.id.muscle_protein_title)
    TextView muscle_protein_title;
    @BindView(R.id.bodyfat_title)
    TextView bodyfat_title;

    /**
     * Set only by setBodycheck; read by the muscle, body fat, protein and water handlers.
     */
    private Bodycheck bodycheck;
    private Context context;
    private BodyscanAdapterCallback callback;

    public BodyscaleCirclesInfos(View view, BodyscanAdapterCallback callback) {
        ButterKnife.bind(this, view);
        this.context = view.getContext();
        this.callback = callback;
    }


    @OnClick(R.id.muscle_info)
    void onMuscleInfoClick() {
        if (callback != null) {
            Context context = muscle_title.getContext();
            // Compared against 90 and 110: for example, 85 gives below standard, 100 gives
            // standard, and 110 or more gives above standard.
            float n = bodycheck.smm_standardization;
            String standard = n < 90f ? context.getString(R.string.below_standard) :
                    n < 110f ? context.getString(R.string.standard) :
                            context.getString(R.string.above_standard);
            // The description resource receives the muscle mass wrapped in <b> tags as its format
            // argument, so the callback gets text containing those tags.
            callback.onSelected(muscle_title.getText().toString(),
                    context.getString(R.string.muscle_mass_desc, "<b>" + bodycheck.skeletal_muscle_mass + "</b>"),
                    context.getString(R.string.muscle_info_result) + ": " + standard);
        }
    }

    @OnClick(R.id.visceral_fat_info)
    void onWisthipInfoClick() {
        showInfoDialog(visceral_fat_title, R.string.visceral_fat_desc, "");
    }

    @OnClick(R.id.metabolic_info)
    void onMetabolicInfoClick() {
        showInfoDialog(metabolic_title,  R.string.metabolic_desc, "");
    }

    @OnClick(R.id.bioage_info)
    void onBioageInfoClick() {
        showInfoDialog(bioage_title, R.string.bioage_desc, "");
    }

    @OnClick(R.id.bodyfat_info)
    void onBodyfatInfoClick() {
        showInfoDialog(bodyfat_title, R.string.body_fat_desc,
                formatRange(context,
                        bodycheck.fat_mass_normal_range_lower_limit,
                        bodycheck.fat_mass_normal_range_upper_limit));
    }

    @OnClick(R.id.weight_info)
    void onWeightInfoClick() {
        showInfoDialog(weight_title, R.string.weight_desc, "");
    }

    @OnClick(R.id.muscle_protein_info)
    void onMuscleProteinInfoClick() {
        showInfoDialog(muscle_protein_title, R.string.muscle_protein_desc, formatRange(context, bodycheck.protein_normal_range_lower_limit, bodycheck.protein_normal_range_upper_limit));
    }

    @OnClick(R.id.water_info)
    void onWaterInfoClick() {
        // The water range adds the extracellular and intracellular limits: for example, lower
        // limits 10.0 + 20.0 and upper limits 12.0 + 25.0 give "30.0 — 37.0".
        showInfoDialog(water_title, R.string.body_water_desc, formatRange(context, bodycheck.ecw_normal_range_lower_limit + bodycheck.icw_range_lower, bodycheck.ecw_normal_range_upper_limit + bodycheck.icw_range_upper));
    }

    /**
     * Shared by every handler except the muscle one, and does nothing without a callback. The
     * Context is taken from the title view, not from the stored field.
     */
    private void showInfoDialog(TextView title, int desc, String result) {
        if (callback != null) {
            Context context = title.getContext();
            callback.onSelected(title.getText().toString(), context.getString(desc), result);
        }
    }

    /**
     * Locale.ROOT keeps a dot as the decimal separator on any device locale, and %.1f keeps one
     * decimal, so 12.34 and 18 become "12.3 — 18.0".
     */
    private String formatRange(Context ctx, float low, float height) {
        return ctx.getString(R.string.standard_values) + ": " + String.format(Locale.ROOT, "%.1f \u2014 %.1f", low, height);
    }


    public void setBodycheck(Bodycheck bodycheck) {
        this.bodycheck = bodycheck;
    }
}
