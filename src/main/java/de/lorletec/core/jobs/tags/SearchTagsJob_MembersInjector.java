/*
 * Dagger member injector for SearchTagsJob: injectMembers takes one value from each of the three
 * providers and assigns it to the matching package-private field through the static inject
 * methods, which can also be called on their own.
 */
package de.lorletec.core.jobs.tags;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.PoiApi;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class SearchTagsJob_MembersInjector implements MembersInjector<SearchTagsJob> {
    private final Provider<PoiApi> apiProvider;

    private final Provider<PrettyTime> prettyTimeProvider;

    private final Provider<Language> languageProvider;

    public SearchTagsJob_MembersInjector(Provider<PoiApi> apiProvider,
        Provider<PrettyTime> prettyTimeProvider, Provider<Language> languageProvider) {
        this.apiProvider = apiProvider;
        this.prettyTimeProvider = prettyTimeProvider;
        this.languageProvider = languageProvider;
    }

    @Override
    public void injectMembers(SearchTagsJob instance) {
        // A provider is asked once per injected job, so sharing of instances between jobs depends
        // on the provider's scope.
        injectApi(instance, apiProvider.get());
        injectPrettyTime(instance, prettyTimeProvider.get());
        injectLanguage(instance, languageProvider.get());
    }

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
