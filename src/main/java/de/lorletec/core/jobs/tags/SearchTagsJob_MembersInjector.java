package de.lorletec.core.jobs.tags;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.PoiApi;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Field setters used by dependency injection for the search job.
 */
public final class SearchTagsJob_MembersInjector implements MembersInjector<SearchTagsJob> {
    public static void injectApi(SearchTagsJob instance, PoiApi api) {
        instance.api = api;
    }

    public static void injectPrettyTime(SearchTagsJob instance, PrettyTime prettyTime) {
        instance.prettyTime = prettyTime;
    }

    public static void injectLanguage(SearchTagsJob instance, Language language) {
        instance.language = language;
    }

}
