/*
 * Connects a BodyCheckMassViewHolder to its layout: the constructor copies sixteen views into the
 * holder's fields and attaches click listeners to three more views, which forward to the holder's
 * muscle_distr_info, fat_distr_info and shareClick methods. Those three views are kept in this
 * object so that unbind can detach their listeners. Unbind then nulls every field it set and drops
 * the holder, so it can run only once per instance.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.common.views.BodyscanHuman;
import de.sportcenter.R;

public class BodycheckListAdapter$BodyCheckMassViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
     */
    private BodycheckListAdapter.BodyCheckMassViewHolder target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners, because the
     * holder has no fields for them.
     */
    private View muscleDistrInfoView;
    private View fatDistrInfoView;
    private View shareButtonView;

    public BodycheckListAdapter$BodyCheckMassViewHolder_ViewBinding(final BodycheckListAdapter.BodyCheckMassViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw IllegalStateException,
        // with the quoted description naming the field.
        target.human = Utils.findRequiredViewAsType(source, R.id.human, "field 'human'", BodyscanHuman.class);
        target.human_fat = Utils.findRequiredViewAsType(source, R.id.human_fat, "field 'human_fat'", BodyscanHuman.class);
        target.bmi_value = Utils.findRequiredViewAsType(source, R.id.bmi_value, "field 'bmi_value'", TextView.class);
        // The five bar views need no cast, so the untyped lookup is used; a missing id still
        // throws.
        target.bmi_bars1 = Utils.findRequiredView(source, R.id.bmi_bars1, "field 'bmi_bars1'");
        target.bmi_bars2 = Utils.findRequiredView(source, R.id.bmi_bars2, "field 'bmi_bars2'");
        target.bmi_bars3 = Utils.findRequiredView(source, R.id.bmi_bars3, "field 'bmi_bars3'");
        target.bmi_bars4 = Utils.findRequiredView(source, R.id.bmi_bars4, "field 'bmi_bars4'");
        target.bmi_bars5 = Utils.findRequiredView(source, R.id.bmi_bars5, "field 'bmi_bars5'");
        target.bmi_value1_2 = Utils.findRequiredViewAsType(source, R.id.bmi_value1_2, "field 'bmi_value1_2'", TextView.class);
        target.bmi_value2_2 = Utils.findRequiredViewAsType(source, R.id.bmi_value2_2, "field 'bmi_value2_2'", TextView.class);
        target.bmi_value3_2 = Utils.findRequiredViewAsType(source, R.id.bmi_value3_2, "field 'bmi_value3_2'", TextView.class);
        target.bmi_value4_2 = Utils.findRequiredViewAsType(source, R.id.bmi_value4_2, "field 'bmi_value4_2'", TextView.class);
        target.bmi_value5_2 = Utils.findRequiredViewAsType(source, R.id.bmi_value5_2, "field 'bmi_value5_2'", TextView.class);
        target.bmi_value6_2 = Utils.findRequiredViewAsType(source, R.id.bmi_value6_2, "field 'bmi_value6_2'", TextView.class);
        target.muscle_distr_title = Utils.findRequiredViewAsType(source, R.id.muscle_distr_title, "field 'muscle_distr_title'", TextView.class);
        target.fat_distr_title = Utils.findRequiredViewAsType(source, R.id.fat_distr_title, "field 'fat_distr_title'", TextView.class);

        // Here the description names the holder method rather than a field, so a missing info view
        // fails with a message pointing at muscle_distr_info.
        View view = Utils.findRequiredView(source, R.id.muscle_distr_info, "method 'muscle_distr_info'");
        this.muscleDistrInfoView = view;

        // DebouncingOnClickListener ignores taps that follow the first one too quickly, so a fast
        // double tap reaches the holder only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.muscle_distr_info();
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.fat_distr_info, "method 'fat_distr_info'");
        this.fatDistrInfoView = view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fat_distr_info();
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.share_button, "method 'shareClick'");
        this.shareButtonView = view3;

        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareClick();
            }
        });
    }

    @Override
    public void unbind() {
        BodycheckListAdapter.BodyCheckMassViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.human = null;
        target.human_fat = null;
        target.bmi_value = null;
        target.bmi_bars1 = null;
        target.bmi_bars2 = null;
        target.bmi_bars3 = null;
        target.bmi_bars4 = null;
        target.bmi_bars5 = null;
        target.bmi_value1_2 = null;
        target.bmi_value2_2 = null;
        target.bmi_value3_2 = null;
        target.bmi_value4_2 = null;
        target.bmi_value5_2 = null;
        target.bmi_value6_2 = null;
        target.muscle_distr_title = null;
        target.fat_distr_title = null;

        // Listeners are removed before the references are dropped, so that the anonymous
        // listeners, which capture the holder, no longer keep it reachable from these views.
        muscleDistrInfoView.setOnClickListener(null);
        this.muscleDistrInfoView = null;

        fatDistrInfoView.setOnClickListener(null);
        this.fatDistrInfoView = null;

        shareButtonView.setOnClickListener(null);
        this.shareButtonView = null;
    }
}
