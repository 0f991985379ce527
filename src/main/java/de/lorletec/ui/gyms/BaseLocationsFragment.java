/*
 * Base fragment for location results shown in tabs and pages. updateLocation stores the map
 * position and radius and triggers loadLocations, which does nothing in this class. filterNewPois
 * then decides whether a batch of results replaces the current list or is trimmed to entries not
 * seen before. results and seenIds together track what has already been shown, and append chooses
 * between the two paths.
 */
package de.lorletec.ui.gyms;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.utils.MapUtils;
import de.lorletec.utils.ad.AdUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;

import javax.inject.Inject;

public class BaseLocationsFragment extends BaseProgressMenuFragment {

    @BindView(R.id.tabs)
    protected TabLayout tabs;
    @BindView(R.id.pages)
    protected ViewPager pages;

    @Inject
    protected Prefs prefs;
    @Inject
    protected AdUtils adUtils;

    /**
     * Null until the first batch goes through filterNewPois without append; updateLocation treats
     * null as nothing loaded yet.
     */
    protected ArrayList<SearchResultPoi> results;
    /**
     * Holds the ids of every POI returned since the last replace.
     */
    protected HashSet<String> seenIds;
    protected boolean append;

    protected boolean loading;
    protected MapUtils.MapPosAndRadius mapPosAndRadius;

    // Random id created once per fragment instance
    protected String sessionId = UUID.randomUUID().toString();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // No options menu for this fragment
        setHasOptionsMenu(false);
    }

    /**
     * On the first call results is null, so loading starts from page 1 with a progress indicator;
     * later calls load page 1 without one.
     */
    public void updateLocation(MapUtils.MapPosAndRadius loc, boolean sameLocationAsBefore) {
        mapPosAndRadius = loc;

        if (results == null) {
            loadLocations(true, 1);
        } else {
            if (sameLocationAsBefore) {
                // Results already loaded: reload only when the flag is set
                loadLocations(false, 1);
            }
        }
    }

    public void loadLocations(boolean showProgress, int page) {
    }

    protected ArrayList<SearchResultPoi> filterNewPois(ArrayList<SearchResultPoi> data) {
        // The append path skips any POI whose id is already seen and records each kept id, so a
        // repeat inside the same batch is dropped too. With seen ids {a, b} and batch [b, c, c],
        // only [c] comes back. results itself is not extended here.
        if (append && seenIds != null) {
            ArrayList<SearchResultPoi> onlyNewPois = new ArrayList<>();
            for (SearchResultPoi p : data) {
                if (seenIds.contains(p.id)) {
                    continue;
                }
                onlyNewPois.add(p);
                seenIds.add(p.id);
            }
            return onlyNewPois;
        } else {
            // The replace path makes the batch the new results and rebuilds the seen set from it;
            // the same list object is returned.
            results = data;
            seenIds = new HashSet<>();
            for (SearchResultPoi poi : data) {
                seenIds.add(poi.id);
            }
            return results;
        }
    }
}
