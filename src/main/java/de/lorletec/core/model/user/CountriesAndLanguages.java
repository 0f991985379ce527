/*
 * Holds country and language lists and reports whether both are empty.
 */
package de.lorletec.core.model.user;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.LanguageModel;

import java.util.ArrayList;
import java.util.List;

public class CountriesAndLanguages {

    public ArrayList<Country> countries;
    public ArrayList<LanguageModel> languages;


    public CountriesAndLanguages(ArrayList<Country> countries, ArrayList<LanguageModel> languages) {
        this.countries = countries;
        this.languages = languages;
    }

    /**
     * Accepts List arguments but casts them to ArrayList, so callers must pass ArrayList instances
     * or null; a null argument leaves that field null.
     */
    public CountriesAndLanguages(List<Country> countries, List<LanguageModel> languages) {
        if (countries != null) {
            this.countries = (ArrayList<Country>) countries;
        }
        if (languages != null) {
            this.languages = (ArrayList<LanguageModel>) languages;
        }
    }

    /**
     * True only when both lists are empty according to Empty.isEmpty.
     */
    public boolean isEmpty() {
        return Empty.isEmpty(countries) && Empty.isEmpty(languages);
    }
}
