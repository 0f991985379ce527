/*
 * Search page for member profiles shown in a three-column grid. It searches usernames for the
 * current text and page, and uses a user icon for the empty state and the community item layout.
 * The profiles event arrives on the main thread; its profiles become result models appended to the
 * adapter.
 */
package de.lorletec.ui.search.pages;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.search.SearchPageFragmentBase;
import de.lorletec.ui.search.SearchResultModel;
import de.sportcenter.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchMembersFragment extends SearchPageFragmentBase {

    @Override
    protected LinearLayoutManager createLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so the grid fits the declared return
        // type.
        return new GridLayoutManager(getActivity(), 3);
    }

    @Override
    protected void performSearch() {
        runJobWithProgress(new GetProfilesFilteredJob(searchText, "username", page, requestId));
    }

    @Override
    protected int getEmptyIcon() {
        return R.drawable.ic_user_profile;
    }

    @Override
    protected int getItemType() {
        return R.layout.view_search_item_community;
    }

    private void addProfiles(List<Profile> profiles) {
        if (profiles == null) {
            return;
        }

        List<SearchResultModel> list = SearchResultModel.buildListProfile(profiles);
        adapter.setOrAppendItems(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadData(OnGetProfilesEvent ev) {
        if (handleJobEvent(ev)) {
            return;
        }

        // Uses the same 20-item page size as the other search pages: a full page of 20 keeps more
        // loading allowed, and anything less ends it. A null list then adds nothing.
        if (ev.data == null || ev.data.isEmpty() || ev.data.size() < 20) {
            canLoadMore = false;
        }
        addProfiles(ev.data);
    }
}
