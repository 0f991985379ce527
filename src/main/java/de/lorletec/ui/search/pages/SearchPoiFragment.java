/*
 * Search page for locations in a vertical list using the event item layout. performSearch starts a
 * location search for the current page and text. The result event arrives on the main thread, ends
 * paging when the page is short, and its locations become result models appended to the adapter.
 */
package de.lorletec.ui.search.pages;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.lorletec.core.jobs.poi.SearchLocationsJob;
import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.ui.search.SearchPageFragmentBase;
import de.lorletec.ui.search.SearchResultModel;
import de.sportcenter.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPoiFragment extends SearchPageFragmentBase {

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected void performSearch() {
        // Matches the text against title, description, street, city, country and website.
        runJobWithProgress(new SearchLocationsJob(page, searchText, "title,desc,street,city,country,website", requestId, false));
    }

    @Override
    protected int getItemType() {
        return R.layout.view_search_item_event;
    }

    private void addPois(List<Poi> poiList) {
        if (poiList == null) {
            return;
        }
        List<SearchResultModel> list = SearchResultModel.buildListPoi(poiList);

        adapter.setOrAppendItems(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadData(OnSearchPoiEvent ev) {
        if (handleJobEvent(ev)) {
            return;
        }

        // Fewer than 20 locations, or none, marks the last page. Example: 12 results set
        // canLoadMore to false, and those 12 are still appended.
        if (ev.data == null || ev.data.isEmpty() || ev.data.size() < 20) {
            canLoadMore = false;
        }
        addPois(ev.data);
    }
}
