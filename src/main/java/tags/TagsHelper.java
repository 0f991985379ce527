package tags;

import de.brisarex.TagsAutocompleteManager;

import java.util.List;

public final class TagsHelper {
    /**
     * The body is empty, so the callback is never invoked here.
     */
    public static void notifyTags(TagsAutocompleteManager.TagsCallback callback, List tags, String searchQuery) {}
}
