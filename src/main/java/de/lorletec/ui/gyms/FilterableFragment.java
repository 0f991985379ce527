/*
 * Contract for fragments that show search result POIs, along with a listView flag for each result
 * set, and can be cleared or refreshed.
 */
package de.lorletec.ui.gyms;

import de.lorletec.core.model.poi.SearchResultPoi;

import java.util.List;

public interface FilterableFragment {

    void setResults(List<SearchResultPoi> results, boolean listView);

    void clear();

    void refresh();
}
