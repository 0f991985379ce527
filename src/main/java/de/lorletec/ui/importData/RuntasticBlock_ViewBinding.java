/*
 * Binds RuntasticBlock's views on top of the bindings its HomeBlock base class makes. The
 * constructor lets the base binding run first and then looks up the frame, the four value and
 * title pairs and the calendar text view, each by id with a type check. unbind clears these
 * subclass fields and then hands over to the base unbind.
 */
package de.lorletec.ui.importData;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.sportcenter.R;

public class RuntasticBlock_ViewBinding extends HomeBlock_ViewBinding {
    private RuntasticBlock target;

    public RuntasticBlock_ViewBinding(RuntasticBlock target, View source) {
        // The base class binds its own fields before this class binds the Runtastic views.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The description
        // string names the field in that error.
        target.runtastic_frame = Utils.findRequiredViewAsType(source, R.id.runtastic_frame, "field 'runtastic_frame'", ViewGroup.class);
        target.result_duration = Utils.findRequiredViewAsType(source, R.id.result_duration, "field 'result_duration'", TextView.class);
        target.result_duration_title = Utils.findRequiredViewAsType(source, R.id.result_duration_title, "field 'result_duration_title'", TextView.class);
        target.result_calories = Utils.findRequiredViewAsType(source, R.id.result_calories, "field 'result_calories'", TextView.class);
        target.result_calories_title = Utils.findRequiredViewAsType(source, R.id.result_calories_title, "field 'result_calories_title'", TextView.class);
        target.result_pace = Utils.findRequiredViewAsType(source, R.id.result_pace, "field 'result_pace'", TextView.class);
        target.result_pace_title = Utils.findRequiredViewAsType(source, R.id.result_pace_title, "field 'result_pace_title'", TextView.class);
        target.result_distance = Utils.findRequiredViewAsType(source, R.id.result_distance, "field 'result_distance'", TextView.class);
        target.result_distance_title = Utils.findRequiredViewAsType(source, R.id.result_distance_title, "field 'result_distance_title'", TextView.class);
        target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", TextView.class);
    }

    @Override
    public void unbind() {
        RuntasticBlock target = this.target;
        // A second call fails here, before any field or the base binding is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.runtastic_frame = null;
        target.result_duration = null;
        target.result_duration_title = null;
        target.result_calories = null;
        target.result_calories_title = null;
        target.result_pace = null;
        target.result_pace_title = null;
        target.result_distance = null;
        target.result_distance_title = null;
        target.calendar = null;

        // The base binding is cleared last, after the subclass has released its own views.
        super.unbind();
    }
}
