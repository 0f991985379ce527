/*
 * Base for the pages of a gym's tab pager. It exposes the title for the tab strip and reads the
 * gym id from the arguments in onCreate. Subclasses choose a layout through getLayoutResId and
 * queue their work through startJob.
 */
package de.lorletec.ui.gyms.tabs;

import android.os.Bundle;

import com.birbit.android.jobqueue.Job;

import de.lorletec.interfaces.TitledItem;
import de.lorletec.ui.base.BaseJobFragment;

import java.util.UUID;

/**
 * Base of the pages in a gym's tab pager (courses, member photos). GymTabsAdapter sets title and
 * tabId (the stable item id) and passes the gym's id as argument "POI_ID"; the pages' jobs use that
 * id as their event id.
 */
public abstract class GymTabsFragment extends BaseJobFragment implements TitledItem {

    public String title;

    public int tabId;

    /**
     * Null until onCreate, and it stays null when there are no arguments or they lack "POI_ID".
     */
    protected String poiId;

    /**
     * Set on every job of this page.
     */
    protected String tag = UUID.randomUUID().toString();

    /**
     * The page's layout; 0 when the page builds its view itself.
     */
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        // Forwards the base class's layout hook to getLayoutResId, so a page overrides only that
        // method.
        return getLayoutResId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            poiId = args.getString("POI_ID");
        }
    }

    /**
     * The single path by which pages queue jobs; it hands each job unchanged to enqueueJob.
     */
    protected void startJob(Job job) {
        enqueueJob(job);
    }

    @Override
    public String getTitle() {
        return title;
    }
}
