// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.common.model;

/**
 * Paging of a list answer: the page size and the link to the next page, if any.
 */
public class SearchMeta {

    private int startIndex;
    private int maxResult;
    private String nextResults;

    public int getStartIndex() {
        return startIndex;
    }

    public int getMaxResult() {
        return maxResult;
    }

    public boolean hasNextResultsURI() {
        return nextResults != null && !nextResults.isEmpty();
    }
}
