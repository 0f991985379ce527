/*
 * Collects the distinct event cities of the news that NewsService returns for a project chosen by
 * a build flag, and returns them as a list. A HashSet removes duplicates, so the order of the
 * returned cities is not fixed.
 */
package de.lorletec.core.jobs.news;

import de.lorletec.BuildConfig;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.news.News;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * Get the distinct cities of news
 */
public class GetNewsCitiesJob extends LSJob<ArrayList<String>> {

    @Inject
    transient NewsService newsService;


    public GetNewsCitiesJob(String eventId) {
        super(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<ArrayList<String>> createEvent() {
        return new OnGetNewsCitiesEvent(eventId);
    }

    @Override
    protected ArrayList<String> loadData() {

        String project;
        String subProjects;
        // With ALWAYS_TRUE set, a fixed project id is queried with no sub projects; otherwise no
        // project is sent and the sub project is the literal "$null".
        if (BuildConfig.ALWAYS_TRUE) {
            project = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
            subProjects = null;
        } else {
            subProjects = "$null";
            project = null;
        }

        List<News> newsList = newsService.getNewsCitiesList(project, subProjects);
        // An empty or null service result yields null rather than an empty list.
        if (Empty.isCollectionEmpty(newsList)) return null;
        HashSet<String> cities = new HashSet<>();
        for (News n : newsList) {
            // use all cities even if null
            cities.add(n.event_address.city);
        }
        // Copying the set gives one entry per city; for example, cities A, B, A become a two-item
        // list.
        return new ArrayList<>(cities);
    }

    public static class OnGetNewsCitiesEvent extends BaseEventIdJobEvent<ArrayList<String>> {
        public OnGetNewsCitiesEvent(String eventId) {
            super(eventId);
        }
    }
}
