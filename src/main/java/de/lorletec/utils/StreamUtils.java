package de.lorletec.utils;

import android.content.Context;

import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ResourcesCache;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.importData.ImportSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

public class StreamUtils {

    /**
     * Removes the first activity whose id equals toCountRemove, appends stream items built from the
     * remaining activities to lastGenerated and returns the ids of activities that have comments.
     */
    public static ArrayList<String> prepareStream(Context context, List<UserActivity> uaList, ArrayList<StreamItem> lastGenerated, Prefs prefs, PrettyTime prettyTime, String toCountRemove, ImageSizes sizes) {
        // An empty or null toCountRemove disables removal.
        boolean decrementCount = !Empty.isEmpty(toCountRemove);

        // collect the ids of activities that already have comments
        ArrayList<String> hasComment = new ArrayList<>();
        Iterator<UserActivity> it = uaList.iterator();
        while (it.hasNext()) {
            UserActivity ua = it.next();
            if (decrementCount && toCountRemove.equals(ua.getId())) {
                // remove this record once
                it.remove();
                decrementCount = false;
                continue;
            }
            if (ua.getCommentCount() > 0) {
                hasComment.add(ua.getId());
            }
        }
        // Category and import data are refreshed for every item in lastGenerated, not just the new
        // ones, but only when this batch still has entries.
        if (!Empty.isEmptyList(uaList)) {
            ResourcesCache cache = new ResourcesCache(context);
            ImportSettings settings = new ImportSettings(prefs);
            List<StreamItem> items = StreamItem.fromList(uaList, prettyTime, false, sizes.original, sizes.quality, cache);
            lastGenerated.addAll(items);
            for (StreamItem si : lastGenerated) {
                si.fillCategory(cache);
                si.parseImport(cache, settings);
            }
        }
        return hasComment;
    }

}
