package tags;

import de.brisarex.TagsAutocompleteManager;

import java.util.List;

public final class TagsHelper {
    /**
     * Hands the tags found for a search query to the callback, as the manager's filter does before
     * it shows them; a null callback is skipped.
     */
    public static void notifyTags(TagsAutocompleteManager.TagsCallback callback, List tags, String searchQuery) {
        if (callback != null) {
            callback.onSuggestionsFiltered(tags, searchQuery);
        }
    }
}
