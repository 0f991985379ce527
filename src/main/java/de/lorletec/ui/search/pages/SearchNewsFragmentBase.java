/*
 * Search page listing news articles in a vertical list with the event item layout. performSearch
 * starts a news list job in the article section for the current page and text, matching title and
 * description. On the main thread, the result ends paging when short, and its items become result
 * models with relative times from the injected PrettyTime, appended to the adapter.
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

public class SearchNewsFragmentBase extends SearchPageFragmentBase<SearchResultModel> {

    @Inject
    PrettyTime prettyTime;

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected void performSearch() {
        // Unlike the events page, artists are not searched, and the section is articles instead of
        // events.
        runJobWithProgress(new GetNewsListJob(page, searchText, "title,desc_str", NewsSections.article, requestId));
    }

    @Override
    protected int getItemType() {
        return R.layout.view_search_item_event;
    }


    private void addNewsItems(List<News> newsItems) {
        if (newsItems == null) {
            return;
        }

        // Passes false to the same builder that the events page calls with true.
        List<SearchResultModel> models = SearchResultModel.buildListNews(newsItems, prettyTime, false);
        adapter.setOrAppendItems(models);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadData(OnGetNewsListEvent ev) {
        if (handleJobEvent(ev)) {
            return;
        }

        // A page of fewer than 20 items, or an empty or missing one, is taken as the last; exactly
        // 20 keeps more loading allowed.
        if (ev.data == null || ev.data.isEmpty() || ev.data.size() < 20) {
            canLoadMore = false;
        }
        addNewsItems(ev.data);
    }
}
