package de.lorletec.ui.profile.edit;

import android.view.Menu;
import android.view.MenuInflater;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.profile.GetBlockedUsersJob;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.jobs.profile.event.OnGetBlockedUsersEvent;
import de.lorletec.core.jobs.profile.event.OnUnblockUserEvent;
import de.lorletec.core.model.user.Profile;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.ui.profile.edit.adapters.BlockedUsersAdapter;
import de.sportcenter.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the profiles the user blocked, page by page, and unblocks one after a confirmation.
 */
public class BlockedUsersFragment extends BasicEditFragment {

    private static final int PAGE_SIZE = 20;

    private BlockedUsersAdapter blockedAdapter;
    private RecyclerWrapper<Profile, BlockedUsersAdapter.BlockedUserViewHolder> blockedWrapper;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // nothing to save here
    }

    @Override
    protected void setupList() {
        blockedAdapter = new BlockedUsersAdapter(getContext(), this::confirmUnblock);
        blockedWrapper = new RecyclerWrapper<>(mainListRV, blockedAdapter, false);
        blockedWrapper.addScrollListener(this::loadPage);
        loadPage(1);
    }

    private void loadPage(int page) {
        if (!blockedWrapper.updatePage(page)) {
            return;
        }
        runJob(new GetBlockedUsersJob(new ProfileApi.ProfilesRequest(prefs.getProfileId(), page, PAGE_SIZE), instanceId), page == 1);
    }

    private void confirmUnblock(Profile profile, int position) {
        ConfirmationDialogFragment.show(getContext(), R.string.unblock, R.string.unblock_user_confirmation,
                () -> runJobWithProgress(new UnblockUserJob(profile.getId(), instanceId)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBlockedUsersEvent(OnGetBlockedUsersEvent event) {
        if (handleJobEvent(event, instanceId)) {
            return;
        }
        blockedWrapper.setItemsWithPageSize(event.data, event.page, PAGE_SIZE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnblockUserEvent(OnUnblockUserEvent event) {
        if (handleJobEvent(event, instanceId)) {
            return;
        }
        blockedAdapter.removeProfile(event.userId);
        dbProfile = null;
        loadProfiles();
    }
}
