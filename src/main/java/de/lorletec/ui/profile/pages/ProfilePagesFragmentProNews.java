/*
 * Shows a profile's news articles or events as a paged list. Each page is requested as a news job,
 * and the list is filled when the matching result event arrives. attach fixes the news section
 * from the page type before the base class attaches, so every later job and item conversion uses
 * it. loadPage builds a job from the current tab state and queues it. The subscriber from
 * createEventSubscriber hides the spinner and, unless the result is ignored for this fragment's
 * requestId, hands the items to listWrapper with a page size of 6.
 */
package de.lorletec.ui.profile.pages;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.lorletec.api.enums.NewsSections;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.ui.profile.model.ProfileItem;
import de.lorletec.ui.view.exo.RecyclerExoPlayer;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfilePagesFragmentProNews extends ProfilePagesFragmentBase {

    /**
     * Set in attach to article for news mode and to event for every other page type, then passed
     * to each job and to the ProfileItem conversion.
     */
    private NewsSections newsSections;
    /**
     * Starts true, so the first load and the first tab state use the future direction.
     */
    private boolean futureSelected = true;
    private TextView futureTab, pastTab;

    /**
     * Only in events mode do increased, pastEvents and searchQuery apply: increased is skipped
     * when null, and searchQuery becomes eventQuery. Other modes send searchQuery through
     * setQuery. Example: (id, event, MODE_EVENTS, true, false, "x", 2) sets direction true, no
     * past check, eventQuery "x", limit 6, page 2.
     */
    public static LSJob buildNewsJob(String profileId, NewsSections newsSections, ProfilePageType pageType, Boolean increased, boolean pastEvents, String searchQuery, int page) {
        GetNewsListJob.GetNewsJobParams p = GetNewsListJob.newParams(profileId).withSection(newsSections);

        if (pageType == ProfilePageType.MODE_EVENTS) {
            if (increased != null) {
                p.setFilterDirection(increased);
            }

            if (pastEvents) {
                p.enableCheckPast();
            }

            p.eventQuery = searchQuery;

        } else {
            p.setQuery(searchQuery);
        }

        p.setSortField("events,title,media.headers.cloudinary_id,event_date_interval");
        p.enableDefaultFlag();
        p.setLimit(6);
        p.setPage(page);

        return p.createJob();
    }

    @Override
    protected int getPageSize() {
        return 3;
    }

    /**
     * Returns false when listWrapper refuses the page, so loadPage sends no job. The spinner
     * appears only for page 1, so later pages load under the visible list.
     */
    private boolean showProgress(int page) {
        if (!listWrapper.updatePage(page)) {
            return false;
        }

        if (page == 1) {
            feed_progress.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public void attach(Context activity, ViewGroup rootView, RecyclerExoPlayer exoPlayer) {
        // Any page type other than MODE_NEWS, not only MODE_EVENTS, gets the event section.
        if (pageType == ProfilePageType.MODE_NEWS) {
            newsSections = NewsSections.article;
        } else {
            newsSections = NewsSections.event;
        }

        super.attach(activity, rootView, exoPlayer);
    }

    private void updateTabs(boolean loadPage) {
        futureTab.setSelected(futureSelected);
        pastTab.setSelected(!futureSelected);
        // A tab change changes the direction filter, so the list restarts at page 1. refreshList
        // passes false so that only the selected states are synced.
        if (loadPage) {
            loadPage(1);
        }
    }

    @Override
    protected void loadPage(int page) {

        // A stored lastEvent is dropped and this call requests nothing; the next call goes on to
        // request normally.
        if (lastEvent != null) {
            lastEvent = null;
            return;
        }

        if (!showProgress(page)) {
            return;
        }

        // The tab state becomes the direction filter (future sends true, past sends false), and
        // pastEvents is always false here.
        addJob(buildNewsJob(requestId, newsSections, pageType, futureSelected, false, userProfile.profileId, page));
    }

    @Override
    protected ArrayList<ProfileItem> toProfileItems(List events) {
        return ProfileItem.fromNews(events, pageType, newsSections);
    }

    @Override
    public void refreshList() {
        super.refreshList();

        // Tabs are wired only in events mode, and only once extraViews holds the tab group as its
        // first view.
        if (pageType != ProfilePageType.MODE_EVENTS || Empty.isEmpty(extraViews)) {
            return;
        }

        // find the tabs
        ViewGroup tabGroup = (ViewGroup) extraViews.get(0);
        futureTab = (TextView) tabGroup.findViewById(R.id.future);
        pastTab = (TextView) tabGroup.findViewById(R.id.past);
        Configuration c = settings.configuration;
        // The tabs are tinted only when debug is enabled in the configuration.
        if (c.isDebugEnabled()) {
            TintUtils.setSelectableButtons(getContext(), Color.WHITE, c.secondaryColor, c.primaryTextColor, c.buttonTextColor, pastTab, futureTab);
        }

        futureTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicking the tab that is already active does nothing, so it never triggers a
                // repeated reload.
                if (futureSelected) return;
                futureSelected = true;
                updateTabs(true);
            }
        });
        pastTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!futureSelected) return;
                futureSelected = false;
                updateTabs(true);
            }
        });
        updateTabs(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The anonymous listeners hold a reference to this fragment, so they are cleared with the
        // view. The tabs stay null if refreshList never set them.
        if (futureTab != null) {
            futureTab.setOnClickListener(null);
        }
        if (pastTab != null) {
            pastTab.setOnClickListener(null);
        }
    }

    @Override
    protected Object createEventSubscriber() {
        return new Object() {

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetNewsEvent(OnGetNewsListEvent event) {
                // The spinner is hidden for every result, including those ignored for another
                // requestId.
                feed_progress.setVisibility(View.GONE);
                if (!event.shouldIgnore(context, requestId)) {
                    // The page size 6 matches the limit set in buildNewsJob.
                    listWrapper.setItemsWithPageSize(toProfileItems((List) event.data), event.page, 6);
                }
            }
        };
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_profile_page_feed;
    }

}
