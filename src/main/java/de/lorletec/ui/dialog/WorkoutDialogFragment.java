/*
 * Shows an invitation dialog that asks whether to open workout details. When the view is created,
 * it cancels notification 102 and shows the "KEY_TITLE" argument as the title, or hides the title
 * if that argument is empty. Yes opens GymWorkoutDetailsActivity and then dismisses the dialog,
 * while no only dismisses it.
 */
package de.lorletec.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.common.utils.Empty;
import de.lorletec.ui.gyms.beacons.GymWorkoutDetailsActivity;
import de.belrivio.Notifications;
import de.sportcenter.R;

public class WorkoutDialogFragment extends SimpleDialogFragment {

    @BindView(R.id.title)
    TextView title;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Notifications.cancelNotification(getContext(), 102);

        Bundle b = getArguments();
        // Without arguments, the title keeps whatever text the layout gives it.
        if (b == null) {
            return;
        }
        String titleStr = b.getString("KEY_TITLE");
        // The title is hidden rather than left blank, so it takes no space in the dialog.
        if (Empty.isEmpty(titleStr)) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(titleStr);
        }
    }

    @OnClick(R.id.yes)
    void onYesClick() {
        GymWorkoutDetailsActivity.start(getActivity());
        dismiss();
    }

    @OnClick(R.id.no)
    void onNoClick() {
        dismiss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_workout_invitation;
    }
}
