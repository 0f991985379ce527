/*
 * Fetches countries and languages through ProfileService, stores them in the database and returns
 * them, so the OnGetCountriesAndLanguagesJobEvent built with the caller's event id carries the
 * same data that was saved.
 */
package de.lorletec.core.jobs.user;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.DB;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.user.CountriesAndLanguages;

import javax.inject.Inject;

/**
 * Gets countries and languages.
 * Saves them into database.
 */
public class GetCountriesAndLanguagesJob extends LSJob<CountriesAndLanguages> {

    @Inject
    ProfileService api;

    public GetCountriesAndLanguagesJob(String eventId) {
        super(eventId);
    }

    @Override
    protected CountriesAndLanguages loadData() {
        CountriesAndLanguages countriesAndLanguages = api.getCountriesAndLanguages();

        // save countries and languages into DB
        DB.saveCountriesAndLanguages(countriesAndLanguages);

        // Saving comes first, so an exception from the database write means no result is returned.
        return countriesAndLanguages;
    }

    @Override
    protected BaseEventIdJobEvent<CountriesAndLanguages> createEvent() {
        return new OnGetCountriesAndLanguagesJobEvent(eventId);
    }


    public static class OnGetCountriesAndLanguagesJobEvent extends BaseEventIdJobEvent<CountriesAndLanguages> {
        public OnGetCountriesAndLanguagesJobEvent(String eventId) {
            super(eventId);
        }
    }
}
