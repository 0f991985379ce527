/*
 * Search page listing events in a vertical list. performSearch starts a news list job in the event
 * section for the current page and text, matching title, description and artists. The result
 * arrives on the main thread through the event bus. There, paging stops on a short page, and the
 * items become result models with relative times from the injected PrettyTime, appended to the
 * adapter.
 */
package de.lorletec.ui.search.pages;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.lorletec.api.enums.NewsSections;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.core.model.news.News;
import de.lorletec.ui.search.SearchPageFragmentBase;
import de.lorletec.ui.search.SearchResultModel;
import de.sportcenter.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ocpsoft.prettytime.PrettyTime;

public class SearchEventsFragmentBase extends SearchPageFragmentBase<SearchResultModel> {

    @Inject
    PrettyTime prettyTime;

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected void performSearch() {
        runJobWithProgress(new GetNewsListJob(page, searchText, "title,desc_str,artists", NewsSections.event, requestId));
    }

    @Override
    protected int getItemType() {
        return R.layout.view_search_item_event;
    }

    private void addNewsItems(List<News> newsItems) {
        if (newsItems == null) {
            return;
        }

        // Passes true to the same builder that the news page calls with false.
        List<SearchResultModel> list = SearchResultModel.buildListNews(newsItems, prettyTime, true);
        adapter.setOrAppendItems(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadData(OnGetNewsListEvent ev) {
        // When handleJobEvent returns true, the event is not processed any further here.
        if (handleJobEvent(ev)) {
            return;
        }

        // Fewer than 20 results counts as the last page: 20 items keeps more loading allowed,
        // while 19 stops it. An empty or missing page also stops it, and a null list then adds
        // nothing.
        if (ev.data == null || ev.data.isEmpty() || ev.data.size() < 20) {
            canLoadMore = false;
        }
        addNewsItems(ev.data);
    }
}
