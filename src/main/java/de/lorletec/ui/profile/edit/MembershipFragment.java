package de.lorletec.ui.profile.edit;

import android.view.Menu;
import android.view.MenuInflater;

import de.lorletec.core.jobs.profile.GetMembershipJob;
import de.lorletec.ui.profile.edit.adapters.MembershipAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the signed-in user's membership (plan, fee, validity, next payment) with the links to
 * suspend or cancel it. Nothing is edited here; the data is refreshed from the server on opening.
 */
public class MembershipFragment extends BasicEditFragment {

    @Override
    protected void onPrepareList() {
        adapter = new MembershipAdapter(getContext(), settings.configuration, settings.getUserProfile2());
    }

    @Override
    protected void onFirstStart() {
        super.onFirstStart();
        // no progress: the job reports only when the membership changed
        runJob(new GetMembershipJob(instanceId));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // read only: no done button
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMembershipJobEvent(GetMembershipJob.GetMembershipJobEvent event) {
        if (isOtherEvent(event, instanceId) || handleErrorEvent(event)) {
            return;
        }
        // The job stored the new values in the settings profile the adapter shows.
        adapter.notifyDataSetChanged();
    }
}
